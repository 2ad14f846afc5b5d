/*
 * Stand-in backend for tests and the start command: the server's own car events that the app
 * learns of only by push. The app has no path that changes a car's price (a dealer does that
 * outside the app), so changePrice is the server's event: the car gets its new price and trend,
 * and a lower price is pushed to the user's queue of everyone who favourited the car (event "3")
 * and of everyone whose subscription (cities, series, price ranges) covers it (event "1"), as
 * {"push_event_type", "is_push":"1", "push_data":{car_id, transmit_id, title, desc}}.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PushApi {

	final StandInServer server;
	final Store store;

	public PushApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	/**
	 * Sets the price (万, as published) of the car stored under key (car_id of an original car,
	 * transmit_id of a forwarded one). A drop is pushed to the users who favourited the car or
	 * subscribed to cars like it; the publisher gets nothing.
	 */
	public void changePrice(String key, String price) {
		List<String[]> pushes = new ArrayList<String[]>();
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject car = store.cars.get(key);
			if (car == null) {
				throw new IllegalArgumentException("no car " + key);
			}
			double before = CarApi.number(CarApi.str(car, "price"));
			double after = CarApi.number(price);
			car.addProperty("price", price);
			car.addProperty("price_trend", after < before ? "-1" : after > before ? "1" : "0");
			car.addProperty("last_update_date", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
			if (!(after < before)) {
				return;
			}
			String carId = CarApi.str(car, "car_id");
			String transmitId = CarApi.str(car, "transmit_id");
			data.addProperty("car_id", carId);
			data.addProperty("transmit_id", transmitId);
			data.addProperty("title", CarApi.str(car, "title"));
			String publisher = CarApi.publisherOf(car);
			CarApi cars = new CarApi(server);
			for (String userId : store.users.keySet()) {
				if (userId.equals(publisher)) {
					continue;
				}
				if (cars.favouriteOf(userId, carId, transmitId) != null) {
					pushes.add(new String[] {userId, "3", "您收藏的车降价了：" + CarApi.str(car, "title") + " 现价" + price + "万"});
				} else if (subscribes(cars, store.subscriptions.get(userId), car)) {
					pushes.add(new String[] {userId, "1", "您关注的车降价了：" + CarApi.str(car, "title") + " 现价" + price + "万"});
				}
			}
		}
		for (String[] push : pushes) {
			JsonObject pushData = data.deepCopy();
			pushData.addProperty("desc", push[2]);
			JsonObject envelope = new JsonObject();
			envelope.addProperty("push_event_type", push[1]);
			envelope.addProperty("is_push", "1");
			envelope.add("push_data", pushData);
			server.publisher.publish(push[0], envelope.toString());
		}
	}

	/** Whether the user subscribed to anything and the car lies within it (as the "care" lists). */
	static boolean subscribes(CarApi cars, Store.Subscription subscription, JsonObject car) {
		if (subscription == null || subscription.cities.isEmpty() && subscription.series.isEmpty()
				&& subscription.priceRanges.isEmpty()) {
			return false;
		}
		return cars.byPublisher(car, "care", subscription);
	}
}
