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

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Tabs, links, page chrome and the rules in CommonFunction they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest {

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void userTabShowsItsPageAndPaintsItsIcon() {
        setShare("user_type", "1");
        MainActivity main = start();
        touch(main.bottom5_bg);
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

        touch(main.bottom1);
        touch(main.bottom5);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void companyTabTitlesComeFromNavListFiveOn() {
        MainActivity main = start();
        touch(main.bottom22);
        assertEquals(Config.navList[5], main.title_text.getText().toString());
        assertEquals(R.drawable.bottom22_hover, background(main.bottom22_bg));
        assertEquals(R.drawable.bottom11, background(main.bottom11_bg));
    }

    @Test
    public void linksLoadInPlaceOrOpenANewPage() {
        MainActivity main = start();
        MainActivity page = open(Config.baseurl + "job_info.php?id=3");
        android.webkit.WebView web = page.fragments.get(0).webview;
        assertTrue(page.myWebClient.shouldOverrideUrlLoading(web, Config.baseurl + "index.php?act=list"));
        assertEquals(Config.baseurl + "index.php?act=list", shadowOf(web).getLastLoadedUrl());

        page.myWebClient.shouldOverrideUrlLoading(web, Config.baseurl + "job_info.php?id=4");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Config.baseurl + "job_info.php?id=4", next.getStringExtra("url"));
        assertFalse(page.isFinishing());

        page.myWebClient.shouldOverrideUrlLoading(web, Config.baseurl + "member/user.php");
        assertEquals(Config.baseurl + "member/user.php", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        assertTrue(page.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomBarUrlOpensTheShellOnItsTab() {
        MainActivity main = open(Config.baseurl + "c_message.php?backurl=job_list.php");
        assertEquals(4, main.fragments.size());
        assertEquals(2, main.currentTab);
        assertTrue(main.fragments.get(2).isVisible());
    }

    @Test
    public void singlePageTitleBarFollowsThePage() {
        MainActivity main = open("company/c_shebao_step2.php");
        assertEquals(1, main.fragments.size());
        assertEquals(Config.baseurl + "company/c_shebao_step2.php", loaded(main, 0));
        assertEquals(View.VISIBLE, main.title_back.getVisibility());
        assertEquals(R.drawable.jiantou, background(main.title_back));
        assertEquals(main.getString(R.string.add_staff), main.top_right.getText().toString());
        assertEquals(R.drawable.add, background(main.top_right_cart));
        assertEquals(View.VISIBLE, main.titleContent.getVisibility());

        main = open(Config.baseurl + "c_taocan_info.php");
        assertEquals(main.getString(R.string.buy_record), main.top_right.getText().toString());
        touch(main.top_right);
        assertEquals(Config.baseurl + "company/c_taocan_list.php", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        main = open(Config.baseurl + "environ_info.php");
        touch(main.top_right);
        assertEquals("javascript:app.titleRight()", loaded(main, 0));
        assertEquals(main.getString(R.string.app_cancel), main.top_right.getText().toString());

        main = open(Config.baseurl + "member/user.php");
        assertEquals(View.GONE, main.title_back.getVisibility());
        assertEquals(View.GONE, main.titleContent.getVisibility());
        main = open(Config.baseurl + "member/user.php?fragment=1");
        assertEquals(View.VISIBLE, main.title_back.getVisibility());
    }

    @Test
    public void keyboardWorkaroundOnlyOnInputPages() {
        MainActivity main = open(Config.baseurl + "job_info.php");
        shadowOf(main.getMainLooper()).idle();
        View content = ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        android.graphics.Rect visible = new android.graphics.Rect();
        content.getWindowVisibleDisplayFrame(visible);
        assertEquals(visible.bottom, content.getLayoutParams().height);

        main = open(Config.baseurl + "environ_info.php");
        shadowOf(main.getMainLooper()).idle();
        content = ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().height);
    }
}
