/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;

    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        multiMessage.textObject.toBundle(bundle, "weibo_text_");
        multiMessage.mediaObject.toBundle(bundle, "weibo_media_");
    }
}
