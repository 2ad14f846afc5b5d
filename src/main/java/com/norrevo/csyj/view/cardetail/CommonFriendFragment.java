/*
 * Shows the mutual friends shared with one person, whose id, phone, car, photo and name come in
 * the fragment arguments, and lets the user act on them. initView builds the list adapter.
 * initData wires row taps and the invite button. initListener attaches the adapter, reads the
 * arguments and sends the /friend/mutual_friend request, whose reply goes to CommonFriendCallback.
 * Tapping a row opens a popup of avatars and names. The package-private introduce methods send
 * invitation requests for this package's listeners.
 */
package com.norrevo.csyj.view.cardetail;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.cardetail.CarCommonFriend;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

/**
 * 
 * @ClassName CommonFriendFragment
 * @Description 详情里的 查看缘分
 */
public class CommonFriendFragment extends BaseViewFragment implements
		AdapterView.OnItemClickListener {

	ListView friendList;
	/**
	 * Public so that InviteClickListener can read every loaded friend through getItems.
	 */
	public ViewHolderListAdapter<CarCommonFriend> friendAdapter;
    /**
     * Filled from the arguments in initListener; each is an empty string when the fragment has no
     * arguments bundle.
     */
    String friendId,phoneNumber,carId,friendName;
	String photoUrl;
	
	/**
	 * Has to run before initData and initListener, which use friendList and the adapter created
	 * here.
	 */
	@Override
	public void initView() {
		
		friendList = (ListView) findViewById(R.id.cf_grid_friends);

        //好友adapter
        initFriendAdapter();
		
		
	}

	private void initFriendAdapter() {
		
		friendAdapter = new CommonFriendAdapter(this, getActivity(), 
				R.layout.item_cardetail_common_friend);
	}

	@Override
	public void initData() {
		friendList.setOnItemClickListener(this);

		//邀请
		findViewById(R.id.afr_relative_invitation).setOnClickListener(new InviteClickListener(this));

	}

	@Override
	public void initListener() {
		
		friendList.setAdapter(friendAdapter);

		//获取数据
	    friendId = getArguments() == null ? "" : getArguments().getString("friendid");
		phoneNumber = getArguments() == null? "" : getArguments().getString("phonenumber");
		carId= getArguments() == null ? "" : getArguments().getString("carid");
		photoUrl= getArguments() == null ? "" : getArguments().getString("photourl");
        friendName = getArguments() == null ? "" : getArguments().getString("name");
		// Runs only after the fields above are set, because the query uses friendId and
		// phoneNumber.
		loadCommonFriends();
	}

	/**获取和朋友的缘分*/
	private void loadCommonFriends() {
		
		// Keys and values are matched by position, so friend_id takes friendId, friend_mobile
		// takes phoneNumber, and mutual_friend_type is always "0".
		String loadUrl = AppUtils.mergeTemplate(
				"/friend/mutual_friend",
				new String[] { "friend_id", "friend_mobile",
						"mutual_friend_type" },
				new String[] { friendId, phoneNumber, "0" });
		ApiRequest request = new ApiRequest(0, loadUrl, null,
				new CommonFriendCallback(this,getActivity()));
		AppContext.getInstance().getRequestQueue().a(request);
	}
	
	@Override
	public Object getLayout() {
		
		return R.layout.fragment_commonfriend;
	}

	// 显示popwindow
	private void showFriendPopup(CarCommonFriend friend) {
        PopupWindow popupWindow = new PopupWindow();
        //加载视图
        LinearLayout parent = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.popwindow_commonfriend,new LinearLayout(getActivity()),false);
        // The layout was inflated against a throwaway LinearLayout with attachToRoot false, which
        // gives its root layout params without adding it to any parent.
        popupWindow.setContentView(parent);
        popupWindow.setHeight((int) getResources().getDimension(R.dimen.iccf_mutual_friend_pop_height));
        popupWindow.setWidth((int) getResources().getDimension(R.dimen.iccf_mutual_friend_pop_width));

        popupWindow.setFocusable(true);

        // A colour value of 0 makes the popup background fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Centred over fc_linear_layout and moved 117dp down, converted to pixels for this screen.
        // The content views are filled in after showing, which works because they are already the
        // popup's content.
        popupWindow.showAtLocation((View) getView().findViewById(R.id.fc_linear_layout), Gravity.CENTER, 0, AppUtils.dpToPx(getActivity(),117.0F));

        //self
        NetworkImageView imageView_self=(NetworkImageView) parent.findViewById(R.id.cf_pop_img_self);
        //别人
        NetworkImageView imageView_matual=(NetworkImageView) parent.findViewById(R.id.cf_pop_layout_img);

		NetworkImageView imageView_customer =(NetworkImageView) parent.findViewById(R.id.cf_pop_img_customer);
        if (TextUtils.isEmpty(friend.getHead_portrait_image_url()))
        	AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", imageView_matual);
        else
        	AppContext.getInstance().getImageLoader().displayImage(friend.getHead_portrait_image_url(), imageView_matual);
		//顾客
		if (TextUtils.isEmpty(photoUrl))
			AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", imageView_customer);
		else
			AppContext.getInstance().getImageLoader().displayImage(photoUrl, imageView_customer);
        //self头像
        String avatar=AppContext.getInstance().getAccessStore().getUser().getHead_image();
        if (TextUtils.isEmpty(avatar))
        	AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", imageView_self);
        else
        	AppContext.getInstance().getImageLoader().displayImage(avatar, imageView_self);
        //文字
		((TextView)parent.findViewById(R.id.pc_text_aa)).setText(friend.getFriend_name());
		((TextView)parent.findViewById(R.id.pc_text_bb)).setText(friendName);

        //邀请
		parent.findViewById(R.id.iccf_img_yinjian).setOnClickListener(new InviteClickListener2(this,friend));
		// Like the invite button above, this listener keeps the tapped friend so that it acts on
		// that row's data.
		parent.findViewById(R.id.iccf_img_callphone).setOnClickListener(new AddFriendClickListener(this,friend));

	}

	// 邀请朋友来看看
	void introduceToFriends(String directMobiles, String bisMobile, String car) {
		// Sends direct_mobiles, bis_mobile and car_id to /friend/introduce_2_friend; the reply
		// goes to SilentCallback.
		String url = AppUtils.mergeTemplate("/friend/introduce_2_friend",
				new String[] { "direct_mobiles", "bis_mobile", "car_id" },
				new String[] { directMobiles, bisMobile, car });
		ApiRequest request = new ApiRequest(1, url, null,
				new SilentCallback(this, getActivity()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	// 邀请未安装APP的好友安装
	void introduceToInstalled(String mobiles) {
		// Sends the mobiles string that InviteClickListener builds to /user/introduce_2_install;
		// the reply goes to InviteCallback.
		String url = AppUtils.mergeTemplate("/user/introduce_2_install",
				new String[] { "mobiles" }, new String[] { mobiles });
		ApiRequest request = new ApiRequest(1, url, null,
				new InviteCallback(this, getActivity()));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Positions map one to one onto adapter items, because no header views are added to this
		// list.
		CarCommonFriend friend = friendAdapter.getItem(position);
		showFriendPopup(friend);

	}

}
