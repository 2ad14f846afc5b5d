/*
 * Stand-in backend for tests and the start command: the friend paths (/friend/...), computed from
 * the store's friend lists, users and cars.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FriendApi implements Handler {

	final StandInServer server;
	final Store store;

	FriendApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/friend/summary")) {
			return summary(request);
		}
		throw new IllegalStateException("not a friend path: " + path);
	}

	/**
	 * -> Entity_Register_Recommend: the caller's direct friends ("direct") and their friends whom the
	 * caller does not know yet ("bis", with the direct friends who know them as introducers);
	 * friend_volumn counts both, car_volumn their cars, friend_contains_car is "1" when they have any.
	 */
	Object summary(Request request) {
		User self = request.user;
		JsonArray friends = new JsonArray();
		int cars = 0;
		synchronized (store) {
			Set<String> direct = friendsOf(self.userId);
			Map<String, List<User>> introducers = new LinkedHashMap<String, List<User>>();
			for (String friendId : direct) {
				User friend = store.users.get(friendId);
				if (friend == null) {
					continue;
				}
				int count = carCount(friendId);
				cars += count;
				JsonObject entry = person(friend);
				entry.addProperty("releationship", "direct");
				entry.addProperty("car_volume", String.valueOf(count));
				friends.add(entry);
				for (String otherId : friendsOf(friendId)) {
					if (otherId.equals(self.userId) || direct.contains(otherId) || !store.users.containsKey(otherId)) {
						continue;
					}
					List<User> known = introducers.get(otherId);
					if (known == null) {
						known = new ArrayList<User>();
						introducers.put(otherId, known);
					}
					known.add(friend);
				}
			}
			for (Map.Entry<String, List<User>> other : introducers.entrySet()) {
				int count = carCount(other.getKey());
				cars += count;
				JsonObject entry = person(store.users.get(other.getKey()));
				entry.addProperty("releationship", "bis");
				entry.addProperty("car_volume", String.valueOf(count));
				JsonArray introducer = new JsonArray();
				for (User friend : other.getValue()) {
					introducer.add(person(friend));
				}
				entry.add("introducer", introducer);
				friends.add(entry);
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("car_volumn", String.valueOf(cars));
		data.addProperty("friend_volumn", String.valueOf(friends.size()));
		data.addProperty("friend_contains_car", cars > 0 ? "1" : "0");
		data.addProperty("self_portrait_image_url", self.headImage);
		data.add("friends", friends);
		return data;
	}

	Set<String> friendsOf(String userId) {
		Set<String> ids = store.friends.get(userId);
		return ids == null ? Collections.<String>emptySet() : ids;
	}

	/** The person fields of a friend entry and of an introducer. */
	JsonObject person(User user) {
		JsonObject person = new JsonObject();
		person.addProperty("friend_id", user.userId);
		person.addProperty("head_portrait_image_url", user.headImage);
		person.addProperty("friend_name", user.name);
		person.addProperty("friend_mobile", user.mobile);
		return person;
	}

	/** Cars in the store whose contacter (the publisher, as /car/get shows it) is the user. */
	int carCount(String userId) {
		int count = 0;
		for (JsonObject car : store.cars.values()) {
			JsonElement contacter = car.get("contacter");
			if (contacter != null && contacter.isJsonObject()) {
				JsonElement friendId = contacter.getAsJsonObject().get("friend_id");
				if (friendId != null && friendId.isJsonPrimitive() && userId.equals(friendId.getAsString())) {
					count++;
				}
			}
		}
		return count;
	}
}
