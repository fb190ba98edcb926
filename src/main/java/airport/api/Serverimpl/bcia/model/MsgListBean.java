/*
 * Holds eight public string fields with no behaviour; other code reads and writes them directly.
 */
package airport.api.Serverimpl.bcia.model;

public final class MsgListBean {

	public String id;
	public String date;
	public String title;
	public String img;
	public String icon;
	public String body;
	public String kind;
	public String color;

}
