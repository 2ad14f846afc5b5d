package com.norrevo.csyj.view.widget.imagepicker;

import android.view.View;
import android.widget.Button;

import com.norrevo.csyj.view.activity.BaseActivity;
import com.ex.widget.photos.HackyViewPager;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

/**
 * 编辑车辆的照片视图类
 * */
public class PhotoEditeGalleryView extends BaseActivity {

    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next images.
     */
    HackyViewPager pager;
    Button drawButton;
    private Button clearButton;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private MosaicPagerAdapter adapter;
    ArrayList<String> pictures;

    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.widget_picture_viewer);
        createTopBar().setBackVisible(true).setTitle("车辆图片");
        pager = (HackyViewPager) findViewById(R.id.view_picture_viewer_pager);
        clearButton = (Button) findViewById(R.id.btn_clear);
        drawButton = (Button) findViewById(R.id.btn_draw);
        findViewById(R.id.widget_galley_menu_rl).setVisibility(View.VISIBLE); // 显示操作按钮
    }

    @Override
    public void initListeners() {
        pager.setOnPageChangeListener(new PageChangeListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
        drawButton.setOnClickListener(new DrawClickListener(this));
    }

    @Override
    public void initData() {
        pictures = getIntent().getStringArrayListExtra("key_pictures");
        adapter = new MosaicPagerAdapter(this);
        pager.setAdapter(adapter);
        int index = getIntent().getExtras().getInt("key_picture_index");
        if (index >= 0 && index < pictures.size()) {
            pager.setCurrentItem(index);
        }
    }

    /**
     * The page on screen: the pager's child under its centre. The pager keeps its children in the
     * order they were added, not by item, so getChildAt(getCurrentItem()) can be another page.
     */
    MosaicView currentMosaic() {
        int center = pager.getScrollX() + pager.getWidth() / 2;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof MosaicView && child.getLeft() <= center && center < child.getRight()) {
                return (MosaicView) child;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
