/*
 * Stores followed flights in the attention table of attention.db, keyed by the flightID field of
 * each JSON object, with the whole object kept as text next to its planStartTime. The constructor
 * opens one writable handle, and every call reuses it until close. countByAttentionId lets a
 * caller choose between insert, which always adds a row, and update, which only rewrites rows that
 * already exist.
 */
package com.zenlano.shenzhen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

public final class AttentionDao {

    private AttentionDbHelper helper;
    private SQLiteDatabase db;

    public AttentionDao(Context context) {
        helper = new AttentionDbHelper(context);
        db = helper.getWritableDatabase();
    }

    public final int countByAttentionId(String attentionId) {
        String sql = "SELECT * FROM attention where attentionId=?";
        // Counts every matching row, so a flight inserted twice gives 2. String.valueOf turns a
        // null id into the text "null".
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(attentionId)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    private String sql = "sql";
   /*
     * 插入新的值
     */

    public final void insert(JSONObject attention) {
        ContentValues values = null;
        values = new ContentValues();
        // A missing flightID is stored as "", so all such entries share one empty key.
        values.put("attentionId", attention.optString("flightID", ""));
        values.put("planStartTime", attention.optString("planStartTime", ""));
        values.put("attentionJsonObject", attention.toString());
        db.insert("attention", null, values);
    }

    public final void update(JSONObject attention) {
        ContentValues values = null;
        values = new ContentValues();
        values.put("planStartTime", attention.optString("planStartTime", ""));
        values.put("attentionJsonObject", attention.toString());
        // Rewrites every row with this flightID. If none match, nothing is written and no row is
        // added.
        db.update("attention", values, "attentionId = ?", new String[]{attention.optString("flightID","")});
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
