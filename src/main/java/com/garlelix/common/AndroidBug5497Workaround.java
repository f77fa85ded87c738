/*
 * Keeps a full-screen activity's content above the soft keyboard. A global layout listener on the
 * first child of android.R.id.content calls resizeChild on every layout pass, and resizeChild sets
 * that child's height to the bottom of the visible window frame.
 */
package com.garlelix.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（透明状态栏）时adjustResize无效，按可见区域调整内容高度，使输入框不被键盘遮挡
 */
public class AndroidBug5497Workaround {
	private View child;
	private int usableHeightPrevious;

	public static void assistActivity(Activity activity){
		new AndroidBug5497Workaround(activity);
	}

	private AndroidBug5497Workaround(Activity activity){
		FrameLayout content=(FrameLayout)activity.findViewById(android.R.id.content);
		child=content.getChildAt(0);
		child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				resizeChild();
			}
		});
	}

	private void resizeChild(){
		Rect r=new Rect();
		child.getWindowVisibleDisplayFrame(r);
		int usableHeight=r.bottom;
		// The previous height starts at 0, so the first pass always resizes. After that, only a
		// real change requests layout, which stops the layout pass caused by requestLayout from
		// triggering another resize.
		if(usableHeight!=usableHeightPrevious){
			child.getLayoutParams().height=usableHeight;
			child.requestLayout();
			usableHeightPrevious=usableHeight;
		}
	}
}
