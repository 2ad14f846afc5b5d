/*
 * Company settings screen that shows the company name and location, a colleague list with an add
 * button in its footer, and a button to leave the company. initData attaches the footer and the
 * adapter, then starts two reads, one for the company and one for the colleague list. Name and
 * address edits go through the CompanyName screen under request code 90 and come back with a label
 * extra that picks which update call to send. Each server call fills a URL template and wraps it
 * in an ApiRequest whose callback object holds this activity plus the values sent. That request is
 * passed to the request queue from AppContext.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.UserColleague;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

/**
 * 修改《公司信息》
 */

public class UpdateCorporateInformation extends BaseActivity {
    TextView companyNameView;
    TextView companyLocationView;
    Button quitCompanyButton;
    ListView colleagueList;
    RelativeLayout addColleagueFooter;

    ImageView addColleagueIcon;
    RelativeLayout companyNameLayout;
    RelativeLayout companyLocationLayout;
    ViewHolderListAdapter<UserColleague> colleagueAdapter;
    /**
     * Only the colleague's mobile goes into the URL, while the callback receives the whole
     * UserColleague object.
     */
    void removeColleague(final UserColleague colleague ){
        String url = AppUtils.mergeTemplate("/setting/remove_colleague",
                new String[]{"colleague_mobile"}, new String[]{colleague.getColleague_mobile()});
        ApiRequest request = new ApiRequest(1, url, null, new RemoveColleagueCallback(this,this,colleague));
        AppContext.getInstance().getRequestQueue().a(request);
    }
    /**
     * Both values go into the URL and are also given to AddColleagueCallback, so the callback
     * holds the exact name and number that were sent.
     */
    void addColleague(String name, String phone){
        final String colleagueMobile= phone;
        final String colleagueName = name;
        String url = AppUtils.mergeTemplate("/setting/add_colleague",
                new String[]{"colleague_mobile", "colleague_name"},
                new String[]{colleagueMobile, colleagueName});

        ApiRequest request = new ApiRequest(1, url, null,
                new AddColleagueCallback(this, this,colleagueMobile, colleagueName));
        AppContext.getInstance().getRequestQueue().a(request);
    }
    /**
     * Reached only from onActivityResult with the text returned by the CompanyName screen; the
     * callback gets the same name that was sent.
     */
    private void modifyMerchantName(final String merchantName) {
        String url = AppUtils.mergeTemplate("/setting/modify_merchant_name",
                new String[]{"merchant_name"},
                new String[]{merchantName});

        ApiRequest request = new ApiRequest(1, url, null,
                new SetMerchantNameCallback(this, this, merchantName));
        AppContext.getInstance().getRequestQueue().a(request);
    }
    /**
     * Same pattern as modifyMerchantName, applied to the address field.
     */
    private void modifyMerchantAddress(final String merchantAddress) {
        String url = AppUtils.mergeTemplate("/setting/modify_merchant_address",
                new String[]{"merchant_address"},
                new String[]{merchantAddress});

        ApiRequest request = new ApiRequest(1, url, null,
                new SetMerchantAddressCallback(this, this, merchantAddress));
        AppContext.getInstance().getRequestQueue().a(request);
    }
    private void initColleagueAdapter() {
       colleagueAdapter = new ColleagueAdapter(this, this, R.layout.item_usercolleague);

    }
    /**
     * The two loads here build their requests with code 0, while the calls that change company or
     * colleague data use 1.
     */
    private void loadMerchant() {
        String url = ApiUrlBuilder.buildUrl("/setting/get_merchant");
        ApiRequest request = new ApiRequest(0, url, null,
                new MerchantInfoCallback2(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    private void loadColleagues() {
        String url = ApiUrlBuilder.buildUrl("/setting/list_colleague");
        ApiRequest request = new ApiRequest(0, url, null,
                new ColleagueListCallback2(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }
    /**
     * The quit button sends this request directly, with no confirmation step in this class.
     */
    private void dropOutOfMerchant(){
        String url = ApiUrlBuilder.buildUrl("/setting/drop_out_of_merchant");
        ApiRequest request = new ApiRequest(1, url, null,
                new FinishOnSuccessCallback2(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.update_my_settings);
        createTopBar().setTitleRes(R.string.my_settings).setBackEnabled(true);
        companyNameView = (TextView) findViewById(R.id.user_company);
        companyLocationView = (TextView) findViewById(R.id.user_company_location);
        colleagueList = (ListView) findViewById(R.id.colleague_list);
        // Inflating against a throwaway ListView with attachToRoot false gives the footer
        // list-style layout params without attaching it anywhere; initData adds it to the real
        // list.
        addColleagueFooter = (RelativeLayout) getLayoutInflater()
                .inflate(R.layout.activity_user_colleague_list_bottomlayout, new ListView(this), false);
        // Looked up inside the footer, because the footer is not part of the content view.
        addColleagueIcon = (ImageView) addColleagueFooter.findViewById(R.id.up_iv_setting_Add_colleagues_icon);
        companyNameLayout = (RelativeLayout) findViewById(R.id.user_colleague_company_name_layout);
        companyLocationLayout = (RelativeLayout) findViewById(R.id.user_colleague_company_location_layout);
        quitCompanyButton = (Button) findViewById(R.id.quit_current_company);
        initColleagueAdapter();
    }

    @Override
    public void setListeners() {
        quitCompanyButton.setOnClickListener(this);
        addColleagueIcon.setOnClickListener(this);
        companyNameLayout.setOnClickListener(this);
        companyLocationLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The footer is added before setAdapter because older Android versions reject
        // addFooterView once an adapter has been set.
        colleagueList.addFooterView(addColleagueFooter);
        colleagueList.setAdapter(colleagueAdapter);
        loadMerchant();
        loadColleagues();
    }

    //当修改完名称和地址后相对应的值会在此被重新赋值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both edit screens share code 90, so the label extra, not the request code, decides which
        // field changed.
        if (resultCode == RESULT_OK && requestCode == 90) {
            String TabName = data.getStringExtra("arrtName");
            String cotent = data.getStringExtra("arrtContent");
            // The label must equal one of the two strings put into the Intent in onClick; any
            // other label sends nothing.
            if (TabName.equals("公司名称")) {
                modifyMerchantName(cotent);
            } else if (TabName.equals("公司地址")) {
                modifyMerchantAddress(cotent);
            }

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.up_iv_setting_Add_colleagues_icon:
                new AddColleagueDialog(this, this).show();
                break;
            case R.id.user_colleague_company_name_layout:
                // The text currently shown goes out as arrtContent, and the same two extra keys
                // are read back in onActivityResult.
                Intent intent1 = new Intent(this, CompanyName.class);
                intent1.putExtra("arrtName", "公司名称");
                intent1.putExtra("arrtContent", companyNameView.getText().toString());
                startActivityForResult(intent1, 90);
                break;
            case R.id.user_colleague_company_location_layout:
                Intent intent2 = new Intent(this, CompanyName.class);
                intent2.putExtra("arrtName", "公司地址");
                intent2.putExtra("arrtContent", companyLocationView.getText().toString());
                startActivityForResult(intent2, 90);
                break;
            case R.id.quit_current_company:
                //退出当前公司
                dropOutOfMerchant();
                break;
            default:
                break;
        }
    }

}
