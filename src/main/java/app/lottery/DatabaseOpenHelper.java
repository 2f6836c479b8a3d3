/*
 * Opens the DrawResults SQLite database and, on each construction, drops one obsolete table,
 * creates any missing tables, adds the prize columns to results_info once, then reads rows 1 to 6
 * of user_uuid through queryUuid. Rows 1 and 4 get a random UUID when they first read as "0", and
 * rows 2 and 3 become an int and a boolean. The ascending order of these reads keeps each inserted
 * row's _id matched to its setting.
 */
package app.lottery;

import lottery.AppUtils;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

/**
 * Builds the schema in the constructor rather than in onCreate or onUpgrade, and loads the
 * settings rows of user_uuid into AppUtils statics.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public DatabaseOpenHelper(Context context) {
        // getWritableDatabase creates or opens the file here, so every statement below runs on
        // each construction, not only the first.
        super(context, "DrawResults", null, 2);
        SQLiteDatabase writableDb = getWritableDatabase();
        // Dropped on every run; IF EXISTS keeps this harmless once the table is gone.
        writableDb.execSQL("DROP TABLE IF EXISTS max4d_results_info");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS max3d_results_info (_id INTEGER PRIMARY KEY, draw_date REAL NOT NULL UNIQUE, first_prizes CHAR(7),second_prizes CHAR(15),third_prizes CHAR(23),fourth_prizes CHAR(31),max3d_first_qty INTERGER, max3d_second_qty INTERGER, max3d_third_qty INTERGER, max3d_fourth_qty INTERGER, max3dplus_first_qty INTERGER, max3dplus_second_qty INTERGER, max3dplus_third_qty INTERGER, max3dplus_fourth_qty INTERGER, max3dplus_fifth_qty INTERGER, max3dplus_sixth_qty INTERGER, max3dplus_seventh_qty INTERGER)");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS results_info (_id INTEGER PRIMARY KEY, draw_date REAL NOT NULL UNIQUE, winning_number CHAR(17))");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS tickets (_id INTEGER PRIMARY KEY, draw_date REAL, bought_time REAL, number CHAR(53), auto CHAR(2))");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS sales_points (_id INTEGER PRIMARY KEY, title TEXT, lat REAL, lng REAL)");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS random_tickets (_id INTEGER PRIMARY KEY, draw_date REAL, generate_time REAL, number CHAR(53))");
        Cursor cursor = getWritableDatabase().rawQuery("PRAGMA table_info(results_info)", null);
        boolean columnExists = false;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String columnName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if ("jackpot_prize".equalsIgnoreCase(columnName)) {
                    columnExists = true;
                    break;
                }
            }
            cursor.close();
        }
        // Only jackpot_prize is checked, so the five columns are treated as having been added
        // together.
        if (!columnExists) {
            writableDb.execSQL("ALTER TABLE results_info ADD COLUMN jackpot_prize INTERGER");
            writableDb.execSQL("ALTER TABLE results_info ADD COLUMN jackpot_winners INTERGER");
            writableDb.execSQL("ALTER TABLE results_info ADD COLUMN first_prize_winners INTERGER");
            writableDb.execSQL("ALTER TABLE results_info ADD COLUMN second_prize_winners INTERGER");
            writableDb.execSQL("ALTER TABLE results_info ADD COLUMN third_prize_winners INTERGER");
        }
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS power_results_info (_id INTEGER PRIMARY KEY, draw_date REAL NOT NULL UNIQUE, winning_number CHAR(17), special_number char(2),jackpot_1_prize INTERGER,jackpot_1_winners INTERGER,jackpot_2_prize INTERGER,jackpot_2_winners INTERGER, first_prize_winners INTERGER,second_prize_winners INTERGER, third_prize_winners INTERGER)");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS power_tickets (_id INTEGER PRIMARY KEY, draw_date REAL, bought_time REAL, number CHAR(53), auto CHAR(2))");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS random_power_tickets (_id INTEGER PRIMARY KEY, draw_date REAL, generate_time REAL, number CHAR(53))");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS user_uuid (_id INTEGER PRIMARY KEY, uuid TEXT)");
        writableDb.execSQL("CREATE TABLE IF NOT EXISTS keno_results_info (_id INTEGER PRIMARY KEY, draw_date REAL NOT NULL UNIQUE, winning_number CHAR(59))");
        // Row 1 reads "0" right after queryUuid inserts it, and is then overwritten in place with
        // a fresh random UUID; later runs read the stored UUID.
        AppUtils.latestDrawTime = queryUuid("0", 1);
        if (AppUtils.latestDrawTime.equals("0")) {
            AppUtils.latestDrawTime = UUID.randomUUID().toString();
            writableDb.execSQL("Update user_uuid SET uuid='" + AppUtils.latestDrawTime + "' where _id=1");
        }
        String storedSetting;
        try {
            storedSetting = queryUuid("0", 2);
            // A missing, null or non-numeric value makes parseInt throw, and the setting falls
            // back to 0.
            AppUtils.rowSize = Integer.parseInt(storedSetting);
        } catch (Exception unused) {
            AppUtils.rowSize = 0;
        }
        try {
            storedSetting = queryUuid("true", 3);
            // parseBoolean returns true only for "true" in any letter case, so "TRUE" gives true
            // while "yes" or null gives false; it never throws.
            AppUtils.colorMode = Boolean.parseBoolean(storedSetting);
        } catch (Exception unused) {
            AppUtils.colorMode = true;
        }
        AppUtils.latestNumbers = queryUuid("0", 4);
        if (AppUtils.latestNumbers.equals("0")) {
            AppUtils.latestNumbers = UUID.randomUUID().toString();
            writableDb.execSQL("Update user_uuid SET uuid='" + AppUtils.latestNumbers + "' where _id=4");
        }
        // The return values are discarded; these calls ensure rows 5 and 6 exist, and row 6 must
        // hold a number for parseInt to succeed.
        queryUuid("0", 5);
        Integer.parseInt(queryUuid("0", 6));
    }

    /**
     * Returns the uuid of the row with this id, or defaultValue when that row is absent, in which
     * case defaultValue is also stored as a new row. SQLite gives that row one more than the
     * largest rowid, so it lands at the requested id only when ids are asked for in ascending
     * order with no gaps.
     */
    public final String queryUuid(String defaultValue, int id) {
        SQLiteDatabase readableDb = getWritableDatabase();
        String query = "Select uuid from user_uuid where _id=" + id;
        Cursor cursor = readableDb.rawQuery(query, null);

        String uuidValue = defaultValue;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow("uuid");
            uuidValue = cursor.getString(columnIndex);
        } else {
            // No row found, insert new record
            readableDb.execSQL("INSERT into user_uuid (uuid) VALUES ('" + defaultValue + "')");
        }
        cursor.close();
        return uuidValue;
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
