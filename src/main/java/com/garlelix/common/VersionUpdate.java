/*
 * Checks the site for a newer build and offers to install it. checkVsersion fetches the version
 * file on a worker thread, splits it into at most four lines and posts the result to the main
 * thread. There, showResult compares the first line with the installed versionCode and shows an
 * update dialog. Choosing update calls download, which saves the bytes from the third line's
 * address as update.apk in the app's external files directory and then starts the package
 * installer. read is the blocking fetch both steps share.
 */
package com.garlelix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garlelix.zhaopin.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 版本更新：读取站点的Config.versionFile（第1行versionCode，第2行versionName，第3行apk地址，其余为更新说明）
 */
public class VersionUpdate {
	Activity activity;
	/**
	 * The handler is bound to the main looper, so worker threads can hand it toasts, dialogs and
	 * startActivity.
	 */
	Handler handler=new Handler(Looper.getMainLooper());

	public VersionUpdate(Activity activity){
		this.activity=activity;
	}

	/**
	 * 检查新版本
	 * @param showLatest 没有新版本或检查失败时是否提示
	 */
	public void checkVsersion(final boolean showLatest){
		new Thread(new Runnable() {
			@Override
			public void run() {
				String[] info=null;
				int code=0;
				try {
					// A limit of 4 keeps any further newlines inside the fourth piece, and that
					// piece becomes the dialog message unchanged.
					info=new String(read(Config.baseurl+Config.versionFile), "UTF-8").split("\n", 4);
					code=Integer.parseInt(info[0].trim());
					// A file with fewer than three lines has no download address, so it is
					// reported the same way as a failed fetch.
					if(info.length<3){
						info=null;
					}
				} catch (Exception e) {
					// Network, decoding and number-format errors all end as null, which showResult
					// turns into the failure toast when showLatest is set.
					info=null;
				}
				final String[] version=info;
				final int versionCode=code;
				handler.post(new Runnable() {
					@Override
					public void run() {
						showResult(version, versionCode, showLatest);
					}
				});
			}
		}).start();
	}

	void showResult(final String[] version, int versionCode, boolean showLatest){
		if(version==null){
			if(showLatest){
				Toast.makeText(activity, "检查更新失败", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		// If the package lookup throws, current stays 0, so any positive remote code counts as
		// newer.
		int current=0;
		try {
			current=activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
		if(versionCode<=current){
			if(showLatest){
				Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本 "+version[1].trim())
				.setMessage(version.length>3?version[3]:"")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download(version[2].trim());
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}

	/** 下载apk到应用目录并安装 */
	void download(final String apkUrl){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final File apk=new File(activity.getExternalFilesDir(null), "update.apk");
					FileOutputStream out=new FileOutputStream(apk);
					out.write(read(apkUrl));
					out.close();
					handler.post(new Runnable() {
						@Override
						public void run() {
							Intent intent=new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							activity.startActivity(intent);
						}
					});
				} catch (Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}

	static byte[] read(String url) throws Exception{
		InputStream in=new URL(url).openStream();
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		byte[] buf=new byte[8192];
		int n;
		while((n=in.read(buf))>0){
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
