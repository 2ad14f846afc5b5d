/*
 * Stand-in backend for tests and the start command: the car list, search, subscription and
 * favourite paths (/car/list, /search/..., /subscribe/..., /favourite/list|remove,
 * /car/list_publish_car, /car/my_friend_publish_car, /car/offline), computed from the store's cars,
 * friends, subscriptions and favourites and from the reference data.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CarApi implements Handler {

	/** Rows per page of every car list; an empty page tells the app there is no more. */
	static final int PAGE_SIZE = 10;

	final StandInServer server;
	final Store store;

	CarApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/car/list")) {
			return carList(request, "all");
		} else if (path.equals("/search/list_car")) {
			return carList(request, "p");
		} else if (path.equals("/search/list_car_v2")) {
			return carList(request, "care");
		} else if (path.equals("/search/search_car")) {
			return carList(request, "all");
		} else if (path.equals("/search/auto_complete")) {
			return autoComplete(request);
		} else if (path.equals("/search/hot_search")) {
			return hotSearch();
		} else if (path.equals("/subscribe/list_config")) {
			return config(request.user);
		} else if (path.equals("/subscribe/update_config")) {
			return updateConfig(request);
		} else if (path.equals("/subscribe/remove_config")) {
			return removeConfig(request);
		} else if (path.equals("/subscribe/list_city_v2")) {
			return listProvinces(request);
		} else if (path.equals("/subscribe/list_brand_v2")) {
			return listBrands(request);
		} else if (path.equals("/subscribe/list_series_v2")) {
			return listSeries(request);
		} else if (path.equals("/subscribe/list_subscribe_city")) {
			return subscribedCities(request.user);
		} else if (path.equals("/subscribe/list_price_range")) {
			return listPriceRanges(request);
		} else if (path.equals("/subscribe/modify_subscribe_new_car_price_range")) {
			return modifyPriceRanges(request);
		} else if (path.equals("/car/my_friend_publish_car")) {
			return friendCars(request);
		} else if (path.equals("/car/list_publish_car")) {
			return publishedCars(request);
		} else if (path.equals("/car/offline")) {
			return offline(request);
		} else if (path.equals("/favourite/list")) {
			return favourites(request);
		} else if (path.equals("/favourite/remove")) {
			return removeFavourites(request);
		}
		throw new IllegalStateException("not a car list path: " + path);
	}

	// ---------------------------------------------------------------- car lists and search

	/**
	 * city_id (city or province code, "0" all), brand_id, series_id ("0" all), min/max_licence_year
	 * ("infinite" = no bound), min/max_price (万, "infinite" or "" = no bound), fresh_order
	 * (just_published_and_price_changed | er: refreshed since published | price_changed),
	 * publisher_type (all | care: the viewer's subscriptions, all cars without any | p: person |
	 * c: business; the path gives the default), geo_item (search; the stand-in knows no positions,
	 * so no distance applies), paging -> the page of online cars, newest first.
	 */
	Object carList(Request request, String defaultPublisher) {
		User self = request.user;
		String cityId = request.param("city_id", "0");
		String brandId = request.param("brand_id", "0");
		String seriesId = request.param("series_id", "0");
		String minYear = request.param("min_licence_year", "infinite");
		String maxYear = request.param("max_licence_year", "infinite");
		String minPrice = request.param("min_price", "infinite");
		String maxPrice = request.param("max_price", "infinite");
		String order = request.param("fresh_order", "just_published_and_price_changed");
		String publisher = request.param("publisher_type", defaultPublisher);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		synchronized (store) {
			Store.Subscription subscription = store.subscriptions.get(self.userId);
			for (JsonObject car : store.cars.values()) {
				if ("1".equals(str(car, "is_offline"))
						|| !inCity(str(car, "city_id"), cityId)
						|| !matches(str(car, "brand_id"), brandId)
						|| !matches(str(car, "series_id"), seriesId)
						|| !within(year(str(car, "license_date")), minYear, maxYear)
						|| !within(number(str(car, "price")), minPrice, maxPrice)
						|| !inOrder(car, order)
						|| !byPublisher(car, publisher, subscription)) {
					continue;
				}
				rows.add(row(car, self));
			}
		}
		return page(rows, request);
	}

	boolean inCity(String carCity, String wanted) {
		if (wanted.length() == 0 || "0".equals(wanted) || wanted.equals(carCity)) {
			return true;
		}
		JsonObject province = PublishApi.find(store.reference.geos(), "code", wanted);
		return province != null && PublishApi.find(province.getAsJsonArray("city"), "code", carCity) != null;
	}

	static boolean matches(String value, String wanted) {
		return wanted.length() == 0 || "0".equals(wanted) || wanted.equals(value);
	}

	/** Whether the value lies within [min, max]; "infinite", "" or a non-number is no bound. */
	static boolean within(double value, String min, String max) {
		double low = number(min);
		double high = number(max);
		if (!Double.isNaN(low) && (Double.isNaN(value) || value < low)) {
			return false;
		}
		return Double.isNaN(high) || (!Double.isNaN(value) && value <= high);
	}

	static boolean inOrder(JsonObject car, String order) {
		if ("price_changed".equals(order)) {
			return !"0".equals(str(car, "price_trend")) && str(car, "price_trend").length() > 0;
		} else if ("er".equals(order)) {
			return !str(car, "t2").equals(str(car, "t1"));
		}
		return true;
	}

	boolean byPublisher(JsonObject car, String publisher, Store.Subscription subscription) {
		if ("p".equals(publisher)) {
			return "1".equals(str(car, "publisher_type"));
		} else if ("c".equals(publisher)) {
			return "3".equals(str(car, "publisher_type"));
		} else if ("care".equals(publisher) && subscription != null) {
			if (!subscription.cities.isEmpty() && !subscription.cities.contains(str(car, "city_id"))) {
				return false;
			}
			if (!subscription.series.isEmpty() && !subscription.series.contains(str(car, "series_id"))) {
				return false;
			}
			if (!subscription.priceRanges.isEmpty()) {
				double price = number(str(car, "price"));
				for (String rangeId : subscription.priceRanges) {
					JsonObject range = PublishApi.find(store.reference.priceRanges(), "price_range_id", rangeId);
					if (range != null && within(price, str(range, "min_price"), str(range, "max_price"))) {
						return true;
					}
				}
				return false;
			}
		}
		return true;
	}

	/** A car as a list row (CarItemEntity) for the viewer: price with its unit, the relationship. */
	JsonObject row(JsonObject car, User viewer) {
		JsonObject row = car.deepCopy();
		String price = str(car, "price");
		if (price.length() > 0 && !price.endsWith("万") && !"面议".equals(price)) {
			row.addProperty("price", price + "万");
		}
		row.addProperty("relationship", relationship(viewer.userId, publisherOf(car)));
		row.addProperty("is_favourited", favouriteOf(viewer.userId, str(car, "car_id"), str(car, "transmit_id")) == null ? "0" : "1");
		return row;
	}

	static String publisherOf(JsonObject car) {
		JsonElement contacter = car.get("contacter");
		return contacter != null && contacter.isJsonObject() ? str(contacter.getAsJsonObject(), "friend_id") : "";
	}

	/** "self", "direct" (a friend), "bis" (a friend's friend) or "". */
	String relationship(String viewerId, String publisherId) {
		if (viewerId.equals(publisherId)) {
			return "self";
		}
		Set<String> direct = friendsOf(viewerId);
		if (direct.contains(publisherId)) {
			return "direct";
		}
		for (String friendId : direct) {
			if (friendsOf(friendId).contains(publisherId)) {
				return "bis";
			}
		}
		return "";
	}

	Set<String> friendsOf(String userId) {
		Set<String> ids = store.friends.get(userId);
		return ids == null ? Collections.<String>emptySet() : ids;
	}

	/**
	 * The rows newest first (pg_dt, then ex_id), after the app's cursor: older than
	 * threshold_datetime, or as old but not in exclude_ids; at most PAGE_SIZE of them.
	 */
	static List<JsonObject> page(List<JsonObject> rows, Request request) {
		Collections.sort(rows, new NewestFirst());
		String threshold = request.param("threshold_datetime", "");
		Set<String> excluded = new HashSet<String>(Arrays.asList(request.param("exclude_ids", "").split(",")));
		List<JsonObject> page = new ArrayList<JsonObject>();
		for (JsonObject row : rows) {
			if (threshold.length() > 0) {
				int cmp = str(row, "pg_dt").compareTo(threshold);
				if (cmp > 0 || (cmp == 0 && excluded.contains(str(row, "ex_id")))) {
					continue;
				}
			}
			page.add(row);
			if (page.size() == PAGE_SIZE) {
				break;
			}
		}
		return page;
	}

	static class NewestFirst implements Comparator<JsonObject> {
		@Override
		public int compare(JsonObject a, JsonObject b) {
			int cmp = str(b, "pg_dt").compareTo(str(a, "pg_dt"));
			if (cmp != 0) {
				return cmp;
			}
			return Long.compare(longOf(str(b, "ex_id")), longOf(str(a, "ex_id")));
		}
	}

	/** key_word -> the series (SeriesEntity) whose name or brand name contains it. */
	Object autoComplete(Request request) {
		String key = request.param("key_word", "").trim().toLowerCase();
		JsonArray found = new JsonArray();
		if (key.length() == 0) {
			return found;
		}
		for (JsonElement b : store.reference.brands()) {
			JsonObject brand = b.getAsJsonObject();
			boolean brandMatches = str(brand, "brand").toLowerCase().contains(key);
			for (JsonElement s : brand.getAsJsonArray("series")) {
				JsonObject series = s.getAsJsonObject();
				if (brandMatches || str(series, "series").toLowerCase().contains(key)) {
					found.add(series.deepCopy());
				}
			}
		}
		return found;
	}

	/** -> the series with the most online cars (SeachHot): count, share in percent, a car's image. */
	Object hotSearch() {
		Map<String, JsonObject> bySeries = new LinkedHashMap<String, JsonObject>();
		int total = 0;
		synchronized (store) {
			for (JsonObject car : store.cars.values()) {
				if ("1".equals(str(car, "is_offline"))) {
					continue;
				}
				total++;
				JsonObject hot = bySeries.get(str(car, "series_id"));
				if (hot == null) {
					hot = new JsonObject();
					hot.addProperty("series_id", str(car, "series_id"));
					hot.addProperty("series", str(car, "series"));
					hot.addProperty("image_url", str(car, "title_img_url"));
					hot.addProperty("count", "0");
					bySeries.put(str(car, "series_id"), hot);
				}
				hot.addProperty("count", String.valueOf(Integer.parseInt(str(hot, "count")) + 1));
			}
		}
		List<JsonObject> hots = new ArrayList<JsonObject>(bySeries.values());
		Collections.sort(hots, new MostCars());
		JsonArray list = new JsonArray();
		for (JsonObject hot : hots) {
			hot.addProperty("rate", String.valueOf(Integer.parseInt(str(hot, "count")) * 100 / total));
			list.add(hot);
			if (list.size() == PAGE_SIZE) {
				break;
			}
		}
		return list;
	}

	static class MostCars implements Comparator<JsonObject> {
		@Override
		public int compare(JsonObject a, JsonObject b) {
			return Integer.parseInt(str(b, "count")) - Integer.parseInt(str(a, "count"));
		}
	}

	// ---------------------------------------------------------------- subscriptions

	Store.Subscription subscriptionOf(User user) {
		Store.Subscription subscription = store.subscriptions.get(user.userId);
		if (subscription == null) {
			subscription = new Store.Subscription();
			store.subscriptions.put(user.userId, subscription);
		}
		return subscription;
	}

	/**
	 * The user's subscriptions: cities [{city, name, code}], brands [BrandEntity with the
	 * subscribed series], series [{series_id, brand_id, series, letter}], price_ranges [PriceItem].
	 */
	JsonObject config(User user) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			Store.Subscription subscription = subscriptionOf(user);
			data.add("cities", subscribedCities(user).get("cities"));
			JsonArray brands = new JsonArray();
			JsonArray allSeries = new JsonArray();
			for (JsonElement b : SettingApi.markBrands(store.reference.brands(), subscription)) {
				JsonObject brand = b.getAsJsonObject();
				JsonArray series = new JsonArray();
				for (JsonElement s : brand.getAsJsonArray("series")) {
					if ("1".equals(str(s.getAsJsonObject(), "is_subscribed"))) {
						series.add(s);
						allSeries.add(s);
					}
				}
				if (series.size() > 0) {
					brand.add("series", series);
					brands.add(brand);
				}
			}
			data.add("brands", brands);
			data.add("series", allSeries);
			JsonArray prices = new JsonArray();
			for (JsonElement p : markPrices(subscription)) {
				if ("1".equals(str(p.getAsJsonObject(), "is_subscribed"))) {
					prices.add(p);
				}
			}
			data.add("price_ranges", prices);
		}
		return data;
	}

	/**
	 * config_type 8: p_geo_code, id (comma list of city codes) -> the province's subscribed cities
	 * become those; config_type 2: brand_id, id (series ids, "[12, 34]" or "12,34"; "0" all; none
	 * drops the brand) -> the brand's subscribed series become those. -> the config object.
	 */
	Object updateConfig(Request request) throws ApiException {
		String type = request.param("config_type", "");
		synchronized (store) {
			Store.Subscription subscription = subscriptionOf(request.user);
			Set<String> ids = idSet(request.param("id", ""));
			if ("8".equals(type)) {
				JsonObject province = PublishApi.find(store.reference.geos(), "code", request.param("p_geo_code", ""));
				if (province == null) {
					throw new ApiException(ApiException.FAILED);
				}
				for (JsonElement c : province.getAsJsonArray("city")) {
					String code = str(c.getAsJsonObject(), "code");
					subscription.cities.remove(code);
					if (ids.contains(code) || ids.contains("0")) {
						subscription.cities.add(code);
					}
				}
			} else if ("2".equals(type)) {
				JsonObject brand = PublishApi.find(store.reference.brands(), "brand_id", request.param("brand_id", ""));
				if (brand == null) {
					throw new ApiException(ApiException.FAILED);
				}
				for (JsonElement s : brand.getAsJsonArray("series")) {
					String seriesId = str(s.getAsJsonObject(), "series_id");
					subscription.series.remove(seriesId);
					if (ids.contains(seriesId) || ids.contains("0")) {
						subscription.series.add(seriesId);
					}
				}
			} else {
				throw new ApiException(ApiException.FAILED);
			}
			return config(request.user);
		}
	}

	/** config_type (8 city, 2 series, 4 price range), id (comma list) -> the config object. */
	Object removeConfig(Request request) throws ApiException {
		String type = request.param("config_type", "");
		synchronized (store) {
			Store.Subscription subscription = subscriptionOf(request.user);
			Set<String> ids = idSet(request.param("id", ""));
			if ("8".equals(type)) {
				subscription.cities.removeAll(ids);
			} else if ("2".equals(type)) {
				subscription.series.removeAll(ids);
			} else if ("4".equals(type)) {
				subscription.priceRanges.removeAll(ids);
			} else {
				throw new ApiException(ApiException.FAILED);
			}
			return config(request.user);
		}
	}

	/** The ids of a comma list, with or without the brackets of a Java list string. */
	static Set<String> idSet(String list) {
		Set<String> ids = new HashSet<String>();
		for (String id : list.replace("[", "").replace("]", "").split(",")) {
			if (id.trim().length() > 0) {
				ids.add(id.trim());
			}
		}
		return ids;
	}

	/** contains_all ("1": every province; else those with subscribed cities) -> [ProvinceEntity]. */
	Object listProvinces(Request request) {
		boolean all = "1".equals(request.param("contains_all"));
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonElement p : SettingApi.markGeos(store.reference.geos(), subscriptionOf(request.user))) {
				if (all || "1".equals(str(p.getAsJsonObject(), "is_subscribed"))) {
					list.add(p);
				}
			}
		}
		return list;
	}

	/** contains_all ("1": every brand; else subscribed ones), contains_series -> [BrandEntity]. */
	Object listBrands(Request request) {
		boolean all = "1".equals(request.param("contains_all"));
		boolean withSeries = !"0".equals(request.param("contains_series"));
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonElement b : SettingApi.markBrands(store.reference.brands(), subscriptionOf(request.user))) {
				JsonObject brand = b.getAsJsonObject();
				if (!withSeries) {
					brand.remove("series");
				}
				if (all || "1".equals(str(brand, "is_subscribed"))) {
					list.add(brand);
				}
			}
		}
		return list;
	}

	/** brand_id ("0" every brand), contains_all ("1": every series; else subscribed) -> [SeriesEntity]. */
	Object listSeries(Request request) {
		String brandId = request.param("brand_id", "0");
		boolean all = "1".equals(request.param("contains_all"));
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonElement b : SettingApi.markBrands(store.reference.brands(), subscriptionOf(request.user))) {
				JsonObject brand = b.getAsJsonObject();
				if (!matches(str(brand, "brand_id"), brandId)) {
					continue;
				}
				for (JsonElement s : brand.getAsJsonArray("series")) {
					if (all || "1".equals(str(s.getAsJsonObject(), "is_subscribed"))) {
						list.add(s);
					}
				}
			}
		}
		return list;
	}

	/** -> {cities: [{city, name, code}]}, the user's subscribed cities. */
	JsonObject subscribedCities(User user) {
		JsonArray cities = new JsonArray();
		synchronized (store) {
			Store.Subscription subscription = subscriptionOf(user);
			for (JsonElement p : store.reference.geos()) {
				for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
					JsonObject city = c.getAsJsonObject();
					if (subscription.cities.contains(str(city, "code"))) {
						JsonObject entry = new JsonObject();
						entry.addProperty("city", str(city, "name"));
						entry.addProperty("name", str(city, "name"));
						entry.addProperty("code", str(city, "code"));
						cities.add(entry);
					}
				}
			}
		}
		JsonObject data = new JsonObject();
		data.add("cities", cities);
		return data;
	}

	/** The reference price ranges (PriceItem) marked with is_subscribed. */
	JsonArray markPrices(Store.Subscription subscription) {
		JsonArray copy = store.reference.priceRanges().deepCopy();
		for (JsonElement p : copy) {
			JsonObject price = p.getAsJsonObject();
			price.addProperty("is_subscribed", subscription.priceRanges.contains(str(price, "price_range_id")) ? "1" : "0");
		}
		return copy;
	}

	/** contains_all ("1": every range; else subscribed ones) -> [PriceItem]. */
	Object listPriceRanges(Request request) {
		boolean all = "1".equals(request.param("contains_all"));
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonElement p : markPrices(subscriptionOf(request.user))) {
				if (all || "1".equals(str(p.getAsJsonObject(), "is_subscribed"))) {
					list.add(p);
				}
			}
		}
		return list;
	}

	/** previous_ids, ids (comma lists of price_range_id) -> {}; the subscribed ranges become ids. */
	Object modifyPriceRanges(Request request) {
		synchronized (store) {
			Store.Subscription subscription = subscriptionOf(request.user);
			subscription.priceRanges.removeAll(idSet(request.param("previous_ids", "")));
			for (String id : idSet(request.param("ids", ""))) {
				if (PublishApi.find(store.reference.priceRanges(), "price_range_id", id) != null) {
					subscription.priceRanges.add(id);
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- own, friends' and favourite cars

	/** paging -> the online cars of the user's friends (FriendCarItem), newest first. */
	Object friendCars(Request request) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		synchronized (store) {
			Set<String> direct = friendsOf(request.user.userId);
			for (JsonObject car : store.cars.values()) {
				if (!"1".equals(str(car, "is_offline")) && direct.contains(publisherOf(car))) {
					rows.add(datedRow(car, request.user));
				}
			}
		}
		return page(rows, request);
	}

	/** friend_id ("0" = the caller), paging -> that user's online cars, newest first. */
	Object publishedCars(Request request) {
		String friendId = request.param("friend_id", "0");
		if ("0".equals(friendId) || friendId.length() == 0) {
			friendId = request.user.userId;
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		synchronized (store) {
			for (JsonObject car : store.cars.values()) {
				if (!"1".equals(str(car, "is_offline")) && friendId.equals(publisherOf(car))) {
					rows.add(datedRow(car, request.user));
				}
			}
		}
		return page(rows, request);
	}

	/** A row whose times read as "yyyy-MM-dd HH:mm:ss" (t2, publish_date, update_date). */
	JsonObject datedRow(JsonObject car, User viewer) {
		JsonObject row = row(car, viewer);
		row.addProperty("t2", dashed(str(car, "t2")));
		row.addProperty("publish_date", dashed(str(car, "t1")));
		row.addProperty("update_date", dashed(str(car, "t2")));
		return row;
	}

	/**
	 * car_id (comma list of the caller's own cars), transmit_id (comma list of forwarded cars) ->
	 * {}; those cars go off line. A car of someone else fails the call.
	 */
	Object offline(Request request) throws ApiException {
		Set<String> carIds = idSet(request.param("car_id", ""));
		Set<String> transmitIds = idSet(request.param("transmit_id", ""));
		synchronized (store) {
			List<JsonObject> cars = new ArrayList<JsonObject>();
			for (JsonObject car : store.cars.values()) {
				boolean named = carIds.contains(str(car, "car_id")) && "0".equals(str(car, "transmit_id"))
						|| transmitIds.contains(str(car, "transmit_id"));
				if (named) {
					if (!request.user.userId.equals(publisherOf(car))) {
						throw new ApiException(ApiException.FAILED);
					}
					cars.add(car);
				}
			}
			for (JsonObject car : cars) {
				car.addProperty("is_offline", "1");
			}
		}
		return null;
	}

	/** paging -> the caller's favourite cars with favourite_id, last favourited first. */
	Object favourites(Request request) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		synchronized (store) {
			List<JsonObject> list = store.favourites.get(request.user.userId);
			if (list != null) {
				for (JsonObject favourite : list) {
					String transmitId = str(favourite, "transmit_id");
					JsonObject car = store.cars.get(transmitId.length() == 0 || "0".equals(transmitId)
							? str(favourite, "car_id") : transmitId);
					if (car == null) {
						continue;
					}
					JsonObject row = row(car, request.user);
					row.addProperty("favourite_id", str(favourite, "favourite_id"));
					row.addProperty("ex_id", str(favourite, "favourite_id"));
					row.addProperty("pg_dt", str(favourite, "pg_dt"));
					rows.add(row);
				}
			}
		}
		return page(rows, request);
	}

	/** favourite_id (comma list) -> {}; those favourites of the caller are removed. */
	Object removeFavourites(Request request) throws ApiException {
		Set<String> ids = idSet(request.param("favourite_id", ""));
		if (ids.isEmpty()) {
			throw new ApiException(ApiException.FAILED);
		}
		synchronized (store) {
			List<JsonObject> list = store.favourites.get(request.user.userId);
			if (list != null) {
				for (int i = list.size() - 1; i >= 0; i--) {
					if (ids.contains(str(list.get(i), "favourite_id"))) {
						list.remove(i);
					}
				}
			}
		}
		return null;
	}

	/** The user's favourite of the car (transmit_id "0" = the original), or null. */
	JsonObject favouriteOf(String userId, String carId, String transmitId) {
		List<JsonObject> list = store.favourites.get(userId);
		if (list != null) {
			for (JsonObject favourite : list) {
				String favouriteTransmit = str(favourite, "transmit_id").length() == 0 ? "0" : str(favourite, "transmit_id");
				if (carId.equals(str(favourite, "car_id"))
						&& favouriteTransmit.equals(transmitId.length() == 0 ? "0" : transmitId)) {
					return favourite;
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- values

	static String str(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
	}

	/** The number, or NaN for "infinite", "" and other text. */
	static double number(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	/** The year of "2012-05" or "2012", or NaN. */
	static double year(String licenseDate) {
		return number(licenseDate.length() >= 4 ? licenseDate.substring(0, 4) : licenseDate);
	}

	static long longOf(String text) {
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** "20140102030405" as "2014-01-02 03:04:05" (other text unchanged). */
	static String dashed(String stamp) {
		try {
			Date date = new SimpleDateFormat("yyyyMMddHHmmss").parse(stamp);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		} catch (ParseException e) {
			return stamp;
		}
	}
}
