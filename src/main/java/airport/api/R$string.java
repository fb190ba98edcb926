/*
 * Holds integer constants that name string resources. Code resolves them through the Android
 * resource system, so the displayed text lives in resource files and can differ by locale. The
 * numbers are assigned at build time, so they should be referenced by name, never stored or
 * compared as raw values.
 */
package airport.api;

public final class R$string {
    public static final int app_name = 2131099648;
    public static final int common_cancel = 2131099655;
    public static final int common_confirm = 2131099654;
    public static final int common_confirm_quitLogin = 2131099663;

    public static final int common_delect = 2131099653;
    public static final int common_know = 2131099666;
    public static final int common_login = 2131099659;

    public static final int common_login_promptly = 2131099660;

    public static final int common_notice = 2131099667;

    public static final int common_prompt_content = 2131099657;

    public static final int common_prompt_return = 2131099658;
    public static final int common_prompt_title = 2131099656;

    public static final int common_quitLogin = 2131099661;

    public static final int common_quitLogin_dialog = 2131099662;
    public static final int common_quit_application_message = 2131099652;
    public static final int common_quit_application_title = 2131099651;
    public static final int common_show_detail = 2131099668;
    public static final int common_show_notice = 2131099669;
    
    
    public static final int common_versionMessage = 2131099664;
    public static final int common_weather_city = 2131099665;
    /**
     * These two share their names with drawable constants but are separate string identifiers;
     * passing one where a drawable is expected resolves to the wrong resource.
     */
    public static final int lz_front1 = 2131099649;
    public static final int lz_front2 = 2131099650;

    public static final int viewpager_traffic_bus_line_detail_prompt_call = 2131099670;
}
