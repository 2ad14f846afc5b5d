/*
 * Click handler that passes the friend id of a DynamicBegBuyInfo to Navigator.openUserInfo, using
 * the owning DynamicFeedAdapter's context.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.util.Navigator;

class BegBuyFriendClickListener implements View.OnClickListener {
   final DynamicBegBuyInfo info;
   final DynamicFeedAdapter outer;

   BegBuyFriendClickListener(DynamicFeedAdapter dynamicFeedAdapter, DynamicBegBuyInfo info) {
      this.outer = dynamicFeedAdapter;
      this.info = info;
   }

   public void onClick(View v) {
      // Reads the friend id when the click happens, not when the listener is created.
      Navigator.openUserInfo(outer.context, info.getFriend_id());
   }
}
