package androidx.lifecycle;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.lottery.DrawCountdownTimer;
import app.lottery.LatestResultHolder;
import app.lottery.VersionCompat;
import lottery.AppUtils;

import com.tk.vietlottmega645.R;

import java.util.Calendar;

/**
 * The app's UI-thread runnables merged into one class, switched on kind. 2: binds the latest
 * result lines of the result site (game title, draw title, jackpot, numbers, the four prize
 * columns, then Max 3D's second to fourth prizes; Keno has the first three lines) into the latest
 * result page and starts the countdown to the next draw.
 */
public final class LatestResultBinder implements Runnable {
    public final Object target;
    public final String[] lines;
    public final boolean show;
    public final int kind;

    /**
     * show adds the slide-in animation. lines must hold 11 entries for Max 3D, 8 for the other
     * numbered games and 3 for Keno.
     */
    public LatestResultBinder(Object target, String[] lines, boolean show, int kind) {
        this.target = target;
        this.lines = lines;
        this.show = show;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                LatestResultHolder holder = (LatestResultHolder) target;
                int game = AppUtils.gameType;
                RelativeLayout container02 = holder.rootLayout.findViewById(R.id.Container02);
                holder.gameTitleView.setText(lines[0]);
                holder.gameTitleView.setTextColor(AppUtils.ballColors[game]);
                holder.drawTitleView.setText(VersionCompat.fromHtml(lines[1]));
                // Keno has no prize columns: the last game's must not stay on the page
                holder.rootLayout.findViewById(R.id.ColumnsLayout).setVisibility(game == 4 ? View.GONE : View.VISIBLE);
                if (game == 4) {
                    // 20 numbers: four in the first row, then six, four and six as in the list
                    holder.drawValueView.setVisibility(View.GONE);
                    container02.setVisibility(View.VISIBLE);
                    // lines[2] must be 20 two-digit numbers with one separator between each, 59
                    // characters in all. Characters 0-11 hold numbers 1-4, 12-29 numbers 5-10,
                    // 30-41 numbers 11-14, and 42 on the last six; the separators at 11, 29 and 41
                    // are dropped.
                    AppUtils.bindSingleBalls(holder.resultLayout, lines[2].substring(0, 11));
                    AppUtils.bindThreeBallRows(container02, lines[2].substring(12, 29), lines[2].substring(30, 41), lines[2].substring(42));
                } else {
                    // The draw value line is shown only for gameType 0 and 1, though its text is
                    // set for every game.
                    holder.drawValueView.setVisibility(game < 2 ? View.VISIBLE : View.GONE);
                    holder.drawValueView.setText(VersionCompat.fromHtml(lines[2]));
                    AppUtils.bindSingleBalls(holder.resultLayout, lines[3]);
                    holder.column1View.setText(VersionCompat.fromHtml(lines[4]));
                    holder.column2View.setText(VersionCompat.fromHtml(lines[5]));
                    holder.column3View.setText(VersionCompat.fromHtml(lines[6]));
                    holder.column4View.setText(VersionCompat.fromHtml(lines[7]));
                    // Container02 is also used for Keno, so it is hidden again for every game but
                    // Max 3D.
                    container02.setVisibility(game == 2 ? View.VISIBLE : View.GONE);
                    if (game == 2) AppUtils.bindThreeBallRows(container02, lines[8], lines[9], lines[10]);
                }
                // next draw: Keno every 10 minutes from 06:10 to 21:50, the others at 18:00 on
                // their draw days
                long now = System.currentTimeMillis();
                Calendar next = Calendar.getInstance();
                next.setTimeInMillis(now);
                // Seconds are zeroed first so the rounding below works in whole minutes.
                next.set(Calendar.SECOND, 0);
                next.set(Calendar.MILLISECOND, 0);
                long nextDraw;
                if (game == 4) {
                    // Rounds up to the next multiple of ten: 14:23 gives 14:30. 14:20:45 also
                    // gives 14:30, since a draw at the current minute counts as past.
                    next.add(Calendar.MINUTE, 10 - next.get(Calendar.MINUTE) % 10);
                    // 21:55 rounds to 22:00, which moves to the next day before the reset below.
                    if (next.get(Calendar.HOUR_OF_DAY) >= 22) next.add(Calendar.DAY_OF_MONTH, 1);
                    // Anything at 22:00 or later, or at 06:00 or earlier, becomes 06:10. So 00:05
                    // gives 06:10 the same day, while 06:03 already rounds to 06:10.
                    if (next.get(Calendar.HOUR_OF_DAY) >= 22 || next.get(Calendar.HOUR_OF_DAY) * 60 + next.get(Calendar.MINUTE) <= 360) {
                        next.set(Calendar.HOUR_OF_DAY, 6);
                        next.set(Calendar.MINUTE, 10);
                    }
                    nextDraw = next.getTimeInMillis();
                } else {
                    next.set(Calendar.HOUR_OF_DAY, 18);
                    next.set(Calendar.MINUTE, 0);
                    // When today's 18:00 is not after now, the search starts from tomorrow's
                    // 18:00.
                    if (next.getTimeInMillis() <= now) next.add(Calendar.DAY_OF_MONTH, 1);
                    nextDraw = AppUtils.nextDrawDate(next.getTimeInMillis());
                }
                holder.nextDrawLabelView.setText("Kỳ quay thưởng tiếp theo: "
                        + AppUtils.weekdayNames[AppUtils.getDayOfWeek(nextDraw) - 1] + ", " + AppUtils.formatDate(true, nextDraw));
                // Cancelling first keeps a single countdown running when the page is bound again.
                if (holder.countdownTimer != null) holder.countdownTimer.cancel();
                holder.countdownTimer = new DrawCountdownTimer(holder, nextDraw - now);
                holder.countdownTimer.start();
                holder.resultLayout.setVisibility(View.VISIBLE);
                if (show) holder.rootLayout.startAnimation(AnimationUtils.loadAnimation(holder.context, R.anim.slide_in_top));
                // Stops the pull-to-refresh spinner once the page is filled.
                holder.swipeRefresh.setRefreshing(false);
                break;
            }
        }
    }
}
