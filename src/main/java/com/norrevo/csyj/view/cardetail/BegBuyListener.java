/*
 * Callback contract for delivering a loaded list of DynamicBegBuyInfo entries.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

import java.util.ArrayList;

public interface BegBuyListener {

    public abstract void onBegBuyLoaded(ArrayList<DynamicBegBuyInfo> result);
}
