/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the API, which then calls
 * onResp. Login results become a member/user.php URL passed to a new MainActivity. Share results
 * are only logged before the activity closes with a slide animation.
 */
package com.garlelix.zhaopin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garlelix.zhaopin.Config;
import com.garlelix.zhaopin.MainActivity;
import com.garlelix.zhaopin.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler  {
    private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, Config.WX_APP_ID, false);
        // Runs in onCreate so the result carried by the launching intent is dispatched right away.
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
        
    }

    //发送到微信请求的响应结果
    public void onResp(BaseResp resp) {

        Intent intent=new Intent();
		 if(resp.getType()==1){ //微信登录授权
			 String localurl=Config.baseurl+"member/user.php";
			 // With ERR_OK and code abc the URL becomes Config.baseurl +
			 // "member/user.php?status=wx&code=abc&rz=ok"; an error code outside the three cases
			 // leaves the URL without a query.
			 switch (resp.errCode) { 
				  case BaseResp.ErrCode.ERR_AUTH_DENIED:localurl+="?status=wx&rz=noauth";break; //拒绝授权
				  case BaseResp.ErrCode.ERR_OK: //成功
					  	// The cast holds because type 1 responses are auth responses.
					  	String code=((SendAuth.Resp) resp).code;
					   	localurl+="?status=wx&code="+code+"&rz=ok";
						break;
				  case BaseResp.ErrCode.ERR_USER_CANCEL:localurl+="?status=wx&rz=cancel";break; //取消
			  }
			  
			 intent.putExtra("url", localurl);
			 intent.setClass(WXEntryActivity.this, MainActivity.class);
			 startActivity(intent);
			 finish();
			 
		 }
		 else if(resp.getType()==2){ //微信分享
			 switch (resp.errCode) { 
		 		  case BaseResp.ErrCode.ERR_AUTH_DENIED:Log.e("sharerz", "juju");break; //拒绝授权
				  case BaseResp.ErrCode.ERR_OK: //成功
					  Log.e("sharerz", "success");
					  break;
				  case BaseResp.ErrCode.ERR_USER_CANCEL:Log.e("sharerz", "cancel");break; //取消
			  }
			 finish();
			 overridePendingTransition(R.anim.fade,R.anim.slide_right_out);
		 }
	}
    
    @Override
    public void onReq(BaseReq req) {
    	
    }
}
