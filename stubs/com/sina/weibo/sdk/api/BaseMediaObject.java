/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public abstract class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;

    public void setThumbImage(Bitmap bitmap) {
        thumbData = compress(bitmap);
    }

    static byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /** Writes this object into the extras the Weibo app receives, each key behind prefix. */
    public void toBundle(Bundle bundle, String prefix) {
        bundle.putString(prefix + "identify", identify);
        bundle.putString(prefix + "title", title);
        bundle.putString(prefix + "description", description);
        bundle.putString(prefix + "actionUrl", actionUrl);
        bundle.putByteArray(prefix + "thumb", thumbData);
    }
}
