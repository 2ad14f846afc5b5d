/*
 * Lists each third-party site and lets the user bind or unbind an account on it. initData builds
 * one expandable group per ThirdWebSite value, each holding a single unbound placeholder child, so
 * the list can show before any reply. loadData then asks the server for the site list through
 * WebSiteListCallback. saveSiteConfig, given group and child positions, posts the add call or the
 * remove call depending on that child's bound flag.
 */
package com.norrevo.csyj.view.activity;

import Decoder.BASE64Encoder;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.ThirdWebSite;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.ex.widget.AnimatedExpandableListView;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布网站配置界面
 */
public class PublishWebSiteConfig extends BaseActivity {
    AnimatedExpandableListView listView;
    WebSiteConfigAdapter adapter;

    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.publish_website_config);
        getTitleBar().setTitleText("网站配置").showBackButton(true);

        listView = (AnimatedExpandableListView) findViewById(android.R.id.list);
    }

    @Override
    public void initListeners() {
        // Group clicks go to a GroupClickToggleListener built with this activity.
        listView.setOnGroupClickListener(new GroupClickToggleListener(this));
    }

    @Override
    public void initData() {
        List<WebSiteGroup> groups = new ArrayList<>();
        adapter = new WebSiteConfigAdapter(this, this);

        for (ThirdWebSite site : ThirdWebSite.values()) {
            WebSiteGroup g = new WebSiteGroup();
            g.site = site;
            // Placeholder child: empty name and password, the site's resource, and bound set to
            // false.
            g.children.add(new SiteChild("", "", site.getRes(), false));
            groups.add(g);
        }
        adapter.setGroups(groups);
        listView.setAdapter(adapter);
    }

    /**
     * 向服务器加载
     */
    @Override
    public void loadData() {
        // The list request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = new ApiRequest(0, ApiUrlBuilder.buildUrlWithParams("/setting/list_third_part_site", params), null, new WebSiteListCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * 绑定或者取消绑定
     */
    final void saveSiteConfig(int groupPosition, int childPosition, String name, String psw) {
        Map<String, Object> params = new HashMap<>();
        params.put("site", adapter.getGroupItem(groupPosition).site.getIndex());
        params.put("third_part_user_name", name);
        String url;
        // An unbound child means binding: pwd is the UTF-8 password Base64-encoded, and that
        // result Base64-encoded again; a key parameter is added too.
        if (!adapter.getChildItem(groupPosition, childPosition).bound) { //没有绑定
            url = "/setting/add_third_part_site_config";
            try {
                BASE64Encoder encoder = new BASE64Encoder();
                params.put("pwd", encoder.encode(encoder.encode(psw.getBytes("UTF-8")).getBytes("UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("key", "123456,765432");
        } else { //已经绑定
            // Unbinding sends only site and third_part_user_name.
            url = "/setting/remove_third_part_site_config";
        }
        // The callback receives both positions along with the entered name and password.
        ApiRequest request = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams(url, params), null, new BindWebSiteCallback(this, this, groupPosition, childPosition, name, psw));
        AppContext.getInstance().getRequestQueue().a(request);
    }
}
