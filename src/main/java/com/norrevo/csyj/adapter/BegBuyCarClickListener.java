/*
 * Click handler that opens car detail through Navigator.openCarDetail with the car id and transmit
 * id of a DynamicDetailBegBuyInfo, using the owning adapter's context.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.dynamic.DynamicDetailBegBuyInfo;
import com.norrevo.csyj.util.Navigator;

class BegBuyCarClickListener implements View.OnClickListener {
   final DynamicDetailBegBuyInfo info;
   final DynamicFeedAdapter outer;

   BegBuyCarClickListener(DynamicFeedAdapter dynamicFeedAdapter, DynamicDetailBegBuyInfo info) {
      this.outer = dynamicFeedAdapter;
      this.info = info;
   }

   public void onClick(View v) {
      // Both ids are read from info when the click happens, so they reflect its state at that
      // moment.
      Navigator.openCarDetail(outer.context, info.getCar_id(), info.getTransmit_id());
   }
}
