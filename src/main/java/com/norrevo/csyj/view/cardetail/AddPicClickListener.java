/*
 * Opens the picture chooser when fewer than nine picture paths are held; otherwise it shows a
 * toast saying nine is the maximum.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

class AddPicClickListener implements View.OnClickListener {

	final PublishCarFragment fragment;

	AddPicClickListener(PublishCarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.picPaths.size() < 9) {
			fragment.showPicChooser();
		} else {
			fragment.showToast("最多只能上传9张图片！");
		}

	}

}
