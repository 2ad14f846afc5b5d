/*
 * Lists the device's external images in a grid so the user can pick one or several, or add photos
 * from the camera. The intent action picks multi- or single-pick behaviour, and "pic_count" seeds
 * the header counter out of nine. The click and item listeners, the camera and confirm buttons and
 * the background loader are separate classes that each get this activity. They read and update the
 * shared fields selectedImages, imageAdapter and pictureCount. A null action closes the activity
 * before any view is set up.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.util2.ImageLoaderInitializer;
import com.norrevo.csyj.util2.ImageLoaderUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.widget.imagepicker.CustomGallery;
import com.norrevo.csyj.view.widget.imagepicker.GalleryAdapter;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePicker extends Activity {
	GridView gridView;
	GalleryAdapter imageAdapter;
	ImageView noMediaView;
	String action;
	/**
	 * Images the user has chosen so far. It is cleared in onDestroy.
	 */
	ArrayList<CustomGallery> selectedImages = new ArrayList<CustomGallery>();
	String[] unusedPaths;
	/**
	 * Number already picked, shown as the numerator of the "n/9" header. It defaults to 0 when the
	 * intent has no "pic_count".
	 */
	int pictureCount = 0;
	TextView headerRightText;

	/**
	 * Each listener below is built when the activity is constructed and holds this activity, so it
	 * can reach the fields above once setupViews has filled them.
	 */
	Handler handler = new ImagePickerHandler(this);

	View.OnClickListener okClickListener = new ImagePickerDoneListener(this);

	AdapterView.OnItemClickListener multiPickListener = new ImagePickerItemClickListener(
			this);
	AdapterView.OnItemClickListener singlePickListener = new ImagePickerSingleListener(
			this);

	private void setupViews() {
		ImageLoaderInitializer.init(this);
		gridView = (GridView) findViewById(R.id.gridGallery);
		gridView.setFastScrollEnabled(true);

		imageAdapter = new GalleryAdapter(ImagePicker.this);

		// Only these two actions attach an item listener. Any other non-null action leaves the
		// grid without one and the bottom bar in its layout state.
		if (action.equalsIgnoreCase("luminous.ACTION_MULTIPLE_PICK")) {
			findViewById(R.id.llBottomContainer).setVisibility(View.VISIBLE);
			gridView.setOnItemClickListener(multiPickListener);
			imageAdapter.setMultiSelect(true);
		} else if (action.equalsIgnoreCase("luminous.ACTION_PICK")) {
			findViewById(R.id.llBottomContainer).setVisibility(View.GONE);
			gridView.setOnItemClickListener(singlePickListener);
			imageAdapter.setMultiSelect(false);
		}

		gridView.setAdapter(imageAdapter);

		noMediaView = (ImageView) findViewById(R.id.imgNoMedia);

		// 标题
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText("相册");

		headerRightText = (TextView) findViewById(R.id.header_right_content);
		headerRightText.setText(pictureCount + "/9");
		headerRightText.setVisibility(View.VISIBLE);

		findViewById(R.id.btn_preview).setOnClickListener(
				new ImagePickerConfirmListener(this));
		findViewById(R.id.btn_take_photo).setOnClickListener(
				new ImagePickerCameraListener(this));

		findViewById(R.id.btnGalleryOk).setOnClickListener(okClickListener);

		// Image loading runs on its own thread. Results reach the UI through the handler and
		// updateEmptyView.
		new ImageLoadThread(this).start();
	}

	/**
	 * Shows the no-media image only while the adapter holds no items.
	 */
	final void updateEmptyView() {
		if (imageAdapter.isEmpty())
			noMediaView.setVisibility(View.VISIBLE);
		else
			noMediaView.setVisibility(View.GONE);
	}

	/**
	 * Queries MediaStore for external images ordered by _ID ascending, keeping only the file path.
	 * The list is then reversed so the highest IDs come first. On any exception the stack trace is
	 * printed and whatever was collected so far is returned, possibly empty.
	 */
	final ArrayList<CustomGallery> queryImages() {
		ArrayList<CustomGallery> mitems = new ArrayList<CustomGallery>();
		try {
			final String[] columns = { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID };
			Cursor imagecursor = managedQuery(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
					null, MediaStore.Images.Media._ID);
			if (imagecursor != null && imagecursor.getCount() > 0) {
				while (imagecursor.moveToNext()) {
					CustomGallery item = new CustomGallery();

					int dataColumnIndex = imagecursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					item.path = imagecursor.getString(dataColumnIndex);
					LogUtil.debug(item.path);
					mitems.add(item);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Collections.reverse(mitems);
		return mitems;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug("");
		// Request code 1 results carry a "paths" list. Each path becomes an already-selected item
		// placed at the front of the grid.
		if (requestCode == 1) {
			LogUtil.debug("" + data);
			if (data != null) {
				List<String> paths = data
						.getStringArrayListExtra("paths");

				ArrayList<CustomGallery> items = new ArrayList<CustomGallery>();
				for (String path : paths) {
					CustomGallery item = new CustomGallery();
					item.path = path;
					item.isSeleted = true;
					items.add(item);
				}

				imageAdapter.prependItems(items);
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.widget_gallery);

		action = getIntent().getAction();
		pictureCount = getIntent().getIntExtra("pic_count", pictureCount);
		// setupViews calls equalsIgnoreCase on action, so a missing action must end the activity
		// before setupViews runs.
		if (action == null) {
			finish();
			return;
		}
		setupViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		selectedImages.clear();
		ImageLoaderUtils.clearCache();
	}

}
