/*
 * Hosts three child fragments (message center, favorites and my publish) behind three tab layouts
 * and swaps the visible one into a content container. initData makes this fragment the click
 * listener of all three tabs. initListener creates the children before it clicks a tab, so onClick
 * finds them set. selectThirdTab, set before then, opens the publish tab once and is cleared.
 * Messages and hiding are passed to the message center child.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;
import android.widget.RelativeLayout;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.activity.BaseActivity;
import com.example.zhihuangtongerqi.R;

/**
 * 我的地盘主界面
 */
public class MySiteFragment extends BaseViewFragment {

    // 内容容器
    RelativeLayout contentLayout;
    // 切换布局
    RelativeLayout firstTabLayout;
    RelativeLayout secondTabLayout;
    RelativeLayout thirdTabLayout;

    // 3个Fragment
    private MessageCenterFragment settingFragment;
    private MyFavoriteFragment favoriteFragment;
    private MyPublishFragment2 publishFragment;

    //是否选择第三选项卡
    public boolean selectThirdTab = false;

    @Override
    public void onViewReady() {
        // Clears the inherited autoLoad flag; this fragment's own loadData does nothing.
        autoLoad = false;
    }

    @Override
    public void initView() {
        createTopBar().setTitle("我的地盘").setRightText("设置")
                .setRightIcon(R.drawable.icon_header_setting);
        //定位切换按钮
        firstTabLayout = (RelativeLayout) findViewById2(R.id.circle_layout1);
        secondTabLayout = (RelativeLayout) findViewById2(R.id.circle_layout2);
        thirdTabLayout = (RelativeLayout) findViewById2(R.id.circle_layout3);
        contentLayout = (RelativeLayout) findViewById2(R.id.fragment_mysite_content);
    }

    @Override
    public void initData() {
        //切换切换栏
        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);
        thirdTabLayout.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        //初始化Fragment
        publishFragment = new MyPublishFragment2();
        settingFragment = new MessageCenterFragment();
        favoriteFragment = new MyFavoriteFragment();
        //选项卡事件
        if (selectThirdTab) {
            // performClick runs onClick at once, switching in the publish fragment; clearing the
            // flag makes a later initListener open the first tab.
            thirdTabLayout.performClick();
            selectThirdTab = false;
        } else {
            firstTabLayout.performClick();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_myset;
    }

    // 将消息转交给第一个选项卡的Fragment
    @Override
    public void onMessage(String message) {
        // settingFragment is null until initListener runs, so earlier messages are dropped.
        if (settingFragment != null)
            settingFragment.onMessage(message);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding is passed down, and only when both isAdded() and isVisible() are true on the message
        // center tab.
        if (!isVisibleToUser) {
            if (settingFragment != null && settingFragment.isAdded()) {
                if (settingFragment.isVisible()) {
                    settingFragment.setUserVisibleHint(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 恢复默认设置
        firstTabLayout.getChildAt(1).setBackgroundColor(0);
        secondTabLayout.getChildAt(1).setBackgroundColor(0);
        thirdTabLayout.getChildAt(1).setBackgroundColor(0);
        // The host activity is cast to BaseActivity, whose switchFragment places the child in the
        // content container through the child fragment manager.
        BaseActivity activity = (BaseActivity) getActivity();
        // 标记确定点击后的颜色
        switch (v.getId()) {
            case R.id.circle_layout1:
                if (settingFragment.isAdded()) {
                }
                activity.switchFragment(getChildFragmentManager(), settingFragment,
                        R.id.fragment_mysite_content);
                firstTabLayout.getChildAt(1).setBackgroundColor(
                        getResources().getColor(R.color.system_blue));
                break;
            case R.id.circle_layout2:
                activity.switchFragment(getChildFragmentManager(), favoriteFragment,
                        R.id.fragment_mysite_content);
                secondTabLayout.getChildAt(1).setBackgroundColor(
                        getResources().getColor(R.color.system_blue));
                break;
            case R.id.circle_layout3: // 我的发布
                activity.switchFragment(getChildFragmentManager(), publishFragment,
                        R.id.fragment_mysite_content);
                thirdTabLayout.getChildAt(1).setBackgroundColor(
                        getResources().getColor(R.color.system_blue));
                break;
            default:
                break;
        }

    }

    @Override
    public void rightClick(View view) {
        // The top bar's right "设置" button opens the settings screen.
        Navigator.openSettings(getActivity());
    }
}
