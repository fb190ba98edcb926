/*
 * Holds integer constants that identify drawable resources, which are handed to Android calls that
 * load images or backgrounds.
 */
package airport.api;

public final class R$drawable {
    public static final int lz_front1 = 2130837890;
    public static final int lz_front2 = 2130837891;
    public static final int lz_front3 = 2130837892;
    public static final int lz_msgalert_bg = 2130837893;

    public static final int progessdialog_bg = 2130837903;
}
