/*
 * Click handler that forwards its view holder, the clicked view and a DynamicBegBuyInfo to
 * DynamicFeedAdapter.showJoinPopup.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

class BegBuyDetailClickListener implements View.OnClickListener {
   final DynamicViewHolder holder;
   final DynamicBegBuyInfo info;
   final DynamicFeedAdapter outer;

   BegBuyDetailClickListener(DynamicFeedAdapter dynamicFeedAdapter, DynamicViewHolder holder, DynamicBegBuyInfo info) {
      this.outer = dynamicFeedAdapter;
      this.holder = holder;
      this.info = info;
   }

   public void onClick(View v) {
      // The clicked view v is passed on, together with the holder and info captured when the
      // listener was created.
      outer.showJoinPopup(holder, v, info);
   }
}
