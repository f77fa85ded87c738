/*
 * Hosts one web page inside MainActivity. newInstance stores the URL in the arguments, and
 * onCreate copies it to url. onCreateView then picks a layout with or without pull-to-refresh.
 * When the activity reports a connection, it loads the page with JavaScript, DOM storage,
 * geolocation and two script bridges enabled. The attached activity sits in a static field shared
 * by all instances, which the chrome client and refresh listener rely on. File chooser requests
 * are handed to MainActivity, which holds the pending callback and the upload helper.
 */
package com.garlelix.zhaopin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garlelix.common.UploadFile;
import com.garlelix.pullrefresh.PullToRefreshLayout;

public class  TabFragment extends Fragment {


	/**
	 * Assigned in onAttach; because it is static, the most recently attached fragment's activity
	 * is the one every instance uses.
	 */
	public static MainActivity main;
	public WebView webview;
	public String url="";

	
	public static TabFragment newInstance(String filename) {
	    TabFragment tabFragment = new TabFragment();
	    Bundle bundle = new Bundle();
	    bundle.putString("url", filename);
	    tabFragment.setArguments(bundle);
	    return tabFragment;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		 main=(MainActivity)context;
		 Log.e("onAttach", "onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle=getArguments();
		if( bundle != null){
			url = bundle.getString("url");
		}
		
	}
	
	/**
	 * 设置webview地址
	 */
	public void setWebview(String filename){
		if(webview!=null){
			// indexOf > 0 requires the marker after the first character. A match at position 0, or
			// no match, treats filename as a path and prefixes Config.baseurl, so "job/list"
			// becomes Config.baseurl + "job/list".
			if(filename.indexOf("juefei88")>0){
				webview.loadUrl(filename);
			}else{
				Log.e("setwebview", "=="+filename+"====");
				webview.loadUrl(Config.baseurl+filename);
			}
		}
	}
	

	
	@SuppressLint("SetJavaScriptEnabled") @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
						
		// Only the part before any "backurl" is matched against Config.showBottomPage, so a page
		// name inside a return URL does not enable refresh; "fragment=1" is checked over the whole
		// URL.
		String [] urlinfo=url.split("backurl");
		boolean bottomshow=false;
		for(int i=0;i<Config.showBottomPage.length;i++){
			if(urlinfo[0].indexOf(Config.showBottomPage[i])>-1){
				bottomshow=true;
			}
		}
		
		if(url.indexOf("fragment=1")>-1){
			bottomshow=true;
		}
		View view;
		if(bottomshow){
			view = inflater.inflate(R.layout.tabfragment, container, false);
			webview = (WebView)view.findViewById(R.id.webview);
			PullToRefreshLayout refresh_view = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
			refresh_view.setOnRefreshListener(new MyListener());
		}else{
			view = inflater.inflate(R.layout.tabfragment_nodown, container, false);
			webview = (WebView)view.findViewById(R.id.webview);
		}
		
		// Without a connection the page is neither loaded nor configured and the activity shows
		// its no-connection state, but the clients below are still attached.
		if(main.isConnect()){
				webview.loadUrl(this.url);
				
				WebSettings webset=webview.getSettings();
				webset.setJavaScriptEnabled(true);
				webset.setAllowFileAccess(true);
				webset.setDomStorageEnabled(true);
				webset.setCacheMode(WebSettings.LOAD_DEFAULT);
				webset.setGeolocationEnabled(true);
				String userAgent = webset.getUserAgentString();
				webset.setUserAgentString(userAgent+ ";androidapp");
				// Exposes two objects to page scripts, under the names appcommon and qq, with the
				// activity itself serving as the second.
				webview.addJavascriptInterface(new JavaScriptinterface(main,main.cart_num,webview), "appcommon");
				webview.addJavascriptInterface(main, "qq");
		}
		else{
			main.showNoConnect();
		}
		
		webview.setWebViewClient(main.myWebClient);
		webview.setWebChromeClient(new MyWebChromeClient() {
			

			public void openFileChooser(ValueCallback<Uri>uploadMsg,
					String acceptType) {
				Log.e("file","==file3==");
				// Only one chooser can be pending: while main.valueCallback is set, later requests
				// are ignored, and the pick comes back to the activity's onActivityResult with
				// request code 1.
				if(main.valueCallback==null){
					 main.valueCallback=uploadMsg;
					main.upload=new UploadFile();
					main.startActivityForResult(main.upload.createDefaultOpenableIntent(),1);
				}
			}

			@SuppressWarnings("unused")
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				Log.e("file","==file2==");
				// The other overloads funnel into the two-argument version, so the
				// pending-callback check lives in one place.
				openFileChooser(uploadMsg, "");
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				Log.e("file","==file1==");
				openFileChooser(uploadMsg, acceptType);
			}
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view,title);
				main.title_text.setText(title);
			}
			public void onGeolocationPermissionsShowPrompt(String origin,GeolocationPermissions.Callback callback) {
				// Grants geolocation to every origin without prompting; the false flag means the
				// grant is not retained.
				callback.invoke(origin, true, false);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@SuppressLint("SetJavaScriptEnabled") @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	 
	@Override
	public void onStart() {
		super.onStart();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}

	
	 @Override  
	 public void onHiddenChanged(boolean hide) {  
        

	 }

	 public class MyListener implements PullToRefreshLayout.OnRefreshListener {
		 	@Override 
	        public void onRefresh( final  PullToRefreshLayout pullToRefreshLayout) {
		        	Log.e("onRefresh", "onRefresh");
		 			// 下拉刷新操作
		 			CommonFunction common=new CommonFunction(main);
		 			// Sets the is_xiala_refresh flag to yes before reloading the current URL.
		 			common.setShare("is_xiala_refresh", "yes");
		 			
		 			webview.loadUrl(webview.getUrl());
		 			
		 			// The spinner closes after a fixed 500 ms, not when the reload actually
		 			// finishes.
		 			new Handler() {
		 				@Override
		 				public void handleMessage(Message msg) {
		 					// 告诉控件刷新完毕
		 					pullToRefreshLayout.refreshFinish(0);
		 				}
		 			}.sendEmptyMessageDelayed(0, 500);
		 			
	    }
		 	
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			// 加载操作
		 	new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// 告诉控件加载完毕
					pullToRefreshLayout.loadmoreFinish(0);
				}
			}.sendEmptyMessageDelayed(0, 1000);
		}
	}
	
}
