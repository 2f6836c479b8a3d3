/*
 * Hosts the main screen: a drawer, a tab strip and a view pager filled by MainPagerAdapter, styled
 * for the game held in the shared AppUtils.gameType. onCreate starts mobile ads setup and
 * registers a local broadcast receiver. It then publishes the files path and database helper into
 * AppUtils, builds the pager, menus and dialogs, and calls refreshGameState. refreshGameState
 * retints and retitles the UI for the current game and fetches a missing header image on a new
 * thread. onDestroy saves rowSize and colorMode to the user_uuid table, then closes the shared
 * helper and undoes the receiver and drawer registrations.
 */
package com.tk.vietlottmega645;

import app.lottery.AdInitListener;
import app.lottery.DeleteConfirmListener;
import app.lottery.DatabaseOpenHelper;
import lottery.AppUtils;
import app.lottery.MainPagerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzec;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.zc;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzbsr;
import com.google.android.gms.internal.ads.zzcdr;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import drawer.MainDrawerListener;

import app.measurement.tasks.DispatchTask;

import f.MessageReceiver;

import i3.o_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    public MainPagerAdapter pagerAdapter;
    public PopupMenu sizeMenu;
    public TabLayout tabLayout;
    public AlertDialog alertDialog;
    public ViewPager mainPager;
    public File imageFile;
    public TextView indicatorView;
    public Dialog progressDialog;
    public DrawerLayout drawerLayout;
    public AppCompatImageView headerImage;
    /**
     * One instance is kept so that removeDrawerListener in onDestroy matches the listener added in
     * onCreate.
     */
    public final MainDrawerListener drawerListener = new MainDrawerListener(this);
    public long lastBackPressTime;
    /**
     * Counts back presses made with the drawer closed and is never reset, so once it reaches 2
     * each later press is judged only by its timing.
     */
    public int backPressCount = 0;
    @Override
    public final void onBackPressed() {
        if(drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawers();
        else {
            long now = System.currentTimeMillis();
            // Example: presses at 0, 1000 and 1200 ms reach this test with counts 0, 1 and 2; only
            // the third passes it, and its 200 ms gap is within the limit, so finish() runs.
            if (backPressCount>=2){
                if (now - lastBackPressTime > 300) {
                    if (!isFinishing()) {
                        AppUtils.showToast(this, "Bấm hai lần liên tục để thoát");
                    }
                } else {
                    finish();
                }
            }
            backPressCount += 1;
            lastBackPressTime = now;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mobile Ads initialization; only the first caller starts it
        AdInitListener adInitListener = new AdInitListener();
        zzej adsManager = zzej.c();
        boolean startInitialization = false;
        // The flag is decided under the adsManager.a lock and acted on after that lock is
        // released, so the setup below holds only the adsManager.e lock.
        synchronized (adsManager.a) {
            if (adsManager.c) {
                adsManager.b.add(adInitListener);
            } else if (adsManager.d) {
                adsManager.b();
            } else {
                adsManager.c = true;
                adsManager.b.add(adInitListener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            synchronized (adsManager.e) {
                // A RemoteException from any call in this try is logged and the rest of the try is
                // skipped, but zzbgc.a(this) and the setup after it still run.
                try {
                    adsManager.a(this);
                    adsManager.f.k5(new o_2(adsManager));
                    adsManager.f.W1(new zzbsr());
                    RequestConfiguration requestConfiguration = adsManager.g;
                    // The parcel is sent only when field a or b of the configuration is not -1; a
                    // failure there is logged inside without leaving the outer try.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            adsManager.f.w2(new zzff(requestConfiguration));
                        } catch (RemoteException e) {
                            zzcec.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    zzcec.h("MobileAdsSettingManager initialization failed", e);
                }
                zzbgc.a(this);
                // Setup moves to an executor only when zzbgc.J9 is on together with one of the two
                // zzbhy flags, tested in this order; with neither it runs synchronously while the
                // adsManager.e lock is held.
                if ((Boolean) zzbhy.a.d() && (Boolean) zzba.d.c.a(zzbgc.J9)) {
                    zzcec.b("Initializing on bg thread");
                    zzcdr.a.execute(new zzec(adsManager, this));
                } else if ((Boolean) zzbhy.b.d() && (Boolean) zzba.d.c.a(zzbgc.J9)) {
                    zzcdr.b.execute(new zzed(adsManager, this));
                } else {
                    zzcec.b("Initializing on calling thread");
                    adsManager.e(this);
                }
            }
        }
        // Registered before the layout is set and unregistered in onDestroy. MapsActivity
        // registers on the same action name, so a broadcast on it reaches both activities while
        // both are registered.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("custom-event-name"));
        setContentView(com.tk.vietlottmega645.R.layout.activity_main);
        // Shared static state in AppUtils is set before the pager is created, since its pages may
        // read it.
        AppUtils.filesDirPath = getFilesDir() + "/";
        AppUtils.openHelper = new DatabaseOpenHelper(this);
        indicatorView = findViewById(com.tk.vietlottmega645.R.id.IndicatorView);
        mainPager = findViewById(com.tk.vietlottmega645.R.id.main_pager);
        pagerAdapter = new MainPagerAdapter(this);
        mainPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(com.tk.vietlottmega645.R.id.tabs);
        tabLayout.setupWithViewPager(mainPager);
        drawerLayout = findViewById(com.tk.vietlottmega645.R.id.drawer_layout);
        NavigationView navigationView = findViewById(com.tk.vietlottmega645.R.id.nav_view);
        navigationView.setItemIconTintList(null);
        headerImage = navigationView.getHeaderView(0).findViewById(com.tk.vietlottmega645.R.id.img_header_bg);
        TextView versionText = navigationView.getHeaderView(0).findViewById(com.tk.vietlottmega645.R.id.VersionText);
        versionText.setText("Phiên bản: 48.4731.A68");
        // Anchored to the tab strip; its checked items mirror AppUtils.rowSize and colorMode as
        // read at creation, and onDestroy later writes both back.
        sizeMenu = new PopupMenu(this, tabLayout);
        sizeMenu.setOnMenuItemClickListener(new zc(16, this));
        sizeMenu.inflate(com.tk.vietlottmega645.R.menu.size_menu);
        // Menu items are in reverse order of rowSize: value 0 checks item 2, value 2 checks
        // item 0; other values leave nothing checked.
        switch (AppUtils.rowSize){
            case 0:
                sizeMenu.getMenu().getItem(2).setChecked(true);
                break;
            case 1:
                sizeMenu.getMenu().getItem(1).setChecked(true);
                break;
            case 2:
                sizeMenu.getMenu().getItem(0).setChecked(true);
                break;
        }
        sizeMenu.getMenu().getItem(3).setChecked(AppUtils.colorMode);

        navigationView.setNavigationItemSelectedListener(new sc(this));

        drawerLayout.addDrawerListener(drawerListener);
        indicatorView.setOnClickListener(new app.ui.ButtonClickListener(7, this));
        // Both dialogs are built once and reused. The two buttons share DeleteConfirmListener,
        // told apart only by the 0 or 1 passed with this activity.
        alertDialog= new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Chú ý");
        alertDialog.setMessage("Bạn có muốn xóa và tải lại toàn bộ kết quả không?\nCác vé đã mua và ngẫu nhiên không bị ảnh hưởng.");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Không", new DeleteConfirmListener(this, 0));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Có", new DeleteConfirmListener(this, 1));
        progressDialog = new Dialog(this);
        progressDialog.setTitle("Đang cập nhật ...");
        // Not cancelable, so the user cannot dismiss it; refreshGameState shows it and nothing in
        // this class hides it.
        progressDialog.setCancelable(false);
        // Must run after the adapter, tabLayout, headerImage and progressDialog are assigned,
        // since refreshGameState uses each of them; the drawer is then opened on every creation.
        refreshGameState();
        drawerLayout.openDrawer(Gravity.START);
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    public final MessageReceiver updateReceiver =
            new MessageReceiver(8, this);

    @Override
    public final void onDestroy(){
        // Both values are stored as text in rows 2 and 3 of user_uuid, with the boolean colorMode
        // becoming true or false. They are written before the helper is closed below.
        AppUtils.executeSql("Update user_uuid SET uuid='"+ AppUtils.rowSize +"' where _id=2");
        AppUtils.executeSql("Update user_uuid SET uuid='"+ AppUtils.colorMode +"' where _id=3");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        // The latest-results page's timer is cancelled when one exists, so it does not keep
        // ticking after the activity is gone.
        CountDownTimer countDownTimer = pagerAdapter.latestResultPage.countdownTimer;
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // The database helper is closed here; AppUtils calls made after onDestroy cannot rely on
        // it.
        AppUtils.openHelper.close();
        drawerLayout.removeDrawerListener(drawerListener);
        AppUtils.ticketDialog = null;
        super.onDestroy();
    }
    /**
     * Shows the progress dialog and reconfigures tabs, colours, filter menu and header image for
     * AppUtils.gameType.
     */
    public final void refreshGameState(){
        progressDialog.show();
        // For gameType 2 and above, the numbers, ticket, random and help page views are detached
        // before the adapter is notified.
        if (AppUtils.gameType>=2){
            mainPager.removeView(pagerAdapter.numberSetsPage.root);
            mainPager.removeView(pagerAdapter.ticketPage.fragmentLayout);
            mainPager.removeView(pagerAdapter.randomPage.root);
            mainPager.removeView((ViewGroup) pagerAdapter.helpPage.attributes);
        }
        // Notify the pager that its pages changed
        pagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(0).select();
        pagerAdapter.latestResultPage.reload();
        tabLayout.setTabTextColors(AppUtils.ballColors[AppUtils.gameType], AppUtils.ballColors[AppUtils.gameType]);
        pagerAdapter.statisticsPage.timeSlotButton.setBackgroundTintList(ColorStateList.valueOf(AppUtils.ballColors[AppUtils.gameType]));
        pagerAdapter.randomPage.addButton.setBackgroundTintList(ColorStateList.valueOf(AppUtils.ballColors[AppUtils.gameType]));
        // Items 10 to 12 are made visible first because case 4 hides them; without this they would
        // stay hidden after switching away from that game.
        pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(10).setVisible(true);
        pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(11).setVisible(true);
        pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(12).setVisible(true);
        String tabName, tabIcon, tabIMGURL;
        // Each known case sets the tab name and header icon file. Cases 0, 1 and 2 also give items
        // 10 to 12 three day titles, while case 4 hides them, checks item 9 and sets the time-slot
        // button tag to 0. Any other value, 3 included, leaves both names empty.
        switch (AppUtils.gameType){
            case 0:
                tabName = "6/45";
                tabIcon = "mega645.png";
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(10).setTitle("\t\tThứ tư");
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(11).setTitle("\t\tThứ sáu");
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(12).setTitle("\t\tChủ nhật");
                break;
            case 1:
                tabName = "6/55";
                tabIcon = "power655.png";
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(10).setTitle("\t\tThứ ba");
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(11).setTitle("\t\tThứ năm");
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(12).setTitle("\t\tThứ bảy");
                break;
            case 2:
                tabName = "Max 3D";
                tabIcon = "max3d.png";
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(10).setTitle("\t\tThứ hai");
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(11).setTitle("\t\tThứ tư");
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(12).setTitle("\t\tThứ sáu");
                break;
            case 4:
                tabName = "Keno";
                tabIcon = "max4d.png";
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(10).setVisible(false);
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(11).setVisible(false);
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(12).setVisible(false);
                pagerAdapter.statisticsPage.timeSlotPopup.getMenu().getItem(9).setChecked(true);
                pagerAdapter.statisticsPage.timeSlotButton.setTag(0);
                break;
            default:
                tabIcon = "";
                tabName = "";
                tabIMGURL = "";
                break;
        }
        // requireNonNull makes a missing first tab fail here rather than on setText.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        Objects.requireNonNull(firstTab);
        firstTab.setText(tabName);
        // The icon is looked up by name as a cached file in the app files directory and shown at
        // once if present. Otherwise a DispatchTask thread is started to fetch it, but only when a
        // network is available; offline, the header keeps its current image.
        imageFile = new File(getFilesDir(), "/"+tabIcon);
        if(imageFile.exists()){
            headerImage.setImageURI(Uri.fromFile(imageFile));
        } else {
            if (AppUtils.isNetworkAvailable(this)){
                tabIMGURL = "http://images-host.example/" + tabIcon;
                Thread thread = new Thread(new DispatchTask(this, 13, tabIMGURL));
                thread.start ();
            }
        }
    }
    public static final int initialValue = 0;
}
