/*
 * Multi-select picker over the device's images. onCreate lists image paths from the media store,
 * newest first. Tapping a grid cell toggles that path in chosen and redraws the grid. Confirm
 * returns the chosen paths under "files" with RESULT_FIRST_USER, or RESULT_CANCELED when nothing
 * is chosen, and cancel always returns RESULT_CANCELED.
 */
package com.garlelix.upload;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.garlelix.zhaopin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片多选，确定时以"files"返回所选路径
 */
public class ImgUpload extends Activity {
	/**
	 * Paths in grid order, so a grid position indexes straight into this list.
	 */
	List<String> images=new ArrayList<String>();
	/**
	 * Selected paths in tap order, which is the order handed back to the caller.
	 */
	List<String> chosen=new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_list);

		Cursor cursor=getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED+" DESC");
		if(cursor!=null){
			while(cursor.moveToNext()){
				// Column 0 is DATA, the only column in the projection, and it holds the file path.
				images.add(cursor.getString(0));
			}
			cursor.close();
		}

		GridView grid=(GridView)findViewById(R.id.id_gridView);
		grid.setAdapter(new ImageAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path=images.get(position);
				// remove returns false when the path was not selected, so one tap selects a path
				// and the next tap deselects it.
				if(!chosen.remove(path)){
					chosen.add(path);
				}
				((BaseAdapter)parent.getAdapter()).notifyDataSetChanged();
			}
		});

		findViewById(R.id.choose_end).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(chosen.isEmpty()){
					setResult(RESULT_CANCELED);
				}else{
					Intent data=new Intent();
					data.putExtra("files", chosen.toArray(new String[0]));
					setResult(RESULT_FIRST_USER, data);
				}
				finish();
			}
		});
		findViewById(R.id.choose_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if(view==null){
				view=getLayoutInflater().inflate(R.layout.grid_item, parent, false);
			}
			BitmapFactory.Options options=new BitmapFactory.Options();
			// Decoding at one eighth of each side keeps thumbnails small; an 800×600 photo loads
			// as 100×75.
			options.inSampleSize=8;
			((ImageView)view.findViewById(R.id.id_item_image)).setImageBitmap(BitmapFactory.decodeFile(images.get(position), options));
			((ImageView)view.findViewById(R.id.id_item_select)).setImageResource(
					chosen.contains(images.get(position))?R.drawable.pictures_selected:R.drawable.picture_unselected);
			return view;
		}
	}
}
