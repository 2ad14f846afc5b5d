/*
 * Stand-in backend for tests and the start command: ads. /advt/list_advt answers the ads the store
 * holds at a position (reference.json "advts" at start, more through Store.addAd);
 * /useraction/click_ad counts the clicks per ad; an ad added without an image URL gets a plain
 * PNG drawn by this class at /advt/image/<advt_id>.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.List;


class AdvtApi implements Handler {

	static final String IMAGE_PREFIX = "/advt/image/";

	final StandInServer server;
	final Store store;

	AdvtApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
		for (JsonElement element : store.reference.advts()) {
			JsonObject ad = element.getAsJsonObject();
			store.addAd(ad.get("advt_position").getAsString(), ad.get("advt_title").getAsString(),
					ad.get("advt_href").getAsString(), null);
		}
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/advt/list_advt")) {
			return listAdvt(request);
		} else if (path.equals("/useraction/click_ad")) {
			return clickAd(request);
		} else if (path.startsWith(IMAGE_PREFIX)) {
			return image(path.substring(IMAGE_PREFIX.length()));
		}
		throw new IllegalStateException("not an ad path: " + path);
	}

	/** advt_position, size (at most that many, first added first) -> [AdsModel]. */
	Object listAdvt(Request request) {
		int size = request.intParam("size", Integer.MAX_VALUE);
		JsonArray list = new JsonArray();
		synchronized (store) {
			List<JsonObject> ads = store.ads.get(request.param("advt_position", ""));
			if (ads != null) {
				for (int i = 0; i < ads.size() && i < size; i++) {
					JsonObject ad = ads.get(i).deepCopy();
					if (ad.get("advt_img_url").isJsonNull()) {
						ad.addProperty("advt_img_url", "http://" + server.hostAndPort() + IMAGE_PREFIX
								+ ad.get("advt_id").getAsString());
					}
					list.add(ad);
				}
			}
		}
		return list;
	}

	/** ad_id, ad_pos, ad_url (the ad's link) -> {}; counts one click on the ad. */
	Object clickAd(Request request) throws ApiException {
		String adId = request.param("ad_id", "");
		synchronized (store) {
			if (store.findAd(adId) == null) {
				throw new ApiException(ApiException.FAILED);
			}
			Integer clicks = store.adClicks.get(adId);
			store.adClicks.put(adId, clicks == null ? 1 : clicks + 1);
		}
		StandInServer.log("ad " + adId + " clicked at " + request.param("ad_pos") + " -> " + request.param("ad_url"));
		return null;
	}

	/** A 720x1280 PNG in one colour picked from the ad id. */
	Object image(String adId) {
		synchronized (store) {
			if (store.findAd(adId) == null) {
				return RawReply.text(404, "no such ad: " + adId);
			}
		}
		return RawReply.png(720, 1280, Color.getHSBColor((adId.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
	}
}
