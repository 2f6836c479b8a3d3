/*
 * Runs one of three actions on an untyped target, chosen by mode. Mode 0 passes the time to a zzd,
 * and mode 1 passes it to a component of a zzis host and then clears that session's e field. Any
 * other mode fills in the prize and winner figures for one draw shown by a DrawDetailActivity. It
 * downloads the results page for the activity's draw date, cuts values out between fixed markup
 * markers and writes their digits into the table for the current AppUtils.gameType. It then posts
 * to the activity's UI thread whether or not the update succeeded.
 */
package app.measurement.tasks;

import lottery.AppUtils;

import com.google.android.gms.internal.ads.br;
import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzis;
import com.tk.vietlottmega645.DrawDetailActivity;

public final class ResultsUpdateTask implements Runnable {
   public final int mode;
   /**
    * target is cast according to mode, so each caller must pair mode 0 with a zzd, mode 1 with a
    * zzis and any other mode with a DrawDetailActivity. A mismatch throws ClassCastException in
    * run.
    */
   public final Object target;
   public final long time;

   public ResultsUpdateTask(int mode, long time, Object target) {
      this.mode = mode;
      this.target = target;
      this.time = time;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      long time = this.time;
      Object target = this.target;
      switch (mode) {
         case 0:
            ((zzd) target).m(time);
            break;
         case 1:
            zzis session = (zzis) target;
            ((zzfy) session.a).k().j(time);
            // e is cleared only after the time has been handed on, and this return ends run just
            // as a break would.
            session.e = null;
            return;
         default:
            // gameType 0 reads the single-jackpot layout into results_info, and any other value
            // reads the two-jackpot layout into power_results_info.
            if (AppUtils.gameType == 0) {
               DrawDetailActivity activity = (DrawDetailActivity) target;

               try {
                  StringBuilder url = new StringBuilder();
                  url.append("https://ketquadientoan.com/ket-qua-xo-so-dien-toan-mega-6-45/");
                  // Slashes in the draw date become hyphens, so the date forms one path segment of
                  // the page address.
                  url.append(activity.drawDate.replaceAll("/", "-"));
                  url.append(".html");
                  String page = AppUtils.downloadText(url.toString());
                  // Parsing runs only when the not-found marker text is absent. When it is
                  // present, no update is written.
                  if (page.indexOf("<br>Không tìm thấy kết quả:<br>", 0) <= -1) {
                     // If a marker is missing, indexOf returns -1, which can make substring throw,
                     // and the catch below then drops the whole update.
                     int prizeStart = page.indexOf("<span>Giá trị Jackpot: ");
                     int prizeEnd = page.indexOf(" đồng</span>", prizeStart);
                     // Each value starts right after its opening marker, so the offset equals the
                     // marker's length: 23 characters for this jackpot span and 19 for the centred
                     // table cell. For example, a cell found at index 100 yields the text from
                     // index 119 up to the next closing tag.
                     String jackpotPrize = page.substring(prizeStart + 23, prizeEnd);
                     // Each search starts at the end of the previous value, so the cells are read
                     // in page order: jackpot winners first, then first, second and third prize
                     // winners.
                     int jackpotWinnersStart = page.indexOf("<td align=\"center\">", prizeEnd);
                     int jackpotWinnersEnd = page.indexOf("</td", jackpotWinnersStart);
                     String jackpotWinners = page.substring(jackpotWinnersStart + 19, jackpotWinnersEnd);
                     int firstStart = page.indexOf("<td align=\"center\">", jackpotWinnersEnd);
                     int firstEnd = page.indexOf("</td>", firstStart);
                     String firstPrizeWinners = page.substring(firstStart + 19, firstEnd);
                     int secondStart = page.indexOf("<td align=\"center\">", firstEnd);
                     int secondEnd = page.indexOf("</td>", secondStart);
                     String secondPrizeWinners = page.substring(secondStart + 19, secondEnd);
                     int thirdStart = page.indexOf("<td align=\"center\">", secondEnd);
                     String thirdPrizeWinners = page.substring(thirdStart + 19, page.indexOf("</td>", thirdStart));
                     // Each figure is reduced to its digits before it is spliced into the UPDATE,
                     // so 12.345.678 becomes 12345678, and the row is chosen by the parsed draw
                     // date.
                     long drawDate = AppUtils.parseDate(activity.drawDate, false);
                     // only digits from the downloaded page go into the statement
                     AppUtils.executeSql("Update results_info SET jackpot_prize=" + jackpotPrize.replaceAll("\\D", "")
                             + ", jackpot_winners=" + jackpotWinners.replaceAll("\\D", "")
                             + ", first_prize_winners=" + firstPrizeWinners.replaceAll("\\D", "")
                             + ", second_prize_winners=" + secondPrizeWinners.replaceAll("\\D", "")
                             + ", third_prize_winners=" + thirdPrizeWinners.replaceAll("\\D", "")
                             + " where draw_date=" + drawDate);
                  }
               } catch (Exception e) {
                  // a page that cannot be loaded or parsed leaves the stored results unchanged
               }
            } else {
               DrawDetailActivity activity = (DrawDetailActivity) target;

               try {
                  StringBuilder url = new StringBuilder();
                  url.append("https://www.ketquadientoan.com/ket-qua-xo-so-dien-toan-power-655/");
                  url.append(activity.drawDate.replaceAll("/", "-"));
                  url.append(".html");
                  String page = AppUtils.downloadText(url.toString());
                  if (page.indexOf("<br>Không tìm thấy kết quả:<br>", 0) <= -1) {
                     int jackpot1Start = page.indexOf("<span class='jackpot'>");
                     int jackpot1End = page.indexOf(" đồng</span>", jackpot1Start);
                     // In this layout the jackpot span marker is 22 characters long, and both
                     // jackpot prizes are read before any winner counts.
                     String jackpot1Prize = page.substring(jackpot1Start + 22, jackpot1End);
                     int jackpot2Start = page.indexOf("<span class='jackpot'>", jackpot1End);
                     int jackpot2End = page.indexOf(" đồng</span>", jackpot2Start);
                     String jackpot2Prize = page.substring(jackpot2Start + 22, jackpot2End);
                     int jackpot1WinnersStart = page.indexOf("<td align=\"center\">", jackpot2End);
                     int jackpot1WinnersEnd = page.indexOf("</td", jackpot1WinnersStart);
                     // This search starts after the second jackpot value, so the first centred
                     // cell found there holds the first jackpot's winners.
                     String jackpot1Winners = page.substring(jackpot1WinnersStart + 19, jackpot1WinnersEnd);
                     // the cell right after the first jackpot winners is skipped
                     int jackpot2WinnersStart = page.indexOf("<td align=\"center\">",
                             page.indexOf("<td align=\"center\">", jackpot1WinnersEnd) + 19);
                     int jackpot2WinnersEnd = page.indexOf("</td>", jackpot2WinnersStart);
                     String jackpot2Winners = page.substring(jackpot2WinnersStart + 19, jackpot2WinnersEnd);
                     int firstStart = page.indexOf("<td align=\"center\">", jackpot2WinnersEnd);
                     int firstEnd = page.indexOf("</td>", firstStart);
                     String firstPrizeWinners = page.substring(firstStart + 19, firstEnd);
                     int secondStart = page.indexOf("<td align=\"center\">", firstEnd);
                     int secondEnd = page.indexOf("</td>", secondStart);
                     String secondPrizeWinners = page.substring(secondStart + 19, secondEnd);
                     int thirdStart = page.indexOf("<td align=\"center\">", secondEnd);
                     String thirdPrizeWinners = page.substring(thirdStart + 19, page.indexOf("</td>", thirdStart));
                     // The same digit-only splicing as in the other branch is used here, with
                     // seven columns instead of five, keyed by the parsed draw date.
                     long drawDate = AppUtils.parseDate(activity.drawDate, false);
                     // only digits from the downloaded page go into the statement
                     AppUtils.executeSql("Update power_results_info SET jackpot_1_prize=" + jackpot1Prize.replaceAll("\\D", "")
                             + ", jackpot_1_winners=" + jackpot1Winners.replaceAll("\\D", "")
                             + ", jackpot_2_prize=" + jackpot2Prize.replaceAll("\\D", "")
                             + ", jackpot_2_winners=" + jackpot2Winners.replaceAll("\\D", "")
                             + ", first_prize_winners=" + firstPrizeWinners.replaceAll("\\D", "")
                             + ", second_prize_winners=" + secondPrizeWinners.replaceAll("\\D", "")
                             + ", third_prize_winners=" + thirdPrizeWinners.replaceAll("\\D", "")
                             + " where draw_date=" + drawDate);
                  }
               } catch (Exception e) {
                  // a page that cannot be loaded or parsed leaves the stored results unchanged
               }
            }

            ((DrawDetailActivity) target).runOnUiThread(new br(8, this));
      }

   }
}
