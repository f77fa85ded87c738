/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * authorize() asks the Weibo app (package com.sina.weibo) for a token with
 * startActivityForResult(REQUEST_CODE); authorizeCallBack reads its answer: RESULT_OK with
 * access_token in the extras is a sign-in, RESULT_CANCELED a cancel, anything else an error
 * (extra "error").
 */
public class SsoHandler {
    public static final int REQUEST_CODE = 32973;
    public static final String ACTION_SSO = "com.sina.weibo.action.SSO";

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        Intent intent = new Intent(ACTION_SSO);
        intent.setPackage("com.sina.weibo");
        intent.putExtra("appKey", authInfo.appKey);
        intent.putExtra("redirectUri", authInfo.redirectUrl);
        intent.putExtra("scope", authInfo.scope);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
            listener.onComplete(data.getExtras());
        } else {
            listener.onWeiboException(new WeiboException(data == null ? "no answer" : data.getStringExtra("error")));
        }
    }
}
