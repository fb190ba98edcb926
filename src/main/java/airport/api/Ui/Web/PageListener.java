/*
 * Empty interface; LZWebView holds one that its web clients read.
 */
package airport.api.Ui.Web;

public interface PageListener {

}
