/*
 * Stand-in backend for tests and the start command: the car detail and the seller paths. A car as
 * the viewer sees it (/car/get, /car/get_transmit_origin), its praise, forwards, comments and
 * reports (kept on the car's feed action, as CircleApi shows them: /car/get_op_quantity,
 * /car/praise, /action/comment for target 99, /action/inform), its price report and market curve
 * computed from the store's cars of the same series and city, its publish history, the viewer's
 * remark and favourite, forwards to the circle (/action/transmit_car, /subscribe/list_recommend_city),
 * the seller's detail and shared friends (/friend/detail, /friend/mutual_friend), the calls and source
 * page visits reported, and the car's source page itself (CAR_PAGE_PREFIX).
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

class DetailApi implements Handler {

	/** The source page of a car published in the app: CAR_PAGE_PREFIX + car_id [?transmit_id=]. */
	static final String CAR_PAGE_PREFIX = "/car/page/";

	/** Days of /statistics/daily_stat_b_s_city_mixed (the chart draws exactly this many columns). */
	static final int CURVE_DAYS = 15;

	static final String SITE_NAME = "二手车圈子";

	final StandInServer server;
	final Store store;
	final CarApi cars;
	final CircleApi circle;

	DetailApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
		this.cars = new CarApi(server);
		this.circle = new CircleApi(server);
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/car/get")) {
			return detail(request, false);
		} else if (path.equals("/car/get_transmit_origin")) {
			return detail(request, true);
		} else if (path.equals("/car/get_op_quantity")) {
			return opQuantity(request);
		} else if (path.equals("/car/praise")) {
			return praise(request);
		} else if (path.equals("/action/inform")) {
			return inform(request);
		} else if (path.equals("/car/history")) {
			return history(request);
		} else if (path.equals("/car/remark")) {
			return remark(request);
		} else if (path.equals("/favourite/add")) {
			return addFavourite(request);
		} else if (path.equals("/statistics/distribution_of_price_by_license_date")) {
			return priceReport(request);
		} else if (path.equals("/statistics/daily_stat_b_s_city_mixed")) {
			return curve(request);
		} else if (path.equals("/useraction/call") || path.equals("/useraction/browse_origin_url_v2")) {
			return userAction(path, request);
		} else if (path.equals("/subscribe/list_recommend_city")) {
			return recommendCities(request);
		} else if (path.equals("/action/transmit_car")) {
			return transmit(request);
		} else if (path.equals("/friend/detail")) {
			return friendDetail(request);
		} else if (path.equals("/friend/mutual_friend")) {
			return mutualFriends(request);
		} else if (path.startsWith(CAR_PAGE_PREFIX)) {
			return carPage(path, request);
		}
		throw new IllegalStateException("not a car detail path: " + path);
	}

	// ---------------------------------------------------------------- the car

	/** The car (transmit_id "0" or empty: the original) or a forward of it, or null. */
	JsonObject findCar(String carId, String transmitId) {
		if (transmitId != null && transmitId.length() > 0 && !"0".equals(transmitId)) {
			JsonObject forward = store.cars.get(transmitId);
			return forward != null && transmitId.equals(str(forward, "transmit_id")) ? forward : null;
		}
		JsonObject car = carId == null ? null : store.cars.get(carId);
		return car != null && "0".equals(str(car, "transmit_id")) ? car : null;
	}

	/** The car that the request's car_id and transmit_id name; FAILED when there is none. */
	JsonObject requestedCar(Request request) throws ApiException {
		JsonObject car = findCar(request.param("car_id", ""), request.param("transmit_id", "0"));
		if (car == null) {
			throw new ApiException(ApiException.FAILED);
		}
		return car;
	}

	/** The detail of the feed action of the car that the request names; FAILED when there is none. */
	JsonObject requestedDetail(Request request) throws ApiException {
		JsonObject action = action(requestedCar(request));
		if (action == null) {
			throw new ApiException(ApiException.FAILED);
		}
		return action.getAsJsonObject("detail");
	}

	/**
	 * car_id, transmit_id -> CarDetailInfo as the viewer sees it: the contacter's relationship to
	 * the viewer, the viewer's favourite and remark, the source page. origin: the original of a
	 * forward instead.
	 */
	Object detail(Request request, boolean origin) throws ApiException {
		synchronized (store) {
			String carId = request.param("car_id", "");
			JsonObject car = origin ? findCar(carId, "0") : findCar(carId, request.param("transmit_id", "0"));
			if (car == null) {
				throw new ApiException(ApiException.FAILED);
			}
			return view(car, request.user);
		}
	}

	JsonObject view(JsonObject car, User viewer) {
		JsonObject view = car.deepCopy();
		String publisher = CarApi.publisherOf(car);
		JsonObject contacter = view.getAsJsonObject("contacter");
		contacter.addProperty("relationship", cars.relationship(viewer.userId, publisher));
		contacter.addProperty("call_phone", str(contacter, "phone"));
		User seller = store.users.get(publisher);
		contacter.addProperty("head_portrait_image_url", seller == null ? "" : seller.headImage);
		view.addProperty("is_favourited", cars.favouriteOf(viewer.userId, str(car, "car_id"), str(car, "transmit_id")) == null ? "0" : "1");
		JsonObject remark = store.remarks.get(remarkKey(viewer.userId, car));
		view.addProperty("remark", remark == null ? "" : str(remark, "remark"));
		view.addProperty("remark_audio_url", remark == null ? "" : str(remark, "remark_audio_url"));
		view.addProperty("last_update_date", CarApi.dashed(str(car, "t2")));
		if (str(car, "source_url").length() == 0) {
			view.addProperty("source_url", pageUrl(car));
		}
		return view;
	}

	String pageUrl(JsonObject car) {
		String url = "http://" + server.hostAndPort() + StandInServer.API_PREFIX + CAR_PAGE_PREFIX + str(car, "car_id");
		return "0".equals(str(car, "transmit_id")) ? url : url + "?transmit_id=" + str(car, "transmit_id");
	}

	static String remarkKey(String userId, JsonObject car) {
		return userId + "/" + str(car, "car_id") + "/" + str(car, "transmit_id");
	}

	/** The car's feed action (a "4" for the original, the "6" of a forward), made if missing. */
	JsonObject action(JsonObject car) {
		circle.syncCars();
		String transmitId = str(car, "transmit_id");
		return "0".equals(transmitId) ? circle.target("4", str(car, "car_id")) : circle.target("6", transmitId);
	}

	/** The action of the detail's target: target_type 99 (car_id) or 6 (transmit_id). */
	JsonObject targetAction(String type, String id) {
		JsonObject car = "99".equals(type) ? findCar(id, "0") : "6".equals(type) ? findCar("", id) : null;
		return car == null ? null : action(car);
	}

	/** car_id, transmit_id, ia_type -> CarCommentDetail: the praises, forwards, comments and reports. */
	Object opQuantity(Request request) throws ApiException {
		synchronized (store) {
			JsonObject detail = requestedDetail(request);
			JsonObject data = new JsonObject();
			data.add("praise_friend", detail.getAsJsonArray("praise_friends").deepCopy());
			data.add("share_friend", detail.getAsJsonArray("share_friend").deepCopy());
			data.add("comments", detail.getAsJsonArray("comments").deepCopy());
			data.addProperty("praise_volume", String.valueOf(detail.getAsJsonArray("praise_friends").size()));
			data.addProperty("transmit_volume", String.valueOf(detail.getAsJsonArray("share_friend").size()));
			data.addProperty("comment_volume", String.valueOf(detail.getAsJsonArray("comments").size()));
			data.addProperty("inform_volume", String.valueOf(informs(detail).size()));
			return data;
		}
	}

	static JsonArray informs(JsonObject detail) {
		if (!detail.has("informs")) {
			detail.add("informs", new JsonArray());
		}
		return detail.getAsJsonArray("informs");
	}

	/** car_id, transmit_id -> {}; the caller praises the car once (a second praise changes nothing). */
	Object praise(Request request) throws ApiException {
		synchronized (store) {
			JsonObject detail = requestedDetail(request);
			if (!CircleApi.listed(detail.getAsJsonArray("praise_friends"), request.user.userId)) {
				detail.getAsJsonArray("praise_friends").add(CircleApi.person(request.user));
				CircleApi.count(detail, "praise_volume");
			}
		}
		return null;
	}

	/**
	 * target_type 99 (car_id) or 6 (transmit_id), target_id, friend_id ("0": no one), comment_content
	 * -> {}; the comment goes on the car's feed action. An empty comment fails.
	 */
	Object carComment(Request request) throws ApiException {
		User self = request.user;
		String content = request.param("comment_content", "").trim();
		String toId = request.param("friend_id", "0").trim();
		synchronized (store) {
			JsonObject action = targetAction(request.param("target_type", ""), request.param("target_id", ""));
			if (content.length() == 0 || action == null || toId.equals(self.userId)) {
				throw new ApiException(ApiException.FAILED);
			}
			CircleApi.addComment(store, action, self, toId, content);
		}
		return null;
	}

	/** reason_type (1, 2, 4, 8, 16, 32), target_type 99 or 6, target_id -> {}; a report on the car. */
	Object inform(Request request) throws ApiException {
		String reason = request.param("reason_type", "");
		if (!Arrays.asList("1", "2", "4", "8", "16", "32").contains(reason)) {
			throw new ApiException(ApiException.FAILED);
		}
		synchronized (store) {
			JsonObject action = targetAction(request.param("target_type", ""), request.param("target_id", ""));
			if (action == null) {
				throw new ApiException(ApiException.FAILED);
			}
			JsonObject report = new JsonObject();
			report.addProperty("friend_id", request.user.userId);
			report.addProperty("reason_type", reason);
			informs(action.getAsJsonObject("detail")).add(report);
		}
		return null;
	}

	/**
	 * car_id, transmit_id -> CarHistory: the car and its publications, the original and each
	 * forward, newest first, each linking to its source page.
	 */
	Object history(Request request) throws ApiException {
		synchronized (store) {
			JsonObject car = requestedCar(request);
			JsonObject data = new JsonObject();
			for (String name : new String[] { "title", "city", "is_first", "is_cyhz", "publisher_type", "title_img_url" }) {
				data.addProperty(name, str(car, name));
			}
			List<JsonObject> publications = new ArrayList<JsonObject>();
			for (JsonObject other : store.cars.values()) {
				if (str(other, "car_id").equals(str(car, "car_id"))) {
					publications.add(other);
				}
			}
			Collections.sort(publications, new CarApi.NewestFirst());
			JsonArray rows = new JsonArray();
			for (JsonObject publication : publications) {
				boolean original = "0".equals(str(publication, "transmit_id"));
				User publisher = store.users.get(CarApi.publisherOf(publication));
				JsonObject row = new JsonObject();
				row.addProperty("publish_date", CarApi.dashed(str(publication, "t1")));
				row.addProperty("site", original ? "0" : "6");
				row.addProperty("site_raw", SITE_NAME + " " + (publisher == null ? "" : publisher.name) + (original ? " 发布" : " 转发"));
				row.addProperty("price", price(publication));
				row.addProperty("is_first", original ? "1" : "0");
				String url = str(publication, "source_url").length() == 0 ? pageUrl(publication) : str(publication, "source_url");
				row.addProperty("is_link", "1");
				row.addProperty("url", url);
				rows.add(row);
			}
			data.add("history", rows);
			return data;
		}
	}

	static String price(JsonObject car) {
		String price = str(car, "price");
		return price.length() == 0 || price.endsWith("万") ? price : price + "万";
	}

	/**
	 * car_id, transmit_id, remark, [remark_audio_url] -> {}; the caller's remark on the car, which
	 * also keeps the car among the caller's favourites.
	 */
	Object remark(Request request) throws ApiException {
		synchronized (store) {
			JsonObject car = requestedCar(request);
			String key = remarkKey(request.user.userId, car);
			JsonObject remark = store.remarks.get(key);
			if (remark == null) {
				remark = new JsonObject();
				remark.addProperty("remark_audio_url", "");
				store.remarks.put(key, remark);
			}
			remark.addProperty("remark", request.param("remark", ""));
			if (request.param("remark_audio_url", "").length() > 0) {
				remark.addProperty("remark_audio_url", request.param("remark_audio_url"));
			}
			favourite(request.user, car);
		}
		return null;
	}

	/** car_id, transmit_id -> {}; the car is among the caller's favourites (once). */
	Object addFavourite(Request request) throws ApiException {
		synchronized (store) {
			JsonObject car = requestedCar(request);
			favourite(request.user, car);
		}
		return null;
	}

	void favourite(User user, JsonObject car) {
		if (cars.favouriteOf(user.userId, str(car, "car_id"), str(car, "transmit_id")) == null) {
			store.addFavourite(user.userId, str(car, "car_id"), str(car, "transmit_id"));
		}
	}

	// ---------------------------------------------------------------- market of the car's model

	/** The online cars of the car's series in its city (the originals and the forwards). */
	List<JsonObject> sameModel(JsonObject car) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject other : store.cars.values()) {
			if (!"1".equals(str(other, "is_offline")) && str(other, "series_id").equals(str(car, "series_id"))
					&& str(other, "city_id").equals(str(car, "city_id"))) {
				list.add(other);
			}
		}
		return list;
	}

	/**
	 * car_id, transmit_id -> ReportPriceModel: the prices of the same model in the car's city by
	 * licence date (the car itself is_self "1"), the licence years, the publish date range.
	 */
	Object priceReport(Request request) throws ApiException {
		synchronized (store) {
			JsonObject car = requestedCar(request);
			JsonObject data = new JsonObject();
			data.addProperty("brand_id", str(car, "brand_id"));
			data.addProperty("brand", str(car, "brand"));
			data.addProperty("series_id", str(car, "series_id"));
			data.addProperty("series_name_id", str(car, "series_id"));
			data.addProperty("series_name", str(car, "series"));
			data.addProperty("city", str(car, "city"));
			JsonArray rows = new JsonArray();
			Set<String> years = new TreeSet<String>(Collections.reverseOrder());
			String first = null;
			String last = null;
			for (JsonObject other : sameModel(car)) {
				String licenseDate = str(other, "license_date");
				if (licenseDate.length() < 7 || Double.isNaN(CarApi.number(str(other, "price").replace("万", "")))) {
					continue;
				}
				JsonObject row = new JsonObject();
				row.addProperty("car_id", str(other, "car_id"));
				row.addProperty("transmit_id", str(other, "transmit_id"));
				row.addProperty("is_self", str(other, "car_id").equals(str(car, "car_id"))
						&& str(other, "transmit_id").equals(str(car, "transmit_id")) ? "1" : "0");
				row.addProperty("price", str(other, "price").replace("万", ""));
				row.addProperty("price_changed", "0".equals(str(other, "price_trend")) || str(other, "price_trend").length() == 0 ? "0" : "1");
				row.addProperty("license_date", licenseDate.substring(0, 4) + "年" + licenseDate.substring(5, 7) + "月");
				rows.add(row);
				years.add(licenseDate.substring(0, 4));
				String day = str(other, "t1").length() >= 8 ? str(other, "t1").substring(0, 8) : "";
				if (day.length() == 8) {
					first = first == null || day.compareTo(first) < 0 ? day : first;
					last = last == null || day.compareTo(last) > 0 ? day : last;
				}
			}
			JsonArray licenseYears = new JsonArray();
			for (String year : years) {
				licenseYears.add(year);
			}
			data.add("cars", rows);
			data.add("license_years", licenseYears);
			data.addProperty("start_date", first == null ? "" : first);
			data.addProperty("end_date", last == null ? "" : last);
			return data;
		}
	}

	/**
	 * car_id -> MixedCar: for each of the last CURVE_DAYS days (today last), how many cars of the
	 * model were published in the car's city (volume) and how many of them have the car's licence
	 * year (volume_ly).
	 */
	Object curve(Request request) throws ApiException {
		synchronized (store) {
			JsonObject car = findCar(request.param("car_id", ""), "0");
			if (car == null) {
				throw new ApiException(ApiException.FAILED);
			}
			String year = str(car, "license_date").length() >= 4 ? str(car, "license_date").substring(0, 4) : "";
			JsonObject data = new JsonObject();
			data.addProperty("brand", str(car, "brand"));
			data.addProperty("brand_id", str(car, "brand_id"));
			data.addProperty("series", str(car, "series"));
			data.addProperty("series_id", str(car, "series_id"));
			data.addProperty("city", str(car, "city"));
			data.addProperty("licence_year", year + "年");
			List<JsonObject> model = sameModel(car);
			JsonArray stats = new JsonArray();
			Calendar day = Calendar.getInstance();
			day.add(Calendar.DAY_OF_MONTH, 1 - CURVE_DAYS);
			SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd");
			for (int i = 0; i < CURVE_DAYS; i++) {
				String date = stamp.format(day.getTime());
				int volume = 0;
				int volumeLy = 0;
				for (JsonObject other : model) {
					if (str(other, "t1").startsWith(date)) {
						volume++;
						if (str(other, "license_date").startsWith(year)) {
							volumeLy++;
						}
					}
				}
				JsonObject item = new JsonObject();
				item.addProperty("stat_date", shown.format(day.getTime()));
				item.addProperty("volume", String.valueOf(volume));
				item.addProperty("volume_ly", String.valueOf(volumeLy));
				stats.add(item);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
			data.add("stat_info", stats);
			return data;
		}
	}

	// ---------------------------------------------------------------- reports of the user's actions

	/** /useraction/call (car_id, phone, transmit_id) and browse_origin_url_v2 (car_id, url) -> {}; recorded. */
	Object userAction(String path, Request request) {
		JsonObject action = new JsonObject();
		action.addProperty("user_id", request.user == null ? "" : request.user.userId);
		action.addProperty("path", path);
		for (String name : new String[] { "car_id", "transmit_id", "phone", "url" }) {
			if (request.param(name) != null) {
				action.addProperty(name, request.param(name));
			}
		}
		synchronized (store) {
			store.userActions.add(action);
		}
		return null;
	}

	// ---------------------------------------------------------------- forward to the circle

	/** -> {cities: [CityHot]}: the cities the caller subscribed to, or every city without any. */
	Object recommendCities(Request request) {
		JsonArray cities = new JsonArray();
		synchronized (store) {
			Store.Subscription subscription = store.subscriptions.get(request.user.userId);
			Set<String> codes = subscription == null ? new LinkedHashSet<String>() : subscription.cities;
			for (JsonElement province : store.reference.geos()) {
				for (JsonElement city : province.getAsJsonObject().getAsJsonArray("city")) {
					JsonObject c = city.getAsJsonObject();
					if (codes.isEmpty() || codes.contains(str(c, "code"))) {
						JsonObject hot = new JsonObject();
						hot.addProperty("code", str(c, "code"));
						hot.addProperty("name", str(c, "name"));
						hot.addProperty("letter", str(c, "letter"));
						cities.add(hot);
					}
				}
			}
		}
		JsonObject data = new JsonObject();
		data.add("cities", cities);
		return data;
	}

	/**
	 * car_id, transmit_id (the car as shown), transmit_price, transmit_title, transmit_remark,
	 * transmit_external, city_ids, friend_model -> {external_url}: the caller's forward of the car
	 * (a car with its own transmit_id, the caller as contacter), a "6" feed action for the caller's
	 * friends, the caller among the source's forwarders. A second forward of the same car fails.
	 */
	Object transmit(Request request) throws ApiException {
		User self = request.user;
		String title = request.param("transmit_title", "").trim();
		synchronized (store) {
			JsonObject source = findCar(request.param("car_id", ""), request.param("transmit_id", "0"));
			if (source == null || title.length() == 0) {
				throw new ApiException(ApiException.FAILED);
			}
			JsonObject original = findCar(str(source, "car_id"), "0");
			for (JsonObject car : store.cars.values()) {
				if (str(car, "car_id").equals(str(source, "car_id")) && self.userId.equals(CarApi.publisherOf(car))) {
					throw new ApiException(ApiException.FAILED);
				}
			}
			String transmitId = store.nextId();
			String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			JsonObject forward = (original == null ? source : original).deepCopy();
			String price = request.param("transmit_price", "").trim();
			String cityName = cityName(request.param("city_ids", ""));
			forward.addProperty("transmit_id", transmitId);
			forward.addProperty("ex_id", transmitId);
			forward.addProperty("pg_dt", stamp);
			forward.addProperty("t1", stamp);
			forward.addProperty("t2", stamp);
			forward.addProperty("is_transmit", "1");
			forward.addProperty("is_first", "0");
			forward.addProperty("title", title);
			forward.addProperty("desc", request.param("transmit_remark", ""));
			if (!Double.isNaN(CarApi.number(price))) {
				forward.addProperty("price", price);
			}
			forward.addProperty("transmit_price", str(forward, "price"));
			forward.addProperty("transmit_city", cityName);
			forward.addProperty("publisher_type", self.merchantName.length() > 0 ? "3" : "1");
			JsonObject contacter = new JsonObject();
			contacter.addProperty("friend_id", self.userId);
			contacter.addProperty("name", self.name);
			contacter.addProperty("phone", self.mobile);
			contacter.addProperty("relationship", "self");
			forward.add("contacter", contacter);
			JsonObject customer = new JsonObject();
			customer.addProperty("name", self.merchantName);
			customer.addProperty("address", self.merchantAddress);
			customer.addProperty("merchant_id", "0");
			forward.add("customer", customer);
			store.cars.put(transmitId, forward);

			JsonObject sourceAction = action(source);
			if (sourceAction != null) {
				JsonObject sourceDetail = sourceAction.getAsJsonObject("detail");
				if (!CircleApi.listed(sourceDetail.getAsJsonArray("share_friend"), self.userId)) {
					sourceDetail.getAsJsonArray("share_friend").add(CircleApi.person(self));
				}
				CircleApi.count(sourceDetail, "transmit_volume");
			}
			JsonObject detail = new JsonObject();
			detail.addProperty("car_id", str(forward, "car_id"));
			detail.addProperty("transmit_id", transmitId);
			detail.addProperty("content", str(forward, "desc"));
			detail.addProperty("linkman_mobile", self.mobile);
			CircleApi.noFeedbackYet(detail);
			detail.add("car", forward.deepCopy());
			JsonObject action = new JsonObject();
			String actionId = store.nextId();
			action.addProperty("action_id", actionId);
			action.addProperty("ex_id", actionId);
			action.addProperty("action_type", "6");
			action.addProperty("ctime", CarApi.dashed(stamp));
			action.addProperty("pg_dt", stamp);
			action.addProperty("friend_id", self.userId);
			action.addProperty("friend_name", self.name);
			action.addProperty("head_portrait_image_url", self.headImage);
			action.addProperty("merchant_name", self.merchantName);
			action.add("detail", detail);
			action.addProperty("for_friends", true);
			store.actions.add(action);

			JsonObject data = new JsonObject();
			data.addProperty("external_url", pageUrl(forward));
			return data;
		}
	}

	String cityName(String code) {
		for (JsonElement province : store.reference.geos()) {
			for (JsonElement city : province.getAsJsonObject().getAsJsonArray("city")) {
				if (code.equals(str(city.getAsJsonObject(), "code"))) {
					return str(city.getAsJsonObject(), "name");
				}
			}
		}
		return "";
	}

	// ---------------------------------------------------------------- the seller

	/** friend_id -> the user as the caller sees them (CarFriendInfo / UserInfoEntity). */
	Object friendDetail(Request request) throws ApiException {
		synchronized (store) {
			User friend = store.users.get(request.param("friend_id", ""));
			if (friend == null) {
				throw new ApiException(ApiException.FAILED);
			}
			Set<String> direct = cars.friendsOf(friend.userId);
			Set<String> bis = new LinkedHashSet<String>();
			for (String id : direct) {
				for (String other : cars.friendsOf(id)) {
					if (!other.equals(friend.userId) && !direct.contains(other)) {
						bis.add(other);
					}
				}
			}
			int praised = 0;
			circle.syncCars();
			for (JsonObject action : store.actions) {
				if (friend.userId.equals(str(action, "friend_id"))) {
					praised += action.getAsJsonObject("detail").getAsJsonArray("praise_friends").size();
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("friend_id", friend.userId);
			data.addProperty("friend_name", friend.name);
			data.addProperty("head_portrait_image_url", friend.headImage);
			data.addProperty("relationship", cars.relationship(request.user.userId, friend.userId));
			data.addProperty("direct_friend_size", String.valueOf(direct.size()));
			data.addProperty("bis_friend_size", String.valueOf(bis.size()));
			data.addProperty("praised_times", String.valueOf(praised));
			data.addProperty("is_praised", "0");
			data.addProperty("score", "5");
			data.addProperty("merchant_id", "0");
			data.addProperty("merchant_name", friend.merchantName);
			data.addProperty("merchant_address", friend.merchantAddress);
			data.addProperty("is_sct_installed", "1");
			JsonArray mobile = new JsonArray();
			mobile.add(friend.mobile);
			data.add("mobile", mobile);
			return data;
		}
	}

	/** friend_id -> [CarCommonFriend]: the caller's direct friends who are also the user's. */
	Object mutualFriends(Request request) {
		JsonArray list = new JsonArray();
		synchronized (store) {
			String friendId = request.param("friend_id", "");
			Set<String> theirs = cars.friendsOf(friendId);
			for (String id : cars.friendsOf(request.user.userId)) {
				User common = store.users.get(id);
				if (common == null || !theirs.contains(id)) {
					continue;
				}
				int mutual = 0;
				for (String other : cars.friendsOf(id)) {
					if (cars.friendsOf(request.user.userId).contains(other)) {
						mutual++;
					}
				}
				JsonObject entry = new JsonObject();
				String letter = common.name.length() > 0 && Character.isLetter(common.name.charAt(0)) && common.name.charAt(0) < 128
						? common.name.substring(0, 1).toUpperCase() : "#";
				entry.addProperty("first_letter", letter);
				entry.addProperty("friend_id", common.userId);
				entry.addProperty("friend_mobile", common.mobile);
				entry.addProperty("friend_name", common.name);
				entry.addProperty("head_portrait_image_url", common.headImage);
				entry.add("introducer", new JsonArray());
				entry.addProperty("is_sct_installed", "1");
				entry.addProperty("merchant_name", common.merchantName);
				entry.addProperty("mutual_friend_volume", String.valueOf(mutual));
				entry.addProperty("releationship", "direct");
				list.add(entry);
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- the source page

	/** CAR_PAGE_PREFIX + car_id [?transmit_id=] -> a small HTML page of the car. */
	Object carPage(String path, Request request) {
		JsonObject car;
		synchronized (store) {
			car = findCar(path.substring(CAR_PAGE_PREFIX.length()), request.param("transmit_id", "0"));
			car = car == null ? null : car.deepCopy();
		}
		if (car == null) {
			return RawReply.text(404, "no such car");
		}
		String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(str(car, "title")) + "</title></head><body>"
				+ "<h1>" + escape(str(car, "title")) + "</h1><p>" + escape(price(car)) + " " + escape(str(car, "city"))
				+ " " + escape(str(car, "license_date")) + "</p><p>" + escape(str(car, "desc")) + "</p></body></html>";
		return new RawReply(200, "text/html; charset=utf-8", html.getBytes(StandInServer.UTF8));
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String str(JsonObject object, String name) {
		return CarApi.str(object, name);
	}
}
