/*
 * Builds a three-tab screen under a header bar. Each tab row swaps its child fragment into
 * circle_content through BaseActivity.switchFragment and turns that row's underline blue. initView
 * creates the header, the three child fragments and the row lookups, and initListener depends on
 * it having run, because the rows are null until then. loadData chooses the starting tab by
 * clicking it. A badge shows how many dynamic pushes are cached; onMessage and clicks on tabs 2
 * and 3 refresh it. Lifecycle, activity-result and message calls are passed down to the child
 * fragments, and the header's right button opens a popup with two actions.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.util2.DynamicPushCache;
import com.norrevo.csyj.view.activity.BaseActivity;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.widget.common.HeaderBar;
import com.example.zhihuangtongerqi.R;

public class CircleFragment extends BaseViewFragment {

	HeaderBar headerBar;

	/**
	 * Child index 1 of each row is used as its underline: onClick clears all three and colours
	 * only the chosen one.
	 */
	RelativeLayout tab1Layout;
    RelativeLayout tab2Layout;
    RelativeLayout tab3Layout;

	/**
	 * Created as a DynamicListFragment; it is the only child that receives onResume, messages,
	 * visibility hints and request codes 100 and 101.
	 */
	BaseViewFragment firstTab;

	BaseViewFragment secondTab;

	BaseViewFragment thirdTab;

	TextView newMsgCountView;

	@Override
	public void onHide() {
	    super.onHide();
	    autoLoad = false;
	}

	@Override
	public void initView() {
		headerBar = createTopBar();
		headerBar.setTitle(R.string.top_title_friend_circle)
		.setRightText(R.string.createcircle_top_release)
		.setLeftText(R.string.createcircle_top_left)
		.setDrawableBounds(R.drawable.icon_publish_car);
		// Hides the header's first child view, so only the other header controls show.
		headerBar.getChildViews()[0].setVisibility(View.GONE);
		headerBar.setTag(R.string.screenadapterKey, "nono");

		firstTab = new DynamicListFragment();
		secondTab = new FriendCarFragment();
		thirdTab = new ContactFragment();

        tab1Layout = (RelativeLayout) findViewById2(R.id.circle_layout1);
        tab2Layout = (RelativeLayout) findViewById2(R.id.circle_layout2);
        tab3Layout = (RelativeLayout) findViewById2(R.id.circle_layout3);

        newMsgCountView = (TextView) findViewById2(R.id.dynamic_new_msg_count);

        // Fills the badge before any message arrives. firstTab is not shown yet at this point, so
        // the badge is forced visible even for a count of 0.
        onMessage("");
	}

	@Override
	public void initListener() {
		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		// When Main.isActive is true the screen opens on tab 1, the dynamic list; otherwise it
		// opens on tab 2.
		if (Main.isActive) {
			tab1Layout.performClick();
		} else {
		    tab2Layout.performClick();
		}
	}

    @Override
    public void onViewReady() {
        getView().getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this));
    }

	@Override
	public Object getLayout() {
		return R.layout.fragment_circle;
	}

    @Override
    public void onResume() {
        super.onResume();

        // Only firstTab gets the resume call, and only while it is not hidden; secondTab and
        // thirdTab get none from here.
        if (!firstTab.isHidden()) {
            firstTab.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 300 goes to thirdTab, codes 100 and 101 go to firstTab, and any other code is
        // handled only by super.
        if (requestCode == 300) {
            thirdTab.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 101 || requestCode == 100) {
            firstTab.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onMessage(String str) {
        // The count is always written. When firstTab.isVisible() is false the badge is forced visible,
        // even for a count of 0.
        int dynamicPushCount = DynamicPushCache.loadDynamicPushList().size();
        newMsgCountView.setText(String.valueOf(dynamicPushCount));

        if (firstTab != null && firstTab.isVisible()) {
            firstTab.onMessage(str);
        } else {
            newMsgCountView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Whatever visibility this fragment receives, firstTab is passed false while isVisible() holds.
        if (firstTab != null && firstTab.isVisible()) {
            firstTab.setUserVisibleHint(false);
        }
    }

    @Override
	public void onClick(View v) {
		// Clearing all three underlines first means exactly one row is blue after a tab click.
		tab1Layout.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
		tab2Layout.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
		tab3Layout.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);

		BaseActivity ba = ((BaseActivity) getActivity());
		switch (v.getId()) {
		case R.id.circle_layout1:
		    firstTab.setTargetFragment(this, 100);
            ba.switchFragment(getChildFragmentManager(), firstTab, R.id.circle_content);
			tab1Layout.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.system_blue));
			break;
		case R.id.circle_layout2:
            // The badge is hidden when the cache is empty, for example size 0 gives GONE and size
            // 2 gives VISIBLE; tab 1 leaves the badge as it was.
            int dynamicPushCount = DynamicPushCache.loadDynamicPushList().size();
            newMsgCountView.setVisibility(dynamicPushCount == 0 ? View.GONE : View.VISIBLE);
            secondTab.setTargetFragment(this, 100);
            ba.switchFragment(getChildFragmentManager(), secondTab, R.id.circle_content);
			tab2Layout.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.system_blue));
			break;
		case R.id.circle_layout3:
	        int dynamicPushCount1 = DynamicPushCache.loadDynamicPushList().size();
	        newMsgCountView.setVisibility(dynamicPushCount1 == 0 ? View.GONE : View.VISIBLE);
	        thirdTab.setTargetFragment(this, 100);
	        ba.switchFragment(getChildFragmentManager(), thirdTab, R.id.circle_content);
			tab3Layout.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.system_blue));
			break;
		}
	}

	@Override
	public void rightClick(View v) {
		super.rightClick(v);
        // A throwaway LinearLayout is passed as parent with attach set to false so the XML layout
        // params are kept; the popup takes its width and height from them.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dynamic_release_pop, new LinearLayout(getActivity()), false);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(popView.getLayoutParams().width);
        popupWindow.setHeight(popView.getLayoutParams().height);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        // The x offset puts the popup's right edge at 90% of the anchor's width: for a popup 300
        // wide and an anchor 100 wide, the offset is -300 + 90 = -210.
        popupWindow.showAsDropDown(v, (int) (-popView.getLayoutParams().width + v.getWidth() * 0.9), 0);

        // The buyinfo row and the enquiry row each get a listener holding this fragment.
        LinearLayout containerLayout = (LinearLayout) popView.findViewById(R.id.buyinfo);
        View navigateLayout = popView.findViewById(R.id.enquiry);
        navigateLayout.setOnClickListener(new ContextNavigateListener(this));
        containerLayout.setOnClickListener(new ContextClickListener(this));
	}
}
