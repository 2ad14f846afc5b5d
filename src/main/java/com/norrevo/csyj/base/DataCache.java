/*
 * Process-wide in-memory holder for menus, sub-menus, car series and provinces. It is created once
 * by getInstance and shares its lists by reference, so callers see and change the same lists.
 */
package com.norrevo.csyj.base;

import android.content.Context;

import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util.SortItemComparator;

import java.util.Collections;
import java.util.List;

public class DataCache {

	private static DataCache instance;
	private Context context;

	private List<MenuItem> menus;
	private List<MenuItem> subMenus;
	private List<SeriesEntity> series;
	private List<ProvinceEntity> provinces;

	public static DataCache getInstance(Context context) {
		if (instance == null) {
			instance = new DataCache();
			instance.context = context;
		}
		return instance;
	}

	public List<ProvinceEntity> getProvinces() {
		return provinces;
	}

	public void setSeries(List<SeriesEntity> series) {
		// Keeps the caller's list and sorts it in place, so the caller's order changes too; a null
		// list throws NullPointerException.
		this.series = series;
		Collections.sort(this.series, new SortItemComparator());
	}

	public List<MenuItem> getMenus() {
		return menus;
	}

	public void setMenus(List<MenuItem> menus) {
		this.menus = menus;
	}

	public List<MenuItem> getSubMenus() {
		return subMenus;
	}

	public void setSubMenus(List<MenuItem> subMenus) {
		this.subMenus = subMenus;
	}

}
