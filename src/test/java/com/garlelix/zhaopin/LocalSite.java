package com.garlelix.zhaopin;

import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/** A local HTTP server standing in for the site: Config.baseurl points at it while a test runs. */
class LocalSite {
    /** A loopback address where nothing answers: the start's version check fails there at once. */
    static final String CLOSED = "http://127.0.0.1:9/mobile/";

    final HttpServer server;
    final String root;

    LocalSite() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Config.baseurl = root + "mobile/";
    }

    LocalSite serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        return this;
    }

    /** Runs the main looper until the app's background work has brought about cond. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
