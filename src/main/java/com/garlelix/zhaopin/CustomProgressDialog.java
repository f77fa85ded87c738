/*
 * Modal loading dialog built from the customprogressdialog layout, showing the message it is
 * given; a touch outside it does not dismiss it.
 */
package com.garlelix.zhaopin;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * 页面加载层
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, String msg){
		super(context, R.style.CustomProgressDialog);
		setContentView(R.layout.customprogressdialog);
		((TextView)findViewById(R.id.id_tv_loadingmsg)).setText(msg);
		setCanceledOnTouchOutside(false);
	}
}
