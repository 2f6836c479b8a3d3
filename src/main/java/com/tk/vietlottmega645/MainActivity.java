package com.tk.vietlottmega645;

import app.lottery.AdInitListener;
import app.lottery.DeleteConfirmListener;
import app.lottery.DrawResultsDbHelper;
import app.lottery.DrawUtils;
import lottery.MainPagerAdapter;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import b2.a_2;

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

import app.measurement.tasks.p0_2;

import e6.b_2;

import f.h0_2;
import f.k_2;
import f.l_2;
import f.m_2;
import f.p_2;

import h5.f_2;
import h5.i_2;

import i.j_2;

import i3.o_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends p_2 {

    public MainPagerAdapter pagerAdapter;
    public b_2 sizeMenu;
    public TabLayout tabLayout;
    public m_2 alertDialog;
    public ViewPager mainPager;
    public File imageFile;
    public TextView indicatorView;
    public Dialog progressDialog;
    public DrawerLayout drawerLayout;
    public AppCompatImageView headerImage;
    public final MainDrawerListener drawerListener = new MainDrawerListener(this);
    public long lastBackPressTime;
    public int backPressCount = 0;
    @Override
    public final void onBackPressed() {
        // An open start drawer is closed first and the back press is not counted toward exit.
        View drawerView = drawerLayout.e(Gravity.START);
        if((drawerView != null ? DrawerLayout.l(drawerView) : false))
            drawerLayout.d(false);
        else {
            long now = System.currentTimeMillis();
            // The first two presses only count; from the third on, two presses within 300 ms
            // finish the activity and slower ones show the toast.
            if (backPressCount>=2){
                if (now - lastBackPressTime > 300) {
                    if (!isFinishing()) {
                        DrawUtils.showToast(this, "Bấm hai lần liên tục để thoát");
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
        // Only the caller that flips the "initializing" flag starts setup; later callers just
        // queue their listener or are notified at once if setup already finished.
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
                try {
                    adsManager.a(this);
                    adsManager.f.k5(new o_2(adsManager));
                    adsManager.f.W1(new zzbsr());
                    RequestConfiguration requestConfiguration = adsManager.g;
                    // The request configuration is sent only when one of its two fields differs
                    // from -1.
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
                // Setup runs on a background executor only when both the runtime flag and the J9
                // setting allow it; otherwise it runs on this thread.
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
        // The receiver registered here is unregistered in onDestroy; both must use the same
        // updateReceiver instance.
        g1.b_2.a(this).b(updateReceiver, new IntentFilter("custom-event-name"));
        setContentView(com.tk.vietlottmega645.R.layout.activity_main);
        // Shared static state in DrawUtils is set before the pager is created, since its pages may
        // read it.
        DrawUtils.latestDrawDate = getFilesDir() + "/";
        DrawUtils.openHelper = new DrawResultsDbHelper(this);
        indicatorView = findViewById(com.tk.vietlottmega645.R.id.IndicatorView);
        mainPager = findViewById(com.tk.vietlottmega645.R.id.main_pager);
        pagerAdapter = new MainPagerAdapter(this);
        mainPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(com.tk.vietlottmega645.R.id.tabs);
        tabLayout.setupWithViewPager(mainPager);
        drawerLayout = findViewById(com.tk.vietlottmega645.R.id.drawer_layout);
        NavigationView navegationView = findViewById(com.tk.vietlottmega645.R.id.nav_view);
        navegationView.setItemIconTintList(null);
        headerImage = navegationView.H.A.getChildAt(0).findViewById(com.tk.vietlottmega645.R.id.img_header_bg);
        TextView textView = navegationView.H.A.getChildAt(0).findViewById(com.tk.vietlottmega645.R.id.VersionText);
        textView.setText("Phiên bản: 48.4731.A68");
        sizeMenu = new b_2(this, tabLayout);
        sizeMenu.e = new zc(16, this);
        new j_2((Context) sizeMenu.a).inflate(com.tk.vietlottmega645.R.menu.size_menu, (j.o_2) sizeMenu.b);
        // Menu items are in reverse order of storedValue: value 0 checks item 2, value 2 checks
        // item 0; other values leave nothing checked.
        switch (DrawUtils.storedValue){
            case 0:
                ((j.o_2) sizeMenu.b).getItem(2).setChecked(true);
                break;
            case 1:
                ((j.o_2) sizeMenu.b).getItem(1).setChecked(true);
                break;
            case 2:
                ((j.o_2) sizeMenu.b).getItem(0).setChecked(true);
                break;
        }
        ((j.o_2) sizeMenu.b).getItem(3).setChecked(DrawUtils.colorMode);

        navegationView.setNavigationItemSelectedListener(new sc(this));

        drawerLayout.a(drawerListener);
        indicatorView.setOnClickListener(new f.b_2(7, this));
        alertDialog= new l_2(this).i();
        alertDialog.setTitle("Chú ý");
        k_2 alertController = alertDialog.E;
        alertController.f = "Bạn có muốn xóa và tải lại toàn bộ kết quả không?\nCác vé đã mua và ngẫu nhiên không bị ảnh hưởng.";
        TextView textView2 = alertController.B;
        if (textView2 != null) {
            textView2.setText("Bạn có muốn xóa và tải lại toàn bộ kết quả không?\nCác vé đã mua và ngẫu nhiên không bị ảnh hưởng.");
        }
        alertDialog.q(-2, "Không", new DeleteConfirmListener(this, 0));
        alertDialog.q(-1, "Có", new DeleteConfirmListener(this, 1));
        progressDialog = new Dialog(this);
        progressDialog.setTitle("Đang cập nhật ...");
        progressDialog.setCancelable(false);
        // Runs after progressDialog and the pager exist, because refreshGameState shows the dialog
        // and rebuilds pager pages.
        refreshGameState();
        drawerLayout.p();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    public final h0_2 updateReceiver =
            new h0_2(8, this);

    @Override
    public final void onDestroy(){
        // The size and colour settings are stored as text in rows 2 and 3 so they can be read back
        // on the next start.
        DrawUtils.executeSql("Update user_uuid SET uuid='"+ DrawUtils.storedValue +"' where _id=2");
        DrawUtils.executeSql("Update user_uuid SET uuid='"+ DrawUtils.colorMode +"' where _id=3");
        g1.b_2.a(this).c(updateReceiver);
        // The countdown timer is cancelled so it cannot keep firing after the activity is gone.
        CountDownTimer countDownTimer = pagerAdapter.countdownPage.timer;
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // The database helper is closed here; DrawUtils calls made after onDestroy cannot rely on
        // it.
        DrawUtils.openHelper.close();
        ArrayList drawerListeners = drawerLayout.U;
        if (drawerListeners != null) {
            drawerListeners.remove(drawerListener);
        }
        DrawUtils.databaseHelper = null;
        super.onDestroy();
    }
    /**
     * Shows the progress dialog and reconfigures tabs, colours, filter menu and header image for
     * DrawUtils.gameType.
     */
    public final void refreshGameState(){
        progressDialog.show();
        // For game types 2 and up, these four pages are detached from the pager before it is
        // notified of the change.
        if (DrawUtils.gameType>=2){
            mainPager.removeView(pagerAdapter.chartPage.rootView);
            mainPager.removeView((ViewGroup) pagerAdapter.statsPage.rootView);
            mainPager.removeView(pagerAdapter.randomPage.rootView);
            mainPager.removeView((ViewGroup) pagerAdapter.historyPage.rootView);
        }
        // Notify the pager that its pages changed
        a_2 adapter = pagerAdapter;
        // The registered observer is notified under the adapter lock, then every other observer is
        // notified.
        synchronized (adapter) {
            DataSetObserver observer = adapter.b;
            if (observer != null) {
                observer.onChanged();
            }
        }
        adapter.a.notifyChanged();
        tabLayout.f(0).a();
        pagerAdapter.resultsPage.reload();
        // gameType also indexes ballColors, so it must stay within that array's range.
        tabLayout.setTabTextColors(tabLayout.d(DrawUtils.ballColors[DrawUtils.gameType], DrawUtils.ballColors[DrawUtils.gameType]));
        pagerAdapter.ticketsPage.addButton.setBackgroundTintList(ColorStateList.valueOf(DrawUtils.ballColors[DrawUtils.gameType]));
        pagerAdapter.randomPage.addButton.setBackgroundTintList(ColorStateList.valueOf(DrawUtils.ballColors[DrawUtils.gameType]));
        ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(10).setVisible(true);
        ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(11).setVisible(true);
        ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(12).setVisible(true);
        String tabName, tabIcon, tabIMGURL;
        switch (DrawUtils.gameType){
            case 0:
                tabName = "6/45";
                tabIcon = "mega645.png";
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(10).setTitle("\t\tThứ tư");
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(11).setTitle("\t\tThứ sáu");
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(12).setTitle("\t\tChủ nhật");
                break;
            case 1:
                tabName = "6/55";
                tabIcon = "power655.png";
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(10).setTitle("\t\tThứ ba");
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(11).setTitle("\t\tThứ năm");
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(12).setTitle("\t\tThứ bảy");
                break;
            case 2:
                tabName = "Max 3D";
                tabIcon = "max3d.png";
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(10).setTitle("\t\tThứ hai");
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(11).setTitle("\t\tThứ tư");
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(12).setTitle("\t\tThứ sáu");
                break;
            // There is no case 3, so game type 3 falls to default and gets an empty tab name and
            // icon.
            case 4:
                tabName = "Keno";
                tabIcon = "max4d.png";
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(10).setVisible(false);
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(11).setVisible(false);
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(12).setVisible(false);
                ((j.o_2) pagerAdapter.ticketsPage.filterMenu.b).getItem(9).setChecked(true);
                pagerAdapter.ticketsPage.addButton.setTag(0);
                break;
            default:
                tabIcon = "";
                tabName = "";
                tabIMGURL = "";
                break;
        }
        f_2 firstTab = tabLayout.f(0);
        Objects.requireNonNull(firstTab);
        // The tab name becomes the content description only when the tab has none yet and the name
        // is not empty.
        if (TextUtils.isEmpty(firstTab.c) && !TextUtils.isEmpty(tabName)) {
            firstTab.g.setContentDescription(tabName);
        }
        firstTab.b = tabName;
        i_2 tabView = firstTab.g;
        if (tabView != null) {
            tabView.e();
        }
        imageFile = new File(getFilesDir(), "/"+tabIcon);
        // A cached header image is used if present; otherwise it is downloaded on a new thread,
        // and only when a network is available.
        if(imageFile.exists()){
            headerImage.setImageURI(Uri.fromFile(imageFile));
        } else {
            if (DrawUtils.isNetworkAvailable(this)){
                tabIMGURL = "http://images-host.example/" + tabIcon;
                Thread thread = new Thread(new p0_2(this, 13, tabIMGURL));
                thread.start ();
            }
        }
    }
    public static final int initialValue = 0;
}
