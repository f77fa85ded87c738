/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = compress(bitmap);
    }
}
