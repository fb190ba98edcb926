package com.zenlano.shenzhen.city;

/**
 * One row of the airport list: an airport, or a section header (type 3). Types: 0 ordinary row,
 * 1 first row of a section, 2 last row of a section, 3 section header. The search text, area and
 * hot flag only choose the rows (CityActivity's queries); a row keeps what the list shows.
 */
public final class AirportItem {

	private final String code;
	private final String name;
	private final String firstLetter;
	private int type;

	public AirportItem(String code, String name, String searchStr, String firstLetter, int cityArea, int isHot, int type) {
		this.code = code;
		this.name = name;
		this.firstLetter = firstLetter;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public int getType() {
		return type;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	/**
	 * Marks the last row of a section. A header or a section's first row keeps its type.
	 */
	public void markGroupEnd() {
		if (type == 0) {
			type = 2;
		}
	}
}
