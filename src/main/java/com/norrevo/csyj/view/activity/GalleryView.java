/*
 * Full-screen picture viewer. initData takes the URL list and a start index from the intent,
 * attaches GalleryPagerAdapter, and jumps to that index if it lies inside the list. Page changes
 * go to GalleryPageChangeListener.
 */
package com.norrevo.csyj.view.activity;

import com.ex.widget.photos.HackyViewPager;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

public class GalleryView extends BaseActivity {

	private GalleryPagerAdapter pictureAdapter;
	private HackyViewPager picturePager;
	ArrayList<String> pictureUrls;

	@Override
	public void initFlags() {
		useContentWrapper = false;
	}

	@Override
	public void initView() {
		setContentLayout(R.layout.widget_picture_viewer);
		createTopBar().showBack(true).setTitleText("车辆图片");
		picturePager = (HackyViewPager) findViewById(R.id.view_picture_viewer_pager);
	}

	@Override
	public void initListener() {
		picturePager.setOnPageChangeListener(new GalleryPageChangeListener(this));
	}

	@Override
	public void initData() {
		// The "key_pictures" list must be present, because size() is called on it below.
		pictureUrls = getIntent().getStringArrayListExtra("key_pictures");
		pictureAdapter = new GalleryPagerAdapter(this);
		picturePager.setAdapter(pictureAdapter);
		int startPictureIndex = getIntent().getExtras().getInt("key_picture_index");
		// An index outside the list, such as 5 for three pictures, leaves the pager on its default
		// first page.
		if (startPictureIndex >= 0 && startPictureIndex < pictureUrls.size()) {
			picturePager.setCurrentItem(startPictureIndex);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


}
