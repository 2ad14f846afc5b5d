/*
 * Lists pending requests to join as colleagues. loadPendingList fetches the list with a callback
 * bound to this activity. Tapping a row opens a centred popup whose confirm and cancel listeners
 * receive the row's pending id and the popup, and verifyUser sends the decision for that id as
 * handle_result.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norrevo.csyj.adapter.ColleagueVerificationAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class WaitVerificationColleague extends BaseActivity implements AdapterView.OnItemClickListener {
    PullToRefreshListView refreshListView;
    ListView listView;
    ColleagueVerificationAdapter colleagueAdapter;

    /**
     * action is sent as handle_result exactly as given; the approve and reject listener classes
     * choose its value.
     */
    void verifyUser(String pendingId, String action) {
        String url = AppUtils.mergeTemplate("/setting/handle_add_colleague",
                new String[]{"pending_id", "handle_result"},
                new String[]{pendingId, action});
        ApiRequest request = new ApiRequest(1, url, null,
                new VerificationHandledCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }



    private void showVerificationPopup(final String pendingId) {
        // Created before the buttons are wired so both listeners can be given this popup instance.
        PopupWindow popupWindow = new PopupWindow();
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popwindow_verification_colleague,
                new LinearLayout(this), false);
        linearLayout.findViewById(R.id.pvc_btn_confirm).setOnClickListener(
                new ApproveColleagueClickListener(this, pendingId, popupWindow));
        linearLayout.findViewById(R.id.pvc_btn_cancel).setOnClickListener(
                new RejectColleagueClickListener(this, pendingId, popupWindow));
        // A background drawable, here transparent, is set together with focusable; without any
        // background, older Android versions do not close the popup on an outside touch or the
        // back key.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setContentView(linearLayout);
        // Width is 98% of the screen width, truncated to an int: a 1080 px screen gives 1058 px.
        popupWindow.setWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.98));
        popupWindow.setHeight((int)(getResources().getDimension(R.dimen.pvc_pop_height))); //弹出的高度
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    final void loadPendingList() {
        String url = ApiUrlBuilder.buildUrl("/setting/add_colleague_todolist");
        ApiRequest request = new ApiRequest(0, url, null,
                new ColleagueVerificationListCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void initView() {
        useContentWrapper = false;
        createTopBar().setTitle("等待验证").setBackEnabled(true);
        setContentLayout(R.layout.activity_wait_verification_colleague);
        refreshListView = (PullToRefreshListView) findViewById(R.id.awvc_listview);
        listView = refreshListView.getRefreshableView();
        colleagueAdapter = new ColleagueVerificationAdapter(this);
    }

    @Override
    public void setListeners() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        listView.setAdapter(colleagueAdapter);
        loadPendingList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list carries a header row ahead of the adapter's items, so the first
        // pending item is tapped at position 1 and read as item 0.
        showVerificationPopup(colleagueAdapter.getItem(position - 1).getPending_id());
    }
}
