/*
 * Robolectric tests of ticket scanning. Each scanning test draws a ticket into a temporary PNG and
 * puts its path in the static CameraManager.picture, so the scan screen reads that picture. It
 * then grants the camera permission, presses the tickets page's add button and builds
 * CaptureActivity from the intent that press started. Ticket lines are expected to close the scan
 * screen and open the shared ticket dialog, whose save stores them; a picture without ticket lines
 * keeps the screen open with the text in the viewfinder. The other two tests cover the preview
 * size choice and the permission request.
 */
package com.tk.vietlottmega645;

import static com.tk.vietlottmega645.ResultsDownloadJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;

import app.lottery.TicketDialog;
import app.lottery.ThemedAttributes;
import camera.CameraManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import lottery.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** Scan a ticket with the camera; the lines read are saved as tickets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobTest {
    /**
     * TemporaryFolder gives every test a new folder and deletes it afterwards, so the single
     * newFile("ticket.png") call per test never meets an earlier file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;
    /**
     * Only tests that build the scan screen set this; while it stays null, tearDown has no
     * activity to stop.
     */
    private ActivityController<CaptureActivity> scan;

    @Before
    public void setUp() {
        // Sets the game back to 0 and clears AppUtils' database fields and the local broadcast
        // instance before MainActivity is built, so the app starts fresh.
        StubServers.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws InterruptedException {
        if (scan != null) {
            // join below blocks until the decode thread has ended, so it comes after pause;
            // waiting until after destroy could let the reading outlive this test.
            scan.pause();
            // a reading still under way ends here, not in the next test's app
            scan.get().decodeHandler.decodeThread.join();
            // Runs the main-looper tasks the decode thread posted before it ended, while this
            // activity still exists.
            shadowOf(Looper.getMainLooper()).idle();
            scan.stop().destroy();
        }
        // The path is static and lasts across tests; clearing it means no later test reads a
        // deleted file.
        CameraManager.picture = null;
    }

    // The camera sees a white ticket with these lines in a large font.
    private void cameraSees(String... lines) throws Exception {
        // A portrait 600 x 800 page; fillRect below makes the white background, since a new RGB
        // image starts black.
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 800);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 36));
        // Baselines go down 60 pixels per line from y 320, e.g. 320, 380 and 440 for three lines,
        // all starting at x 40.
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 40, 320 + 60 * i);
        File file = folder.newFile("ticket.png");
        ImageIO.write(image, "png", file);
        CameraManager.picture = file.getPath();
    }

    // Tickets page add button, short press: the scan screen, if the camera is allowed.
    private Intent pressAdd() {
        main.pagerAdapter.ticketPage.addTicketButton.performClick();
        // Returns and removes the next intent the activity started, or null when there is none.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void scannedTicketLinesAreSavedAsTickets() throws Exception {
        cameraSees("A: 05 12 23 34 41 45", "B: 03 08 19 27 33 40", "GIA: 20000");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = pressAdd();
        // With the permission granted, the press must start the scan screen itself.
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        scan = Robolectric.buildActivity(CaptureActivity.class, intent).setup();
        // Read before the wait: the same dialog object is expected to be the one that opens.
        TicketDialog dialog = AppUtils.ticketDialog;
        waitFor(dialog::isShowing);
        assertTrue(scan.get().isFinishing());
        // the price line is no ticket
        assertEquals("VÉ ĐÃ NHẬN DẠNG:\nA:05 12 23 34 41 45\nB:03 08 19 27 33 40", dialog.multiEntryText.getText().toString());
        dialog.findViewById(R.id.ticketSave).performClick();
        // Lets the save's posted work finish before the table is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> stored = new ArrayList<>();
        // Ordering by _id gives insertion order, so line A comes before line B.
        Cursor c = AppUtils.queryDatabase("Select number from tickets ORDER BY _id");
        while (c.moveToNext()) stored.add(c.getString(0));
        c.close();
        // Numbers are stored joined by dashes instead of spaces.
        assertEquals(Arrays.asList("05-12-23-34-41-45", "03-08-19-27-33-40"), stored);
    }

    @Test
    public void withoutTicketLinesTheScanGoesOn() throws Exception {
        // Neither line starts with a ticket letter, so nothing counts as a ticket.
        cameraSees("GIA: 20000", "KY: 00123");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan = Robolectric.buildActivity(CaptureActivity.class, pressAdd()).setup();
        waitFor(() -> scan.get().viewfinderView.scanResult != null);
        // The read text holds the price digits, which shows the picture was decoded even though no
        // dialog opened.
        assertTrue(scan.get().viewfinderView.scanResult.text.contains("20000"));
        assertFalse(AppUtils.ticketDialog.isShowing());
        assertFalse(scan.get().isFinishing());
    }

    // A portrait 360 x 640 screen takes the 640 x 360 preview, not the squarer 640 x 480 one.
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aPortraitScreenTakesThePreviewSizeOfItsShape() {
        // On the 360 x 640 screen the height-to-width ratio is 640 / 360 ≈ 1.78, which 640 x 360
        // matches exactly while 640 x 480 gives 1.33.
        Camera camera = Camera.open(1);
        camera.getParameters().set("preview-size-values", "640x480,640x360");
        ThemedAttributes sizes = new ThemedAttributes(main, 1);
        sizes.chooseOptimalPreviewSize(camera);
        // cachedValue holds the chosen size as width, height.
        assertEquals(new Point(640, 360), sizes.cachedValue);
    }

    @Test
    public void withoutCameraPermissionItIsAskedForInstead() {
        // Without a grant, the only started intent is the permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, pressAdd().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
