/*
 * Binds hot-search entries into grid items for SearchHotkeyFragment, showing each entry's series
 * and its rate with a percent sign, so a rate of 12 reads "12%". Every bind attaches a new
 * HotItemClickListener for that item, so a reused item view reports the entry it currently shows.
 */
package com.norrevo.csyj.view.cardetail;

import android.app.Activity;
import android.view.View;

import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.seach.SeachHot;
import com.example.zhihuangtongerqi.R;

class SearchHotAdapter extends ViewHolderListAdapter<SeachHot> {

    final SearchHotkeyFragment fragment;

    SearchHotAdapter(SearchHotkeyFragment fragment, Activity activity, int layoutId) {
        super(activity, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(int position, View itemView, SeachHot item) {
        super.bindItem(position, itemView, item);

        itemView.setOnClickListener(new HotItemClickListener(this, item));

    }

    @Override
    protected void populate(int position, SeachHot e) {
        findTextView(0).setText(e.getSeries());
        findTextView(1).setText(e.getRate() + "%");
    }

    @Override
    protected int[] getViewIds() {
        return new int[] { R.id.ish_text_carline, R.id.ish_text_per };
    }

}
