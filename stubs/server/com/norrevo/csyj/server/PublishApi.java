/*
 * Stand-in backend for tests and the start command: publishing. /publish/publish stores a car (in
 * the shape /car/get and the car lists answer); the colour and emission-standard lists come from
 * the reference data; the listing websites a user binds (/setting/list_bind_site, bind_site,
 * cancel_bind) and the third-party site accounts (/setting/*third_part_site*) are kept per user;
 * /action/demand and /action/enquiry add a feed action (type "2" buy request, "3" price enquiry)
 * addressed to the chosen friends and groups. Site logos are plain PNGs drawn at /site/logo/<site>.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


class PublishApi implements Handler {

	static final String LOGO_PREFIX = "/site/logo/";

	final StandInServer server;
	final Store store;

	PublishApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/common/color/list")) {
			return store.reference.colors().deepCopy();
		} else if (path.equals("/common/emission_standard/list")) {
			return store.reference.emissionStandards().deepCopy();
		} else if (path.equals("/setting/list_bind_site")) {
			return listBindSite(request);
		} else if (path.equals("/setting/bind_site")) {
			return bindSite(request);
		} else if (path.equals("/setting/cancel_bind")) {
			return cancelBind(request);
		} else if (path.equals("/setting/list_third_part_site")) {
			return listThirdPartSite(request);
		} else if (path.equals("/setting/add_third_part_site_config")) {
			return addThirdPartSite(request);
		} else if (path.equals("/setting/remove_third_part_site_config")) {
			return removeThirdPartSite(request);
		} else if (path.equals("/publish/publish")) {
			return publish(request);
		} else if (path.equals("/action/demand")) {
			return demand(request);
		} else if (path.equals("/action/enquiry")) {
			return enquiry(request);
		} else if (path.startsWith(LOGO_PREFIX)) {
			return logo(path.substring(LOGO_PREFIX.length()));
		}
		throw new IllegalStateException("not a publish path: " + path);
	}

	// ---------------------------------------------------------------- listing websites

	/** -> [WebsitesInfoEntity]: every listing site, status "2" with bind_user_name when bound, else "1". */
	Object listBindSite(Request request) {
		JsonArray list = new JsonArray();
		synchronized (store) {
			Map<String, String> bound = store.siteBindings.get(request.user.userId);
			for (JsonElement element : store.reference.listingSites()) {
				JsonObject site = element.getAsJsonObject().deepCopy();
				String name = bound == null ? null : bound.get(site.get("site").getAsString());
				site.addProperty("logo_url", "http://" + server.hostAndPort() + LOGO_PREFIX + site.get("site").getAsString());
				site.addProperty("bind_user_name", name == null ? "" : name);
				site.addProperty("status", name == null ? "1" : "2");
				list.add(site);
			}
		}
		return list;
	}

	/**
	 * site, third_part_user_name, pwd -> {flag}: "0" when bound; "1" when the name or password is
	 * empty or another user already bound that account on the site.
	 */
	Object bindSite(Request request) throws ApiException {
		String site = request.param("site", "");
		String name = request.param("third_part_user_name", "").trim();
		String pwd = request.param("pwd", "");
		JsonObject data = new JsonObject();
		synchronized (store) {
			if (listingSite(site) == null) {
				throw new ApiException(ApiException.FAILED);
			}
			boolean taken = false;
			for (Map.Entry<String, Map<String, String>> entry : store.siteBindings.entrySet()) {
				if (!entry.getKey().equals(request.user.userId) && name.equals(entry.getValue().get(site))) {
					taken = true;
				}
			}
			if (name.length() == 0 || pwd.length() == 0 || taken) {
				data.addProperty("flag", "1");
				return data;
			}
			Map<String, String> bound = store.siteBindings.get(request.user.userId);
			if (bound == null) {
				bound = new HashMap<String, String>();
				store.siteBindings.put(request.user.userId, bound);
			}
			bound.put(site, name);
		}
		data.addProperty("flag", "0");
		return data;
	}

	/** site -> {}; the user's account on the site is unbound. */
	Object cancelBind(Request request) throws ApiException {
		String site = request.param("site", "");
		synchronized (store) {
			Map<String, String> bound = store.siteBindings.get(request.user.userId);
			if (bound == null || bound.remove(site) == null) {
				throw new ApiException(ApiException.FAILED);
			}
		}
		return null;
	}

	/** -> [{site (int), third_part_user_name}] the user configured. */
	Object listThirdPartSite(Request request) {
		JsonArray list = new JsonArray();
		synchronized (store) {
			List<JsonObject> configs = store.thirdPartySites.get(request.user.userId);
			if (configs != null) {
				for (JsonObject config : configs) {
					JsonObject entry = new JsonObject();
					entry.add("site", config.get("site"));
					entry.add("third_part_user_name", config.get("third_part_user_name"));
					list.add(entry);
				}
			}
		}
		return list;
	}

	/** site, third_part_user_name, pwd (base64 of base64), key -> {}; the same name on a site is replaced. */
	Object addThirdPartSite(Request request) throws ApiException {
		int site = request.intParam("site", -1);
		String name = request.param("third_part_user_name", "").trim();
		String pwd = request.param("pwd", "");
		synchronized (store) {
			if (listingSite(String.valueOf(site)) == null || name.length() == 0 || pwd.length() == 0) {
				throw new ApiException(ApiException.FAILED);
			}
			List<JsonObject> configs = store.thirdPartySites.get(request.user.userId);
			if (configs == null) {
				configs = new ArrayList<JsonObject>();
				store.thirdPartySites.put(request.user.userId, configs);
			}
			removeConfig(configs, site, name);
			JsonObject config = new JsonObject();
			config.addProperty("site", site);
			config.addProperty("third_part_user_name", name);
			config.addProperty("pwd", pwd);
			configs.add(config);
		}
		return null;
	}

	/** site, third_part_user_name -> {}; failed when the user has no such account. */
	Object removeThirdPartSite(Request request) throws ApiException {
		int site = request.intParam("site", -1);
		String name = request.param("third_part_user_name", "").trim();
		synchronized (store) {
			List<JsonObject> configs = store.thirdPartySites.get(request.user.userId);
			if (configs == null || !removeConfig(configs, site, name)) {
				throw new ApiException(ApiException.FAILED);
			}
		}
		return null;
	}

	static boolean removeConfig(List<JsonObject> configs, int site, String name) {
		boolean removed = false;
		for (Iterator<JsonObject> it = configs.iterator(); it.hasNext();) {
			JsonObject config = it.next();
			if (config.get("site").getAsInt() == site && config.get("third_part_user_name").getAsString().equals(name)) {
				it.remove();
				removed = true;
			}
		}
		return removed;
	}

	JsonObject listingSite(String site) {
		for (JsonElement element : store.reference.listingSites()) {
			if (element.getAsJsonObject().get("site").getAsString().equals(site)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- publish a car

	/**
	 * data = the form as JSON (cityId, city, brandId, brandName, seriesNameId, seriesName, color,
	 * emissionStandard, licenseYear, licenseMath, displacement, mileage, price, linkMan, phone,
	 * description, vin, sourceImages [urls]) -> {}. City, brand, series, colour, price and mileage
	 * are required, and the ids must name reference data. The car is stored as a new original car
	 * ("transmit_id" "0") of the user.
	 */
	Object publish(Request request) throws ApiException {
		JsonObject form;
		try {
			form = JsonParser.parseString(request.param("data", "")).getAsJsonObject();
		} catch (RuntimeException e) {
			throw new ApiException(ApiException.FAILED);
		}
		String cityId = text(form, "cityId");
		String brandId = text(form, "brandId");
		String seriesId = text(form, "seriesNameId");
		String price = text(form, "price");
		String mileage = text(form, "mileage");
		JsonObject brand = find(store.reference.brands(), "brand_id", brandId);
		JsonObject series = brand == null ? null : find(brand.getAsJsonArray("series"), "series_id", seriesId);
		JsonObject color = find(store.reference.colors(), "id", text(form, "color"));
		JsonObject emission = find(store.reference.emissionStandards(), "id", text(form, "emissionStandard"));
		if (cityId.length() == 0 || series == null || color == null || !isNumber(price) || !isNumber(mileage)) {
			throw new ApiException(ApiException.FAILED);
		}
		User self = request.user;
		String licenseDate = text(form, "licenseYear").length() == 0 ? ""
				: text(form, "licenseYear") + "-" + (text(form, "licenseMath").length() == 1 ? "0" : "") + text(form, "licenseMath");
		JsonArray images = new JsonArray();
		JsonArray sources = form.has("sourceImages") && form.get("sourceImages").isJsonArray()
				? form.getAsJsonArray("sourceImages") : new JsonArray();
		for (JsonElement url : sources) {
			JsonObject image = new JsonObject();
			image.addProperty("img_url_l", url.getAsString());
			image.addProperty("img_url_s", url.getAsString());
			images.add(image);
		}
		Date now = new Date();
		String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(now);
		synchronized (store) {
			String carId = store.nextId();
			JsonObject car = new JsonObject();
			car.addProperty("car_id", carId);
			car.addProperty("ex_id", carId);
			car.addProperty("pg_dt", stamp);
			car.addProperty("transmit_id", "0");
			car.addProperty("is_transmit", "0");
			car.addProperty("title", series.get("series").getAsString());
			car.addProperty("title_img_url", images.size() == 0 ? "" : images.get(0).getAsJsonObject().get("img_url_s").getAsString());
			car.addProperty("brand_id", brandId);
			car.addProperty("brand", brand.get("brand").getAsString());
			car.addProperty("series_id", seriesId);
			car.addProperty("series", series.get("series").getAsString());
			car.addProperty("city_id", cityId);
			car.addProperty("city", text(form, "city"));
			car.addProperty("price", price);
			car.addProperty("price_spread", "0");
			car.addProperty("price_trend", "0");
			car.addProperty("license_date", licenseDate);
			car.addProperty("mileage", mileage);
			car.addProperty("displacement", text(form, "displacement"));
			car.addProperty("color_id", color.get("id").getAsString());
			car.addProperty("color", color.get("color_name").getAsString());
			car.addProperty("emission_standard_id", emission == null ? "" : emission.get("id").getAsString());
			car.addProperty("emission_standard", emission == null ? "" : emission.get("emission_standard_name").getAsString());
			car.addProperty("gearbox", "");
			car.addProperty("desc", text(form, "description"));
			car.addProperty("remark", "");
			car.addProperty("remark_audio_url", "");
			car.addProperty("vin", text(form, "vin"));
			car.addProperty("t1", stamp);
			car.addProperty("t2", stamp);
			car.addProperty("last_update_date", stamp);
			car.addProperty("relationship", "self");
			car.addProperty("publisher_type", self.merchantName.length() > 0 ? "3" : "1");
			car.addProperty("is_cyhz", "0");
			car.addProperty("is_first", "1");
			car.addProperty("is_read", "0");
			car.addProperty("is_offline", "0");
			car.addProperty("is_favourited", "0");
			car.addProperty("repetitions", "0");
			car.addProperty("source_url", "");
			car.addProperty("site", 0);
			car.add("images", images);
			JsonObject contacter = new JsonObject();
			contacter.addProperty("friend_id", self.userId);
			contacter.addProperty("name", text(form, "linkMan").length() == 0 ? self.name : text(form, "linkMan"));
			contacter.addProperty("phone", text(form, "phone").length() == 0 ? self.mobile : text(form, "phone"));
			contacter.addProperty("relationship", "self");
			car.add("contacter", contacter);
			JsonObject customer = new JsonObject();
			customer.addProperty("name", self.merchantName);
			customer.addProperty("address", self.merchantAddress);
			customer.addProperty("merchant_id", "0");
			car.add("customer", customer);
			store.cars.put(carId, car);
		}
		return null;
	}

	// ---------------------------------------------------------------- buy request and enquiry

	/**
	 * remark, emissions, min/max_licence_year, min/max_mileage, min/max_price,
	 * emission_standard_id, brand_id, series_id, geo_code, friend_ids, friend_group_ids -> {}; a
	 * feed action "2" with a new demand_id, for the chosen friends and groups (at least one).
	 */
	Object demand(Request request) throws ApiException {
		JsonObject car = new JsonObject();
		putBrandSeries(car, request);
		car.addProperty("emission_standard", emissionName(request.param("emission_standard_id", "")));
		car.addProperty("emissions", request.param("emissions", ""));
		for (String name : new String[] { "min_price", "max_price", "min_licence_year", "max_licence_year", "min_mileage", "max_mileage" }) {
			car.addProperty(name, request.param(name, ""));
		}
		car.addProperty("licence_addr", request.param("geo_code", ""));
		car.addProperty("city", geoName(request.param("geo_code", "")));
		JsonObject detail = new JsonObject();
		synchronized (store) {
			detail.addProperty("demand_id", store.nextId());
		}
		detail.addProperty("car_id", "0");
		detail.addProperty("transmit_id", "0");
		addAction(request, "2", detail, car);
		return null;
	}

	/**
	 * Either car_id + transmit_id (one of the user's own cars) or the attributes color_id,
	 * emission_standard_id, brand_id, series_id, licence_addr, licence_date, emissions, mileage;
	 * remark, friend_ids, friend_group_ids -> {}; a feed action "3" with a new enquiry_id, for the
	 * chosen friends and groups (at least one).
	 */
	Object enquiry(Request request) throws ApiException {
		JsonObject car = new JsonObject();
		JsonObject detail = new JsonObject();
		String carId = request.param("car_id", "");
		if (carId.length() > 0) {
			JsonObject own;
			synchronized (store) {
				own = store.cars.get(carId);
				JsonObject contacter = own == null || !own.has("contacter") ? null : own.getAsJsonObject("contacter");
				if (contacter == null || !request.user.userId.equals(contacter.get("friend_id").getAsString())) {
					throw new ApiException(ApiException.FAILED);
				}
				own = own.deepCopy();
			}
			for (String name : new String[] { "car_id", "title", "title_img_url", "brand_id", "brand", "color", "emission_standard", "mileage", "city" }) {
				car.add(name, own.get(name));
			}
			car.add("series_name_id", own.get("series_id"));
			car.add("series_name", own.get("series"));
			car.add("licence_date", own.get("license_date"));
			car.add("licence_addr", own.get("city_id"));
			JsonArray urls = new JsonArray();
			for (JsonElement image : own.getAsJsonArray("images")) {
				urls.add(image.getAsJsonObject().get("img_url_l"));
			}
			car.add("car_title_url", urls);
			detail.addProperty("car_id", carId);
			detail.addProperty("transmit_id", request.param("transmit_id", "0"));
		} else {
			putBrandSeries(car, request);
			JsonObject color = find(store.reference.colors(), "id", request.param("color_id", ""));
			car.addProperty("color", color == null ? "" : color.get("color_name").getAsString());
			car.addProperty("emission_standard", emissionName(request.param("emission_standard_id", "")));
			car.addProperty("emissions", request.param("emissions", ""));
			car.addProperty("mileage", request.param("mileage", ""));
			car.addProperty("licence_date", request.param("licence_date", ""));
			car.addProperty("licence_addr", request.param("licence_addr", ""));
			car.addProperty("city", geoName(request.param("licence_addr", "")));
			car.add("car_title_url", new JsonArray());
			detail.addProperty("car_id", "0");
			detail.addProperty("transmit_id", "0");
		}
		synchronized (store) {
			detail.addProperty("enquiry_id", store.nextId());
		}
		addAction(request, "3", detail, car);
		return null;
	}

	/** Adds the feed action by the user for the friends and groups the request names. */
	void addAction(Request request, String type, JsonObject detail, JsonObject car) throws ApiException {
		JsonArray friendIds = ids(request.param("friend_ids", ""));
		JsonArray groupIds = ids(request.param("friend_group_ids", ""));
		if (friendIds.size() == 0 && groupIds.size() == 0) {
			throw new ApiException(ApiException.FAILED);
		}
		User self = request.user;
		Date now = new Date();
		detail.addProperty("content", request.param("remark", ""));
		detail.addProperty("linkman_mobile", self.mobile);
		CircleApi.noFeedbackYet(detail);
		detail.add("car", car);
		synchronized (store) {
			JsonObject action = new JsonObject();
			String id = store.nextId();
			action.addProperty("action_id", id);
			action.addProperty("ex_id", id);
			action.addProperty("action_type", type);
			action.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
			action.addProperty("pg_dt", new SimpleDateFormat("yyyyMMddHHmmss").format(now));
			action.addProperty("friend_id", self.userId);
			action.addProperty("friend_name", self.name);
			action.addProperty("head_portrait_image_url", self.headImage);
			action.addProperty("merchant_name", self.merchantName);
			action.addProperty("relationship", "self");
			action.add("detail", detail);
			/* whom the action is for: friend user ids and friend group ids */
			action.add("receiver_ids", friendIds);
			action.add("receiver_group_ids", groupIds);
			store.actions.add(action);
		}
	}

	void putBrandSeries(JsonObject car, Request request) {
		JsonObject brand = find(store.reference.brands(), "brand_id", request.param("brand_id", ""));
		JsonObject series = brand == null ? null : find(brand.getAsJsonArray("series"), "series_id", request.param("series_id", ""));
		car.addProperty("brand_id", brand == null ? "" : brand.get("brand_id").getAsString());
		car.addProperty("brand", brand == null ? "" : brand.get("brand").getAsString());
		car.addProperty("series_name_id", series == null ? "" : series.get("series_id").getAsString());
		car.addProperty("series_name", series == null ? "" : series.get("series").getAsString());
	}

	String emissionName(String id) {
		JsonObject emission = find(store.reference.emissionStandards(), "id", id);
		return emission == null ? "" : emission.get("emission_standard_name").getAsString();
	}

	/** The name of the province or city with the code, or "". */
	String geoName(String code) {
		for (JsonElement element : store.reference.geos()) {
			JsonObject province = element.getAsJsonObject();
			if (province.get("code").getAsString().equals(code)) {
				return province.get("name").getAsString();
			}
			JsonObject city = find(province.getAsJsonArray("city"), "code", code);
			if (city != null) {
				return city.get("name").getAsString();
			}
		}
		return "";
	}

	static JsonArray ids(String list) {
		JsonArray ids = new JsonArray();
		for (String id : list.split(",")) {
			if (id.trim().length() > 0) {
				ids.add(id.trim());
			}
		}
		return ids;
	}

	static JsonObject find(JsonArray array, String key, String value) {
		for (JsonElement element : array) {
			JsonObject item = element.getAsJsonObject();
			if (item.has(key) && item.get(key).getAsString().equals(value)) {
				return item;
			}
		}
		return null;
	}

	static String text(JsonObject form, String name) {
		JsonElement value = form.get(name);
		return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
	}

	static boolean isNumber(String text) {
		try {
			return Double.parseDouble(text) >= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// ---------------------------------------------------------------- site logos

	/** A 96x96 PNG in one colour picked from the site code. */
	Object logo(String site) {
		if (listingSite(site) == null) {
			return RawReply.text(404, "no such site: " + site);
		}
		return RawReply.png(96, 96, Color.getHSBColor((site.hashCode() * 37 & 0xff) / 255f, 0.6f, 0.85f));
	}
}
