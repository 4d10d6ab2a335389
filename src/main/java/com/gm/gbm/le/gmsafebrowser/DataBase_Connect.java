package com.gm.gbm.le.gmsafebrowser;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one shared connection to the app's SQLite database, which holds the browsing history in
 * tb_history.
 */
public class DataBase_Connect extends SQLiteOpenHelper {
    private static DataBase_Connect instance;

    private DataBase_Connect(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    public static synchronized DataBase_Connect getInstance(Context context, String dbName) {
        if (instance == null) {
            instance = new DataBase_Connect(context.getApplicationContext(), dbName);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tb_history (url TEXT, id_history INTEGER PRIMARY KEY NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql) {
        return getWritableDatabase().rawQuery(sql, null);
    }

    // The values, if any, are bound to the ? marks of sql in order.
    public void execute(String sql, Object... values) {
        getWritableDatabase().execSQL(sql, values);
    }
}
