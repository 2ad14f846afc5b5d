/*
 * Screen shown after registration: it loads a friend summary from the server and lists recommended
 * direct and second-degree contacts under the user's photo and a summary button. initRecommendData
 * turns the server entity into the view model, and mergeRecommend pushes that model into the
 * photo, the list adapter and the bottom button text. viewIds defines positions 0 to 2, which
 * findImageView, findView and findViewAt index into. Tapping position 2 reads recommendData, so
 * that field must already be set, and opens Main.
 */
package com.norrevo.csyj.view.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.BaseListAdapter;
import com.norrevo.csyj.entity.Entity_Register_Recommend;
import com.norrevo.csyj.entity.Entity_Register_Recommend_Friend;
import com.norrevo.csyj.entity.Entity_Register_Recommend_Friend_Introducer;
import com.norrevo.csyj.entity.modle.Modle_Register_Recommend;
import com.norrevo.csyj.entity.modle.Modle_Register_Recommend_Secondary;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.Navigator;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterRecommend extends BaseActivity {
    BaseListAdapter friendAdapter;
    Modle_Register_Recommend recommendData;


    //配置填充数据的目标view标识
    int[] viewIds = new int[]{
            R.id.rr_img_userphoto,
            R.id.rr_listview_content,
            R.id.rr_btn_bottombutton
    };




    //数据转换
    Modle_Register_Recommend initRecommendData(Entity_Register_Recommend recommend){
        Modle_Register_Recommend modle = new Modle_Register_Recommend();
        modle.setCarCount(recommend.getCar_volumn());
        modle.setMerchantCount(recommend.getFriend_volumn());
        modle.setUserPhoto(recommend.getSelf_portrait_image_url());
        modle.setFriend_contains_car(recommend.getFriend_contains_car());
        List<Modle_Register_Recommend_Secondary> secondaries = new ArrayList<>();
        //迭代一阶朋友，找出二阶及好友信息
        for(Entity_Register_Recommend_Friend f: recommend.getFriends()){
            Modle_Register_Recommend_Secondary ds = new Modle_Register_Recommend_Secondary();
            if(f.getReleationship().equals("direct")){ //直接好友
                ds.setMutualFriendPhoto(f.getHead_portrait_image_url());
                ds.setFriendCarCount(f.getCar_volume());
                ds.setReleationship(f.getReleationship());
                ds.setFriendCount(String.valueOf(0));
                ds.setFriendPhoneNumber(f.getFriend_mobile());
                ds.setFriendPhoto("");//直接好友不显示第一层朋友
            }else if(f.getIntroducer() != null && !f.getIntroducer().isEmpty()){//获取第二层朋友
                // Only the first introducer is used. It supplies the phone number and the
                // mutual-friend photo, the friend supplies the photo and car count, and the
                // relationship is set to bis.
                Entity_Register_Recommend_Friend_Introducer _d = f.getIntroducer().get(0);
                ds.setFriendPhoneNumber(_d.getFriend_mobile());
                ds.setFriendPhoto(f.getHead_portrait_image_url());
                ds.setFriendCount(String.valueOf(0));
                ds.setReleationship("bis");
                ds.setFriendCarCount(f.getCar_volume());
                //获取第一层朋友
                ds.setMutualFriendPhoto(_d.getHead_portrait_image_url());
            }
            secondaries.add(ds);
        }
        modle.setSecondary(secondaries);
        return modle;
    }

    //绑定数据
    Modle_Register_Recommend mergeRecommend(Modle_Register_Recommend m){
        // A null or empty photo URL falls back to a fixed placeholder URI.
        if(TextUtils.isEmpty(m.getUserPhoto())){
            AppContext.getInstance().getImageLoader().displayImage("http://2130838422",findImageView(0));
        }else{
            AppContext.getInstance().getImageLoader().displayImage(m.getUserPhoto(),findImageView(0));
        }
        // A null list leaves the adapter alone and shows no toast. An empty list only shows the
        // toast.
        if(m.getSecondary() != null){
            if(!m.getSecondary().isEmpty()){
                friendAdapter.addAll(m.getSecondary());
                friendAdapter.refresh();
            }else{//如果推荐好友为空，提示用户添加联系人
                showToast("您的朋友太少了，你可以通过添加联系人来增加您的人脉！");
            }
        }
        // The button text is built from five spans: the three fixed labels at 0.93 size and the
        // two counts at 1.9 size. For example, counts 12 and 340 render as label, large 12, label,
        // large 340, label.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        SpannableString ss = new SpannableString("您可能认识");
        SpannableString ss2 = new SpannableString(m.getMerchantCount());
        SpannableString ss3 = new SpannableString("车商,约");
        SpannableString ss4= new SpannableString(m.getCarCount());
        SpannableString ss5 = new SpannableString("车辆出售信息");

        ss.setSpan(new RelativeSizeSpan(0.93f), 0, "您可能认识".length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A null merchant count gives an empty span range instead of calling length on null.
        ss2.setSpan(new RelativeSizeSpan(1.9f), 0, (m.getMerchantCount() == null)? 0 : m.getMerchantCount().length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss3.setSpan(new RelativeSizeSpan(0.93f), 0, "车商,约".length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss4.setSpan(new RelativeSizeSpan(1.9f), 0, (m.getMerchantCount() == null)? 0 : m.getCarCount().length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss5.setSpan(new RelativeSizeSpan(0.93f), 0, "车辆出售信息".length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ssb.append(ss);
        ssb.append(ss2);
        ssb.append(ss3);
        ssb.append(ss4);
        ssb.append(ss5);
        findView(2, Button.class).setText(ssb);
        return m;
    }

    //初始化好友列表适配器
    private void initFriendAdapter(){
        // Created in setupViews so the adapter exists before initData attaches it to the list.
        friendAdapter = new RecommendAdapter(this, this);
    }

    //加载朋友列表
    private void loadFriendSummary(){
        // Empty key and value arrays are passed to mergeTemplate for this path.
        String url = AppUtils.mergeTemplate("/friend/summary", new String[0], new String[0]);
        ApiRequest request = new ApiRequest(0, url, null, new RecommendCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }


    @Override
    public void setupViews() {
        setLayout(R.layout.activity_register_recommend);
        initFriendAdapter();
    }

    @Override
    public void bindListeners() {

    }

    /**
     * Only id 2, the bottom button, is handled. Main.isActive is false when friend_contains_car
     * equals "0" and true otherwise. Calling finish after openMain removes this screen from the
     * back stack.
     */
    @Override
    public void onItemClick2(int id) {
        super.onItemClick2(id);
        switch (id){
            case 2:
                //进入首页
                if(recommendData.getFriend_contains_car().equals("0")){
                    Main.isActive = false;
                }else{
                    Main.isActive = true;
                }
                Navigator.openMain(this);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // The adapter is attached before the summary request is queued, so mergeRecommend fills a
        // list that is already on screen.
        findView(1,ListView.class).setAdapter(friendAdapter);//添加朋友列表适配器
        loadFriendSummary(); //加载列表所需的信息

        //Main已存在时隐藏底部按钮并显示标题栏
        if(Main.instance != null){
            findViewAt(2).setVisibility(View.GONE);
            createTopBar().setShowBack(true).setTitle("我的人脉");
        }
    }

    @Override
    public int[] getViewIds() {
        return viewIds;
    }
}
