/*
 * Turns a tap on the swipe menu's delete item into a one-car delete through the fragment's
 * deleteCars, first setting the fragment's pendingAction to "delete".
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.entity.CarItemEntity;
import com.ex.widget.swipemenu.SwipeMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单监听事件
 */
class SwipeMenuItemClickListener implements com.ex.widget.swipemenu.SwipeMenuItemClickListener {
    //所属Fragment
    private final MyPublishFragment2 fragment;

    SwipeMenuItemClickListener(MyPublishFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                //删除图标事件
                fragment.pendingAction="delete";
                List<CarItemEntity> trans = new ArrayList<CarItemEntity>();
                // The position is shifted down by one before the adapter is read, so position 3
                // reads item 2. The car is deleted directly, without entering edit mode.
                trans.add(fragment.carList.getAdtCarList().getItem(position - 1));
                fragment.deleteCars(trans);
                break;
            default:
                break;
        }
    }
}
