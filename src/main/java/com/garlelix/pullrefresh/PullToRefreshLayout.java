/*
 * Pull-to-refresh container that only observes touches. dispatchTouchEvent records where a touch
 * went down, updates the head's label while the content at its top is dragged down, and on release
 * starts onRefresh or onLoadMore. busy ignores new gestures until refreshFinish or loadmoreFinish
 * clears it, so the listener must call one of them.
 */
package com.garlelix.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelix.zhaopin.R;

/**
 * 下拉刷新、上拉加载：第一个子控件是刷新头部（refresh_head），最后一个是内容
 */
public class PullToRefreshLayout extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	private OnRefreshListener listener;
	private float downY;
	private boolean busy; //刷新或加载中
	private View head;
	private TextView state;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener=listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		head=findViewById(R.id.head_view);
		state=(TextView)findViewById(R.id.state_tv);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		View content=getChildAt(getChildCount()-1);
		float dy=ev.getY()-downY;
		// For example, at density 2 the threshold is 120 px, so releasing after a 150 px downward
		// pull at the top refreshes, while releasing after 100 px only hides the head.
		float limit=60*getResources().getDisplayMetrics().density; //拉动超过60dp生效
		boolean top=!content.canScrollVertically(-1);
		switch(ev.getActionMasked()){
			case MotionEvent.ACTION_DOWN:
				downY=ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if(!busy && dy>0 && top){
					head.setVisibility(View.VISIBLE);
					state.setText(dy>limit?R.string.release_to_refresh:R.string.pull_to_refresh);
				}
				break;
			case MotionEvent.ACTION_UP:
				if(busy || listener==null){
					break;
				}
				if(dy>limit && top){
					busy=true;
					state.setText(R.string.refreshing);
					listener.onRefresh(this);
				}else{
					head.setVisibility(View.GONE);
					// Load more needs an upward drag past the same threshold while the content can
					// no longer scroll down.
					if(dy<-limit && !content.canScrollVertically(1)){
						busy=true;
						listener.onLoadMore(this);
					}
				}
				break;
		}
		// The event is passed on in every case, so the content still scrolls normally under the
		// gesture.
		return super.dispatchTouchEvent(ev);
	}

	/** 刷新完毕，隐藏头部 */
	public void refreshFinish(int refreshResult) {
		busy=false;
		head.setVisibility(View.GONE);
	}

	/** 加载完毕 */
	public void loadmoreFinish(int refreshResult) {
		busy=false;
	}
}
