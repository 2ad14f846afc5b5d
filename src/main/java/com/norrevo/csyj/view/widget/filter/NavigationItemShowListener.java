package com.norrevo.csyj.view.widget.filter;

/**
 * Called with 1 from showPopup and with 0 when the popup is dismissed.
 */
public interface NavigationItemShowListener {
		/**
		 *
		 * @param  isShow 1 show 0 gone
		 * @param  position navigation position
		 */
		void onNavigationItemShow(int isShow,int position);
}
