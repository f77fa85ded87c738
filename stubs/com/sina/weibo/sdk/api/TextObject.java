/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api;

import android.os.Bundle;

public class TextObject extends BaseMediaObject {
    public String text;

    public void toBundle(Bundle bundle, String prefix) {
        super.toBundle(bundle, prefix);
        bundle.putString(prefix + "text", text);
    }
}
