/*
 * Shows a grid of hot-search entries from the serializable "hotkey" argument and reports taps to
 * an optional SearchHotListener. initView creates the grid and adapter, and initListener attaches
 * the adapter and loads the entries. With no arguments bundle, no entries are added.
 */
package com.norrevo.csyj.view.cardetail;

import android.os.Bundle;
import android.widget.GridView;

import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.seach.SeachHot;
import com.example.zhihuangtongerqi.R;

import java.util.List;

public class SearchHotkeyFragment extends BaseViewFragment {

	GridView hotGrid;

    ViewHolderListAdapter hotAdapter;

    SearchHotListener hotListener;
    
    
    private void initHotAdapter() {
        hotAdapter = new SearchHotAdapter(this, getActivity(), R.layout.item_search_hotkey);
    }
    
    @Override
	public boolean useRootLayout() {
		return false;
	}
    
    @Override
    public void initView() {

        hotGrid = (GridView) findViewById(R.id.fsh_grid_hotkeys);
        
        initHotAdapter();
     
    }

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {

		hotGrid.setAdapter(hotAdapter);

		Bundle bundle = getArguments();
		if (bundle != null) {
			List<SeachHot> hots = (List<SeachHot>) bundle
					.getSerializable("hotkey");
			hotAdapter.addItems(hots);
		}
		
	}

	@Override
	public Object getLayout() {
		
		return R.layout.fragment_search_hotkey;
	}

	/**
	 * Can be called at any time, because HotItemClickListener reads this field on each click.
	 */
	public void setHotListener(SearchHotListener hotListener) {
		this.hotListener = hotListener;
	}

}
