/*
 * Buy-request feed entry; it has no toGson of its own, and the inherited one returns a base
 * DynamicActionInfo without detail.
 */
package com.norrevo.csyj.entity.dynamic;

import java.io.Serializable;

//动态求购实体
public class DynamicBegBuyInfo extends DynamicActionInfo implements Serializable {

	DynamicDetailBegBuyInfo detail;

	public DynamicDetailBegBuyInfo getDetail() {
		return detail;
	}

	public void setDetail(DynamicDetailBegBuyInfo detail) {
		this.detail = detail;
	}
	
	
}
