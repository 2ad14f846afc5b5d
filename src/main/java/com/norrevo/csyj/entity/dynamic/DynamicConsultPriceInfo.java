/*
 * Price-inquiry feed entry whose toGson parses into this subtype, so the detail object with car,
 * content and phone is filled too.
 */
package com.norrevo.csyj.entity.dynamic;

import com.google.gson.Gson;

//车商 询价实体
public class DynamicConsultPriceInfo extends DynamicActionInfo {
	private DynamicDetailConsultPriceInfo detail;

	public static DynamicConsultPriceInfo toGson(String result){
		Gson gson = new Gson();
		 return gson.fromJson(result, DynamicConsultPriceInfo.class);
	}
	
	
	public DynamicDetailConsultPriceInfo getDetail() {
		return detail;
	}


	public void setDetail(DynamicDetailConsultPriceInfo detail) {
		this.detail = detail;
	}
	
	
	
	
}
