/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api.share;

/** errCode: 0 shared, 1 cancelled, 2 failed. */
public class BaseResponse {
    public int errCode;
    public String transaction;
}
