/*
 * Holds the helpers the other test classes import to start or open MainActivity, press views,
 * store preferences and read loaded URLs. Its own tests check the first screen: the company bar on
 * a fresh install, the user bar once user_type is stored, and the offline panel.
 */
package com.garlelix.zhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start as the manifest's launcher runs it: which bar, tab and page the first screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void closedSite() {
        Config.baseurl = LocalSite.CLOSED;
    }

    static MainActivity start() {
        // An intent with no url extra builds the bar shell rather than a single page.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A page opened from a link, as MyWebViewClient opens it, and loaded by its WebView. */
    static MainActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", url);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView web = main.fragments.get(main.currentTab).webview;
        // The page's load-start and load-finish handling is run by hand, so anything that happens
        // on finish is already done when open() returns.
        main.myWebClient.onPageStarted(web, web.getUrl(), null);
        main.myWebClient.onPageFinished(web, web.getUrl());
        return main;
    }

    static void touch(View view) {
        // Only a DOWN event is sent; the tests expect the views to act on it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static void setShare(String key, String value) {
        // Writes through CommonFunction so the app reads the value back from the same preferences.
        new CommonFunction(RuntimeEnvironment.getApplication()).setShare(key, value);
    }

    static String loaded(MainActivity main, int tab) {
        return shadowOf(main.fragments.get(tab).webview).getLastLoadedUrl();
    }

    @Test
    public void freshInstallShowsCompanyBarWithItsIndex() {
        MainActivity main = start();
        // Four fragments with the company bar shown and the title bar hidden.
        assertEquals(4, main.fragments.size());
        assertEquals(View.VISIBLE, main.c_bottomContent.getVisibility());
        assertEquals(View.GONE, main.bottomContent.getVisibility());
        assertEquals(View.GONE, main.titleContent.getVisibility());
        assertEquals(Config.baseurl + "c_index.php", loaded(main, 0));
    }

    @Test
    public void storedUserTypeShowsUserBar() {
        setShare("user_type", "1");
        MainActivity main = start();
        assertEquals(5, main.fragments.size());
        assertEquals(View.VISIBLE, main.bottomContent.getVisibility());
        assertEquals(View.GONE, main.c_bottomContent.getVisibility());
        assertEquals(Config.baseurl + "p_index.php", loaded(main, 0));
    }

    @Test
    public void offlineShowsPanel() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network before start() makes the first screen show the offline panel
        // and hide the page frame. On that screen, back finishes at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.noConnect.getVisibility());
        assertEquals(View.GONE, main.frame_layout.getVisibility());
        assertEquals(Config.noConnectTips, main.title_text.getText().toString());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
