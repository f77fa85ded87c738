/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    /** values holds access_token, uid and expires_in as Weibo gave them. */
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
