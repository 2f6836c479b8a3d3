package com.tk.vietlottmega645;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import lottery.AppUtils;

import org.junit.After;
import org.junit.Test;

/**
 * The draw-day rules of lottery.AppUtils: Mega 6/45 draws on Sunday, Wednesday and Friday,
 * Power 6/55 (and the old game 3) on Tuesday, Thursday and Saturday, Max 3D on Monday,
 * Wednesday and Friday.
 */
public class DrawDaysTest {
    // Calendar.DAY_OF_WEEK values (1 = Sunday) of the draws, by gameType 0 to 3.
    private static final int[][] DRAW_DAYS = {{1, 4, 6}, {3, 5, 7}, {2, 4, 6}, {3, 5, 7}};

    @After
    public void resetGame() {
        // gameType is static and outlives the test, so it goes back to game 0 for whatever runs
        // next.
        AppUtils.gameType = 0;
    }

    // Noon, offset days after Sunday 7 January 2024; offset 0..6 gives weekdays 1..7.
    private static long day(int offset) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so two calls for the same offset give equal
        // millis.
        c.clear();
        c.set(2024, Calendar.JANUARY, 7 + offset, 12, 0);
        return c.getTimeInMillis();
    }

    // The first offset from start on (inclusive) that falls on a draw day of the game.
    private static int drawOffset(int game, int start) {
        int offset = start;
        while (true) {
            for (int weekday : DRAW_DAYS[game]) {
                // offset % 7 + 1 maps offset 0 (a Sunday) to DAY_OF_WEEK 1. For example, game 0
                // from offset 2 (Tuesday) returns 3 (Wednesday).
                if (weekday == offset % 7 + 1) return offset;
            }
            offset++;
        }
    }

    @Test
    public void nextDrawDateKeepsDrawDaysAndRollsOtherDaysToTheNextDraw() {
        for (int game = 0; game < 4; game++) {
            AppUtils.gameType = game;
            for (int offset = 0; offset < 7; offset++) {
                assertEquals("game " + game + ", weekday " + (offset + 1),
                        day(drawOffset(game, offset)), AppUtils.nextDrawDate(day(offset)));
            }
        }
    }

    @Test
    public void computeFollowingDrawStepsFromEachDrawToTheNextOne() {
        for (int game = 0; game < 4; game++) {
            AppUtils.gameType = game;
            for (int weekday : DRAW_DAYS[game]) {
                // From a draw day, the search starts at the following day. For example, game 0 on
                // Sunday (offset 0) expects offset 3 (Wednesday), and on Friday it expects offset
                // 7 (the next Sunday).
                assertEquals("game " + game + ", weekday " + weekday,
                        day(drawOffset(game, weekday)), AppUtils.computeFollowingDraw(day(weekday - 1)));
            }
        }
    }
}
