/*
 * Drives the page's JavaScript bridges for QQ, WeChat and Weibo login and sharing. Robolectric
 * stands in for the companion apps: installPackage makes an app look installed, started intents
 * are read back, and answers come in through receiveResult, a built WXEntryActivity or
 * onNewIntent. Each test opens the login page through StartTest.open against a LocalSite serving
 * one PNG. Share thumbnails are then fetched over local HTTP off the main thread, and waitFor
 * polls until the request intent appears.
 */
package com.garlelix.zhaopin;

import static com.garlelix.zhaopin.LocalSite.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;

import com.garlelix.zhaopin.wxapi.WXEntryActivity;
import com.tencent.connect.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** QQ, WeChat and Weibo through the page's bridges, the companion apps answering by intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialTest {
    /**
     * Rebuilt in startPage before each test.
     */
    MainActivity main;
    WebView web;
    JavaScriptinterface bridge;
    LocalSite site;

    @Before
    public void startPage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 120x90 PNG, so each width assertion shows whether the thumbnail was scaled.
        Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The LocalSite constructor also sets Config.baseurl, so it must run before open().
        site = new LocalSite().serve("/thumb.png", png.toByteArray());
        main = StartTest.open(Config.baseurl + "member/login.php");
        web = main.fragments.get(0).webview;
        // The bridge the page reaches as "appcommon".
        bridge = (JavaScriptinterface) shadowOf(web).getJavascriptInterface("appcommon");
    }

    @After
    public void stop() {
        // Stopping with zero delay frees the port at once after each test.
        site.server.stop(0);
    }

    /**
     * versionCode lets the Weibo test choose between the two share forms.
     */
    void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    String openedUrl(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // null means nothing was started, which is how tests assert that an answer caused no
        // navigation.
        return next == null ? null : next.getStringExtra("url");
    }

    static Bitmap thumb(Intent intent, String key) {
        byte[] bytes = intent.getByteArrayExtra(key);
        // Decodes a thumbnail extra so its width can be checked.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void qqLoginOpensUserPageOnlyWhenRetIsZero() {
        install("com.tencent.mobileqq", 1);
        ((MainActivity) shadowOf(web).getJavascriptInterface("qq")).qqlogin();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        // Login is started for result with the SDK's login request code and carries the app id.
        assertEquals(Constants.REQUEST_LOGIN, login.requestCode);
        assertEquals(Config.QQ_APP_ID, login.intent.getStringExtra("appid"));

        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_response", "{\"ret\":1,\"msg\":\"denied\"}"));
        // A response with ret 1 opens nothing; only ret 0 builds the user page URL from openid and
        // access_token.
        assertNull(openedUrl(main));
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_response", "{\"ret\":0,\"openid\":\"OID\",\"access_token\":\"TOK\"}"));
        assertEquals("https://www.jobsite.example/mobile/member/user.php?status=qq&openid=OID&accessToken=TOK", openedUrl(main));
    }

    @Test
    public void weChatLoginAnswerOpensUserPage() {
        install("com.tencent.mm", 1);
        bridge.wxLogin();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getPackage());
        // wx_type 1 marks a login request; shares use 2.
        assertEquals(1, request.getIntExtra("wx_type", 0));
        assertEquals(Config.WX_APP_ID, request.getStringExtra("wx_appid"));

        String user = Config.baseurl + "member/user.php?status=wx";
        // Traced answers: errCode 0 with code C1 gives rz=ok, -4 gives noauth, -2 gives cancel.
        assertEquals(user + "&code=C1&rz=ok", openedUrl(weChatAnswers(1, 0, "C1")));
        assertEquals(user + "&rz=noauth", openedUrl(weChatAnswers(1, -4, null)));
        assertEquals(user + "&rz=cancel", openedUrl(weChatAnswers(1, -2, null)));
    }

    WXEntryActivity weChatAnswers(int type, int errCode, String code) {
        Intent answer = new Intent().putExtra("wx_type", type).putExtra("wx_errcode", errCode).putExtra("wx_code", code);
        // The entry activity is built as the companion app would launch it, with the answer in its
        // intent.
        return Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
    }

    @Test
    public void weChatShareSendsThePageAndClosesOnAnswer() throws Exception {
        bridge.wxShare("Title", "Desc", "https://jobs.example/1", site.root + "thumb.png");
        // Without the app installed, nothing should start even after the thumbnail's background
        // fetch has had time to run.
        Thread.sleep(300);
        assertNull(shadowOf(main).getNextStartedActivity());

        install("com.tencent.mm", 1);
        bridge.wxShare("Title", "Desc", "https://jobs.example/1", site.root + "thumb.png");
        Intent[] request = new Intent[1];
        waitFor(() -> (request[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(2, request[0].getIntExtra("wx_type", 0));
        assertEquals("Title", request[0].getStringExtra("wx_title"));
        assertEquals("Desc", request[0].getStringExtra("wx_description"));
        assertEquals("https://jobs.example/1", request[0].getStringExtra("wx_webpage_url"));
        // The 120-pixel image arrives scaled to 100 pixels wide.
        assertEquals(100, thumb(request[0], "wx_thumb").getWidth());

        WXEntryActivity entry = weChatAnswers(2, 0, null);
        // A share answer only closes the entry activity and opens no page.
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void weiboLoginTokenOpensUserPage() {
        bridge.sinaLogin();
        // Idling lets the login request be started on the main thread.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult sso = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.sina.weibo", sso.intent.getPackage());
        assertEquals(Config.SINA_APP_ID, sso.intent.getStringExtra("appKey"));

        // A cancelled result or one carrying an error opens nothing; access_token and uid then
        // build the user URL.
        shadowOf(main).receiveResult(sso.intent, Activity.RESULT_CANCELED, null);
        assertNull(openedUrl(main));
        shadowOf(main).receiveResult(sso.intent, Activity.RESULT_OK, new Intent().putExtra("error", "expired"));
        assertNull(openedUrl(main));
        shadowOf(main).receiveResult(sso.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "T9").putExtra("uid", "U7"));
        assertEquals(Config.baseurl + "member/user.php?status=sina&uid=U7&accessToken=T9", openedUrl(main));
    }

    @Test
    public void weiboShareSendsAndReportsTheAnswer() throws Exception {
        bridge.sinaShare("Title", site.root + "thumb.png", "https://jobs.example/2", "Desc");
        // With the app missing, the share ends in a toast rather than an intent.
        waitFor(() -> "未安装".equals(ShadowToast.getTextOfLatestToast()));

        install("com.sina.weibo", 10351);
        bridge.sinaShare("Title", site.root + "thumb.png", "https://jobs.example/2", "Desc");
        Intent[] request = new Intent[1];
        waitFor(() -> (request[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("com.sina.weibo", request[0].getPackage());
        // With versionCode 10351 the text joins title and description with " - ", and the
        // thumbnail keeps its full 120-pixel width.
        assertEquals("Title - Desc", request[0].getStringExtra("weibo_text_text"));
        assertEquals("https://jobs.example/2", request[0].getStringExtra("weibo_media_actionUrl"));
        assertEquals(120, thumb(request[0], "weibo_media_thumb").getWidth());

        // The share answer arrives through onNewIntent: errcode 0 and 1 give different toasts.
        main.onNewIntent(new Intent().putExtra("weibo_errcode", 0));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        main.onNewIntent(new Intent().putExtra("weibo_errcode", 1));
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        install("com.sina.weibo", 10000);
        // With versionCode 10000 and no image URL, the request carries no text extra and an
        // 80-pixel-wide thumbnail.
        bridge.sinaShare("Title", "", "https://jobs.example/3", "Desc");
        waitFor(() -> (request[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("https://jobs.example/3", request[0].getStringExtra("weibo_media_actionUrl"));
        assertNull(request[0].getStringExtra("weibo_text_text"));
        assertEquals(80, thumb(request[0], "weibo_media_thumb").getWidth());
    }

    @Test
    public void pageSettingsAndCartBadge() {
        bridge.setShare("user_type", "1");
        assertEquals("1", bridge.getShare("user_type"));
        // A value stored through the bridge lands in the same preferences, so a new start shows
        // the user bar.
        assertEquals(View.VISIBLE, StartTest.start().bottomContent.getVisibility());

        bridge.setCartNum("3");
        // Idling lets the badge update run on the main thread; "0" hides the badge.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.cart_num.getVisibility());
        assertEquals("3", main.cart_num.getText().toString());
        bridge.setCartNum("0");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.cart_num.getVisibility());
    }
}
