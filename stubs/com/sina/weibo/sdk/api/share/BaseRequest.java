/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

public abstract class BaseRequest {
    public String transaction;

    public void toBundle(Bundle bundle) {
        bundle.putString("weibo_transaction", transaction);
    }
}
