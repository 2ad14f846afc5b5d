/*
 * Model entry for sortable lists. Its id and displayed name come from model_id and model, and it
 * carries its model code and three series fields as plain data.
 */
package com.norrevo.csyj.entity.car.attribute;

public class ModelsEntity extends SortItem {
	/** 车型名称 */
	private String model;
	/** 车型id */
	private String model_id;
	/** 车型合成code */
	private String model_name_id;
	/**
	 * Series fields kept next to the model fields. None of them affect getId, getName, equals or
	 * hashCode.
	 */
	private String series;
	private String series_id;
	private String series_name_id;

	/**
	 * 车型
	 * 
	 * @param id
	 * @param letter
	 * @param name
	 */
	public ModelsEntity(String id, String letter, String name) {
		super(id, letter, name);
	}

	/**
	 * Reads model_id, not the constructor id. getId and getName stay null until setModel_id and
	 * setModel run, whatever the constructor received.
	 */
	@Override
	public String getId() {
		return model_id;
	}

	public String getModel() {
		return model;
	}

	public String getModel_id() {
		return model_id;
	}

	public String getModel_name_id() {
		return model_name_id;
	}

	@Override
	public String getName() {
		return model;
	}

	public String getSeries() {
		return series;
	}

	public String getSeries_id() {
		return series_id;
	}

	public String getSeries_name_id() {
		return series_name_id;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setModel_id(String model_id) {
		this.model_id = model_id;
	}

	public void setModel_name_id(String model_name_id) {
		this.model_name_id = model_name_id;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setSeries_id(String series_id) {
		this.series_id = series_id;
	}

	public void setSeries_name_id(String series_name_id) {
		this.series_name_id = series_name_id;
	}

}
