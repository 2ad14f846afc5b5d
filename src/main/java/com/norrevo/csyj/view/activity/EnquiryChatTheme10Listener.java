/*
 * Asks EnquiryDetails to create a chat room with the enquiry's author. The request uses chat theme
 * type 10, object type 3 and the enquiry id as the object. It runs only when an enquiry is loaded
 * and the current user did not post it.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.base.AppContext;

import java.util.HashMap;

class EnquiryChatTheme10Listener implements android.view.View.OnClickListener {

	final EnquiryDetails details;

	public void onClick(View view) {
		if (null != details.enquiry
				&& !details.enquiry
						.getEnquiry_user_id()
						.equals(
								AppContext.getInstance().getAccessStore()
										.getUserInfo().getUser_id())) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("friend_ids", details.enquiry.getEnquiry_user_id());
			// Numbers become strings by appending an empty string, so the params carry "10" and
			// "3"; the theme is passed to postEnquiry again as its third argument.
			params.put("chat_room_theme_type", (new StringBuilder()).append(
					10).append("").toString());
			params.put("object_id", details.enquiry.getEnquiry_id());
			params.put("object_type", (new StringBuilder()).append(3)
					.append("").toString());
			details.postEnquiry("/chat/create_chat_room", params, (new StringBuilder()).append(
					10).append("").toString());
		}
	}

	EnquiryChatTheme10Listener(EnquiryDetails enquirydetails) {
		super();
		details = enquirydetails;
	}
}
