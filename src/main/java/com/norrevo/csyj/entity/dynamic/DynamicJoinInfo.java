/*
 * Feed entry carrying the shared comment, praise and share detail; its toGson parses into this
 * subtype, so detail gets filled.
 */
package com.norrevo.csyj.entity.dynamic;

import com.google.gson.Gson;

public class DynamicJoinInfo extends DynamicActionInfo {
	private DynamicDetailJoinInfo detail;

	public static DynamicJoinInfo toGson(String result){
		Gson gson = new Gson();
		return gson.fromJson(result, DynamicJoinInfo.class);
	}

	public DynamicDetailJoinInfo getDetail() {
		return detail;
	}


	public void setDetail(DynamicDetailJoinInfo detail) {
		this.detail = detail;
	}
}
