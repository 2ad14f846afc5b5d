/*
 * Gives Gson the generic type ArrayList<DynamicBegBuyInfo>, which ListLoadCallback needs to parse
 * feed JSON into typed items.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ListTypeToken extends TypeToken<ArrayList<DynamicBegBuyInfo>> {
	final ListLoadCallback parent;

	ListTypeToken(ListLoadCallback parent) {
		this.parent = parent;
	}
}
