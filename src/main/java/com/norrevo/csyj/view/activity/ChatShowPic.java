/*
 * Displays the image whose URL arrives in the "pic" intent extra in a PhotoView, with taps handled
 * by PicCloseClickListener.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.base.AppContext;
import com.ex.widget.photos.PhotoView;
import com.example.zhihuangtongerqi.R;

public class ChatShowPic extends BaseActivity{
    PhotoView photoView;

    @Override
    public void initViews2() {
        setContentLayout(R.layout.activity_chatshowpic);
        useContentWrapper= false;
        photoView = (PhotoView) findViewById(R.id.ac_chatshowpic_img);
    }

    @Override
    public void bindListeners() {
        photoView.setOnClickListener(new PicCloseClickListener(this));
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("pic");
        // The image loader from AppContext fetches the given URL and displays it in photoView.
        AppContext.getInstance().getImageLoader().displayImage(url, photoView);
    }
}
