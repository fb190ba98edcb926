/*
 * Opens the "data_v6" SQLite database at schema version 1 and creates its airport table and a
 * key/value settings table on first open. The upgrade hook is empty, so raising the version
 * changes no tables.
 */
package com.zenlano.shenzhen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AirportDbHelper extends SQLiteOpenHelper {

	public AirportDbHelper(Context context) {
		super(context, "data_v6", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// cityArea and isHot take 0 when an insert leaves them out, and firstLetter may stay null,
		// while code, portName and searchStr must be given.
		db.execSQL("create table if not exists airPort_ch(_id integer PRIMARY KEY AUTOINCREMENT,code VARCHAR(10) NOT NULL,portName VARCHAR(20) NOT NULL,searchStr VARCHAR(20) NOT NULL,firstLetter VARCHAR(10),cityArea VARCHAR(10) DEFAULT (0),isHot VARCHAR(10) DEFAULT (0))");
		db.execSQL("create table if not exists user_settings(option TEXT,option_value TEXT)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
