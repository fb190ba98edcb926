/*
 * Owns attention.db at schema version 2, which holds the followed-flight table and a table of
 * cached html text. A fresh install creates both tables directly. A database still at version 1 is
 * migrated by rebuilding the attention table so that it gains the planStartTime column.
 */
package com.zenlano.shenzhen.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AttentionDbHelper extends SQLiteOpenHelper {

    public AttentionDbHelper(Context context) {
        super(context, "attention.db", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS attention(_id INTEGER PRIMARY KEY AUTOINCREMENT,attentionId VARCHAR,planStartTime VARCHAR,attentionJsonObject VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS html(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,updateTime VARCHAR,text VARCHAR)");
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only an upgrade from version 1 does any work. Old rows keep their id and JSON, and
        // planStartTime stays null for them. All steps share one transaction. If a statement
        // throws, setTransactionSuccessful is skipped, endTransaction rolls back the rename and
        // the copy, and the error is only printed.
        if (1 == oldVersion) {
            try {
                db.beginTransaction();
                String attention_temp = "attention" + "_temp";
                db.execSQL("ALTER TABLE attention RENAME TO " + attention_temp);
                db.execSQL("CREATE TABLE IF NOT EXISTS attention(_id INTEGER PRIMARY KEY AUTOINCREMENT,attentionId VARCHAR,planStartTime VARCHAR,attentionJsonObject VARCHAR)");
                db.execSQL("INSERT INTO attention (attentionId,attentionJsonObject)  SELECT attentionId,attentionJsonObject FROM " + attention_temp);
                db.execSQL("DROP TABLE IF EXISTS " + attention_temp);
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }

    }

}
