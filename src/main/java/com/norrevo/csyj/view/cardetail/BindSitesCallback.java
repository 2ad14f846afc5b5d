/*
 * Stores the parsed list of bound websites on the fragment and has the fragment draw their logos;
 * errors are only logged before the base class handles them.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.util.Log;

import com.norrevo.csyj.entity.bindwebsites.WebsitesInfoEntity;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.ArrayList;
import java.util.List;

class BindSitesCallback extends BaseJsonListener<WebsitesInfoEntity> {
	PublishCarFragment fragment;

	BindSitesCallback(PublishCarFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onError(com.netroid.r error) {
		Log.d("sj", "-------------onError-------");
		super.onError(error);
	}

	@Override
	public void onListParsed(List<WebsitesInfoEntity> lists) {
		super.onListParsed(lists);
		Log.d("sj", "-------------success-------");
		// The stored list is what a later click on the add-websites button passes on, and the cast
		// needs the parsed list to be an ArrayList.
		fragment.websites = (ArrayList<WebsitesInfoEntity>) lists;
		fragment.showWebsites(fragment.websites);
	}

}
