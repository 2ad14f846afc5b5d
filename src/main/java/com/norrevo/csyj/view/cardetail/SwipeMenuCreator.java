/*
 * Builds the swipe menu for each car row with a single item: a 90dp-wide red-orange button
 * carrying the delete icon.
 */
package com.norrevo.csyj.view.cardetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.norrevo.csyj.util2.AppUtils;
import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuItem;
import com.example.zhihuangtongerqi.R;

/**
 * 车辆列表侧滑删除菜单
 */
class SwipeMenuCreator implements com.ex.widget.swipemenu.SwipeMenuCreator {

    //所属Fragment
    private final MyPublishFragment2 fragment;

    SwipeMenuCreator(MyPublishFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void createMenu(SwipeMenu menu) {

        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        deleteItem.setWidth(AppUtils.dpToPx(fragment.getActivity(), 90.0F));
        deleteItem.setIcon(R.drawable.ic_delete);
        // As the only item it is index 0, which SwipeMenuItemClickListener treats as delete;
        // adding items before it would shift that mapping.
        menu.addMenuItem(deleteItem);
    }
}
