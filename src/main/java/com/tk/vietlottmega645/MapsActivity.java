/*
 * Shows a map of sales points: the map callback draws one marker per row of the sales_points
 * table. When coarse location is granted, it builds a Google API client whose connection callback
 * starts a task on a zzbi client. Permission is requested in onCreate, and whichever of onMapReady
 * or onRequestPermissionsResult finds it granted calls buildApiClient. The refresh menu item
 * empties sales_points and the map, then starts a background job. A local broadcast receiver is
 * registered for the activity's lifetime on the same action name as MainActivity.
 */
package com.tk.vietlottmega645;

import a4.c_2;

import lottery.AppUtils;
import androidx.core.app.ActivityCompat;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import c4.a_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.TaskExecutors;

import f.MessageReceiver;
import androidx.appcompat.app.AppCompatActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import g4.d_2;
import g4.g_2;

import java.util.Collections;
import java.util.List;

public class MapsActivity extends AppCompatActivity
        implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{
    public static final int initialValue = 0;
    public MenuItem refreshItem;
    /**
     * Set only by buildApiClient. onRequestPermissionsResult builds a client only while this is
     * null, and onDestroy disconnects it when set.
     */
    public zabe apiClient;
    public TextView cityText;
    public ProgressBar progressBar;
    public GoogleMap map;
    public Marker selectedMarker;

    public final MessageReceiver locationReceiver =
            new MessageReceiver(9, this);
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        try {
            googleMap.a.M0(1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        loadSalesPoints();
        if(Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                buildApiClient();
            else
                AppUtils.showToast(this, "Chương trình chưa được phép truy cập vị trí");
        }
        else
            buildApiClient();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, new IntentFilter("custom-event-name"));
        setContentView(com.tk.vietlottmega645.R.layout.activity_maps);
        // The request is made with code 1 whether or not a rationale should be shown;
        // onRequestPermissionsResult handles only that code.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if(Build.VERSION.SDK_INT >= 23)
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                } else {
                    if(Build.VERSION.SDK_INT >= 23)
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
            }
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
               .findFragmentById(com.tk.vietlottmega645.R.id.map);
        // A missing map fragment leaves onMapReady uncalled, so neither markers nor the location
        // client are set up.
        if (mapFragment != null) {
            Preconditions.f("getMapAsync must be called on the main thread.");
            c4.g_2 delegateHelper = mapFragment.u0;
            LifecycleDelegate delegate = delegateHelper.a;
            if (delegate != null) {
                c4.f_2 mapDelegate = (c4.f_2) delegate;
                try {
                    // A RemoteException from any map call in this class is rethrown unchecked as
                    // RuntimeRemoteException rather than handled.
                    mapDelegate.b.X4(new a_2(this, 1));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                // Delegate not created yet: keep the callback until it is
                delegateHelper.i.add(this);
            }
        }
        progressBar = findViewById(com.tk.vietlottmega645.R.id.pbHeaderProgress);
        cityText = findViewById(com.tk.vietlottmega645.R.id.city);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.tk.vietlottmega645.R.menu.map_menu, menu);
        // Kept so the refresh handler can disable it; onOptionsItemSelected relies on this having
        // run first.
        refreshItem = menu.findItem(com.tk.vietlottmega645.R.id.refresh_menu_item);
        return true;
    }

    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        if (apiClient != null) apiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.tk.vietlottmega645.R.id.refresh_menu_item) {
                // Without a network the press does nothing. Otherwise the stored points and map
                // markers are cleared before the br runnable starts on a new thread, so a reload
                // begins from an empty table. This method leaves the item disabled and the
                // progress bar and city text shown.
                if(AppUtils.isNetworkAvailable(this)) {
                    try {
                        map.a.M0(0);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    refreshItem.setEnabled(false);
                    cityText.setVisibility(View.VISIBLE);
                    AppUtils.executeSql("DELETE from sales_points");
                    try {
                        map.a.clear();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    new Thread(new br(12, this)).start();
                }
        }
        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant builds the client only if the permission check passes again and no client exists
        // yet, so a repeated result does not build a second one.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && apiClient == null)
                    buildApiClient();
            } else
                AppUtils.showToast(this, "Chương trình chưa được phép truy cập vị trí");
        }
    }
    @Override
    public final void onConnected(Bundle connectionHint) {
        // Permission is re-checked on each connection; without it only a toast is shown and no
        // task is started.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
            AppUtils.showToast(this, "Chương trình chưa được phép truy cập vị trí");
        else {
            // A TaskApiCall built from c_2.z is run through locationClient.d; its d_2 listener
            // passes results to an mk bound to this activity on TaskExecutors.a.
            GoogleApi locationClient = new zzbi(this);
            TaskApiCall.Builder builder = new TaskApiCall.Builder<>(0);
            builder.a = c_2.z;
            builder.d = 2414;
            g_2 task = locationClient.d(0, builder.a());
            mk successCallback = new mk(12, this);
            d_2 taskListener = new d_2(TaskExecutors.a, successCallback);
            task.b.a(taskListener);
            // Tie the listener to this activity's lifecycle
            LifecycleFragment lifecycleFragment = LifecycleCallback.c(new LifecycleActivity(this));
            // The synchronized lookup reuses the TaskOnStopCallback stored on this activity's
            // lifecycle fragment and creates one only when none exists, so repeated connections
            // share one callback.
            g4.f_2 stopCallback;
            synchronized (lifecycleFragment) {
                stopCallback = (g4.f_2) lifecycleFragment.c(g4.f_2.class, "TaskOnStopCallback");
                if (stopCallback == null) {
                    stopCallback = new g4.f_2(lifecycleFragment);
                }
            }
            stopCallback.k(taskListener);
            // task.s() runs only after the listener is attached and registered with the stop
            // callback.
            task.s();
            try {
                map.a.X1();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    /**
     * Suspension is ignored, with no reconnect attempt or message.
     */
    @Override
    public final void onConnectionSuspended(int cause) {

    }

    /**
     * Failure is ignored too; apiClient stays set, so a later permission grant does not build a
     * new client.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {

    }
    public final void loadSalesPoints(){
        // Each row needs lat, lng and title columns or getColumnIndexOrThrow throws; a null cursor
        // draws nothing. Every marker gets the same icon, made through BitmapDescriptorFactory.a,
        // which Preconditions.l requires to be set.
        Cursor cursor = AppUtils.queryDatabase("Select * from sales_points");
        if(cursor!=null) {
            while (cursor.moveToNext()) {
                double lat = cursor
                        .getDouble(cursor.getColumnIndexOrThrow("lat"));
                double lng = cursor
                        .getDouble(cursor.getColumnIndexOrThrow("lng"));
                LatLng position = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.A = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                markerOptions.z = position;
                BitmapDescriptor markerIcon;
                try {
                    zzi descriptorFactory = BitmapDescriptorFactory.a;
                    Preconditions.l(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
                    IObjectWrapper iconWrapper = descriptorFactory.O1(0.0f);
                    markerIcon = new BitmapDescriptor(iconWrapper);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                markerOptions.C = markerIcon;

                // Relies on map, which onMapReady assigns before calling this method.
                map.a(markerOptions);
            }
            cursor.close();
        }
    }

    /**
     * Synchronized on the activity so two calls cannot build at once; each call still replaces
     * apiClient with a new connected client. locationApi goes into builder.g with a null value,
     * and both scope lists get an empty list, so no extra scopes are added.
     */
    public final synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.l.add(this);
        Api locationApi = LocationServices.a;
        Preconditions.l(locationApi, "Api must not be null");
        builder.g.put(locationApi, null);
        Preconditions.l(locationApi.a, "Base client builder must not be null");
        List scopes = Collections.emptyList();
        builder.b.addAll(scopes);
        builder.a.addAll(scopes);
        apiClient = builder.a();

        // Connecting apiClient object
        apiClient.a();
    }


}
