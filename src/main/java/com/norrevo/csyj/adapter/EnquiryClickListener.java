/*
 * Opens the enquiry detail screen for one chat enquiry message, passing its id in the enquiryid
 * extra.
 */
package com.norrevo.csyj.adapter;

import android.content.Intent;
import android.view.View;

import com.norrevo.csyj.entity.chat.Enquiry;
import com.norrevo.csyj.view.activity.EnquiryDetails;

/**
 * Created on each bind by ChatMessageAdapter, holding the enquiry decoded for that row.
 */
class EnquiryClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    final Enquiry enquiry;

    EnquiryClickListener(ChatMessageAdapter adapter, Enquiry enquiry) {
        this.adapter = adapter;
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), EnquiryDetails.class);
        intent.putExtra("enquiryid", enquiry.getEnquiry_id());
        v.getContext().startActivity(intent);
    }
}
