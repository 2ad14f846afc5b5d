/*
 * AdBannerHolder subclass for the search screen that adds only a reference to its SearchActivity.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.view.cardetail.AdBannerHolder;

class SearchAdBannerHolder extends AdBannerHolder {
	final SearchActivity activity;

	SearchAdBannerHolder(SearchActivity activity) {
		this.activity = activity;
	}
}
