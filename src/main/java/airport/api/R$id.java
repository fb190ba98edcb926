/*
 * Holds integer constants that identify views inside layouts; code passes them to view lookups
 * such as findViewById to reach those views.
 */
package airport.api;

public final class R$id {
    public static final int dialog_view = 2131361842;
    public static final int frontView = 2131362019;
    public static final int message = 2131361844;
    public static final int progress = 2131361845;
    public static final int tipTextView = 2131361843;
    public static final int webView = 2131361941;
}
