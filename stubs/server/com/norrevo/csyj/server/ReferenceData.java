/*
 * Stand-in backend for tests and the start command: the reference data the app only reads
 * (brands with series, provinces with cities, colours, emission standards, price ranges, server
 * settings), loaded from reference.json beside this class (class path first, then the source
 * file). Cache versions are computed from the data.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

class ReferenceData {

	static final String FILE = "stubs/server/com/norrevo/csyj/server/reference.json";

	final JsonObject root;

	ReferenceData(JsonObject root) {
		this.root = root;
	}

	static ReferenceData load() {
		InputStream in = ReferenceData.class.getResourceAsStream("reference.json");
		try {
			if (in == null) {
				in = new FileInputStream(new File(FILE));
			}
			Reader reader = new InputStreamReader(in, StandInServer.UTF8);
			try {
				return new ReferenceData(JsonParser.parseReader(reader).getAsJsonObject());
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("reference.json not on the class path nor at " + FILE, e);
		}
	}

	/** [{brand_id, brand, letter, series: [{series_id, series, brand_id, letter}]}] */
	JsonArray brands() {
		return root.getAsJsonArray("brands");
	}

	/** [{code, name, letter, city: [{code, name, letter}]}] */
	JsonArray geos() {
		return root.getAsJsonArray("geos");
	}

	/** [{id, color_name}] */
	JsonArray colors() {
		return root.getAsJsonArray("colors");
	}

	/** [{id, emission_standard_name}] */
	JsonArray emissionStandards() {
		return root.getAsJsonArray("emission_standards");
	}

	/** [{site, site_name}] (the listing websites a car can be synced to) */
	JsonArray listingSites() {
		return root.getAsJsonArray("listing_sites");
	}

	/** [{price_range_id, min_price, max_price}] ("infinite" = no bound) */
	JsonArray priceRanges() {
		return root.getAsJsonArray("price_ranges");
	}

	/** [{advt_position, advt_title, advt_href}] (the ads the stand-in holds at start; see AdvtApi) */
	JsonArray advts() {
		JsonArray advts = root.getAsJsonArray("advts");
		return advts == null ? new JsonArray() : advts;
	}

	int settingInt(String name, int fallback) {
		JsonObject settings = root.getAsJsonObject("settings");
		JsonElement value = settings == null ? null : settings.get(name);
		return value == null ? fallback : value.getAsInt();
	}

	String brandVersion() {
		return version(brands());
	}

	String geoVersion() {
		return version(geos());
	}

	/** Changes whenever the section's data changes. */
	static String version(JsonElement section) {
		return Store.md5Hex(section.toString()).substring(0, 8).toLowerCase();
	}
}
