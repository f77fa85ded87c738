/* Stand-in for the QQ open SDK (sign-in), which no registry here serves: only the members this app calls. */
package com.tencent.connect.common;

public class Constants {
    /** Request code of the QQ sign-in activity. */
    public static final int REQUEST_LOGIN = 11101;
}
