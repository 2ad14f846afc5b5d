/*
 * Builds and sends one request per server action. Each static method sets a path and a method code
 * and pairs its arguments with key names by position. It passes path, keys and values through
 * AppUtils.mergeTemplate, wraps the result in an ApiRequest with the caller's listener, and hands
 * it to the request queue held by the AppContext singleton. No state is kept between calls, and no
 * method returns a result of its own.
 */
package com.norrevo.csyj.util;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.BaseJsonListener;

public class ApiRequests {

	/**
	 * API.获取询价详情页数据
	 */
	public static void getEnquiryDetail(String enquiryId,
			BaseJsonListener listener) {
		String api = "/car/enquiry_detail";
		// This method, requestBrowseOriginUrl and requestClickAd use method code 0; the other
		// methods here use 1.
		int method = 0;
		// key[i] names the parameter whose value is value[i], so both arrays must keep the same
		// length and order when a parameter is added.
		String[] key = new String[] { "enquiry_id" };
		String[] value = new String[] { enquiryId };

		// The string returned by AppUtils.mergeTemplate replaces the bare path, and that merged
		// string is what the ApiRequest receives.
		api = AppUtils.mergeTemplate(api, key, value);

		// The third constructor argument is null here and in every sibling method, and the
		// listener is passed on unchanged.
		ApiRequest request = new ApiRequest(method, api, null, listener);
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * API.提交推荐新朋友信息
	 * 
	 * @param newFriendNumber
	 *            新朋友电话
	 */
	public static void requestIntroduceNewFriend(String midNumber,
			String newFriendNumber, BaseJsonListener listener) {
		String api = "/useraction/call_4_want_2_introduced_2_new_friend";
		int method = 1;
		// Both numbers go in as given, with no format check at this level.
		String[] key = new String[] { "mid_number", "new_friend_number" };
		String[] value = new String[] { midNumber, newFriendNumber };

		api = AppUtils.mergeTemplate(api, key, value);

		ApiRequest request = new ApiRequest(method, api, null, listener);
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * API.拨打电话时上报
	 * 
	 * @param transmitId
	 *            转卖车车辆ID
	 */
	public static void requestCall(String carId, String phone,
			String transmitId, BaseJsonListener listener) {
		String api = "/useraction/call";
		int method = 1;
		// A null transmitId is still placed in the value array; how it is merged is left to
		// AppUtils.mergeTemplate.
		String[] key = new String[] { "car_id", "phone", "transmit_id" };
		String[] value = new String[] { carId, phone, transmitId };

		api = AppUtils.mergeTemplate(api, key, value);

		ApiRequest request = new ApiRequest(method, api, null, listener);
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * API.上报推荐安装的手机号
	 */
	public static void requestInstallIntroduce(String mobiles,
			BaseJsonListener listener) {
		String api = "/user/introduce_2_install";
		int method = 1;
		// mobiles is sent as a single value, so several numbers must already be joined by the
		// caller.
		String[] key = new String[] { "mobiles" };
		String[] value = new String[] { mobiles };

		api = AppUtils.mergeTemplate(api, key, value);

		ApiRequest request = new ApiRequest(method, api, null, listener);
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * API.询价车拨打电话时上报
	 */
	public static void requestCallForEnquiry(String phone, String enquiryId,
			BaseJsonListener listener) {
		String api = "/useraction/call_4_enquiry";
		int method = 1;
		String[] key = new String[] { "phone", "enquiry_id" };
		String[] value = new String[] { phone, enquiryId };

		api = AppUtils.mergeTemplate(api, key, value);

		ApiRequest request = new ApiRequest(method, api, null, listener);
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * API.求购中拨打电话时上报
	 */
	public static void requestCallForDemand(String phone, String transmitId,
			String demandId, BaseJsonListener listener) {
		String api = "/useraction/call_4_demand";
		int method = 1;
		String[] key = new String[] { "phone", "transmit_id", "demand_id" };
		String[] value = new String[] { phone, transmitId, demandId };

		api = AppUtils.mergeTemplate(api, key, value);

		ApiRequest request = new ApiRequest(method, api, null, listener);
		AppContext.getInstance().getRequestQueue().a(request);
	}

	/**
	 * API.上报用户浏览记录
	 * @param historyUrl 浏览的链接
	 */
	public static void requestBrowseOriginUrl(String carId, String historyUrl,
			BaseJsonListener listener) {
		String api = "/useraction/browse_origin_url_v2";
		int method = 0;
		// The argument is called historyUrl but is sent under the key url.
		String[] key = new String[] { "car_id", "url" };
		String[] value = new String[] { carId, historyUrl };

		api = AppUtils.mergeTemplate(api, key, value);

		ApiRequest request = new ApiRequest(method, api, null, listener);
		AppContext.getInstance().getRequestQueue().a(request);
	}
	
	/**
	 * API.广告点击上报
	 * @param adId 广告id
	 * @param adPos 广告位置
	 * @param adUrl 点击之后的url
	 */
	public static void requestClickAd(String adId,String adPos,String adUrl,BaseJsonListener listener){
		String api = "/useraction/click_ad";
		int method = 0;
		// This method does not encode adUrl before it goes into the template.
		String[] key = new String[] { "ad_id", "ad_pos", "ad_url" };
		String[] value = new String[] { adId, adPos, adUrl };
		api = AppUtils.mergeTemplate(api, key, value);

		ApiRequest request = new ApiRequest(method, api, null, listener);
		AppContext.getInstance().getRequestQueue().a(request);
	}
}
