/*
 * Shows a pull-to-refresh expandable list of colleagues grouped under their first letters, with a
 * button to leave the company and a top-bar action to add a colleague. Setup runs through
 * initViews, initListeners and loadData; loadData binds the adapter and starts a refresh, and the
 * list fetched by requestColleagueList comes back through ColleagueListCallback. showColleagues
 * then sorts, groups and rebinds that data. Each request method builds a URL with ApiUrlBuilder
 * and passes an ApiRequest with its own callback object to the app-wide request queue. When this
 * screen is destroyed, a live settings screen is told to reload.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norrevo.csyj.adapter.ColleagueListAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.entity.set.Colleague;
import com.norrevo.csyj.data.ApiRequest;
import com.example.zhihuangtongerqi.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class MyColleague extends BaseActivity {

    /**
     * Assigned in initViews, so it holds the most recently initialised screen.
     */
    public static MyColleague instance = null;

    PullToRefreshExpandableListView pullToRefreshList;
    ExpandableListView expandableListView;

    Button quitButton;

    ColleagueListAdapter adapter;

    LinearLayout headerView;

    /**
     * Sorting must come before grouping: groupByFirstLetter appends in list order, so each letter
     * group keeps the comparator's order.
     */
    void showColleagues(List<Colleague> colleaguesList) {
        Collections.sort(colleaguesList, new ColleagueFirstLetterComparator(this));
        TreeMap<String, List<Colleague>> map = groupByFirstLetter(colleaguesList);
        populateGroups(map);
    }

    /**
     * Collapsing has to happen while the adapter still holds the old groups, because getGroupCount
     * reflects the data about to be cleared; the later loop then works with the new count.
     */
    private void populateGroups(TreeMap<String, List<Colleague>> map) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (expandableListView.isGroupExpanded(i)) {
                expandableListView.collapseGroup(i);
            }
        }
        adapter.clearChildren();
        adapter.clearGroups();

        // Keys and values come from the same TreeMap, which iterates in ascending key order, so
        // the i-th letter and the i-th child list belong together; e.g. {A=[..], C=[..]} gives
        // letters [A, C] and the children in that same order.
        ArrayList<String> letters = new ArrayList<String>(map.keySet());

        Collection<List<Colleague>> children = map.values();

        adapter.addGroups(letters);
        adapter.addChildren(children);
        adapter.notifyDataSetChanged();


        // Every group is left expanded after a reload; a group that is already expanded is
        // collapsed first and then expanded again.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (expandableListView.isGroupExpanded(i)) {
                expandableListView.collapseGroup(i);
            }
            expandableListView.expandGroup(i);
        }

        // A new group click listener is installed on every reload.
        expandableListView.setOnGroupClickListener(new ColleagueGroupClickListener(this));
    }

    /**
     * Example: colleagues with letters B, A, B in that order give {A=[second], B=[first, third]};
     * a missing group is created holding its first member, and later members are appended. Keys
     * compare as plain strings, so "A" and "a" form separate groups, and a null first letter makes
     * TreeMap.get throw a NullPointerException.
     */
    private TreeMap<String, List<Colleague>> groupByFirstLetter(List<Colleague> colleaguesList) {
        TreeMap<String, List<Colleague>> result = new TreeMap<String, List<Colleague>>();
        for (Colleague colleague : colleaguesList) {
            List<Colleague> group = result.get(colleague.getFirst_letter());
            if (group == null) {
                group = new ArrayList<Colleague>();
                group.add(colleague);
                result.put(colleague.getFirst_letter(), group);
                continue;
            }

            group.add(colleague);
        }
        return result;
    }

    final void requestColleagueList() {
        String url = ApiUrlBuilder.buildUrl("/setting/list_colleague");

        ApiRequest request = new ApiRequest(0,
                url, null, new ColleagueListCallback(this, this));

        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * 点击退出公司按钮
     */
    final void requestQuitCompany() {
        // Built with the code 1 instead of the 0 used by the list and add requests; the reply goes
        // to ColleagueFinishCallback.
        String url = ApiUrlBuilder.buildUrl("/setting/drop_out_of_merchant");

        ApiRequest request = new ApiRequest(1, url, null, new ColleagueFinishCallback(this, this));

        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void initViews() {
        instance = this;
        useContentWrapper = false;
        setContentLayout(R.layout.activity_colleague_list);
        createTopBar().setTitle("\u6211\u7684\u540c\u4e8b").setBackVisible(true).setRightText("+\u540c\u4e8b");
        pullToRefreshList = (PullToRefreshExpandableListView) findViewById(R.id.acl_expandlist);
        adapter = new ColleagueListAdapter(this);
        expandableListView = pullToRefreshList.getRefreshableView();
        // Passing null removes the default group arrow.
        expandableListView.setGroupIndicator(null);
        quitButton = (Button) findViewById(R.id.acl_btn_quitconpany);
    }

    @Override
    public void initListeners() {
        pullToRefreshList.setOnRefreshListener(new ColleagueRefreshListener(this));
        quitButton.setOnClickListener(new ColleagueButtonListener(this));
    }

    @Override
    public void loadData() {
        pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The throwaway ListView serves only as the parent for layout params; attachToRoot is
        // false, so the header is not added to it.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_child_mycolleaguelist, new ListView(this), false);
        // The header is added before setAdapter, which older Android list views require.
        expandableListView.addHeaderView(headerView);
        expandableListView.setAdapter(adapter);
        // Entering the refreshing state runs the registered refresh listener, so the first load
        // happens without a manual pull.
        pullToRefreshList.setRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes the settings screen reload its details once this screen goes away, if that screen
        // is still alive.
        if (SettingActivity.instance != null) {
            SettingActivity.instance.loadFriendDetail();
        }
    }

    @Override
    public void rightClick(View v) {
        super.rightClick(v);
        // The right-hand top-bar text opens the screen for adding a colleague.
        Navigator.openIncreaseColleague((Context) this);
    }

    public void requestAddColleague() {
        String url = ApiUrlBuilder.buildUrl("/setting/add_colleague_todo");

        ApiRequest request = new ApiRequest(0, url, null, new WaitVerificationCallback(this, this));

        AppContext.getInstance().getRequestQueue().a(request);
    }
}
