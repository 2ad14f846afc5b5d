/*
 * Lists third-party sites passed in the intent extra "web_info" and lets the user bind or unbind
 * an account on each one. showWebsites creates one BindWebsiteView per entry, so child i of the
 * container always matches websiteInfos entry i. Status "1" rows take an account and password and
 * bind; status "2" rows show the bound account and unbind. Expanding one row collapses the others.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.bindwebsites.WebsitesInfoEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.view.bindwebsite.BindWebsiteView;
import com.norrevo.csyj.view.view.bindwebsite.WebsiteItemClickListener;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class BindWebsitesActivity extends BaseActivity implements WebsiteItemClickListener {
    private LinearLayout websiteContainer;
    /**
     * Parallel to the container's children; bind and unbind look up both by the same index.
     */
    ArrayList<WebsitesInfoEntity> websiteInfos;
    private TextView hintText;

    public BindWebsitesActivity() {
    }

    /**
     * An empty account prompts for a username, and an empty password prompts for a password; only
     * when both are filled does the row show its checking state and send the request.
     * BindWebsitesCallback receives the row and its index to update it.
     */
    public void bindSite(int i) {
        BindWebsiteView bindwebsiteview = (BindWebsiteView) websiteContainer.getChildAt(i);
        String s = bindwebsiteview.getAccount();
        String s1 = bindwebsiteview.getPassword();
        if (!s.equals("") && s != null) {
            if (!s1.equals("") && s1 != null) {
                bindwebsiteview.showChecking();
                String s2 = websiteInfos.get(i).getSite();
                HashMap hashmap = new HashMap();
                try {
                    // Only the account name is URL-encoded as UTF-8; if encoding fails, the raw
                    // account is kept.
                    s = URLEncoder.encode(s, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                hashmap.put("third_part_user_name", s);
                hashmap.put("pwd", s1);
                hashmap.put("site", s2);
                ApiRequest apirequest = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams("/setting/bind_site", hashmap), null, new BindWebsitesCallback(this, this, bindwebsiteview, i));
                AppContext.getInstance().getRequestQueue().a(apirequest);
            } else {
                showToast("请输入密码！");
            }
        } else {
            showToast("请输入用户名！");
        }
    }

    @Override
    public void onWebsiteClick(View view, int i) {
        // Collapses every other expanded row and leaves row i as it is, so at most one row stays
        // open.
        for (int j = 0; j < websiteContainer.getChildCount(); j++) {
            if (j != i) {
                BindWebsiteView bindwebsiteview = (BindWebsiteView) websiteContainer.getChildAt(j);
                if (bindwebsiteview.isBindLayoutVisible())
                    bindwebsiteview.toggleBindLayout();
            }
        }
    }

    /**
     * Unbinding sends only the site key; BindWebsitesCallback2 receives the row and index to
     * update it.
     */
    public void unbindSite(int i) {
        WebsitesInfoEntity websitesinfoentity = websiteInfos.get(i);
        BindWebsiteView bindwebsiteview = (BindWebsiteView) websiteContainer.getChildAt(i);
        String s = websitesinfoentity.getSite();
        HashMap hashmap = new HashMap();
        hashmap.put("site", s);
        ApiRequest apirequest = new ApiRequest(0, ApiUrlBuilder.buildUrlWithParams("/setting/cancel_bind", hashmap), null, new BindWebsitesCallback2(this, this, bindwebsiteview, i));
        AppContext.getInstance().getRequestQueue().a(apirequest);
    }

    @Override
    public void onBindClick(View view, int i) {
        // Statuses other than "1" and "2" make the button do nothing.
        String s = websiteInfos.get(i).getStatus();
        if (s.equals("1"))
            bindSite(i);
        else if (s.equals("2"))
            unbindSite(i);
    }

    @Override
    public void initView() {
        createTopBar().setTitle("绑定账户").setBackVisible(true);
        setContentLayout(R.layout.bind_website);
        Intent intent = getIntent();
        // Without the extra, websiteInfos stays null and showWebsites adds no rows.
        if (intent != null)
            websiteInfos = (ArrayList) intent.getSerializableExtra("web_info");
        hintText = (TextView) findViewById(R.id.textHint);
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(hintText.getText());
        // Colours characters 0 to 5 and 48 to 55 of the layout's hint text; a shorter hint would
        // make setSpan throw. 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        spannablestringbuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6219")), 0, 5, 33);
        spannablestringbuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6219")), 48, 55, 33);
        hintText.setText(spannablestringbuilder);
        websiteContainer = (LinearLayout) findViewById(R.id.website_container);
        // Must run after websiteContainer is found, since the rows are added to it.
        showWebsites();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public void showWebsites() {
        if (websiteInfos != null) {
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            for (int i = 0; i < websiteInfos.size(); i++) {
                BindWebsiteView bindwebsiteview = new BindWebsiteView(this);
                bindwebsiteview.setWebsiteName(websiteInfos.get(i).getSite_name());
                bindwebsiteview.setImageRes(websiteInfos.get(i).getLogo_url());
                String s = websiteInfos.get(i).getStatus();
                // Status "1" gives an editable row with a bind button. Status "2" shows the
                // checked state, locks editing, fills in the bound account and a filler password,
                // and labels the button unbind.
                if (s.equals("1")) {
                    bindwebsiteview.setBindButtonText("绑定");
                    bindwebsiteview.setEditEnable(true);
                } else if (s.equals("2")) {
                    bindwebsiteview.showChecked();
                    bindwebsiteview.setEditEnable(false);
                    bindwebsiteview.setAccountText(websiteInfos.get(i).getBind_user_name());
                    bindwebsiteview.fillTestPassword();
                    bindwebsiteview.setBindButtonText("解绑");
                }
                bindwebsiteview.setOnClickViewListener(this);
                // The index ties the row to its websiteInfos entry for the click callbacks.
                bindwebsiteview.setIndex(i);
                websiteContainer.addView(bindwebsiteview, layoutparams);
            }

        }
    }
}
