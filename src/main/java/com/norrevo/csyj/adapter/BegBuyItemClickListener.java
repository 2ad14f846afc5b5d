/*
 * Click handler that hands its view holder, the clicked view and a DynamicBegBuyInfo to
 * DynamicFeedAdapter.showJoinPopup.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

class BegBuyItemClickListener implements View.OnClickListener {
   final DynamicViewHolder holder;
   final DynamicBegBuyInfo info;
   final DynamicFeedAdapter outer;

   BegBuyItemClickListener(DynamicFeedAdapter dynamicFeedAdapter, DynamicViewHolder holder, DynamicBegBuyInfo info) {
      this.outer = dynamicFeedAdapter;
      this.holder = holder;
      this.info = info;
   }

   public void onClick(View v) {
      // The holder and info were captured when the listener was created; only v comes from the
      // click.
      outer.showJoinPopup(holder, v, info);
   }
}
