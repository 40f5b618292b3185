package com.bs.fs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a query result as the server sends it, {"records": [{"attributes": {"type": table},
 * "Id": ..., field: value, ...}, ...]}, each record to the table its type names. Every column
 * is TEXT: a missing table or column is made for the fields written.
 */
public class JSQLite {

    private final JSONObject result;
    private final SQLiteDatabase db;

    public JSQLite(String json, SQLiteDatabase db) throws JSONException {
        this.result = new JSONObject(json);
        this.db = db;
    }

    public void persist() throws JSONException {
        JSONArray records = result.getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            String table = record.getJSONObject("attributes").getString("type");
            String id = record.getString("Id");
            ContentValues values = new ContentValues();
            Iterator<String> keys = record.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = record.get(key);
                if (value == JSONObject.NULL) {
                    values.putNull(key);
                } else if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                    values.put(key, value.toString());
                }
            }
            addColumns(table, values.keySet());
            // Matched by Id as Fsdb.insertRecord does: update that row, else insert a new one.
            if (db.update(table, values, "Id = ?", new String[]{id}) == 0) {
                db.insert(table, null, values);
            }
        }
    }

    private void addColumns(String table, Set<String> fields) {
        // SQLite column names are case-insensitive.
        Set<String> columns = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (c.moveToNext()) {
                columns.add(c.getString(c.getColumnIndex("name")));
            }
        } finally {
            c.close();
        }
        if (columns.isEmpty()) {
            db.execSQL("CREATE TABLE " + table + " (" + String.join(" TEXT, ", fields) + " TEXT)");
            return;
        }
        for (String field : fields) {
            if (!columns.contains(field)) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field + " TEXT");
            }
        }
    }
}
