/*
 * Exercises MainActivity's shell against an address where nothing answers: tab switching and its
 * icons and titles, how the web client routes links, per-page title bars, back handling, the
 * offline panel, pull-to-refresh and resume flags. The final test checks CommonFunction's URL
 * rules directly. Most tests build activities through StartTest's helpers. Settings reach the app
 * through CommonFunction's shared preferences, so a stored user_type picks the five-tab user bar
 * over the four-tab company bar. Results are read from Robolectric shadows, mainly the last URL
 * each WebView was asked to load, since no page is fetched.
 */
package com.garlelix.zhaopin;

import static com.garlelix.zhaopin.StartTest.loaded;
import static com.garlelix.zhaopin.StartTest.open;
import static com.garlelix.zhaopin.StartTest.setShare;
import static com.garlelix.zhaopin.StartTest.start;
import static com.garlelix.zhaopin.StartTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.garlelix.pullrefresh.PullToRefreshLayout;

import java.util.concurrent.TimeUnit;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

/** Tabs, links, page chrome and the rules in CommonFunction they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest {

    @Before
    public void closedSite() {
        // Config.baseurl is a static that LocalSite rewrites in other test classes, so it is reset
        // before each test, ahead of any start() or open().
        Config.baseurl = LocalSite.CLOSED;
    }

    static int background(View view) {
        // Gives the drawable resource the background was inflated from, so hover and plain tab
        // icons can be told apart by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void userTabShowsItsPageAndPaintsItsIcon() {
        // Must be stored before start(), since the bar is chosen while the activity is built.
        setShare("user_type", "1");
        MainActivity main = start();
        touch(main.bottom5_bg);
        // Idling lets the fragment transaction commit before visibility is checked.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(4, main.currentTab);
        assertTrue(main.fragments.get(4).isVisible());
        assertFalse(main.fragments.get(0).isVisible());
        assertEquals(Config.baseurl + "member/p_center.php", loaded(main, 4));
        assertEquals(R.drawable.bottom5_hover, background(main.bottom5_bg));
        assertEquals(R.drawable.bottom1, background(main.bottom1_bg));
        assertEquals(main.getColor(R.color.choosetext), main.bottom5_text.getCurrentTextColor());
        assertEquals(main.getColor(R.color.textcolor), main.bottom1_text.getCurrentTextColor());
        assertEquals(Config.navList[4], main.title_text.getText().toString());
        assertEquals(View.VISIBLE, main.titleContent.getVisibility());

        // Leaving tab 4 and coming back must reuse its fragment: only tabs 0 and 4 have been
        // shown, so the manager holds two fragments, not three.
        touch(main.bottom1);
        touch(main.bottom5);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());

        touch(main.bottom2);
        shadowOf(main.getMainLooper()).idle();
        // Tab 1's right button shows the search icon, and touching it hands the action to the page
        // as a javascript: URL instead of navigating.
        assertEquals(R.drawable.search, background(main.top_right));
        touch(main.top_right);
        assertEquals("javascript:app.titleRight()", loaded(main, 1));
    }

    @Test
    public void companyTabTitlesComeFromNavListFiveOn() {
        // No user_type is stored, so this is the company bar.
        MainActivity main = start();
        touch(main.bottom22);
        // The second company tab is expected to take navList[5].
        assertEquals(Config.navList[5], main.title_text.getText().toString());
        assertEquals(R.drawable.bottom22_hover, background(main.bottom22_bg));
        assertEquals(R.drawable.bottom11, background(main.bottom11_bg));
        // A bar page such as talent_list.php starting to load hides the back arrow.
        main.myWebClient.onPageStarted(main.fragments.get(1).webview, Config.baseurl + "talent_list.php", null);
        assertEquals(View.GONE, main.title_back.getVisibility());
    }

    @Test
    public void linksLoadInPlaceOrOpenANewPage() {
        // The shell is started first so the member/user.php case below can show that it finishes
        // the shell too.
        MainActivity main = start();
        MainActivity page = open(Config.baseurl + "job_info.php?id=3");
        android.webkit.WebView web = page.fragments.get(0).webview;
        // A list URL is handled in place: true is returned and the same WebView loads it.
        assertTrue(page.myWebClient.shouldOverrideUrlLoading(web, Config.baseurl + "index.php?act=list"));
        assertEquals(Config.baseurl + "index.php?act=list", shadowOf(web).getLastLoadedUrl());

        // A detail page opens a new MainActivity carrying the url extra, and the current page
        // stays open.
        page.myWebClient.shouldOverrideUrlLoading(web, Config.baseurl + "job_info.php?id=4");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Config.baseurl + "job_info.php?id=4", next.getStringExtra("url"));
        assertFalse(page.isFinishing());

        // member/user.php also opens a new activity, but finishes both this page and the earlier
        // shell.
        page.myWebClient.shouldOverrideUrlLoading(web, Config.baseurl + "member/user.php");
        assertEquals(Config.baseurl + "member/user.php", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        assertTrue(page.isFinishing());
        assertTrue(main.isFinishing());

        // With no active network the next link starts nothing and shows the offline panel instead.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page.myWebClient.shouldOverrideUrlLoading(web, Config.baseurl + "job_info.php?id=5");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(View.VISIBLE, page.noConnect.getVisibility());
    }

    @Test
    public void bottomBarUrlOpensTheShellOnItsTab() {
        // A URL that belongs to a bar tab builds the full shell on that tab rather than a single
        // page; four fragments mean the company bar.
        MainActivity main = open(Config.baseurl + "c_message.php?backurl=job_list.php");
        assertEquals(4, main.fragments.size());
        assertEquals(2, main.currentTab);
        assertTrue(main.fragments.get(2).isVisible());
    }

    @Test
    public void singlePageTitleBarFollowsThePage() {
        // A relative path is resolved against baseurl, and a single page gets exactly one
        // fragment.
        MainActivity main = open("company/c_shebao_step2.php");
        assertEquals(1, main.fragments.size());
        assertEquals(Config.baseurl + "company/c_shebao_step2.php", loaded(main, 0));
        assertEquals(View.VISIBLE, main.title_back.getVisibility());
        assertEquals(R.drawable.jiantou, background(main.title_back));
        // This page's right button carries a text label, with its icon in the separate
        // top_right_cart view.
        assertEquals(main.getString(R.string.add_staff), main.top_right.getText().toString());
        assertEquals(R.drawable.add, background(main.top_right_cart));
        assertEquals(View.VISIBLE, main.titleContent.getVisibility());

        // Here the button is text only, and touching it opens the package list as a new page.
        main = open(Config.baseurl + "c_taocan_info.php");
        assertEquals(main.getString(R.string.buy_record), main.top_right.getText().toString());
        assertNull(main.top_right.getBackground());
        touch(main.top_right);
        assertEquals(Config.baseurl + "company/c_taocan_list.php", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        main = open(Config.baseurl + "environ_info.php");
        // On environ_info the button is delegated to the page, and its label is expected to read
        // the cancel string.
        touch(main.top_right);
        assertEquals("javascript:app.titleRight()", loaded(main, 0));
        assertEquals(main.getString(R.string.app_cancel), main.top_right.getText().toString());

        main = open(Config.baseurl + "member/user.php");
        // user.php alone hides the whole title bar; adding fragment=1 brings the back arrow back.
        assertEquals(View.GONE, main.title_back.getVisibility());
        assertEquals(View.GONE, main.titleContent.getVisibility());
        main = open(Config.baseurl + "member/user.php?fragment=1");
        assertEquals(View.VISIBLE, main.title_back.getVisibility());
    }

    @Test
    public void keyboardWorkaroundOnlyOnInputPages() {
        MainActivity main = open(Config.baseurl + "job_info.php");
        // Idling lets the layout pass run, after which job_info's content height is pinned to the
        // visible frame's bottom.
        shadowOf(main.getMainLooper()).idle();
        View content = ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        android.graphics.Rect visible = new android.graphics.Rect();
        content.getWindowVisibleDisplayFrame(visible);
        assertEquals(visible.bottom, content.getLayoutParams().height);

        main = open(Config.baseurl + "environ_info.php");
        shadowOf(main.getMainLooper()).idle();
        content = ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // environ_info keeps MATCH_PARENT, so the height pinning applies only to some pages.
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().height);
    }

    @Test
    public void backKeyTwiceLeavesTheShell() {
        MainActivity main = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed: it shows a centred exit toast and keeps the shell
        // open. A second press sent at once then finishes it.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.out_app_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnSinglePages() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        MainActivity main = open(Config.baseurl + "job_info.php");
        // A plain single page simply finishes on back.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());

        main = open(Config.baseurl + "member/user_order_list.php");
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The order list does not finish on back; it opens member/user.php instead.
        assertFalse(main.isFinishing());
        assertEquals(Config.baseurl + "member/user.php", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        main = open(Config.baseurl + "job_info.php");
        touch(main.title_back);
        assertTrue(main.isFinishing());

        main = open(Config.baseurl + "index.php?act=map");
        // On the map page the title arrow is handed to the page as a JavaScript call, and the
        // activity stays open.
        touch(main.title_back);
        assertFalse(main.isFinishing());
        assertEquals("javascript:app.titleLeftAction()", loaded(main, 0));
    }

    @Test
    public void pageLoadingDialogTitleAndVersion() throws Exception {
        MainActivity main = open(Config.baseurl + "member/p_set.php");
        WebView web = main.fragments.get(0).webview;
        // open() has already run onPageFinished, which is where p_set is expected to receive the
        // app version through JavaScript.
        assertEquals("javascript:setVersion('1.0')", loaded(main, 0));
        main.myWebClient.onPageStarted(web, web.getUrl(), null);
        assertTrue(main.progressDialog.isShowing());
        // The title is cleared so the next step can show that the map page leaves the title unset.
        main.title_text.setText("");
        main.myWebClient.onPageFinished(web, Config.baseurl + "index.php?act=map");
        assertEquals("", main.title_text.getText().toString());
        assertFalse(main.progressDialog.isShowing());
        main.myWebClient.onPageFinished(web, Config.baseurl + "job_info.php");
        assertEquals(web.getTitle(), main.title_text.getText().toString());

        // With is_xiala_refresh set to yes, the next load start skips the dialog. The start after
        // it shows the dialog again, so the flag only covers one load.
        setShare("is_xiala_refresh", "yes");
        main.myWebClient.onPageStarted(web, web.getUrl(), null);
        assertFalse(main.progressDialog.isShowing());
        main.myWebClient.onPageStarted(web, web.getUrl(), null);
        assertTrue(main.progressDialog.isShowing());

        // A site request returns null, so the WebView loads it normally.
        assertNull(main.myWebClient.shouldInterceptRequest(web, Config.baseurl + "job_list.php"));
        WebResourceResponse refused = main.myWebClient.shouldInterceptRequest(web, "https://hm.baidu.com/hm.js");
        // This outside script URL gets a response with no data, so it is never loaded.
        assertNull(refused.getData());

        // Error -2 is expected to bring up the offline panel with the tips text as the title.
        main.myWebClient.onReceivedError(web, -2, "", web.getUrl());
        assertEquals(View.VISIBLE, main.noConnect.getVisibility());
        assertEquals(Config.noConnectTips, main.title_text.getText().toString());
    }

    @Test
    public void offlinePanelButtons() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later in the same test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = start();
        touch(main.findViewById(R.id.net_set));
        // The settings button opens the system settings screen.
        assertEquals("android.settings.SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
        touch(main.findViewById(R.id.net_refresh));
        // While offline, refresh shows a toast and starts nothing.
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        touch(main.findViewById(R.id.net_refresh));
        // Once online, refresh starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullDownReloadsWithoutDialog() {
        MainActivity main = start();
        WebView web = main.fragments.get(0).webview;
        PullToRefreshLayout layout = main.findViewById(R.id.refresh_view);
        View head = main.findViewById(R.id.head_view);
        web.loadUrl(Config.baseurl + "c_index.php?page=2");
        // The drag runs from y=10 to y=400, a 390-pixel pull, which should reveal the head view
        // before release.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        assertEquals(View.VISIBLE, head.getVisibility());
        // Release reloads the current URL and stores is_xiala_refresh=yes, so the next load start
        // shows no dialog.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
        assertEquals(Config.baseurl + "c_index.php?page=2", shadowOf(web).getLastLoadedUrl());
        assertEquals("yes", new CommonFunction(main).getShare("is_xiala_refresh"));
        main.myWebClient.onPageStarted(web, web.getUrl(), null);
        assertFalse(main.progressDialog.isShowing());
        assertEquals(View.VISIBLE, head.getVisibility());
        // The head view stays until the main looper has advanced 500 ms.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, head.getVisibility());

        MainActivity page = open(Config.baseurl + "job_info.php");
        // A single page has no pull layout unless it carries fragment=1.
        assertNull(page.findViewById(R.id.refresh_view));
        assertNotNull(open(Config.baseurl + "job_info.php?fragment=1").findViewById(R.id.refresh_view));
    }

    @Test
    public void resumeFlagsReloadOrCallThePage() {
        MainActivity main = open(Config.baseurl + "job_info.php?id=1");
        WebView web = main.fragments.get(0).webview;
        // refresh=1 makes onResume reload the current URL, and after 200 ms the flag reads "0"
        // again.
        setShare("refresh", "1");
        main.onResume();
        assertEquals(Config.baseurl + "job_info.php?id=1", shadowOf(web).getLastLoadedUrl());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("0", new CommonFunction(main).getShare("refresh"));

        // resume=1 calls app.resume() in the page and is reset to "0" without waiting.
        setShare("resume", "1");
        main.onResume();
        assertEquals("javascript:app.resume();", shadowOf(web).getLastLoadedUrl());
        assertEquals("0", new CommonFunction(main).getShare("resume"));

        main = open(Config.baseurl + "environ_info.php");
        setShare("refresh", "1");
        // environ_info ignores the refresh flag, so it is still "1" after the same delay.
        main.onResume();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("1", new CommonFunction(main).getShare("refresh"));
    }

    @Test
    public void pageRules() {
        CommonFunction common = new CommonFunction(RuntimeEnvironment.getApplication());
        // A key that was never stored reads as an empty string.
        assertEquals("", common.getShare("never_set"));
        assertEquals(3, common.showTab(Config.baseurl + "company/c_center.php"));
        // p_message.php maps to tab 0 on the company bar but to tab 3 once user_type is 1; pages
        // outside the bar map to 0.
        assertEquals(0, common.showTab(Config.baseurl + "p_message.php"));
        assertEquals(0, common.showTab(Config.baseurl + "job_info.php"));
        setShare("user_type", "1");
        assertEquals(3, common.showTab(Config.baseurl + "p_message.php"));
        assertTrue(common.checkBottom(Config.baseurl + "talent_list.php"));
        assertFalse(common.checkBottom(Config.baseurl + "job_info.php"));
        // getUrl prefixes relative paths with baseurl and returns absolute URLs unchanged.
        assertEquals(Config.baseurl + "a.php", common.getUrl("a.php"));
        assertEquals("https://other.example/a.php", common.getUrl("https://other.example/a.php"));
        assertFalse(common.checkTop(Config.baseurl + "job_info.php"));
    }
}
