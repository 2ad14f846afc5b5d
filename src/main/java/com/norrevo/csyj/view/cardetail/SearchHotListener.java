/*
 * Receiver for hot-search taps; its default onHotSelected does nothing.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.entity.seach.SeachHot;

public abstract class SearchHotListener {
	
	public void onHotSelected(SeachHot hot){

	}
	

}
