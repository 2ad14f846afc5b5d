/*
 * Handles the confirm button in each tab popup. When the bar sits in Main, tab 0 first runs a city
 * check and tab 1 a brand check. Each check turns the chooser's getState into a setDeliveryState
 * call and may cancel the confirm. Otherwise OnButtonClickListener receives selectedIndex and the
 * popup closes through dismissIfShowing. In Main, the views list must hold a CityChooseView at
 * index 0 and a BrandChooseView at index 1.
 */
package com.norrevo.csyj.view.widget.filter;

import android.view.View;

import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.view.BrandChooseView;
import com.norrevo.csyj.view.view.CityChooseView;

import java.util.ArrayList;

class TabConfirmClickListener implements View.OnClickListener {
    final private ExpandTabView tabView;
    final private ArrayList views;
    TabConfirmClickListener(ExpandTabView expandTabView, ArrayList<View> finalViews){
        this.tabView=expandTabView;
        this.views =finalViews;
    }
    @Override
    public void onClick(View v) {
        if(tabView.getContext() instanceof Main)
        {
            // A true result cancels the confirm: the popup stays open and no callback fires.
            if(tabView.selectedIndex == 0&&checkCityState())
                   return;
            else if(tabView.selectedIndex == 1&&checkBrandState())
                return;
        }
        if(tabView.buttonClickListener!=null)
            tabView.buttonClickListener.onButtonClick(tabView.selectedIndex);
        tabView.dismissIfShowing();
    }
    /**
     * State 1 maps to delivery state 1, state 2 to 0, and -1 or any other value to -1. State 0
     * depends on expansion. When expanded, the view collapses and true is returned; this is the
     * only path that cancels. When not expanded, delivery becomes 0 if the province has no cities,
     * else -1. For example, an unexpanded view in state 0 whose province has 0 cities gets
     * delivery 0, and the confirm proceeds.
     */
    private boolean checkCityState(){
            CityChooseView cityChooseView = (CityChooseView)views.get(0);
            if (cityChooseView.isExpanded()) {//当前选择了选项
                if (cityChooseView.getState() == -1) {
                    cityChooseView.setDeliveryState(-1);
                } else if (cityChooseView.getState() == 0) {//当前选择了标题
                    cityChooseView.collapse();//已经显示了全部标题，不含0版本
                    return true;
                } else if (cityChooseView.getState() == 1) {//当前选择了0版本
                    cityChooseView.setDeliveryState(1);
                } else if (cityChooseView.getState() == 2) {//当前选择了带全部的版本
                    cityChooseView.setDeliveryState(0);
                } else {
                    cityChooseView.setDeliveryState(-1);
                }
            } else {
                if (cityChooseView.getState() == -1) {
                    cityChooseView.setDeliveryState(-1);
                } else if (cityChooseView.getState() == 0) {
                    //没有择了标题，且标题下无选项，默认选中带全部的版本
                    if(cityChooseView.getProvince().getCity().size()==0){
                        cityChooseView.setDeliveryState(0);
                    }else{
                        cityChooseView.setDeliveryState(-1);
                    }

                } else if (cityChooseView.getState() == 1) {//当前选择了0版本
                    cityChooseView.setDeliveryState(1);
                } else if (cityChooseView.getState() == 2) {//当前选择了带全部的版本
                    cityChooseView.setDeliveryState(0);
                } else {
                    cityChooseView.setDeliveryState(-1);
                }
            }
            return false;
    }
    /**
     * Uses the same state mapping as checkCityState. Here isFilterShowing plays the role of
     * expansion, and an empty series list of the brand selects delivery state 0.
     */
    private boolean checkBrandState(){
            BrandChooseView brandChooseView = (BrandChooseView)views.get(1);
            if (brandChooseView.isFilterShowing()) {
                if (brandChooseView.getState() == -1) {
                    brandChooseView.setDeliveryState(-1);
                } else if (brandChooseView.getState() == 0) {//当前选择了标题
                    brandChooseView.collapse();//已经显示了全部标题，不含0版本
                    return true;
                } else if (brandChooseView.getState() == 1) {//当前选择了0版本
                    brandChooseView.setDeliveryState(1);
                } else if (brandChooseView.getState() == 2) {//当前选择了带全部的版本
                    brandChooseView.setDeliveryState(0);
                } else {
                    brandChooseView.setDeliveryState(-1);
                }
            } else {
                if (brandChooseView.getState() == -1) {
                    brandChooseView.setDeliveryState(-1);
                } else if (brandChooseView.getState() == 0) {
                    //没有择了标题，且标题下无选项，默认选中带全部的版本
                    if(brandChooseView.getBrand().getSeries().size()==0){
                        brandChooseView.setDeliveryState(0);
                    }else{
                        brandChooseView.setDeliveryState(-1);
                    }

                } else if (brandChooseView.getState() == 1) {//当前选择了0版本
                    brandChooseView.setDeliveryState(1);
                } else if (brandChooseView.getState() == 2) {//当前选择了带全部的版本
                    brandChooseView.setDeliveryState(0);
                } else {
                    brandChooseView.setDeliveryState(-1);
                }
            }
            return false;
    }
}
