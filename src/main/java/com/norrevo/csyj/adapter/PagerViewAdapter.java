package com.norrevo.csyj.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.aj;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are held in a list owned by this adapter, filled through addPage and addPages.
 */
public class PagerViewAdapter extends aj {
	private List<View> pages = new ArrayList<>();
	ViewGroup.LayoutParams pageParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	
	@Override
	public int a() {
		return pages.size();
	}

	@Override
	public int a(Object object) {
		
		return -2;
	}

	@Override
	public Object a(View container, int position) {
		((ViewPager)container).addView(pages.get(position),pageParams);
		return pages.get(position);
	}

	@Override
	public void a(View container) {
		
	}

	@Override
	public void a(View container, int position, Object object) {
		// Guards against the list having been cleared or shortened before removal is asked for.
		if (position<pages.size()) {
			((ViewPager)container).removeView(pages.get(position));
		}
	}

	@Override
	public boolean a(View view, Object object) {
		return view==object;
	}

	@Override
	public void b(View container) {

	}

	public void addPages(List<? extends View> pages){
		this.pages.addAll(pages);
	}
	public void addPage(View page) {
		pages.add(page);
	}
	public List<View> getPages() {
		return pages;
	}
	@Override
	public Parcelable b() {
		return null;
	}
	@Override
	public void a(Parcelable arg0, ClassLoader arg1) {
		
	}
	public void clearPages() {
		pages.clear();
	}
}
