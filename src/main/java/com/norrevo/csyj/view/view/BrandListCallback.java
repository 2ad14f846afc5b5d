/*
 * Parses a brand list JSON string for BrandChooseView_ into BrandEntity objects through Gson,
 * resets series subscriptions to "0" and rebuilds the brand list. Malformed JSON is printed and
 * leaves brands and the list unchanged.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevo.csyj.util2.BaseJsonListener;

class BrandListCallback extends BaseJsonListener {
	final BrandChooseView_ owner;

	BrandListCallback(BrandChooseView_ owner, Context context) {
		super(context);
		this.owner = owner;
	}
	@Override
	public void onDataString(String result){
		try {
			owner.brands = new Gson().fromJson(result, new BrandListTypeToken(this).getType());
			owner.setSeriesSubscribed("0");
			owner.initBrandList(owner.brands);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}
}
