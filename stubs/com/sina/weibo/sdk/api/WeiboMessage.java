/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
