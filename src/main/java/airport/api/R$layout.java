/*
 * Holds integer constants that name layout resources, which Android inflates into view trees when
 * a screen or dialog is built.
 */
package airport.api;

public final class R$layout {
    public static final int comm_ui_progressdialog = 2130903046;
    public static final int comm_ui_toast = 2130903047;
    public static final int lz_front_error = 2130903089;

    public static final int lz_front_progress = 2130903090;

    public static final int lz_msgalert = 2130903091;

    public static final int lz_web = 2130903092;
}
