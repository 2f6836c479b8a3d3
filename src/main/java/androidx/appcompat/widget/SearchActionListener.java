/*
 * Handles the keyboard action of the app's search boxes. Kind 1 hands filtering to StatisticPanel.
 * Kind 2 turns what was typed into a parameterised SQL search over the current game's results
 * table, puts the new cursor into the history panel's adapter and hides the soft keyboard. Both
 * kinds return true to mark the action as consumed, and any other kind returns false.
 */
package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.widget.TextView;

/** The app's editor action listeners merged into one class, switched on kind. */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    /**
     * Selects the branch in onEditorAction; target is cast to the panel type that branch expects.
     */
    public final int kind;
    public final Object target;

    public SearchActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (kind) {
            case 1:
                // ô tìm bộ số
                app.lottery.StatisticPanel.filterGroups((app.lottery.StatisticPanel) target);
                return true;
            case 2: {
                // results list search: the draws holding every number typed, numbered "Lần #"
                app.lottery.HistoryPanel panel = (app.lottery.HistoryPanel) target;
                // Each run of non-digits becomes one space, so "5, 12" turns into "5 12" and later
                // splits into two numbers.
                String text = textView.getText().toString().replaceAll("[^0-9]+", " ").trim();
                int game = lottery.AppUtils.gameType;
                if (text.isEmpty()) {
                    // An empty box brings back the full list instead of searching.
                    panel.loadHistory(false);
                } else {
                    String[] selects = {
                            "SELECT _id, draw_date, winning_number as winning FROM results_info",
                            "SELECT _id, draw_date, (winning_number||'-'||special_number) as winning FROM power_results_info",
                            "SELECT _id, draw_date, first_prizes,second_prizes,third_prizes,fourth_prizes FROM max3d_results_info",
                            "",
                            "SELECT _id, draw_date, winning_number as winning FROM keno_results_info"};
                    // The column expression each number is matched against, indexed by gameType in
                    // the same order as selects.
                    String[] searched = {"winning_number", "(winning_number||'-'||special_number)",
                            "(first_prizes||'-'||second_prizes||'-'||third_prizes||'-'||fourth_prizes)", "", "winning_number"};
                    String[] numbers = text.split(" ");
                    StringBuilder sql = new StringBuilder(selects[game]);
                    for (int i = 0; i < numbers.length; i++) {
                        // Each number adds one LIKE condition joined with AND, so a draw is listed
                        // only if it contains all of them.
                        sql.append(i == 0 ? " WHERE " : " AND ").append(searched[game]).append(" LIKE ?");
                        // Numbers are zero-padded to the width stored in the table, so "7" becomes
                        // "%07%", or "%007%" for Max 3D. The array then serves as the bound
                        // arguments, one per placeholder.
                        numbers[i] = "%" + String.format(java.util.Locale.US, game == 2 ? "%03d" : "%02d", new java.math.BigInteger(numbers[i])) + "%";
                    }
                    // Keno is ordered by _id rather than by draw date.
                    sql.append(game == 4 ? " ORDER BY _id DESC" : " ORDER BY draw_date DESC");
                    panel.cursor = lottery.AppUtils.openHelper.getWritableDatabase().rawQuery(sql.toString(), numbers);
                    // Switches the adapter to its search-result labels before the new cursor is
                    // shown.
                    panel.historyAdapter.useTimesLabel = true;
                    panel.historyAdapter.changeCursor(panel.cursor);
                }
                android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                        textView.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                return true;
            }
            default:
                return false;
        }
    }
}
