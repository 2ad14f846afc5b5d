/*
 * Requests auto-complete suggestions when the search text changes to a new non-empty value. The
 * last seen text is kept in activity.currentKeyword to tell real changes from repeats; the other
 * two callbacks do nothing.
 */
package com.norrevo.csyj.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norrevo.csyj.base.AppContext;

class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// For example typing "ab" after "a" loads suggestions for "ab", while clearing the field
		// loads nothing.
		if (!TextUtils.isEmpty(s) && !activity.currentKeyword.equals(s.toString())) {
			// Calls the request queue's a with the "compelekey" tag before the new load starts.
			AppContext.getInstance().getRequestQueue().a("compelekey");
			activity.loadAutoComplete(s.toString());
		}
		// Updated even for empty text, so typing the last keyword again after clearing loads once
		// more.
		activity.currentKeyword = s.toString();
	}
}
