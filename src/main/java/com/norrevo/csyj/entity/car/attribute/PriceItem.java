/*
 * Price-range entry for sortable lists, keyed by price_range_id.
 */
package com.norrevo.csyj.entity.car.attribute;

public class PriceItem extends SortItem {

	/** 最高价 */
	private String max_price;

	/** 最低价 */
	private String min_price;
	/** 价格区间id */
	private String price_range_id;

	public PriceItem(String id, String letter, String name) {
		super(id, letter, name);
	}

	@Override
	public String getId() {
		return price_range_id;
	}

	public String getMax_price() {
		return max_price;
	}

	public String getMin_price() {
		return min_price;
	}

	/**
	 * Builds a label in units of 万. A max of "infinite" with a min of "50" gives "50万以上". A min of
	 * "infinite" with a max of "5" gives "5万以下". Any other pair, for example 5 and 10, gives
	 * "5~10万". A null bound appears as "null".
	 */
	@Override
	public String getName() {
		String name = null;
		if ("infinite".equals(max_price)) {
			name = min_price + "万以上";
		} else if ("infinite".equals(min_price)) {
			name = max_price + "万以下";
		} else {
			name = min_price + "~" + max_price + "万";
		}
		return name;
	}

	public String getPrice_range_id() {
		return price_range_id;
	}

	public void setMax_price(String max_price) {
		this.max_price = max_price;
	}

	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}

	public void setPrice_range_id(String price_range_id) {
		this.price_range_id = price_range_id;
	}

}
