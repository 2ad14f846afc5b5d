/*
 * Shows search results by hosting a SearchResultFragment in the asr_linear_root container. The
 * title and the search key map both come from the launching intent. initData passes the map on to
 * the fragment under the same extra name, then switches to that fragment.
 */
package com.norrevo.csyj.view.activity;

import android.os.Bundle;

import com.example.zhihuangtongerqi.R;

import java.util.HashMap;

public class SearchResult extends BaseActivity {

    com.norrevo.csyj.view.cardetail.SearchResultFragment resultAdapter;

    @Override
    public void setupViews() {
        useContentWrapper = false;
        setLayout(R.layout.activity_search_result);
        resultAdapter = new com.norrevo.csyj.view.cardetail.SearchResultFragment();
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initData() {
        createTopBar().setShowBack(true).setTitle(getIntent().getStringExtra("searchResultTag"));
        // If the extra is missing, the cast yields null, and that null is still placed in the
        // bundle.
        HashMap key = (HashMap) getIntent().getSerializableExtra("Framge_SearchResultTag");
        Bundle bundle = new Bundle();
        bundle.putSerializable("Framge_SearchResultTag", key);
        resultAdapter.setArguments(bundle);
        switchFragment(getSupportFragmentManager(), resultAdapter, R.id.asr_linear_root);
    }
}
