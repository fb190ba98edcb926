/*
 * Checks the airport database that DatabaseInstaller copies in, running the same SQL the city
 * picker runs. It also checks HtmlDao's store of pages, kept one per key. A small helper collects
 * a single named column from any raw query, so each assertion can compare codes or letters in
 * query order.
 */
package com.zenlano.shenzhen.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenlano.shenzhen.util.DatabaseInstaller;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipped airport list as the city picker reads it, and the saved web pages. */
@RunWith(RobolectricTestRunner.class)
public class BaseDbTest {

	/**
	 * Walks every row of the query and keeps the named column as strings in row order. The cursor
	 * is closed before the list is returned.
	 */
	private static List<String> column(SQLiteDatabase db, String sql, String[] args, String name) {
		Cursor cursor = db.rawQuery(sql, args);
		List<String> values = new ArrayList<String>();
		while (cursor.moveToNext()) {
			values.add(cursor.getString(cursor.getColumnIndex(name)));
		}
		cursor.close();
		return values;
	}

	@Test
	public void cityPickerQueriesReadTheInstalledAirports() {
		Context context = RuntimeEnvironment.getApplication();
		DatabaseInstaller.installDatabase(context);
		// The helper opens the file that installDatabase just wrote.
		SQLiteDatabase db = new AirportDbHelper(context).getReadableDatabase();

		// isHot '1' together with cityArea '0' selects the hot domestic airports. There are eight,
		// which is why the picker's first letter header sits at row 9.
		List<String> hot = column(db, "select * from airPort_ch where isHot = '1'  and cityArea='0'", null, "code");
		assertEquals(8, hot.size());
		assertEquals(true, hot.contains("SZX"));

		// cityArea '1' rows are the international airports. Ordering by firstLetter is what groups
		// them by letter, so the first and last rows bound the range.
		List<String> letters = column(db, "select * from airPort_ch where cityArea='1' order by firstLetter asc", null, "firstLetter");
		assertEquals(10, letters.size());
		assertEquals("D", letters.get(0));
		assertEquals("X", letters.get(letters.size() - 1));

		// Latin input matches searchStr, other input matches portName, both as a prefix.
		assertEquals("[SHA, PVG, SZX]", column(db, "select * from airPort_ch  where   searchStr like ? and cityArea=?",
				new String[] { "sh%", "0" }, "code").toString());
		assertEquals("[SHA, PVG]", column(db, "select * from airPort_ch  where   portName like ? and cityArea=?",
				new String[] { "上海%", "0" }, "code").toString());
		// The database is closed here because each test opens its own helper.
		db.close();
	}

	@Test
	public void savedPageIsReplacedByItsNewerVersion() throws Exception {
		HtmlDao dao = new HtmlDao(RuntimeEnvironment.getApplication());
		// A key that was never saved reports the update time "0".
		assertEquals("0", dao.getUpdateTime("vip"));
		dao.save("vip", new JSONObject().put("updateTime", "1").put("text", "<p>a</p>"));
		dao.save("vip", new JSONObject().put("updateTime", "2").put("text", "<p>b</p>"));
		// The second vip save wins over the first, and a page saved without an updateTime also
		// reads back as "0".
		dao.save("airline", new JSONObject().put("text", "<p>c</p>"));
		assertEquals("2", dao.getUpdateTime("vip"));
		assertEquals("<p>b</p>", dao.getText("vip"));
		assertEquals("0", dao.getUpdateTime("airline"));
		dao.close();
	}
}
