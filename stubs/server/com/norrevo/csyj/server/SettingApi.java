/*
 * Stand-in backend for tests and the start command: the /setting/... paths (uploads are in
 * UploadApi).
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

class SettingApi implements Handler {

	/** cache_type bits: brands with series, provinces with cities, the enable_flag_1 setting. */
	static final int CACHE_BRANDS = 2;
	static final int CACHE_GEOS = 8;
	static final int CACHE_ENABLE_FLAG_1 = 64;

	final StandInServer server;
	final Store store;

	SettingApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/setting/get_cache")) {
			return getCache(request);
		}
		throw new IllegalStateException("not a setting path: " + path);
	}

	/**
	 * user_id (own or "0"), cache_type (bit set, AppStart sends 74), with_data ("1" adds the lists,
	 * marked with the user's subscriptions) -> CacheCity_Brand.
	 */
	Object getCache(Request request) {
		int type = request.intParam("cache_type", 0);
		boolean withData = "1".equals(request.param("with_data"));
		String userId = request.param("user_id", "0");
		JsonObject data = new JsonObject();
		synchronized (store) {
			Store.Subscription subscription = store.subscriptions.get(userId);
			if ((type & CACHE_BRANDS) != 0) {
				data.addProperty("brand_series_cache_version", store.reference.brandVersion());
				if (withData) {
					data.add("brand_series", markBrands(store.reference.brands(), subscription));
				}
			}
			if ((type & CACHE_GEOS) != 0) {
				data.addProperty("geo_cache_version", store.reference.geoVersion());
				if (withData) {
					data.add("geos", markGeos(store.reference.geos(), subscription));
				}
			}
			if ((type & CACHE_ENABLE_FLAG_1) != 0) {
				data.addProperty("enable_flag_1", store.enableFlag1);
				data.addProperty("enable_flag_1_version", String.valueOf(store.enableFlag1Version));
			}
		}
		return data;
	}

	/** A copy of the brands with is_subscribed on brands and series, subscribed_series_volume. */
	static JsonArray markBrands(JsonArray brands, Store.Subscription subscription) {
		return mark(brands, "series", "series_id", subscription == null ? null : subscription.series,
				"subscribed_series_volume");
	}

	/** A copy of the provinces with is_subscribed on provinces and cities, subscribed_city_volume. */
	static JsonArray markGeos(JsonArray geos, Store.Subscription subscription) {
		return mark(geos, "city", "code", subscription == null ? null : subscription.cities, "subscribed_city_volume");
	}

	/**
	 * A copy of the groups with is_subscribed on each group and on each of its children (the array
	 * childrenName, whose ids are idName) and the group's count of subscribed children.
	 */
	private static JsonArray mark(JsonArray groups, String childrenName, String idName, Set<String> subscribed,
			String volumeName) {
		JsonArray copy = groups.deepCopy();
		for (JsonElement element : copy) {
			JsonObject group = element.getAsJsonObject();
			int count = 0;
			for (JsonElement c : group.getAsJsonArray(childrenName)) {
				JsonObject child = c.getAsJsonObject();
				boolean on = subscribed != null && subscribed.contains(child.get(idName).getAsString());
				child.addProperty("is_subscribed", on ? "1" : "0");
				count += on ? 1 : 0;
			}
			group.addProperty("is_subscribed", count > 0 ? "1" : "0");
			group.addProperty(volumeName, count);
		}
		return copy;
	}
}
