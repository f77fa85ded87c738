/*
 * Classifies page URLs by substring match against the lists in Config. Also stores string values
 * in the "zhaopin" shared preferences file and shows centred toasts.
 */
package com.garlelix.zhaopin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * 公共方法：本地存储、页面规则、提示
 */
public class CommonFunction {
	Context context;

	public CommonFunction(Context context){
		this.context=context;
	}

	public CommonFunction(Context context, FrameLayout frame_layout, LinearLayout bottomContent){
		this(context);
	}

	/** 读取本地存储，未设置时返回"" */
	public String getShare(String key){
		return context.getSharedPreferences("zhaopin", Context.MODE_PRIVATE).getString(key, "");
	}

	public void setShare(String key, String value){
		SharedPreferences.Editor editor=context.getSharedPreferences("zhaopin", Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously, so a getShare right after it reads the new value.
		editor.commit();
	}

	/** 链接对应的底部导航index，个人用Config.showBottomPage 0-4，企业5-8；不是导航页时为0 */
	public int showTab(String url){
		// user_type "1" searches showBottomPage entries 0 to 4. Any other value, an unset one
		// included, searches from 5 to the end.
		int first=getShare("user_type").equals("1")?0:5;
		int last=first==0?5:Config.showBottomPage.length;
		for(int i=first;i<last;i++){
			if(url.indexOf(Config.showBottomPage[i])>-1){
				// The index is relative to the group. For a user whose type is not "1", a URL
				// containing c_message.php matches at i=7 and returns 2.
				return i-first;
			}
		}
		return 0;
	}

	/** 是否底部导航页面 */
	public boolean checkBottom(String url){
		return inList(url, Config.showBottomPage);
	}

	/** 相对地址补全为站点地址 */
	public String getUrl(String url){
		// Any URL that begins with http, https included, is kept as it is; everything else is
		// appended to Config.baseurl.
		if(url.startsWith("http")){
			return url;
		}
		return Config.baseurl+url;
	}

	/** 是否在当前webview打开 */
	public boolean targetSelf(String url){
		return inList(url, Config.targetSelfPage);
	}

	/** 打开后是否关闭之前的页面 */
	public boolean checkTop(String url){
		return inList(url, Config.topPage);
	}

	/** 是否不处理输入法遮挡 */
	public boolean noInputPage(String url){
		return inList(url, Config.noInputPage);
	}

	/** 页面自带标题时隐藏标题栏 */
	public void hideTitle(RelativeLayout titleContent, String url){
		if(inList(url, Config.hideTitlePage)){
			titleContent.setVisibility(View.GONE);
		}
	}

	/**
	 * A fragment matches anywhere in the URL, so a query such as ?from=p_index.php also counts as
	 * a match.
	 */
	boolean inList(String url, String[] pages){
		for(int i=0;i<pages.length;i++){
			if(url.indexOf(pages[i])>-1){
				return true;
			}
		}
		return false;
	}

	public int dip2px(Context context, float dpValue){
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which becomes 5
		// rather than 4.
		return (int)(dpValue*context.getResources().getDisplayMetrics().density+0.5f);
	}

	/** 屏幕中间显示提示 */
	public void showToastCenter(String text){
		Toast toast=Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
