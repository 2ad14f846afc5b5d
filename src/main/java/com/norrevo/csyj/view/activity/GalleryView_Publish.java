/*
 * Shows the pictures passed in the launching intent in a swipeable pager and lets the user delete
 * the current picture or paint over it in a mosaic view and save the result. The index-aligned
 * lists picturePaths and pagerAdapter.getPages() are shared state, so every delete or replace
 * touches both at the same index. Each delete or save is announced with a "publishcartag"
 * broadcast carrying the index. editMode switches the two buttons between delete/draw and
 * save/restore.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.view.widget.imagepicker.GalleryMode;
import com.norrevo.csyj.view.widget.imagepicker.MosaicView;
import com.ex.widget.photos.HackyViewPager;
import com.ex.widget.photos.PhotoView;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

public class GalleryView_Publish extends BaseActivity  implements ViewPager.OnPageChangeListener {
	private HackyViewPager picturePager;
	private PublishGalleryPagerAdapter pagerAdapter;
	Button drawButton;
	Button clearButton;
	private ArrayList<String> picturePaths;
	EditMode editMode;
	MosaicView mosaicView;
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		// The top-bar counter is one-based, so position 0 of three pictures shows "1/3".
		this.getTopBar().setRightText((position+1)+"/"+picturePaths.size());
	}
	
	public PhotoView createPhotoView(String path) {
		PhotoView photoView=new PhotoView(this);
		AppContext.getInstance().getImageLoader().displayImage("sdcard://"+path, photoView);
		return photoView;
	}
	
	@Override
	public void initFlags() {
		useContentWrapper = false;
	}
	
	@Override
	public void initViews() {
		setContentLayout(R.layout.widget_picture_viewer_publishcar);
		createTopBar().setBackEnabled(true);
		
		picturePager=(HackyViewPager)findViewById(R.id.view_picture_viewer_pager);
		drawButton =(Button)findViewById(R.id.btn_draw);
		clearButton =(Button)findViewById(R.id.btn_clear);
		mosaicView = (MosaicView)findViewById(R.id.view_picture_viewer_draw);
		// The mosaic view is put in PATH mode because setSrcPath later hands it a file path, not a
		// bitmap.
		mosaicView.setMode(GalleryMode.PATH);
	}

	@Override
	public void initListeners() {
		picturePager.setOnPageChangeListener(this);
		drawButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		pagerAdapter=new PublishGalleryPagerAdapter(this);
		// The adapter's pages are added in the same order as picturePaths, which is what lets
		// later code use one pager index for both lists.
		picturePaths=getIntent().getStringArrayListExtra("key_pictures");
		for(String path : picturePaths) {
			pagerAdapter.addPage(createPhotoView(path));
		}
		picturePager.setAdapter(pagerAdapter);
		int currentIndex=getIntent().getExtras().getInt("key_picture_index");
		// An out-of-range index leaves the pager on its default page instead of being passed to
		// setCurrentItem.
		if(currentIndex >= 0 && currentIndex < picturePaths.size()) {
			picturePager.setCurrentItem(currentIndex);
		}
		
		getTopBar().setRightText((currentIndex+1)+"/"+picturePaths.size());
		editMode = EditMode.NORMAL;
	}
	
	@Override
	public void onClick(android.view.View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_draw:
			if(editMode ==EditMode.NORMAL){
				clearButton.setText("保存");
				drawButton.setText("恢复");
				// The pager is locked while drawing so a swipe cannot move to another page under
				// the mosaic view; every path back to NORMAL unlocks it.
				picturePager.setLocked(true);
				mosaicView.setVisibility(View.VISIBLE);
				// With no pictures left there is nothing to load, so the state stays NORMAL.
				if(picturePaths.size() != 0) {
					mosaicView.drawing = true;
					mosaicView.setSrcPath(picturePaths.get(picturePager.getCurrentItem()));
					editMode = EditMode.EDIT;
				}
			} else if(editMode==EditMode.EDIT) {
				clearButton.setText("删除");
				drawButton.setText("涂抹");
				picturePager.setLocked(false);
				// Restore drops the strokes with reset() and hides the overlay without saving, so
				// the shown picture and its path are unchanged.
				mosaicView.reset();
				mosaicView.setVisibility(View.GONE);
				editMode = EditMode.NORMAL;
			}
			break;
		case R.id.btn_clear:
			if(editMode == EditMode.NORMAL) {
				if(picturePaths.size()>0){
					// The path and the page are removed at the same index so the two lists stay
					// aligned, then the adapter is told its data changed.
					int tag=picturePager.getCurrentItem();
					picturePaths.remove(tag);
					pagerAdapter.getPages().remove(tag);
					pagerAdapter.notifyDataSetChanged();
					Intent i=new Intent("publishcartag");
					i.putExtra("publishcartag", "publishcardelete");
					i.putExtra("publishcarpics", tag);
					sendBroadcast(i);
					if(picturePaths.size()==0) {
						getTopBar().setRightText("0/"+picturePaths.size());
					}else {
						// When the last page was deleted the counter clamps to the new size. For
						// example, deleting index 2 of three gives size 2, and 3 >= 2 shows "2/2",
						// while deleting index 0 of three shows "1/2".
						if(tag+1>=picturePaths.size()){
							getTopBar().setRightText(picturePaths.size()+"/"+picturePaths.size());
						}else{
							getTopBar().setRightText((tag+1)+"/"+picturePaths.size());
						}
					}
				}
			} else if(editMode==EditMode.EDIT) {
				clearButton.setText("删除");
				drawButton.setText("涂抹");
				picturePager.setLocked(false);
				mosaicView.drawing = false;
				// saveImage returns the path of the edited copy, which is then shown in the
				// current page and stored in place of the old path at the same index.
				String newPath = mosaicView.saveImage(); 
				mosaicView.setVisibility(View.GONE);
				AppContext.getInstance().getImageLoader().displayImage("sdcard://"+newPath,(PhotoView) pagerAdapter.getPages().get(picturePager.getCurrentItem()));
				int tag=picturePager.getCurrentItem();
				picturePaths.set(tag,newPath);
				//广播替换图片
				Intent i=new Intent("publishcartag");
				i.putExtra("publishcartag", "publishcarreplace");
				i.putExtra("publishcarpics", tag);
				i.putExtra("publishcarpicpath", newPath);
				sendBroadcast(i);
				editMode = EditMode.NORMAL;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The mosaic view is recycled and nulled and the page list emptied when the activity is
		// destroyed.
		mosaicView.recycle();
		mosaicView = null;
		pagerAdapter.getPages().clear();
	}
	
}
