/* Stand-in for the WeChat open SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/** WeChat's answer, read from the extras of the intent it sends back. */
public abstract class BaseResp {
    public static final String KEY_TYPE = "wx_type";
    public static final String KEY_ERRCODE = "wx_errcode";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String transaction;

    public abstract int getType();

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERRCODE);
        transaction = bundle.getString("wx_transaction");
    }
}
