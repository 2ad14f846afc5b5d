/*
 * Opens the publish gallery at the tapped picture's position within the fragment's path list.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.util.Navigator;

class PicItemClickListener implements View.OnClickListener {

	final PublishCarFragment fragment;
	final String path;

	PicItemClickListener(PublishCarFragment fragment, String paths) {
		this.fragment = fragment;
		this.path = paths;
	}

	@Override
	public void onClick(View v) {
		// The index is looked up at click time, so it follows earlier removals; a path no longer
		// in the list gives -1.
		Navigator.openGalleryPublish(fragment,
				fragment.picPaths.indexOf(path), fragment.picPaths);
	}

}
