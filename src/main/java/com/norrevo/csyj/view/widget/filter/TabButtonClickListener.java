/*
 * Toggles tab popups. Clicking the open tab closes it; clicking another tab closes the open popup
 * and opens the new one. State is kept in the bar's currentButton and selectedIndex.
 */
package com.norrevo.csyj.view.widget.filter;

import android.view.View;
import android.widget.ToggleButton;

class TabButtonClickListener implements View.OnClickListener {
    final private ExpandTabView tabView;
    TabButtonClickListener(ExpandTabView expandTabView){
        this.tabView=expandTabView;
    }
    @Override
    public void onClick(View v) {
        ToggleButton button=(ToggleButton)v;
        if(tabView.currentButton!=null){
            tabView.dismissPopup();
            if(tabView.currentButton==button)//此次点击是退出
            {
                tabView.currentButton=null;
                return;
            }
            tabView.currentButton=null;
        }
        tabView.currentButton=button;
        // selectedIndex is set before showPopup, and dismissPopup later reads it to collapse the
        // right content.
        tabView.selectedIndex=(Integer)tabView.currentButton.getTag();
        tabView.showPopup(tabView.selectedIndex);
    }
}
