/*
 * Robolectric tests of the update check: each test serves version.txt (and, for the first, an apk)
 * from a LocalSite, starts MainActivity and checks what the user sees. The startup check shows a
 * dialog only for a newer version, and accepting it downloads the apk and starts an install
 * intent. A same-version or failed answer gives a toast only when checkVersion is called through
 * the page's bridge. The site field is set by each test and stopped in stop(), which also restores
 * Config.baseurl.
 */
package com.garlelix.zhaopin;

import static com.garlelix.zhaopin.LocalSite.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** VersionUpdate against a local site serving version.txt and the apk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersionUpdateTest {
    /**
     * Captured when the test instance is made, so stop() can put Config.baseurl back in case a
     * test changed it.
     */
    final String baseurl = Config.baseurl;
    LocalSite site;

    @After
    public void stop() {
        site.server.stop(0);
        Config.baseurl = baseurl;
    }

    JavaScriptinterface bridge(MainActivity main) {
        // Returns the object the first fragment's WebView registered as "appcommon", so a test can
        // call checkVersion as the page would.
        return (JavaScriptinterface) shadowOf(main.fragments.get(0).webview).getJavascriptInterface("appcommon");
    }

    @Test
    public void newerVersionAtStartIsDownloadedAndInstalled() throws Exception {
        byte[] apk = {'P', 'K', 3, 4, 42, 7};
        site = new LocalSite().serve("/app.apk", apk);
        // version.txt lines are code, name, apk URL, then notes; the dialog message asserted below
        // is the notes lines rejoined.
        site.serve("/mobile/version.txt", ("2\n2.0\n" + site.root + "app.apk\n修复问题\n新增功能").getBytes("UTF-8"));
        MainActivity main = StartTest.start();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题\n新增功能", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] install = new Intent[1];
        // A one-slot array lets the polling lambda store the intent, since a lambda can only
        // capture effectively final locals.
        waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file, found through the intent's data path, must hold exactly the served
        // bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
    }

    @Test
    public void sameVersionIsToldOnlyWhenAsked() throws Exception {
        // Code 1 is expected to count as current, so the unreachable apk URL is never fetched.
        site = new LocalSite().serve("/mobile/version.txt", "1\n1.0\nhttp://127.0.0.1:1/a.apk\n".getBytes());
        MainActivity main = StartTest.start();
        bridge(main).checkVersion();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // A count of one shows the startup check stayed silent and only the explicit check spoke.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void badOrMissingAnswerIsToldOnlyWhenAsked() throws Exception {
        site = new LocalSite().serve("/mobile/version.txt", "<html>not found</html>".getBytes());
        MainActivity main = StartTest.start();
        bridge(main).checkVersion();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // With the server down, the second check fails on connection instead of on content; the
        // reset clears the old toast so waitFor sees only a new one.
        site.server.stop(0);
        ShadowToast.reset();
        bridge(main).checkVersion();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());
    }
}
