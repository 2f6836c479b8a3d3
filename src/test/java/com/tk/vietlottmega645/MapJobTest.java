/*
 * Robolectric tests of MapsActivity opened from MainActivity's drawer. openMap grants coarse
 * location, writes two sales points, sets the static zzbi.deviceLocation and builds the map from
 * the intent the drawer started. markers reads the markers on the map and stored reads
 * sales_points in _id order, so each test compares the map with the table. With network a refresh
 * must replace both with the lines of stubs/server/sales_points.txt; without network it must leave
 * them as they were.
 */
package com.tk.vietlottmega645;

import static com.tk.vietlottmega645.ResultsDownloadJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lottery.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The sales point map, its refresh from the server and the move to the device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapJobTest {
    /**
     * Kept so the first test can destroy the activity and then check its location client.
     */
    private ActivityController<MapsActivity> controller;

    @Before
    public void setUp() {
        StubServers.start();
    }

    @After
    public void tearDown() {
        // deviceLocation is static, so it is cleared to keep one test's location out of the next.
        zzbi.deviceLocation = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The map from the drawer, location allowed, two points stored and the device in Hà Nội.
    private MapsActivity openMap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granted before the map starts so the activity may ask for the device location during
        // startup.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        for (Object[] point : new Object[][]{{"Điểm A", 21.0, 105.8}, {"Điểm B", 10.7, 106.7}}) {
            AppUtils.openHelper.getWritableDatabase().execSQL("INSERT INTO sales_points (title, lat, lng) VALUES (?, ?, ?)", point);
        }
        Location here = new Location("fused");
        here.setLatitude(21.03);
        here.setLongitude(105.85);
        // These coordinates are the camera target the first test expects.
        zzbi.deviceLocation = here;
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_map, 0);
        // Under Robolectric the drawer action only records the intent; the test builds
        // MapsActivity from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(MapsActivity.class, intent).setup();
        MapsActivity map = controller.get();
        idle();
        return map;
    }

    private static List<String> markers(MapsActivity map) {
        List<String> titles = new ArrayList<>();
        for (MarkerOptions marker : map.map.a.markers) titles.add(marker.A);
        return titles;
    }

    private static List<String> stored() {
        List<String> titles = new ArrayList<>();
        // _id follows insert order, so the list keeps the order the rows were written.
        Cursor c = AppUtils.queryDatabase("Select title from sales_points ORDER BY _id");
        while (c.moveToNext()) titles.add(c.getString(0));
        c.close();
        return titles;
    }

    @Test
    public void markersFromStoredPointsThenRefreshStoresTheServersPoints() throws Exception {
        MapsActivity map = openMap();
        assertEquals(Arrays.asList("Điểm A", "Điểm B"), markers(map));
        assertEquals(1, map.map.a.mapType);
        // Compared with 1e-9 tolerance against the location openMap set.
        assertEquals(21.03, map.map.a.cameraTarget.latitude, 1e-9);
        assertEquals(105.85, map.map.a.cameraTarget.longitude, 1e-9);

        shadowOf(map).clickMenuItem(R.id.refresh_menu_item);
        // The refresh item is disabled while the download runs and enabled again at its end, which
        // waitFor polls for.
        assertFalse(map.refreshItem.isEnabled());
        waitFor(map.refreshItem::isEnabled);
        List<String> server = new ArrayList<>();
        String lastCity = null;
        for (String line : Files.readAllLines(new File("stubs/server/sales_points.txt").toPath())) {
            // Each line splits on '|' into the city at index 0 and the point's title at index 1;
            // the last line's city is the one the activity must show.
            server.add(line.split("\\|")[1]);
            lastCity = line.split("\\|")[0];
        }
        // The table equals the server list in order, so the two points written by openMap are
        // gone.
        assertEquals(server, stored());
        assertEquals(server, markers(map));
        assertEquals(lastCity, map.cityText.getText().toString());
        assertEquals(View.GONE, map.progressBar.getVisibility());
        assertEquals(1, map.map.a.mapType);
        // leaving the map lets go of the location client
        controller.destroy();
        // Destroying the activity must disconnect apiClient.
        assertFalse(map.apiClient.connected);
    }

    @Test
    public void withoutNetworkRefreshLeavesThePointsAsTheyWere() {
        MapsActivity map = openMap();
        ConnectivityManager connectivity = map.getSystemService(ConnectivityManager.class);
        // A null active network makes the activity see no connection, so the refresh ends at once
        // with the item enabled and nothing changed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(map).clickMenuItem(R.id.refresh_menu_item);
        idle();
        assertTrue(map.refreshItem.isEnabled());
        assertEquals(Arrays.asList("Điểm A", "Điểm B"), stored());
        assertEquals(Arrays.asList("Điểm A", "Điểm B"), markers(map));
    }
}
