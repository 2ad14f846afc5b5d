/*
 * Runs a four-page intro pager whose indicator dots follow the current page. The login button's
 * background also changes to match the current page. The register and login buttons each open
 * their screen and close the guide. onCreate wires the pager, adapter and buttons, then calls
 * initIndicator to fill the pages.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrevo.csyj.adapter.PagerViewAdapter;
import com.norrevo.csyj.util.Navigator;
import com.example.zhihuangtongerqi.R;

public class AppGuide extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    PagerViewAdapter adapter;
    /**
     * Page images, indexed by pager position; loginImages holds the matching button background for
     * each page, and both arrays have four entries.
     */
    int contentImages[];
    LinearLayout indicator;
    int loginImages[];
    Button loginButton;
    Button registerButton;
    ViewPager pager;

    public AppGuide() {
        loginImages = (new int[] {
                R.drawable.bg_appguide_login_1, R.drawable.bg_appguide_login_2, R.drawable.bg_appguide_login_3, R.drawable.bg_appguide_login_4
        });
        contentImages = (new int[] {
                R.drawable.bg_appguide_content1, R.drawable.bg_appguide_content2, R.drawable.bg_appguide_content3, R.drawable.bg_appguide_content4
        });
    }

    /**
     * Adds one image page per content image; the bound of 4 matches both array lengths. The
     * indicator layout must provide a child for every page, because the dots are looked up by page
     * position.
     */
    public void initIndicator() {
        for (int i = 0; i < 4; i++) {
            ImageView imageview = new ImageView(this);
            imageview.setBackgroundResource(contentImages[i]);
            adapter.addPage(imageview);
        }
        // Notifies the adapter once, after all pages are added.
        adapter.notifyPagesChanged();
        // The pager starts on page 0, so the first dot starts selected.
        indicator.getChildAt(0).setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Clears every dot before selecting page i, so exactly one dot shows as selected.
        for (int j = 0; j < indicator.getChildCount(); j++) {
            indicator.getChildAt(j).setSelected(false);
        }
        loginButton.setBackgroundResource(loginImages[i]);
        indicator.getChildAt(i).setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // Unknown ids return without finishing. Register opens its screen and finishes. Login
        // falls out of the switch into the finish below, so either button closes the guide.
        switch (view.getId()) {
            default:
                return;

            case R.id.aa_btn_register:
                Navigator.openRegister(this);
                finish();
                return;

            case R.id.aa_btn_login:
                Navigator.openLogin(this);
                break;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_appguide);
        pager = (ViewPager) findViewById(R.id.aa_viewpager);
        adapter = new PagerViewAdapter();
        indicator = (LinearLayout) findViewById(R.id.aa_linear_indicator);
        registerButton = (Button) findViewById(R.id.aa_btn_register);
        loginButton = (Button) findViewById(R.id.aa_btn_login);
        // The adapter is attached while still empty; initIndicator fills it afterwards and needs
        // indicator to be found already.
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);
        initIndicator();
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }
}
