/*
 * Returning true from onShowFileChooser means WebView waits on the stored Uri[] callback, so
 * whatever handles the chooser result must call it, passing null on cancel.
 */
package com.garlelix.zhaopin;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页文件选择：新版WebView的回调存入main.mFilePathCallback，再走openFileChooser打开选择界面
 */
public class MyWebChromeClient extends WebChromeClient {

	/** 由TabFragment实现 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture){
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
		TabFragment.main.mFilePathCallback=filePathCallback;
		openFileChooser(null, "", "");
		return true;
	}
}
