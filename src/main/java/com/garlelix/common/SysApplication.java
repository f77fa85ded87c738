/*
 * Keeps a process-wide list of opened activities behind a lazily created singleton. Pages register
 * through addActivity. exitTop, which exit also calls, finishes every registered activity and
 * empties the list, so pages opened later start a new queue.
 */
package com.garlelix.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的页面队列，用于退出应用或关闭之前的页面
 */
public class SysApplication {
	private static SysApplication instance;
	private List<Activity> activityList=new ArrayList<Activity>();

	public synchronized static SysApplication getInstance(){
		if(instance==null){
			instance=new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity){
		activityList.add(activity);
	}

	/** 关闭所有页面，退出应用 */
	public void exit(){
		exitTop();
	}

	/** 关闭队列中的页面，只留下新打开的页面 */
	public void exitTop(){
		for(Activity activity:activityList){
			activity.finish();
		}
		activityList.clear();
	}
}
