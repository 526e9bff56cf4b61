/*
 * Each public query opens the question database read-only, reads the rows and closes the database
 * again, so no connection stays open between calls. Rows are copied column by column into a
 * JsonObject, and Gson maps that object onto QuestionInfo. getDataSize counts rows without
 * building any objects.
 */
package com.peldetro.rent.customer.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldetro.rent.customer.module.exam.bean.QuestionInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the downloaded question bank: SD_EXAM_PATH + "tb_question_info.sqlite", table tb_question_info
 * (question, types, option_a..option_g, answer, img_path, prompt). Missing file = empty bank.
 */
public class DBUtils {
    private static final String DB_NAME = "tb_question_info.sqlite";
    private static final String TABLE = "tb_question_info";
    /** A mock exam has 100 questions (LearnModeActivity ends it at 100 answers). */
    private static final int SIMULATION_COUNT = 100;

    public static List<QuestionInfo> getAll() {
        // Ordering by rowid returns the rows in the same sequence on every call.
        return query("SELECT * FROM " + TABLE + " ORDER BY rowid", null);
    }

    public static List<QuestionInfo> getSimulation() {
        // Each call gives a fresh random order; with fewer than 100 rows, every row comes back
        // shuffled.
        return query("SELECT * FROM " + TABLE + " ORDER BY RANDOM() LIMIT ?", new String[]{String.valueOf(SIMULATION_COUNT)});
    }

    public static int getDataSize() {
        SQLiteDatabase db = open();
        if (db == null) return 0;
        // Try-with-resources closes the cursor first, then finally closes the database, even when
        // the query throws.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            db.close();
        }
    }

    private static SQLiteDatabase open() {
        File file = new File(Constant.SD_EXAM_PATH + DB_NAME);
        // A missing file gives null, which each caller turns into an empty list or 0.
        if (!file.exists()) return null;
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Each row becomes a QuestionInfo through Gson, column names being its property names. */
    private static List<QuestionInfo> query(String sql, String[] args) {
        List<QuestionInfo> list = new ArrayList<>();
        SQLiteDatabase db = open();
        if (db == null) return list;
        Gson gson = new Gson();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                JsonObject row = new JsonObject();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Only integer, float and string columns are copied; NULL and blob columns are
                    // skipped, so the matching QuestionInfo fields keep Gson's defaults.
                    int type = c.getType(i);
                    if (type == Cursor.FIELD_TYPE_INTEGER) row.addProperty(c.getColumnName(i), c.getLong(i));
                    else if (type == Cursor.FIELD_TYPE_FLOAT) row.addProperty(c.getColumnName(i), c.getDouble(i));
                    else if (type == Cursor.FIELD_TYPE_STRING) row.addProperty(c.getColumnName(i), c.getString(i));
                }
                // Gson ignores columns that have no matching QuestionInfo property.
                list.add(gson.fromJson(row, QuestionInfo.class));
            }
        } finally {
            db.close();
        }
        return list;
    }
}
