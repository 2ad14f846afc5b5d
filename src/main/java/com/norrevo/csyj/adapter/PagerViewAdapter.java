/*
 * Pages a ViewPager through a list of ready-made views, and each view serves as its own page key.
 * Callers change the list with addPage, addPages or clearPages and then call notifyPagesChanged.
 * Because getItemPosition reports every page as gone, the pager then removes all its page views
 * and adds them again from the current list. No pager state is saved or restored.
 */
package com.norrevo.csyj.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PagerViewAdapter extends PagerAdapter {
	private List<View> pages = new ArrayList<>();
	ViewGroup.LayoutParams pageParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	
	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public int getItemPosition(Object object) {
		
		// -2 is PagerAdapter.POSITION_NONE, so every refresh rebuilds all pages from the list.
		return -2;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(pages.get(position),pageParams);
		return pages.get(position);
	}

	@Override
	public void startUpdate(View container) {
		
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Removes the page view that was handed over, so a cleared or shortened list does not matter.
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity links a page to its
		// view.
		return view==object;
	}

	@Override
	public void finishUpdate(View container) {

	}

	public void addPages(List<? extends View> pages){
		this.pages.addAll(pages);
	}
	public void notifyPagesChanged() {
		notifyDataSetChanged();
	}
	public void addPage(View page) {
		pages.add(page);
	}
	public List<View> getPages() {
		return pages;
	}
	@Override
	public Parcelable saveState() {
		return null;
	}
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}
	public void clearPages() {
		pages.clear();
	}
}
