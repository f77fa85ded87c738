/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;

    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        message.mediaObject.toBundle(bundle, "weibo_media_");
    }
}
