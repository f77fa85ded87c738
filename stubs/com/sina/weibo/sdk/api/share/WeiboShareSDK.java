/* Stand-in for the Weibo SDK (sign-in and sharing), which no registry here serves: only the members this app calls. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The share API reads the installed Weibo app (package {@link #WEIBO_PACKAGE}) from the
 * PackageManager; its versionCode is the API level it supports. sendRequest hands the request's
 * extras to it; Weibo answers with a new intent to the calling activity carrying
 * {@link #KEY_ERRCODE}, which handleWeiboResponse turns into a BaseResponse.
 */
public class WeiboShareSDK {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String ACTION_SHARE = "com.sina.weibo.action.SHARE";
    public static final String KEY_ERRCODE = "weibo_errcode";

    public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
        return new IWeiboShareAPI() {
            public boolean registerApp() {
                return isWeiboAppSupportAPI();
            }

            public boolean isWeiboAppSupportAPI() {
                return getWeiboAppSupportAPI() > 0;
            }

            public int getWeiboAppSupportAPI() {
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                    return info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return 0;
                }
            }

            public boolean sendRequest(Activity activity, BaseRequest request) {
                if (!isWeiboAppSupportAPI()) {
                    return false;
                }
                Bundle bundle = new Bundle();
                request.toBundle(bundle);
                Intent intent = new Intent(ACTION_SHARE);
                intent.setPackage(WEIBO_PACKAGE);
                intent.putExtras(bundle);
                intent.putExtra("weibo_appkey", appKey);
                intent.putExtra("weibo_caller", context.getPackageName());
                activity.startActivity(intent);
                return true;
            }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra(KEY_ERRCODE)) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(KEY_ERRCODE, 2);
                response.transaction = intent.getStringExtra("weibo_transaction");
                handler.onResponse(response);
                return true;
            }
        };
    }
}
