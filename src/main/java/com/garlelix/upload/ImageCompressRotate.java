/*
 * Prepares a photo for upload. getImage decodes the file at a power-of-two sample size that brings
 * both sides to 1280 or less, then rotates the bitmap upright from its EXIF orientation.
 * bitmapToBase64 turns the result into JPEG bytes at quality 80, encoded as base64 text without
 * line breaks.
 */
package com.garlelix.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩，按拍摄方向旋转，转base64
 */
public class ImageCompressRotate {
	//长边不超过此像素
	static final int MAX_SIZE=1280;

	public Bitmap getImage(String path){
		BitmapFactory.Options options=new BitmapFactory.Options();
		options.inJustDecodeBounds=true;
		BitmapFactory.decodeFile(path, options);
		int scale=1;
		// For example, 2600×40 gives 1300 at scale 2, which is still over 1280, then 650 at scale
		// 4, so the image decodes as 650×10.
		while(options.outWidth/scale>MAX_SIZE || options.outHeight/scale>MAX_SIZE){
			scale*=2;
		}
		options.inJustDecodeBounds=false;
		options.inSampleSize=scale;
		Bitmap bitmap=BitmapFactory.decodeFile(path, options);

		int degree=0;
		try {
			switch(new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)){
				case ExifInterface.ORIENTATION_ROTATE_90: degree=90; break;
				case ExifInterface.ORIENTATION_ROTATE_180: degree=180; break;
				case ExifInterface.ORIENTATION_ROTATE_270: degree=270; break;
			}
		} catch (Exception e) {
		}
		// An unreadable or missing orientation tag leaves degree at 0, and the decoded bitmap is
		// returned unrotated.
		if(degree!=0){
			Matrix matrix=new Matrix();
			matrix.postRotate(degree);
			bitmap=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		return bitmap;
	}

	public static String bitmapToBase64(Bitmap bitmap){
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
