/*
 * Contact picker for forwarding. initData fetches the friend group list and the friend list, and
 * parseContacts turns a JSON array of ContactInfo into letter groups that are shown in an
 * ExpandableListView, with every group expanded and group clicks blocked. The right-hand letter
 * bar reports previews and selections back through OnContactClickListener, which jumps the list to
 * that letter and shows the letter in a hint. The title's right action splits the adapter's
 * selected entries by type into contacts and circles and returns both lists; the left action
 * returns RESULT_CANCELED.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.adapter.ContactSelectAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.widget.contact.ContactRightView;
import com.norrevo.csyj.view.widget.contact.OnContactClickListener;
import com.example.zhihuangtongerqi.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * 选择要转发的联系人
 */
public class TransmitSelectContact extends BaseActivity implements OnContactClickListener {

    //----------------------------------------------------------
    //成员变量
    ContactSelectAdapter contactAdapter;// 联系人列表适配器

    //----------------------------------------------------------
    //私有方法

    private TreeMap<String, List<ContactInfo>> groupByLetter(
            List<ContactInfo> contacts) {
        // Sorts the caller's list in place, so each group's list is filled in comparator order;
        // the TreeMap orders the letters themselves by natural String order, so first letters B,
        // A, B become A:[A] and B:[B, B].
        Collections.sort(contacts, new FirstLetterComparator(this));
        // 通过first_letter来进行分组（TreeMap在添加的时候会直接进行排序）
        TreeMap<String, List<ContactInfo>> groups = new TreeMap<>();
        for (ContactInfo c : contacts) {
            // getFirst_letter must not be null, because a TreeMap with natural ordering throws on
            // a null key.
            List<ContactInfo> list = groups.get(c.getFirst_letter());
            if (list == null) {
                list = new ArrayList<ContactInfo>();
                list.add(c);
                groups.put(c.getFirst_letter(), list);
            } else {
                list.add(c);
            }
        }

        return groups;
    }

    // 绑定分组内容
    void bindGroups(ArrayList<String> groups,
                            ArrayList<ArrayList<ContactInfo>> children) {
        contactAdapter.addGroups(groups);
        contactAdapter.setChildren(children);

        contactAdapter.notifyDataSetChanged();
        // 展开所有菜单
        for (int i = 0; i < contactAdapter.getGroupCount(); i++) {
            // Expands every group the adapter reports, so no section starts collapsed.
            contactList.expandGroup(i);
        }

        // 拦截菜单点击事件
        contactList
                .setOnGroupClickListener(new GroupClickBlocker(this));
    }

    // 解析联系人集合
    void parseContacts(String data) {
        Gson gson = new Gson();
        // data must hold a JSON array of the type given by ContactTypeToken; Gson returns null for
        // an empty string, and groupByLetter needs a non-null list.
        List<ContactInfo> list = gson.fromJson(data,
                new ContactTypeToken(this).getType());
        TreeMap<String, List<ContactInfo>> groups = groupByLetter(list);

        // The letter bar gets the TreeMap's sorted key order, the same order the adapter receives
        // just below.
        rightBar.setContacts(new ArrayList<>(groups.keySet()));

        // keySet and values iterate in the same sorted order, so group i pairs with child list i;
        // the raw ArrayList copy converts the map's List values to the nested list type that
        // bindGroups takes.
        bindGroups(new ArrayList<>(groups.keySet()),
                new ArrayList(groups.values()));
    }

    // 载入联系人
    private void loadFriends() {
        // Called right after loadFriendGroups in initData; neither request waits for the other,
        // and both callbacks are built with this activity.
        String url = ApiUrlBuilder.buildUrl("/friend/list");
        ApiRequest request = new ApiRequest(0, url, null,
                new TransmitContactCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    // 载入联系人分组
    private void loadFriendGroups() {
        String url = ApiUrlBuilder.buildUrl("/friend_group/list");
        ApiRequest request = new ApiRequest(0, url, null,
                new TransmitContactListCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    // ------------------------------------------------------------------
    // 事件方法

    @Override
    public void onItemPreview(String letter) {
        // A letter that is not among the adapter's groups gives -1 from indexOf, and that value is
        // passed to setSelectedGroup unchanged.
        int position = contactAdapter.getGroups().indexOf(letter);
        contactList.setSelectedGroup(position);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(letter);
    }

    @Override
    public void onItemSelect(String letter) {
        // Only hides the hint; the list position set during preview stays as it is.
        hintText.setVisibility(View.GONE);
    }

    ContactRightView rightBar;//右侧导航栏，全部联系人
    TextView hintText;//显示-A-B-的东西

    ExpandableListView contactList;

    @Override
    public void initView() {
        setContentLayout(R.layout.activity_transmitselectcontact);
        getTitleBar()
                .setTitleText("选择好友").setRightText("完成")
                .setLeftText(R.string.createcircle_top_left);
        rightBar = (ContactRightView) findViewById(R.id.contactright);
        hintText = (TextView) findViewById(R.id.showchartext);
        contactList = (ExpandableListView) findViewById(R.id.contactlist);
        contactAdapter = new ContactSelectAdapter(this);
        // Set inside initView, after setContentLayout has already run.
        useContentWrapper = false;
    }

    @Override
    public void initListener() {
        rightBar.setContactRightViewClick(this);
    }

    @Override
    public void initData() {
        contactList.setAdapter(contactAdapter);
        // A null indicator removes the default expand arrow from group rows.
        contactList.setGroupIndicator(null);

        //载入联系人信息
        loadFriendGroups();
        loadFriends();

    }


    //重写父类返回按钮事件
    @Override
    public void leftClick(View view) {
        super.leftClick(view);
        // The base handler runs first, then the caller gets RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    //右上角完成 点击事件
    @Override
    public void rightClick(View view) {
        super.rightClick(view);
        List<ContactInfo> select = contactAdapter.getSelectedContacts();

        // With nothing selected, the screen stays open and only shows a toast.
        if (select.size() == 0) {
            Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
        } else {
            List<ContactInfo> circles = new ArrayList<ContactInfo>();
            List<ContactInfo> contacts = new ArrayList<ContactInfo>();
            for (int i = 0; i < select.size(); i++) {
                ContactInfo entity = select.get(i);
                // Type 0 goes to contacts and type 1 to circles; an entry with any other type goes
                // into neither list.
                if (entity.getType() == 0) {
                    contacts.add(entity);
                } else if (entity.getType() == 1) {
                    circles.add(entity);
                }
            }
            Intent intent = new Intent();
            // The lists are ArrayLists, so the casts to Serializable hold; ContactInfo must also
            // be Serializable for the extras to be written.
            intent.putExtra("contactselectbackkey", (Serializable) contacts);
            intent.putExtra("circleselectbackkey", (Serializable) circles);
            // Callers must check for result code 250, not RESULT_OK.
            setResult(250, intent);
            finish();
        }
    }
}
