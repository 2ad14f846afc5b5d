/*
 * Stand-in backend for tests and the start command: the /setting/... paths (uploads are in
 * UploadApi).
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
		JsonArray copy = brands.deepCopy();
		for (JsonElement element : copy) {
			JsonObject brand = element.getAsJsonObject();
			int subscribed = 0;
			for (JsonElement s : brand.getAsJsonArray("series")) {
				JsonObject series = s.getAsJsonObject();
				boolean on = subscription != null
						&& subscription.series.contains(series.get("series_id").getAsString());
				series.addProperty("is_subscribed", on ? "1" : "0");
				subscribed += on ? 1 : 0;
			}
			brand.addProperty("is_subscribed", subscribed > 0 ? "1" : "0");
			brand.addProperty("subscribed_series_volume", subscribed);
		}
		return copy;
	}

	/** A copy of the provinces with is_subscribed on provinces and cities, subscribed_city_volume. */
	static JsonArray markGeos(JsonArray geos, Store.Subscription subscription) {
		JsonArray copy = geos.deepCopy();
		for (JsonElement element : copy) {
			JsonObject province = element.getAsJsonObject();
			int subscribed = 0;
			for (JsonElement c : province.getAsJsonArray("city")) {
				JsonObject city = c.getAsJsonObject();
				boolean on = subscription != null
						&& subscription.cities.contains(city.get("code").getAsString());
				city.addProperty("is_subscribed", on ? "1" : "0");
				subscribed += on ? 1 : 0;
			}
			province.addProperty("is_subscribed", subscribed > 0 ? "1" : "0");
			province.addProperty("subscribed_city_volume", subscribed);
		}
		return copy;
	}
}
