/*
 * Shows the system message list. initView inflates the layout and finds an ExRefishView, and
 * initData attaches a SystemMessageAdapter and, when the wrapped list supports swiping, registers
 * swipe menus. loadData requests page 1 of /message/list_message_v2 and leaves the reply to
 * SystemMessageListCallback. The adapter, the messages list and every helper listener are built
 * with this activity; the messages list starts empty and nothing in this class writes to it.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.chat.SystemMessageEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.widget.common.ExRefishView;
import com.ex.widget.swipe.SwipeableListView;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity {

    // ----------------------------------------------------------------------------------------------------
    // 界面对象
    private ExRefishView listView;

    // ----------------------------------------------------------------------------------------------------
    // 成员变量
    SystemMessageAdapter adapter;// 系统消息适配器
    List<SystemMessageEntity> messages = new ArrayList<>();// 系统消息集合

    // ----------------------------------------------------------------------------------------------------
    // 私有方法

    // 初始化菜单操作
    private void initMenu() {
        // The menu creator and the menu and swipe listeners are attached only when the refreshable
        // view is a SwipeableListView; any other list type keeps plain rows with none of them.
        if (listView.getRefreshableView() instanceof SwipeableListView) {
            LogUtil.debug("initMenu");
            SystemMessageMenuCreator menuCreator = new SystemMessageMenuCreator(
                    this);

            SwipeableListView refrashable = (SwipeableListView) listView
                    .getRefreshableView();
            refrashable.setMenuCreator(menuCreator);// 注册Menu操作
            refrashable
                    .setOnMenuItemClickListener(new SystemMessageMenuItemListener(
                            this));

            refrashable.setOnSwipeListener(new SystemMessageSwipeListener(
                    this));
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // 抽象方法实现

    @Override
    public void initConfig() {
        useContentWrapper = false;
    }

    @Override
    public void initView() {
        getTitleBar().setTitleText("系统消息").setLeftVisible(true);
        setContentLayout(R.layout.fragment_message_center);
        listView = (ExRefishView) findViewById(R.id.widget_message_list_view);
    }

    @Override
    public void initListener() {
        // Needs listView from initView, so initView must have run before this.
        listView.setOnItemClickListener(new SystemMessageItemClickListener(this));
    }

    @Override
    public void initData() {
        adapter = new SystemMessageAdapter(this);

        // The adapter is set before initMenu, which looks only at the list's view type and not at
        // its data.
        listView.setAdapter(adapter);

        initMenu();

    }

    @Override
    public void loadData() {
        Map<String, Object> values = new HashMap<String, Object>();
        // Always asks for page 1; nothing in this class requests a later page.
        values.put("page_no", 1);

        ApiRequest request = new ApiRequest(0,
                ApiUrlBuilder.buildUrlWithParams("/message/list_message_v2", values),
                null, new SystemMessageListCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

}
