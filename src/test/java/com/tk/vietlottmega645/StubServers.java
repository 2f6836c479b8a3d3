package com.tk.vietlottmega645;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stand-in servers of stubs/server once per JVM (ports 80 and 443 of 127.0.0.1; the
 * JVM options of pom.xml point the hosts at them and trust their certificate), and gives each test
 * a fresh app on game 0.
 */
public final class StubServers {
    private StubServers() {
    }

    public static synchronized void start() {
        // Static state outlives each test's app, so every start resets it first: game 0, no helper
        // and no database.
        lottery.AppUtils.gameType = 0;
        // Cursors left by earlier tests may be finalized later and requery through AppUtils: with no
        // helper they get none, rather than reopening an earlier test's database for this one.
        lottery.AppUtils.openHelper = null;
        lottery.AppUtils.database = null;
        // Each test's app gets its own local broadcasts: activities left by earlier tests hear none.
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            // With the field cleared, the next getInstance builds a new manager for this test's
            // app.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a system property, so that a second Robolectric class loader does not start them again
        if (System.getProperty("stubservers.started") != null) return;
        try {
            server.StubServer.start(new File("stubs/server"), new File("target/stub-keystore.p12"));
        } catch (BindException e) {
            // the ports are taken: the servers already run (another run, or started by hand)
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Set only after a start that worked or found the ports taken; a start that threw leaves
        // it unset, so the next call tries again.
        System.setProperty("stubservers.started", "true");
    }

    /** The result site's draws of one kind ("M", "P", "3", "K"), oldest first, split on spaces. */
    public static List<String[]> draws(String kind) throws IOException {
        List<String[]> draws = new ArrayList<>();
        for (String line : Files.readAllLines(new File("stubs/server/draws.txt").toPath())) {
            // The trailing space keeps one kind from matching a longer kind that begins with the
            // same letters. Element 0 of each array is the kind itself.
            if (line.startsWith(kind + " ")) draws.add(line.split(" "));
        }
        return draws;
    }

    /** "yyyyMMdd" as the app shows it, "dd/MM/yyyy". */
    public static String date(String yyyyMMdd) {
        // Expects exactly eight digits: "20100106" gives "06/01/2010".
        return yyyyMMdd.substring(6) + "/" + yyyyMMdd.substring(4, 6) + "/" + yyyyMMdd.substring(0, 4);
    }
}
