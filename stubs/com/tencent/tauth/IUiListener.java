/* Stand-in for the QQ open SDK (sign-in), which no registry here serves: only the members this app calls. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
