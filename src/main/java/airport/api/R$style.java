/*
 * Holds integer constants that name theme and style resources applied to activities and dialogs.
 */
package airport.api;

public final class R$style {
    public static final int AlertDialogCustom = 2131165186;
    public static final int AppBaseTheme = 2131165184;

    public static final int AppTheme = 2131165185;
    public static final int Loading_dialog = 2131165187;
}
