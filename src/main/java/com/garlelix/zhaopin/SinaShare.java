/*
 * Wraps the Weibo share SDK for one Context. The constructor creates and registers the API handle.
 * sendMessage chooses a single-message or multi-message request from the installed Weibo app's API
 * level. handleResponse routes the returned intent back to onResponse, which shows a centered
 * toast. Both request builders attach a webpage object whose thumbnail is downloaded over HTTP, or
 * falls back to the bundled share logo. The Context is cast to Activity when sending and when
 * posting the not-installed toast, so it must be an Activity.
 */
package com.garlelix.zhaopin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SinaShare implements IWeiboHandler.Response{
	
	/**
	 * Created once in the constructor and reused by every send and by handleResponse.
	 */
	private IWeiboShareAPI  mWeiboShareAPI = null;
	public  Context mContext;
	
	public SinaShare(Context c){
		mContext=c;
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mContext, Config.SINA_APP_ID);
	    // Registers the app with the SDK before any request can be sent.
	    mWeiboShareAPI.registerApp();
	    
	}
	
	@Override
	public void onResponse(BaseResponse baseResp) {
		 CommonFunction common =new CommonFunction(mContext);
		 String showText="";
		if (baseResp != null) {
		// Codes 0, 1 and 2 map to success, cancel and failure text; any other code leaves showText
		// empty, and the toast is still shown with that empty string.
		switch (baseResp.errCode) {
		case 0: // 成功
			 showText="分享成功";
			break;
		case 1: // 取消
			showText="分享取消";
			break;
		case 2: // 失败
			showText="分享失败";
			  
			break;
		}
		common.showToastCenter(showText);
		}
	}
	
	// 微博返回的分享结果交给onResponse
	public void handleResponse(Intent intent) {
		// Passing this object as the handler makes the SDK report the parsed result through
		// onResponse.
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

	// 新浪发送
	public void sendMessage(String title,String imgurl,String link, String dec) throws Exception {
		
		 if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
			 int supportApiLevel = mWeiboShareAPI.getWeiboAppSupportAPI();
			 // A reported level of 10351 or higher sends text plus webpage in one multi-message; a
			 // lower level sends a single-message request.
			 if (supportApiLevel >= 10351 ) {
				 sendMultiMessage(title,imgurl,link, dec);
				 Log.e("send", "sendMultiMessage");
			 } else {
				 sendSingleMessage(title,imgurl,link, dec);
				 Log.e("send", "sendSingleMessage");
			 }
		 } else {
			 
			 ((Activity)mContext).runOnUiThread(new Runnable() {
				 public void run() {
					 Toast.makeText(mContext, "未安装", Toast.LENGTH_SHORT).show();
				 }
			 });
		 }
	}
	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面（单条消息）。
	 */
	private void sendSingleMessage(String title,String imgurl,String link, String dec) throws Exception {
	    	
	    // 1. 初始化微博的分享消息
	    WeiboMessage weiboMessage = new WeiboMessage();
	    weiboMessage.mediaObject = getTextObj(title);
	    weiboMessage.mediaObject = getWebpageObj(title,dec,link,imgurl);
	    
	    // 2. 初始化从第三方到微博的消息请求
	    SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
	    // 用transaction唯一标识一个请求
	    request.transaction = String.valueOf(System.currentTimeMillis());
	    request.message = weiboMessage;
	    
	    mWeiboShareAPI.sendRequest((Activity)mContext, request);
	}
	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面（文本加网页）。
	 */
	private void sendMultiMessage(String title,String imgurl,String link, String dec) throws Exception {
	       
	    // 1. 初始化微博的分享消息
	    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
	    // The text part joins title and description with " - ", so "Engineer" and "Full time"
	    // become "Engineer - Full time".
	    weiboMessage.textObject = getTextObj(title+" - "+dec);
	    weiboMessage.mediaObject = getWebpageObj(title,dec,link,imgurl);
	    
	    // 2. 初始化从第三方到微博的消息请求
	    SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
	    // 用transaction唯一标识一个请求
	    request.transaction = String.valueOf(System.currentTimeMillis());
	    request.multiMessage = weiboMessage;
	    
	    Log.e("sendMultiMessage", "title");
	
	    // 3. 发送请求消息到微博，唤起微博分享界面
	    mWeiboShareAPI.sendRequest((Activity)mContext, request);
	}
	
	/**
	 * 获取图片的流，响应不是200时返回null
	 */
	public InputStream getImageStream(String path) throws Exception{  
        URL url = new URL(path);  
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only the connect phase is limited, to 5000 ms; no read timeout is set.
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");  
        // On a 200 response the caller gets the open stream and must close it. Any other status
        // disconnects and returns null, which decodeStream turns into a null bitmap and therefore
        // the logo fallback.
        if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){  
             return conn.getInputStream();  
        }  
        conn.disconnect();
        return null;   
   }  
	/**
	 * 创建文本消息对象。
	 * 
	 * @return 文本消息对象。
	 */
	private TextObject getTextObj(String text) {
	    TextObject textObject = new TextObject();
	    textObject.text = text;
	    return textObject;
	}

	/**
	 * 创建图片消息对象。
	 * 
	 * @return 图片消息对象。
	 */
	public ImageObject getImageObj(String imgurl) throws Exception {
	    ImageObject imageObject = new ImageObject();
	    Bitmap thumb=null;
	    // An empty imgurl skips the network request and goes straight to the logo.
	    if(!imgurl.equals("")){
	    	 InputStream in=getImageStream(imgurl);
	    	 thumb= BitmapFactory.decodeStream(in);
	    	 if(in!=null) in.close();
	    }
	    // 没有图片或图片取不到时用默认logo
	    if(thumb==null){
	    	  thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.sharelogo);
	    }

	    imageObject.setImageObject(thumb);
	    return imageObject;
	}
	/**
	 * 创建多媒体（网页）消息对象。
	 * 
	 * @return 多媒体（网页）消息对象。
	 */
	private WebpageObject getWebpageObj(String title,String description,String url,String imgurl) throws Exception {
	    WebpageObject mediaObject = new WebpageObject();
	    // Each call generates a fresh GUID to identify the webpage object.
	    mediaObject.identify = Utility.generateGUID();
	    mediaObject.title = title;
	    mediaObject.description = description;

	    // 设置缩略图
	    Bitmap thumb=null;
	    // Uses the same download-then-fallback sequence as getImageObj, so the thumbnail is never
	    // null when it is set.
	    if(!imgurl.equals("")){
	    	 InputStream in=getImageStream(imgurl);
	    	 thumb= BitmapFactory.decodeStream(in);
	    	 if(in!=null) in.close();
	    }
	    // 没有图片或图片取不到时用默认logo
	    if(thumb==null){
	    	  thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.sharelogo);
	    }

	    mediaObject.setThumbImage(thumb);
	    mediaObject.actionUrl=url;
	    return mediaObject;
	}

}
