/*
 * Opens the purchase request detail screen from a chat row, passing the whole DynamicBegBuyInfo
 * built in getView under the Purchase_Details extra.
 */
package com.norrevo.csyj.adapter;

import android.content.Intent;
import android.view.View;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.view.activity.Purchase_Details;

class PurchaseClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final DynamicBegBuyInfo info;

    PurchaseClickListener(ChatMessageAdapter adapter, DynamicBegBuyInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), Purchase_Details.class);
        // This putExtra overload compiles only if DynamicBegBuyInfo is Serializable or Parcelable.
        intent.putExtra("Purchase_Details", info);
        v.getContext().startActivity(intent);
    }
}
