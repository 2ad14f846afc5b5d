/*
 * Usage-tips screen that decodes twelve drawable resources into bitmaps, wraps each one in an
 * ImageView, and passes the views to a BannerView3 through a BannerBuilder2, together with focused
 * and normal dot drawables. onDestroy clears the banner, recycles every decoded bitmap and drops
 * both lists.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norrevo.csyj.view.view.BannerBuilder2;
import com.norrevo.csyj.view.view.BannerView3;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.List;

public class TipsActivity extends BaseActivity {
	BannerView3 guideView;
	FrameLayout rootLayout;
	/**
	 * 引导图片
	 *
	 */
	private int[] guideImages = { R.drawable.userhelp_1, R.drawable.userhelp_2,
			R.drawable.userhelp_3, R.drawable.userhelp_4, R.drawable.userhelp_5,
			R.drawable.userhelp_6, R.drawable.userhelp_7, R.drawable.userhelp_9,
            R.drawable.userhelp_10, R.drawable.userhelp_11,
			R.drawable.userhelp_12, R.drawable.userhelp_13 };
	List<Bitmap> bitmaps = new ArrayList<>();
	List<View> views = new ArrayList<View>();

	@Override
	public void initConfig(){
		useContentWrapper=false;
	}
	@Override
	public void initView() {
		setContentLayout(R.layout.activity_tips);
		getTitleBar().setLeftVisible(true).setTitleText("使用技巧");
		rootLayout=(FrameLayout) findViewById(R.id.at_frame_root);
		guideView=new BannerView3(this);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888; for a 1080x1920 image
		// that is 4,147,200 bytes instead of 8,294,400, at the cost of transparency.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		for(int i=0;i<guideImages.length;i++){
			ImageView view=new ImageView(this);
			Bitmap bitmap=BitmapFactory.decodeResource(getResources(), guideImages[i],options);

			view.setImageBitmap(bitmap);
			// Bitmaps are kept so onDestroy can recycle them; bitmaps and views stay aligned by
			// index.
			bitmaps.add(bitmap);
			views.add(view);
		}
		guideView.setBuilder(new BannerBuilder2().setViews(views).setDrawables(new int[]{R.drawable.dot_focused, R.drawable.dot_normal}));
		guideView.refresh();
		// -1 for both width and height is MATCH_PARENT, so the banner fills the root frame.
		rootLayout.addView(guideView, -1, -1);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		guideView.clearItems();
		// From here on, guideView, views and bitmaps are null, so no code may use them after the
		// activity is destroyed.
		guideView=null;
		for (int i = 0; i < bitmaps.size(); i++) {
			Bitmap bitmap=bitmaps.get(i);
			if(bitmap != null){
				bitmap.recycle();
			}
		}

		for(int i=0;i<views.size();i++){
			View view=views.get(i);
		}
		views.clear();
		bitmaps.clear();
		views=null;
		bitmaps=null;
		System.gc();
	}
}
