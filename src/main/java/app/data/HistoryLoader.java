package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lottery.AppUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads every draw of the current game from the result site's list page (newest first, one
 * table row a line) and stores the draws not yet stored. Runs in the constructor, on the caller's
 * thread; result holds the message for the results list.
 */
public final class HistoryLoader {
    // list page and table of each gameType (3 is the old game, no longer drawn)
    public static final String[] LIST_URLS = {
            "https://ketquadientoan.com/tat-ca-ky-xo-so-mega-6-45.html",
            "https://ketquadientoan.com/tat-ca-ky-xo-so-power-655.html",
            "https://ketquadientoan.com/tat-ca-ky-xo-so-max-3d.html",
            "",
            "https://ketquadientoan.com/tat-ca-ky-xo-so-keno.html"};
    /**
     * LIST_URLS, TABLES and COLUMNS are all indexed by gameType and must stay aligned; entry 3 is
     * empty in each.
     */
    public static final String[] TABLES = {"results_info", "power_results_info", "max3d_results_info", "", "keno_results_info"};
    // the table column of each cell of a row, in the page's order
    public static final String[][] COLUMNS = {
            {"draw_date", "winning_number", "jackpot_prize", "jackpot_winners", "first_prize_winners",
                    "second_prize_winners", "third_prize_winners"},
            {"draw_date", "winning_number", "special_number", "jackpot_1_prize", "jackpot_2_prize", "jackpot_1_winners",
                    "jackpot_2_winners", "first_prize_winners", "second_prize_winners", "third_prize_winners"},
            {"draw_date", "first_prizes", "second_prizes", "third_prizes", "fourth_prizes", "max3d_first_qty",
                    "max3d_second_qty", "max3d_third_qty", "max3d_fourth_qty", "max3dplus_first_qty", "max3dplus_second_qty",
                    "max3dplus_third_qty", "max3dplus_fourth_qty", "max3dplus_fifth_qty", "max3dplus_sixth_qty",
                    "max3dplus_seventh_qty"},
            {},
            {"_id", "draw_date", "winning_number"}};

    public String result;

    public HistoryLoader(int mode) {
        int game = AppUtils.gameType;
        String page = AppUtils.downloadText(LIST_URLS[game]);
        // A page without any table row counts as a failed download, and nothing is written.
        if (page.indexOf("<tr><td>") < 0) {
            result = "Không tải được kết quả, vui lòng thử lại sau.";
            return;
        }
        String[] columns = COLUMNS[game];
        // For Keno this builds "INSERT INTO keno_results_info (_id,draw_date,winning_number)
        // VALUES (?,?,?)".
        StringBuilder sql = new StringBuilder("INSERT INTO " + TABLES[game] + " (" + String.join(",", columns) + ") VALUES (?");
        for (int i = 1; i < columns.length; i++) sql.append(",?");
        sql.append(")");
        SQLiteDatabase db = AppUtils.openHelper.getWritableDatabase();
        // Filled with the stored draw dates so only new draws are inserted. add also rejects a
        // date repeated within the page.
        Set<Long> stored = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT draw_date FROM " + TABLES[game], null);
        while (cursor.moveToNext()) stored.add(cursor.getLong(0));
        cursor.close();
        int added = 0;
        // One transaction covers all rows. If an insert throws, endTransaction runs without
        // success and none of the new rows are kept.
        db.beginTransaction();
        try {
            for (String line : page.split("\n")) {
                // a row: <tr><td>cell</td><td>cell</td>...</td></tr>
                if (!line.startsWith("<tr><td>") || !line.endsWith("</td></tr>")) continue;
                // Drops the 8 characters of "<tr><td>" and the 10 of "</td></tr>", then splits the
                // cells.
                String[] cells = line.substring(8, line.length() - 10).split("</td><td>");
                // Rows with a different cell count, such as headers, are skipped.
                if (cells.length != columns.length) continue;
                Object[] args = new Object[cells.length];
                for (int i = 0; i < cells.length; i++) {
                    if (columns[i].equals("draw_date")) {
                        // Keno draws carry their time ("dd/MM/yyyy HH:mm"), the others a day
                        args[i] = AppUtils.parseDate(cells[i], cells[i].length() > 10);
                    } else {
                        args[i] = cells[i];
                    }
                }
                // draw_date is the first cell except for Keno, where _id comes first. A date of 0
                // is skipped, like an already stored one.
                long drawDate = (Long) args[columns[0].equals("draw_date") ? 0 : 1];
                if (drawDate == 0 || !stored.add(drawDate)) continue;
                db.execSQL(sql.toString(), args);
                added++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // the frequent sets are mined again from every stored draw at the next Report
        if (added > 0) new File(AppUtils.filesDirPath + "statistic_data" + game).delete();
        result = added > 0 ? "Đã cập nhật " + added + " kỳ quay mới." : "Dữ liệu đã là mới nhất.";
    }
}
