/*
 * Switches a set of fragments in one container according to which button of a RadioGroup is
 * checked. The constructor registers itself as the group's listener. onCheckedChanged maps the
 * checked id to a child index and adds that fragment if needed; selectTab then shows it and hides
 * the others. selectedIndex starts at 0 and names the current fragment, which receives the onPause
 * call made before each switch.
 */
package com.norrevo.csyj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norrevo.csyj.base.BaseFragment;

import java.util.List;

public class FragmentTabController implements RadioGroup.OnCheckedChangeListener {
	private List<BaseFragment> fragments;//里面装着Fragment的集合
	/**
	 * An activity, used only for its support FragmentManager.
	 */
	private FragmentActivity fragmentManager;
	private int containerId;
	private RadioGroup radioGroup;
	private int selectedIndex;
	private List<String> titles = null;
	private TabSelectListener tabSelectListener;
	public FragmentTabController(FragmentActivity fragmentManager,
			List<BaseFragment> fragments, int containerId, RadioGroup radioGroup) {
		this.fragments = fragments;
		this.radioGroup = radioGroup;
		this.fragmentManager = fragmentManager;
		this.containerId = containerId;

		radioGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * The index is not used; each call opens a fresh transaction.
	 */
	private FragmentTransaction newTransaction(int index) {
		FragmentTransaction transaction = fragmentManager.getSupportFragmentManager().beginTransaction();
		return transaction;
	}

	/**
	 * With selectedIndex still 0, the onPause call goes to fragment 0 itself. selectTab commits
	 * its show and hide transactions before this add is committed, allowing state loss.
	 */
	public void initFirstTab() {
		Fragment fragment = fragments.get(0);
		FragmentTransaction transaction = newTransaction(0);
        getCurrentFragment().onPause();
       if(fragment.isAdded()) {
           fragment.onResume();
       } else {
           transaction.add(containerId, fragment);
       }
       selectTab(0);
       transaction.commitAllowingStateLoss();
	}
	
	/**
	 * Checking a RadioButton in the group fires onCheckedChanged, so this switches fragments just
	 * as a tap would.
	 */
	public void checkButton(int position) {
		RadioButton radioButton2 = (RadioButton) radioGroup.getChildAt(position);
		radioButton2.setChecked(true);
	}
	
	public void setTabSelectListener(TabSelectListener listener) {
		tabSelectListener = listener;
	}
	
	public Fragment getCurrentFragment() {
		return fragments.get(selectedIndex);
	}

	public void selectTab(int position) {
		// One transaction per fragment, each committed separately; position must be a valid index
		// into fragments.
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			FragmentTransaction transaction = newTransaction(position);
			if (position == i) {
				transaction.show(fragment);
				transaction.commit();
			} else {
				transaction.hide(fragment);
				transaction.commit();
			}
		}
		selectedIndex = position;
	}

	@Override
	public void onCheckedChanged(RadioGroup view, int radioId) {
		// The RadioGroup's children must be in the same order as fragments, since the child index
		// picks the fragment.
		for (int index = 0; index < radioGroup.getChildCount(); index++) {
			View _view = radioGroup.getChildAt(index);
			if (_view.getId() == radioId) {
				Fragment fragment = fragments.get(index);
				FragmentTransaction transaction = newTransaction(index);
                getCurrentFragment().onPause();
               if(fragment.isAdded()) {
                   fragment.onResume();
               } else {
                   transaction.add(containerId, fragment);
               }
                Log.e("lxl...log...select",""+index);
				selectTab(index);
				transaction.commit();
				if (tabSelectListener != null) {
					tabSelectListener.onTabSelected(view, radioId, index);
				}
			}
		}
	}
}
