package com.norrevo.csyj.entity.cardetail;

import java.io.Serializable;
import java.util.List;

/**
 * Full detail of one car listing. It is Serializable, so ContacterInfo, CustomerInfo and ImageInfo
 * must be serializable too. Otherwise writing an instance with those fields set fails with
 * NotSerializableException.
 */
public class CarDetailInfo implements Serializable {

	/** 品牌code */
	private String brand_id;
	/** 车辆Id */
	private String car_id;

	/** 外观颜色 */
	private String color;
	/** 车辆联系人 */
	private ContacterInfo contacter;
	/** 车辆客户 */
	private CustomerInfo customer;

	/** 车辆描述 */
	private String desc;
	/** 排量 */
	private String displacement;
	/** 排放标准 */
	private String emission_standard;
	/** 变速箱-手动（MT）/自动（AT）\手自一体 （AMT） */
	private String gearbox;

	/** 车辆图片 */
	private List<ImageInfo> images;
	/** 车辆是否收藏 1 是，0 否 */
	private String is_favourited;
	/** 首调 1 是，0 否 */
	private String is_first;
	/** 是否下架 */
	private String is_offline;
	/** 最后更新日期 */
	private String last_update_date;
	/** 上牌日期 */
	private String license_date;
	/** 行驶里程 */
	private String mileage;
	/** 报价 */
	private String price;
	/** 降价趋势状态 0：无变化 -1：降价 1:涨价 */
	private String price_trend = "0";
	/** 发布者类型： C:客户，P:个人车源，M:商户车源 */
	private String publisher_type;
	/** 车辆备注 */
	private String remark;
	/** 车辆备注语音 */
	private String remark_audio_url;
	/** 过户次数 */
	private String repetitions;
	/** 车系code */
	private String series_id;
	/** 车辆平台id */
	private int site;
	/** 车辆源地址 (外链接详情) */
	private String source_url;
	/** 车辆标题= 品牌+ 车系+ 年份+ 款式 */
	private String title;

	/** 授权Id */
	private String transmit_id;

	/**
	 * @return the brand_id
	 */
	public String getBrand_id() {
		return brand_id;
	}

	/**
	 * @return the car_id
	 */
	public String getCar_id() {
		return car_id;
	}

	/**
	 * @return the color
	 */
	public String getColor() {
		return color;
	}

	/**
	 * @return the contacter
	 */
	public ContacterInfo getContacter() {
		// May be null, since nothing here creates a default contact.
		return contacter;
	}

	/**
	 * @return the customer
	 */
	public CustomerInfo getCustomer() {
		return customer;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * @return the displacement
	 */
	public String getDisplacement() {
		return displacement;
	}

	/**
	 * @return the emission_standard
	 */
	public String getEmission_standard() {
		return emission_standard;
	}

	/**
	 * @return the gearbox
	 */
	public String getGearbox() {
		return gearbox;
	}

	/**
	 * @return the images
	 */
	public List<ImageInfo> getImages() {
		// Returns the stored list itself, so changes made through it alter this object. It is null
		// until setImages is called.
		return images;
	}

	/**
	 * @return the is_favourited
	 */
	public String getIs_favourited() {
		// A String flag, "1" for favourited and "0" for not. Compare it as text, not as a boolean.
		return is_favourited;
	}

	/**
	 * @return the is_first
	 */
	public String getIs_first() {
		// The same "1"/"0" text flag as is_favourited.
		return is_first;
	}

	/**
	 * @return the is_offline
	 */
	public String getIs_offline() {
		return is_offline;
	}

	/**
	 * @return the last_update_date
	 */
	public String getLast_update_date() {
		return last_update_date;
	}

	/**
	 * @return the license_date
	 */
	public String getLicense_date() {
		return license_date;
	}

	/**
	 * @return the mileage
	 */
	public String getMileage() {
		// Mileage and price are Strings. Parse them before comparing or sorting, since as text "9"
		// sorts after "10".
		return mileage;
	}

	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * Defaults to "0", the no-change state. A listing whose trend was never set therefore shows no
	 * price movement rather than null.
	 */
	public String getPrice_trend() {
		return price_trend;
	}

	/**
	 * @return the publisher_type
	 */
	public String getPublisher_type() {
		// The field note gives "C", "P" or "M". Any other value is stored unchecked.
		return publisher_type;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the remark_audio_url
	 */
	public String getRemark_audio_url() {
		return remark_audio_url;
	}

	/**
	 * @return the repetitions
	 */
	public String getRepetitions() {
		return repetitions;
	}

	/**
	 * @return the series_id
	 */
	public String getSeries_id() {
		return series_id;
	}

	/**
	 * @return the site
	 */
	public int getSite() {
		// The only int id here, so a listing with no site reads as 0 instead of null.
		return site;
	}

	/**
	 * @return the source_url
	 */
	public String getSource_url() {
		return source_url;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		// Stored whole. It is not rebuilt from brand, series or year when those change.
		return title;
	}

	/**
	 * @return the transmit_id
	 */
	public String getTransmit_id() {
		return transmit_id;
	}

	/**
	 * @param brand_id
	 *            the brand_id to set
	 */
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	/**
	 * @param car_id
	 *            the car_id to set
	 */
	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}

	/**
	 * @param color
	 *            the color to set
	 */
	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * @param contacter
	 *            the contacter to set
	 */
	public void setContacter(ContacterInfo contacter) {
		this.contacter = contacter;
	}

	/**
	 * @param customer
	 *            the customer to set
	 */
	public void setCustomer(CustomerInfo customer) {
		this.customer = customer;
	}

	/**
	 * @param desc
	 *            the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * @param displacement
	 *            the displacement to set
	 */
	public void setDisplacement(String displacement) {
		this.displacement = displacement;
	}

	/**
	 * @param emission_standard
	 *            the emission_standard to set
	 */
	public void setEmission_standard(String emission_standard) {
		this.emission_standard = emission_standard;
	}

	/**
	 * @param gearbox
	 *            the gearbox to set
	 */
	public void setGearbox(String gearbox) {
		this.gearbox = gearbox;
	}

	/**
	 * @param images
	 *            the images to set
	 */
	public void setImages(List<ImageInfo> images) {
		this.images = images;
	}

	/**
	 * @param is_favourited
	 *            the is_favourited to set
	 */
	public void setIs_favourited(String is_favourited) {
		this.is_favourited = is_favourited;
	}

	/**
	 * @param is_first
	 *            the is_first to set
	 */
	public void setIs_first(String is_first) {
		this.is_first = is_first;
	}

	/**
	 * @param is_offline
	 *            the is_offline to set
	 */
	public void setIs_offline(String is_offline) {
		this.is_offline = is_offline;
	}

	/**
	 * @param last_update_date
	 *            the last_update_date to set
	 */
	public void setLast_update_date(String last_update_date) {
		this.last_update_date = last_update_date;
	}

	/**
	 * @param license_date
	 *            the license_date to set
	 */
	public void setLicense_date(String license_date) {
		this.license_date = license_date;
	}

	/**
	 * @param mileage
	 *            the mileage to set
	 */
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Stores the value as given, null included. Only "0", "-1" and "1" have documented meanings.
	 */
	public void setPrice_trend(String price_trend) {
		this.price_trend = price_trend;
	}

	/**
	 * @param publisher_type
	 *            the publisher_type to set
	 */
	public void setPublisher_type(String publisher_type) {
		this.publisher_type = publisher_type;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param remark_audio_url
	 *            the remark_audio_url to set
	 */
	public void setRemark_audio_url(String remark_audio_url) {
		this.remark_audio_url = remark_audio_url;
	}

	/**
	 * @param repetitions
	 *            the repetitions to set
	 */
	public void setRepetitions(String repetitions) {
		this.repetitions = repetitions;
	}

	/**
	 * @param series_id
	 *            the series_id to set
	 */
	public void setSeries_id(String series_id) {
		this.series_id = series_id;
	}

	/**
	 * @param site
	 *            the site to set
	 */
	public void setSite(int site) {
		this.site = site;
	}

	/**
	 * @param source_url
	 *            the source_url to set
	 */
	public void setSource_url(String source_url) {
		this.source_url = source_url;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param transmit_id
	 *            the transmit_id to set
	 */
	public void setTransmit_id(String transmit_id) {
		this.transmit_id = transmit_id;
	}

}
