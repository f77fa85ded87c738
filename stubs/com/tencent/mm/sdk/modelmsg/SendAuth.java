/* Stand-in for the WeChat open SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** Sign-in: type 1. */
public class SendAuth {
    public static final int TYPE = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        public int getType() {
            return TYPE;
        }

        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("wx_scope", scope);
            bundle.putString("wx_state", state);
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public int getType() {
            return TYPE;
        }

        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("wx_code");
            state = bundle.getString("wx_state");
        }
    }
}
