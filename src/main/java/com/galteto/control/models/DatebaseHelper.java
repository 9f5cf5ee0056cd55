package com.galteto.control.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DatebaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "messages.db";
    private static final String TABLE = "messages";

    public DatebaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, deviceId TEXT, action TEXT, content TEXT, icon TEXT, shown INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void addLocalMessage(String action, String deviceId, boolean shown) {
        ContentValues values = new ContentValues();
        values.put("deviceId", deviceId);
        values.put("action", action);
        values.put("shown", shown ? 1 : 0);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public String getData(String deviceId) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"deviceId", "action", "content", "icon"},
                "deviceId = ?", new String[]{deviceId}, null, null, "id", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Map<String, String> message = new HashMap<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                message.put(cursor.getColumnName(i), cursor.getString(i));
            }
            return new Gson().toJson(message);
        }
    }

    public void removeOnEnter(String deviceId, String action) {
        getWritableDatabase().delete(TABLE, "deviceId = ? AND action = ?", new String[]{deviceId, action});
    }
}
