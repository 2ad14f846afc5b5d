package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.adapter.FragmentTabController;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.BaseFragment;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.CarDetailIntentItem;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.cardetail.BaseViewFragment;
import com.norrevo.csyj.view.cardetail.CircleFragment;
import com.norrevo.csyj.view.cardetail.FindCarFragment;
import com.norrevo.csyj.view.cardetail.MySiteFragment;
import com.norrevo.csyj.view.cardetail.PublishCarFragment;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 主界面：底部四个选项卡（找车、发车、朋友圈、我的地盘）
 */
public class Main extends BaseActivity {
    public static Main instance;
    public static boolean isActive;
    // 再按一次退出：exitRequested 为第一次按下返回键，exitTimerDisabled 为没有等待中的复位任务
    static boolean exitRequested = false;
    static boolean exitTimerDisabled = true;

    public int resumeCount;
    public int maxUnreadCount;

    public TextView circleMsgCount;
    public TextView mesiteMsgCount;
    public RadioGroup tabGroup;
    public Fragment homeFragment;

    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private FragmentTabController tabController;
    private MessageReceiver messageReceiver;
    private Timer exitTimer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.activity_main);
        tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
        circleMsgCount = (TextView) findViewById(R.id.main_circle_msg_count);
        mesiteMsgCount = (TextView) findViewById(R.id.main_mesite_msg_count);

        homeFragment = new FindCarFragment();
        fragments.add((BaseFragment) homeFragment);
        fragments.add(new PublishCarFragment());
        fragments.add(new CircleFragment());
        fragments.add(new MySiteFragment());
        tabController = new FragmentTabController(this, fragments, R.id.main_content, tabGroup);
    }

    @Override
    public void initListener() {
        tabController.setTabSelectListener(new CartBadgeUpdater(this));
        messageReceiver = new MessageReceiver(this);
        AppUtils.registerAppReceiver(this, messageReceiver, new IntentFilter("com.norrevo.csyj.MESSAGE"));
    }

    @Override
    public void initData() {
        tabController.initFirstTab();
        // 降价推送的通知打开主界面，再打开那辆车
        if ("push".equals(getIntent().getStringExtra("CarInfoPushListenerServer_key"))) {
            CarDetailIntentItem item = (CarDetailIntentItem) getIntent().getSerializableExtra("car_item");
            Navigator.openCarDetail(this, item.getCarId(), item.getTransmit_id());
        }
    }

    @Override
    public void loadData() {
        loadWelcomeAds();
        tabGroup.post(new MainRefreshRunnable(this));
    }

    // 欢迎广告
    private void loadWelcomeAds() {
        Map<String, Object> adsParams = new HashMap<String, Object>();
        adsParams.put("size", 3);
        adsParams.put("advt_position", "csyj_welcome");
        String url = ApiUrlBuilder.buildUrlWithParams("/advt/list_advt", adsParams);
        ApiRequest adsRequest = new ApiRequest(0, url, null, new AdsLoadListener(this, this));
        AppContext.getInstance().getRequestQueue().a(adsRequest);
    }

    /**
     * 设备信息随每个请求的请求头（CSYJ_PPA_DEVICE_ID 等）发送，这里没有单独的上传接口
     */
    public void uploadDeviceInfo() {
    }

    // MQ消息转给各个选项卡
    @Override
    public void logMq(String log) {
        super.logMq(log);
        for (BaseFragment fragment : fragments) {
            if (fragment.isAdded()) {
                ((BaseViewFragment) fragment).onMessage(log);
            }
        }
    }

    // 朋友圈选项卡里用 getActivity() 启动的选人（100、101）和新建分组（300）的结果转给朋友圈
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragments.get(2).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!exitRequested) {
            exitRequested = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            if (exitTimerDisabled) {
                exitTimerDisabled = false;
                exitTimer.schedule(new ResetFlagsTask(this), 2000L);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageReceiver);
        exitTimer.cancel();
        exitRequested = false;
        exitTimerDisabled = true;
        if (instance == this) {
            instance = null;
        }
    }
}
