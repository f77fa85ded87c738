/* Stand-in for the WeChat open SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** Sharing: type 2. */
public class SendMessageToWX {
    public static final int TYPE = 2;

    public static class Req extends BaseReq {
        public WXMediaMessage message;

        public int getType() {
            return TYPE;
        }

        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("wx_title", message.title);
            bundle.putString("wx_description", message.description);
            bundle.putByteArray("wx_thumb", message.thumbData);
            bundle.putString("wx_webpage_url", ((WXWebpageObject) message.mediaObject).webpageUrl);
        }
    }

    public static class Resp extends BaseResp {
        public int getType() {
            return TYPE;
        }
    }
}
