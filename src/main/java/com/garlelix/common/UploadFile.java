/*
 * Builds the chooser for a page's file input: any openable content, plus a camera capture offered
 * as an extra choice.
 */
package com.garlelix.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 网页文件上传：选择文件或拍照
 */
public class UploadFile {
	public String cameraFilePath;

	/** 选择文件，附带拍照，照片存到cameraFilePath */
	public Intent createDefaultOpenableIntent(){
		Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");

		File dir=new File(Environment.getExternalStorageDirectory()+"/shebao/");
		dir.mkdirs();
		// Each call stamps a new path with the current milliseconds and overwrites cameraFilePath.
		// The camera writes its photo there, and the caller reads this field afterwards to find
		// the file.
		cameraFilePath=dir+"/"+System.currentTimeMillis()+".jpg";
		Intent camera=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));

		Intent chooser=Intent.createChooser(intent, "选择文件");
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
		return chooser;
	}
}
