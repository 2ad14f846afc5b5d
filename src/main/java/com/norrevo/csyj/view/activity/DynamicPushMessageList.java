/*
 * Lists the dynamic push messages held in DynamicPushCache and opens the detail screen for a
 * tapped one. initData copies the cached entries, reverses them, hands them to the adapter, and
 * then clears the cache, so these entries stay only in this screen's messageList. A row tap passes
 * that entry's action id to Navigator.openDynamicPushMessageDetail. getTypeName maps an
 * action_type code string to a display label.
 */
package com.norrevo.csyj.view.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.dynamic.DynamicPushEntity;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.DynamicPushCache;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 动态推送消息列表页面
 */
public class DynamicPushMessageList extends BaseActivity implements AdapterView.OnItemClickListener {
    ViewHolderListAdapter<DynamicPushEntity> messageAdapter;
    ListView listView;
    List<DynamicPushEntity> messageList = new ArrayList<>();

    /**
     * null or "" gets one fixed label, and the codes 1 to 8, 10 and 12 each get their own; other
     * numbers such as 9 or 11 get the unknown label. A non-numeric string makes Integer.valueOf
     * throw NumberFormatException.
     */
    String getTypeName(String action_type) {
        String typeName = "";
        if (TextUtils.isEmpty(action_type)) {
            typeName = "空类型";
        } else {
            switch (Integer.valueOf(action_type)) {
                case 1:
                    typeName = "新加入车商云集";
                    break;
                case 2:
                    typeName = "求购";
                    break;
                case 3:
                    typeName = "询价";
                    break;
                case 4:
                    typeName = "新发布";
                    break;
                case 5:
                    typeName = "点赞";
                    break;
                case 6:
                    typeName = "转发车";
                    break;
                case 7:
                    typeName = "评论";
                    break;
                case 8:
                    typeName = "估价";
                    break;
                case 10:
                    typeName = "报价";
                    break;
                case 12:
                    typeName = "转发求购";
                    break;
                default:
                    typeName = "未知类型";
                    break;
            }
        }
        return typeName;
    }

    private void initAdapter() {
        messageAdapter = new DynamicPushAdapter(this, DynamicPushMessageList.this, R.layout.item_dynamic_push_message_list);
    }

    @Override
    public void initViews() {
        super.featureEnabled = false;
        super.getTitleBar()
                .setTitle("动态信息")
                .setLeftText("返回").setLeftVisible(true);
        super.setContentLayout(R.layout.activity_dynamic_push_message_list);
        listView = (ListView) findViewById(R.id.dynamic_push_message_listview);
        initAdapter();
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        messageList.addAll(DynamicPushCache.loadDynamicPushList());
        // Reversing puts the entry the cache returned last at the top of the list.
        Collections.reverse(messageList);
        Log.d("sj", messageList.toString() + "");
        messageAdapter.addItems(messageList);
        listView.setAdapter(messageAdapter);
        //清空动态推送
        DynamicPushCache.clearDynamicPush();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's items, which are the reversed list, so row 0 opens the
        // action id of the cache's last entry.
        Navigator.openDynamicPushMessageDetail(DynamicPushMessageList.this,messageAdapter.getItems().get(position).getAction_id());
    }

}
