/*
 * Edits the user's subscriptions by city, brand and price range, shown as one tag list split into
 * three groups. Each button opens its selection screen and highlights its group in the tag view.
 * loadData requests the current config, and parseConfig turns the response into a map keyed the
 * way fillTags reads it. saveConfig sends the change for a single tag. The static instance reaches
 * the live screen while it exists.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.CitysEntitysTemp;
import com.norrevo.csyj.entity.car.attribute.PriceItem;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.JsonUtil;
import com.norrevo.csyj.view.widget.tagview.TagListView;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionSetting extends BaseActivity {
	private List<SortItem> sortItems = new ArrayList<SortItem>();
	private TagListView tagListView;
	private RadioButton cityButton, brandButton, priceButton;
	/**
	 * -1 means no group chosen; 0, 1 and 2 are city, brand and price, matching the createPaint
	 * argument and the group order in fillTags.
	 */
	private int selectedIndex = -1;
	/**
	 * Set in initView and cleared in onDestroy, so it is null whenever no screen is alive.
	 */
	public static AttentionSetting instance;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void initFlags() {
		useContentWrapper = false;
	}

	@Override
	public void initView() {
		instance = this;
		setContentLayout(R.layout.activity_attention_setting);
		createTopBar().setTitle("关注设置").setBackVisible(true);
		cityButton = (RadioButton) findViewById(R.id.attention_setting_city_btn);
		brandButton = (RadioButton) findViewById(R.id.attention_setting_brand_btn);
		priceButton = (RadioButton) findViewById(R.id.attention_setting_price_btn);
		tagListView = (TagListView) findViewById(R.id.tagview);
		Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_setting_area);
		Resources resources = getResources();
		// setCompoundDrawables draws only within bounds already set on the drawable, so each icon
		// gets the large icon size before it is attached.
		drawable.setBounds(1, 1, resources.getDimensionPixelSize(R.dimen.ex_icon_size_large),
				resources.getDimensionPixelSize(R.dimen.ex_icon_size_large));
		cityButton.setCompoundDrawables(null, drawable, null, null);
		Drawable drawable1 = getResources().getDrawable(R.drawable.icon_attention_setting_brand);
		Resources resources1 = getResources();
		drawable1.setBounds(1, 1, resources1.getDimensionPixelSize(R.dimen.ex_icon_size_large),
				resources1.getDimensionPixelSize(R.dimen.ex_icon_size_large));
		brandButton.setCompoundDrawables(null, drawable1, null, null);
		Drawable drawable2 = getResources().getDrawable(R.drawable.icon_attention_setting_price);
		Resources resources2 = getResources();
		drawable2.setBounds(1, 1, resources2.getDimensionPixelSize(R.dimen.ex_icon_size_large),
				resources2.getDimensionPixelSize(R.dimen.ex_icon_size_large));
		priceButton.setCompoundDrawables(null, drawable2, null, null);
	}

	@Override
	public void initListener() {
		cityButton.setOnClickListener(this);
		brandButton.setOnClickListener(this);
		priceButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
	}

	@Override
	public void loadData() {

		// Requests the saved config with config_type "15"; the response is handled by
		// AttentionSettingCallback.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("config_type", "15");
		String url = ApiUrlBuilder.buildUrlWithParams("/subscribe/list_config", param);
		ApiRequest request = new ApiRequest(0, url, null,
				new AttentionSettingCallback(this, this));
		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.attention_setting_city_btn:
			// The chosen group index is remembered so that fillTags can restore the highlight
			// after the tags are reloaded.
			Navigator.openCitySetting((Context) this);
			tagListView.createPaint(0);
			selectedIndex = 0;
			break;

		case R.id.attention_setting_brand_btn:
			Navigator.openBrandSettingForResult(this);
			tagListView.createPaint(1);
			selectedIndex = 1;
			break;
		case R.id.attention_setting_price_btn:
			Navigator.openPriceSettingForResult(this);
			tagListView.createPaint(2);
			selectedIndex = 2;
			break;
		}
	}

	void fillTags(HashMap<String, List<? extends SortItem>> tagsMap) {
		// Clearing first keeps repeated fills from duplicating tags.
		sortItems.clear();
		// A missing key yields null, and that group is then skipped.
		List<CitysEntitysTemp> citysList = (List<CitysEntitysTemp>) tagsMap.get("cities");

		List<BrandEntity> brandList = (List<BrandEntity>) tagsMap.get("brands");

		List<PriceItem> priceList = (List<PriceItem>) tagsMap.get("price_ranges");
		// Groups are flattened in the order cities, brands, prices, each one starting with the
		// header item that parseConfig inserted.
		if (citysList != null) sortItems.addAll(citysList);
		if (brandList != null) sortItems.addAll(brandList);
		if (priceList != null) sortItems.addAll(priceList);
		tagListView.setTags(sortItems);

		// Reapplies the remembered group highlight to the newly set tags.
		if (selectedIndex != -1) {
			tagListView.createPaint(selectedIndex);
		}
		tagListView.setOnOperationListener(new AttentionTagClickListener(this));

	}

	HashMap<String, List<? extends SortItem>> parseConfig(String resp) {
		// All three keys are put only after every parse succeeds, so a JSONException returns an
		// empty map, which fillTags treats as three missing groups.
		HashMap<String, List<? extends SortItem>> tagsMap = new HashMap<String, List<? extends SortItem>>();
		try {
			JSONObject json = new JSONObject(resp);
			List<CitysEntitysTemp> citysList = JsonUtil
					.fromJsonList(json.optString("cities"), CitysEntitysTemp.class);
			List<BrandEntity> brandList = JsonUtil.fromJsonList(json.optString("brands"),BrandEntity.class);
			List<PriceItem> priceEntityList = JsonUtil.fromJsonList(json.optString("price_ranges"),PriceItem.class);
			// Each non-empty group gets a header item of type 1 at the front
			if (citysList != null && !citysList.isEmpty()) {
				CitysEntitysTemp citysEntity = new CitysEntitysTemp("", "", "");
				citysEntity.setType(1);
				citysList.add(0, citysEntity);
			}
			if (brandList != null && !brandList.isEmpty()) {
				BrandEntity brandEntity = new BrandEntity("", "", "");
				brandEntity.setType(1);
				brandList.add(0, brandEntity);
			}
			if (priceEntityList != null && !priceEntityList.isEmpty()) {
				PriceItem energyEntity = new PriceItem("", "", "");
				energyEntity.setType(1);
				priceEntityList.add(0, energyEntity);
			}
			// An empty or null list is stored as is, with no header item added.
			tagsMap.put("cities", citysList);
			tagsMap.put("brands", brandList);
			tagsMap.put("price_ranges", priceEntityList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tagsMap;
	}

	/**
	 * 删除标签
	 * 
	 * @param item
	 *            选中的标签
	 * @param type
	 *            标签类型
	 */
	void saveConfig(SortItem item, String type) {

		// Type "2" sends the item's id as brand_id to update_config; any other type sends it as id
		// to remove_config. SortItemDeleteCallback receives the item so the result can be applied
		// to that tag.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("config_type", type);
		String url;
		if ("2".equals(type)) {
			url = "/subscribe/update_config";
			param.put("brand_id", item.getId());
		} else {
			url = "/subscribe/remove_config";
			param.put("id", item.getId());
		}
		ApiRequest request = new ApiRequest(1, ApiUrlBuilder.buildUrlWithParams(url, param), null,
				new SortItemDeleteCallback(this, this, item));
		AppContext.getInstance().getRequestQueue().a(request);
	}

}
