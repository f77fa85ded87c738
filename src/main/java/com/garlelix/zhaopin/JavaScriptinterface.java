/*
 * Bridge between page scripts and native features: storage, version checks, the cart badge,
 * permission prompts for images, and WeChat and Weibo login and sharing. Bridge calls arrive off
 * the UI thread. Work on views and dialogs is therefore posted to webview, while image fetches for
 * sharing run on their own thread. Permission answers and logins come back later, through
 * MainActivity's callbacks or a restart of MainActivity with a url extra.
 */
package com.garlelix.zhaopin;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.garlelix.common.VersionUpdate;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 页面通过appcommon调用的方法，界面操作转到主线程
 */
public class JavaScriptinterface {
	MainActivity main;
	TextView cart_num;
	WebView webview;

	public JavaScriptinterface(MainActivity main, TextView cart_num, WebView webview){
		this.main=main;
		this.cart_num=cart_num;
		this.webview=webview;
	}

	/** 相册选图，授权结果在MainActivity.onRequestPermissionsResult 100 */
	@JavascriptInterface
	public void chooseImg(){
		// Nothing opens here; the gallery picker starts only after the permission answer arrives.
		ActivityCompat.requestPermissions(main, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
	}

	/** 拍照，授权结果在MainActivity.onRequestPermissionsResult 200 */
	@JavascriptInterface
	public void takePhoto(){
		ActivityCompat.requestPermissions(main, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
	}

	/** 检查更新，已是最新版本时也提示 */
	@JavascriptInterface
	public void checkVersion(){
		webview.post(new Runnable() {
			@Override
			public void run() {
				// Passing true makes showResult show a toast also when the check fails or no newer
				// version exists.
				new VersionUpdate(main).checkVsersion(true);
			}
		});
	}

	@JavascriptInterface
	public void setShare(String key, String value){
		// Each call builds a new CommonFunction over the same preferences file, so page scripts
		// and native code share one store.
		new CommonFunction(main).setShare(key, value);
	}

	@JavascriptInterface
	public String getShare(String key){
		return new CommonFunction(main).getShare(key);
	}

	/** 购物车数量，没有时隐藏 */
	@JavascriptInterface
	public void setCartNum(final String num){
		webview.post(new Runnable() {
			@Override
			public void run() {
				cart_num.setText(num);
				// An empty string or "0" hides the badge; any other text, even text that is not a
				// number, shows it.
				cart_num.setVisibility(num.equals("") || num.equals("0")?View.GONE:View.VISIBLE);
			}
		});
	}

	/** 微信登录，结果在WXEntryActivity */
	@JavascriptInterface
	public void wxLogin(){
		SendAuth.Req req=new SendAuth.Req();
		// state is returned with the login response, which lets the receiver tell this request
		// apart.
		req.scope="snsapi_userinfo";
		req.state="zhaopin";
		wxApi().sendReq(req);
	}

	/** 微信分享网页，imgurl为空或图片取不到时用sharelogo */
	@JavascriptInterface
	public void wxShare(final String title, final String desc, final String link, final String imgurl){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Bitmap thumb=null;
					// A null imgurl throws here and ends in the outer catch, which logs it and
					// sends nothing.
					if(!imgurl.equals("")){
						// try-with-resources closes the stream. A failed download is logged and
						// leaves thumb null, so the bundled logo is used instead.
						try(InputStream in=new URL(imgurl).openStream()){
							thumb=BitmapFactory.decodeStream(in);
						}catch(IOException e){
							Log.e("wxShare", e.toString());
						}
					}
					if(thumb==null){
						thumb=BitmapFactory.decodeResource(main.getResources(), R.drawable.sharelogo);
					}
					WXMediaMessage msg=new WXMediaMessage(new WXWebpageObject(link));
					msg.title=title;
					msg.description=desc;
					msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 100, 100, true));
					SendMessageToWX.Req req=new SendMessageToWX.Req();
					// The current time in milliseconds serves as a transaction id for this
					// request.
					req.transaction=String.valueOf(System.currentTimeMillis());
					req.message=msg;
					wxApi().sendReq(req);
				} catch (Exception e) {
					Log.e("wxShare", e.toString());
				}
			}
		}).start();
	}

	IWXAPI wxApi(){
		IWXAPI api=WXAPIFactory.createWXAPI(main, Config.WX_APP_ID, false);
		api.registerApp(Config.WX_APP_ID);
		return api;
	}

	/** 新浪微博登录，结果经MainActivity.onActivityResult交给sinaHander */
	@JavascriptInterface
	public void sinaLogin(){
		webview.post(new Runnable() {
			@Override
			public void run() {
				// These objects are stored on main because MainActivity.onActivityResult must hand
				// the sign-on result to this same handler.
				main.sina=new AuthInfo(main, Config.SINA_APP_ID, Config.SINA_REDIRECT_URL, "all");
				main.sinaHander=new SsoHandler(main, main.sina);
				main.sinaHander.authorize(new WeiboAuthListener() {
					@Override
					public void onComplete(Bundle values) {
						String token=values.getString("access_token", "");
						if(!token.equals("")){
							Intent intent=new Intent();
							// A non-empty token reopens MainActivity on the login page with
							// CLEAR_TOP, passing uid and token as query parameters; errors and
							// cancel do nothing.
							intent.putExtra("url", Config.baseurl+"member/user.php?status=sina&uid="+values.getString("uid")+"&accessToken="+token);
							intent.setClass(main, MainActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							main.startActivity(intent);
						}
					}

					@Override
					public void onWeiboException(WeiboException e) {
					}

					@Override
					public void onCancel() {
					}
				});
			}
		});
	}

	/** 新浪微博分享，结果经MainActivity.onNewIntent交给SinaShare.onResponse */
	@JavascriptInterface
	public void sinaShare(final String title, final String imgurl, final String link, final String desc){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Any exception, including one from the SinaShare constructor, is only logged,
					// and the page gets no answer.
					main.sinaShare=new SinaShare(main);
					main.sinaShare.sendMessage(title, imgurl, link, desc);
				} catch (Exception e) {
					Log.e("sinaShare", e.toString());
				}
			}
		}).start();
	}
}
