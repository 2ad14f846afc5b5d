/*
 * Wires the pull-to-refresh gestures of the car list. Pulling down clears and reloads the list,
 * then calls the list's refresh listener if one is set. Pulling up loads the next page.
 */
package com.norrevo.csyj.view.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * <p>
 * 文件描述：车源列表的刷新和加载更多
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final MainCarList list;

    PullRefreshListener(MainCarList list) {

        this.list = list;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        list.clearAndReload();
        if (list.refreshListener != null) {

            list.refreshListener.onRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        list.loadNextPage();
    }
}
