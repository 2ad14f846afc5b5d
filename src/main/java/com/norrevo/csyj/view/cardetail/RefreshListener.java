/*
 * Starts the refresh chain when the list is pulled: groups load first, then FriendsRefreshCallback
 * loads friends, and that load ends the refresh.
 */
package com.norrevo.csyj.view.cardetail;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {

    RefreshListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Package-private so that FriendsRefreshCallback can reach the fragment through this listener.
     */
    final ContactFragment fragment;

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        //下拉刷新获取分组列表
        fragment.loadFriendGroups(new FriendsRefreshCallback(this));
    }
}
