package handlers;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lottery.LatestResultHolder;
import lottery.AppUtils;

/**
 * Pull to refresh of the app's pages, switched on kind. 17: the latest result page downloads the
 * newest result of the current game on a thread, keeps it in the files folder and shows it.
 */
public final class ResultRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Runnable {
    // latest result page of each gameType (3 is the old game)
    public static final String[] LATEST_URLS = {
            "https://ketquadientoan.com/app/ket-qua-moi-nhat-mega-6-45.txt",
            "https://ketquadientoan.com/app/ket-qua-moi-nhat-power-655.txt",
            "https://ketquadientoan.com/app/ket-qua-moi-nhat-max-3d.txt",
            "",
            "https://ketquadientoan.com/app/ket-qua-moi-nhat-keno.txt"};

    public final int kind;
    public final Object target;

    public ResultRefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The file in the files folder that keeps a game's latest result. */
    public static String latestFile(int gameType) {
        return AppUtils.filesDirPath + "latest_result_" + gameType + ".txt";
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 17:
                // The download runs off the UI thread; run() below does the work.
                new Thread(this).start();
                break;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                final LatestResultHolder holder = (LatestResultHolder) target;
                // The game is read once, so the file name and URL match even if the user switches
                // game during the download.
                int game = AppUtils.gameType;
                String page = AppUtils.downloadText(LATEST_URLS[game]);
                // An empty download leaves the saved file and the shown text unchanged.
                if (page.length() > 0) {
                    AppUtils.writeStringToFile(page, latestFile(game));
                    // The text is shown only if the game is still the one downloaded.
                    if (game == AppUtils.gameType) holder.resultText = page;
                }
                // stops the spinner also when nothing new can be shown
                ((Activity) holder.context).runOnUiThread(() -> holder.swipeRefresh.setRefreshing(false));
                LatestResultHolder.showResultLines(holder, true);
                break;
            }
        }
    }
}
