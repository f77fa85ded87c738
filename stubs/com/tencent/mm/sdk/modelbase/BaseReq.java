/* Stand-in for the WeChat open SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    /** Writes the request into the extras WeChat receives. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(BaseResp.KEY_TYPE, getType());
        bundle.putString("wx_transaction", transaction);
    }
}
