package com.calvedor.zpchandrapurjjm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/** Runs the stand-in server (stubs/) in the test JVM with fresh seed data, and waits for the app's answers. */
public final class StandIn {
    private static StubServer server;
    private static int port;

    private StandIn() {
    }

    /** Restarts the stand-in from its seed data, on the same port, and points APIClient's setting at it. */
    public static void fresh() throws IOException {
        if (server != null) {
            server.stop();
        }
        // On the first call port is still 0, so the server takes a free port; later calls ask for
        // the port it got, so the base URL stays the same across restarts.
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
    }

    /** Stops the stand-in and holds its port with a socket that takes requests and never answers them. */
    public static ServerSocket silent() throws IOException {
        // Needs a running server from fresh(); a second call before fresh() throws
        // NullPointerException.
        server.stop();
        server = null;
        ServerSocket quiet = new ServerSocket();
        // Must be set before bind, so the port just freed by stop() can be bound again at once.
        quiet.setReuseAddress(true);
        quiet.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        return quiet;
    }

    /** Runs the main looper until the condition holds, as the answers arrive on OkHttp's threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the callbacks posted to the main thread before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
