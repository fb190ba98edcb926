/*
 * Caches named text with an update time in the html table of attention.db, opened through the same
 * helper as the attention table. save replaces any row with that name. The two getters read the
 * first matching row and fall back to "0" or "" when there is none. The handle opened in the
 * constructor serves every call until close.
 */
package com.zenlano.shenzhen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

public final class HtmlDao {

    private AttentionDbHelper helper;
    private SQLiteDatabase db;

    public HtmlDao (Context context) {
        helper = new AttentionDbHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * Returns "0" when no row has this name or the read throws. That is the same value save stores
     * when updateTime is missing.
     */
    public final String getUpdateTime(String name){
        String result = "0";
        Cursor cursor = null;
        cursor = db.rawQuery("SELECT * FROM html where name=?",new String[]{name});
        try {
            if (cursor.getCount() != 0){
                cursor.moveToNext();
                result = cursor.getString(cursor.getColumnIndex("updateTime"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the cursor in finally releases it even when the column read throws.
            cursor.close();
        }

        return result;
    }

   /*
     * 插入新的值
     */

    public final void save(String name ,JSONObject obj){
        // The name's earlier row is replaced, so the getters read the newest text and time.
        // Missing keys are stored as "0" and "".
        db.delete("html", "name=?", new String[]{name});
        ContentValues values = null;
        values = new ContentValues();
        values.put("name",name);
        values.put("updateTime",obj.optString("updateTime", "0"));
        values.put("text", obj.optString("text", ""));
        db.insert("html", null, values);
    }

    /**
     * Uses the same lookup as getUpdateTime but falls back to "" for a missing name or a failed
     * read.
     */
    public final String getText(String name){
        String result = "";
        Cursor cursor = null;
        cursor = db.rawQuery("SELECT * FROM html where name=?",new String[]{name});
        try {
            if (cursor.getCount() != 0){
                cursor.moveToNext();
                result = cursor.getString(cursor.getColumnIndex("text"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return result;
    }
    /*
    * 关闭数据库
    */
    public final void close() {
        if (db != null) {
            db.close();
        }
    }
}
