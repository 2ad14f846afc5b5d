/*
 * Help menu screen: a UITableView lists three entries and reports a tap to onClick by index.
 * onClick then opens feedback, opens tips through Navigator, or dials a fixed customer service
 * number.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;

import com.norrevo.csyj.util.Navigator;
import com.ex.widget.tableview.TableItemClickListener;
import com.ex.widget.tableview.UITableView;
import com.example.zhihuangtongerqi.R;

public class UserHelpActivity extends BaseActivity implements TableItemClickListener {

    private UITableView helpTable;

    @Override
    public void initFlags() {
        // Turned off in the flag hook rather than in initView, unlike some other screens here.
        useContentWrapper = false;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.activity_setting_help);
        createTopBar().setTitleRes(R.string.top_title_user_help).setBackEnabled(true);
        helpTable = (UITableView) findViewById(R.id.user_help_ui_table);
    }

    @Override
    public void setListeners() {
        helpTable.setClickListener(this);
    }

    @Override
    public void initData() {
        helpTable.addItem(R.drawable.c_feedbac_icon, "意见反馈");
        helpTable.addItem(R.drawable.c_the_use_of_techniques_icon, "使用技巧");
        helpTable.addItem(R.drawable.c_feedbac_icon, "联系客服");
        helpTable.commit();
    }

    @Override
    public void onClick(int index) {
        // Indices follow the addItem order in initData, so reordering items there needs the same
        // change here.
        switch (index) {
            case 0:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case 1:
                Navigator.openTips(this);
                break;
            case 2:
                Navigator.callPhone(this, "01000000000");
                break;
            default:
                break;
        }
    }
}
