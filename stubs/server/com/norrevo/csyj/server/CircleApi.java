/*
 * Stand-in backend for tests and the start command: the circle feed. /action/list and /action/detail
 * show the store's feed actions (added by /action/demand, /action/enquiry and the forwards here) to
 * the users they were sent to, as each viewer sees them (relationship, praised or not); each car
 * published with /publish/publish is a "4" action (新发布) for the publisher's friends;
 * /action/comment, /action/praise_action and /action/transmit_demand change them and push a
 * dynamic message (event 12) to the action's owner; /car/enquiry_detail shows an enquiry;
 * /useraction/call_4_enquiry and call_4_demand record the calls made from the feed.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

class CircleApi implements Handler {

	/** Feed actions per page of /action/list. */
	static final int PAGE_SIZE = 10;

	final StandInServer server;
	final Store store;

	CircleApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/action/list")) {
			return list(request);
		} else if (path.equals("/action/detail")) {
			return detail(request);
		} else if (path.equals("/action/comment") && "99".equals(request.param("target_type"))) {
			return new DetailApi(server).carComment(request);
		} else if (path.equals("/action/comment")) {
			return comment(request);
		} else if (path.equals("/action/praise_action")) {
			return praise(request);
		} else if (path.equals("/action/transmit_demand")) {
			return transmit(request);
		} else if (path.equals("/car/enquiry_detail")) {
			return enquiryDetail(request);
		} else if (path.equals("/useraction/call_4_enquiry") || path.equals("/useraction/call_4_demand")) {
			return call(path, request);
		}
		throw new IllegalStateException("not a circle path: " + path);
	}

	/**
	 * friend_id ("0": everything the caller may see; else that user's actions the caller may see),
	 * threshold_datetime (the last loaded pg_dt, "" for the newest), exclude_ids (ex_ids already
	 * loaded with that pg_dt) -> [DynamicBegBuyInfo], newest first, at most PAGE_SIZE.
	 */
	Object list(Request request) {
		User self = request.user;
		String friendId = request.param("friend_id", "0").trim();
		String threshold = request.param("threshold_datetime", "").trim();
		Set<String> excluded = new HashSet<String>(ChatApi.splitIds(request.param("exclude_ids")));
		JsonArray page = new JsonArray();
		synchronized (store) {
			syncCars();
			for (int i = store.actions.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
				JsonObject action = store.actions.get(i);
				if (!"0".equals(friendId) && friendId.length() > 0 && !friendId.equals(str(action, "friend_id"))) {
					continue;
				}
				if (!visible(action, self)) {
					continue;
				}
				if (threshold.length() > 0) {
					int order = str(action, "pg_dt").compareTo(threshold);
					if (order > 0 || (order == 0 && excluded.contains(str(action, "ex_id")))) {
						continue;
					}
				}
				page.add(view(action, self));
			}
		}
		return page;
	}

	/** action_id -> DynamicBegBuyInfo, as the caller sees it; 1000 for an action the caller may not see. */
	Object detail(Request request) throws ApiException {
		synchronized (store) {
			syncCars();
			JsonObject action = byId(request.param("action_id", ""));
			if (action == null || !visible(action, request.user)) {
				throw new ApiException(ApiException.FAILED);
			}
			return view(action, request.user);
		}
	}

	/**
	 * target_type, target_id (see target()), friend_id (the friend replied to, "0" none),
	 * comment_content -> {}; the comment is added to the action. 1000 for an empty comment, an unknown
	 * target or a reply to oneself.
	 */
	Object comment(Request request) throws ApiException {
		User self = request.user;
		String content = request.param("comment_content", "").trim();
		String toId = request.param("friend_id", "0").trim();
		JsonObject action;
		synchronized (store) {
			syncCars();
			action = target(request.param("target_type", ""), request.param("target_id", ""));
			if (content.length() == 0 || action == null || !visible(action, self) || toId.equals(self.userId)) {
				throw new ApiException(ApiException.FAILED);
			}
			addComment(store, action, self, toId, content);
		}
		notifyOwner(action, self, "7", content);
		return null;
	}

	/** action_id, action_type -> {}; the caller praises the action once (1000 the second time). */
	Object praise(Request request) throws ApiException {
		User self = request.user;
		JsonObject action;
		synchronized (store) {
			syncCars();
			action = byId(request.param("action_id", ""));
			if (action == null || !visible(action, self)) {
				throw new ApiException(ApiException.FAILED);
			}
			JsonObject detail = action.getAsJsonObject("detail");
			if (listed(detail.getAsJsonArray("praise_friends"), self.userId)) {
				throw new ApiException(ApiException.FAILED);
			}
			detail.getAsJsonArray("praise_friends").add(person(self));
			count(detail, "praise_volume");
		}
		notifyOwner(action, self, "5", "");
		return null;
	}

	/**
	 * transmit_id ("0": the original), demand_id (a buy request) or car_id (a car), friend_ids,
	 * friend_group_ids -> {}; a new feed action by the caller ("12" forwarded buy request, "6"
	 * forwarded car) with a new transmit_id for the chosen friends and groups, and the caller in the
	 * source's share_friend. 1000 for an unknown source or no receiver.
	 */
	Object transmit(Request request) throws ApiException {
		User self = request.user;
		JsonArray friendIds = PublishApi.ids(request.param("friend_ids", ""));
		JsonArray groupIds = PublishApi.ids(request.param("friend_group_ids", ""));
		String transmitId = request.param("transmit_id", "0").trim();
		String demandId = request.param("demand_id", "").trim();
		boolean demand = demandId.length() > 0;
		JsonObject source;
		synchronized (store) {
			syncCars();
			if (!"0".equals(transmitId) && transmitId.length() > 0) {
				source = byDetail("transmit_id", transmitId, null);
			} else if (demand) {
				source = byDetail("demand_id", demandId, "2");
			} else {
				source = byDetail("car_id", request.param("car_id", "").trim(), "4");
			}
			if (source == null || !visible(source, self) || friendIds.size() + groupIds.size() == 0) {
				throw new ApiException(ApiException.FAILED);
			}
			JsonObject sourceDetail = source.getAsJsonObject("detail");
			if (!listed(sourceDetail.getAsJsonArray("share_friend"), self.userId)) {
				sourceDetail.getAsJsonArray("share_friend").add(person(self));
			}
			count(sourceDetail, "transmit_volume");

			JsonObject detail = new JsonObject();
			for (String name : new String[] { "car_id", "demand_id", "enquiry_id", "content", "linkman_mobile" }) {
				if (sourceDetail.has(name)) {
					detail.add(name, sourceDetail.get(name));
				}
			}
			detail.add("car", sourceDetail.get("car").deepCopy());
			detail.addProperty("transmit_id", store.nextId());
			noFeedbackYet(detail);

			Date now = new Date();
			JsonObject action = new JsonObject();
			String id = store.nextId();
			action.addProperty("action_id", id);
			action.addProperty("ex_id", id);
			action.addProperty("action_type", demand ? "12" : "6");
			action.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
			action.addProperty("pg_dt", new SimpleDateFormat("yyyyMMddHHmmss").format(now));
			action.addProperty("friend_id", self.userId);
			action.addProperty("friend_name", self.name);
			action.addProperty("head_portrait_image_url", self.headImage);
			action.addProperty("merchant_name", self.merchantName);
			action.add("detail", detail);
			action.add("receiver_ids", friendIds);
			action.add("receiver_group_ids", groupIds);
			store.actions.add(action);
		}
		notifyOwner(source, self, demand ? "12" : "6", "");
		return null;
	}

	/** enquiry_id -> EntityEnquiry {car (EnquiryCar), content, enquiry_id, enquiry_user_id, linkman_mobile}. */
	Object enquiryDetail(Request request) throws ApiException {
		synchronized (store) {
			JsonObject action = byDetail("enquiry_id", request.param("enquiry_id", "").trim(), "3");
			if (action == null || !visible(action, request.user)) {
				throw new ApiException(ApiException.FAILED);
			}
			JsonObject detail = action.getAsJsonObject("detail");
			JsonObject enquiry = new JsonObject();
			enquiry.add("car", detail.get("car").deepCopy());
			enquiry.add("content", detail.get("content"));
			enquiry.add("enquiry_id", detail.get("enquiry_id"));
			enquiry.add("enquiry_user_id", action.get("friend_id"));
			enquiry.add("linkman_mobile", detail.get("linkman_mobile"));
			return enquiry;
		}
	}

	/**
	 * phone with enquiry_id (call_4_enquiry) or transmit_id and demand_id (call_4_demand) -> {}; the
	 * call is recorded. 1000 when no enquiry or buy request has that id and number.
	 */
	Object call(String path, Request request) throws ApiException {
		boolean enquiry = path.endsWith("call_4_enquiry");
		String key = enquiry ? "enquiry_id" : "demand_id";
		String id = request.param(key, "").trim();
		String phone = request.param("phone", "").trim();
		synchronized (store) {
			JsonObject action = byDetail(key, id, enquiry ? "3" : "2");
			if (action == null || !phone.equals(str(action.getAsJsonObject("detail"), "linkman_mobile"))) {
				throw new ApiException(ApiException.FAILED);
			}
			JsonObject call = new JsonObject();
			call.addProperty("caller_id", request.user.userId);
			call.addProperty("phone", phone);
			call.addProperty(key, id);
			if (!enquiry) {
				call.addProperty("transmit_id", request.param("transmit_id", "0"));
			}
			store.calls.add(call);
		}
		return null;
	}

	// ---------------------------------------------------------------- helpers (store locked)

	/** The owner, the friends it was sent to and the members of the groups it was sent to. */
	boolean visible(JsonObject action, User viewer) {
		if (viewer.userId.equals(str(action, "friend_id"))) {
			return true;
		}
		if (action.has("receiver_ids") && listedId(action.getAsJsonArray("receiver_ids"), viewer.userId)) {
			return true;
		}
		if (action.has("for_friends")) {
			Set<String> ownerFriends = store.friends.get(str(action, "friend_id"));
			if (ownerFriends != null && ownerFriends.contains(viewer.userId)) {
				return true;
			}
		}
		if (action.has("receiver_group_ids")) {
			ChatApi chat = new ChatApi(server);
			for (JsonElement group : action.getAsJsonArray("receiver_group_ids")) {
				if (chat.groupMembers(group.getAsString()).contains(viewer.userId)) {
					return true;
				}
			}
		}
		return false;
	}

	/** A copy as the viewer sees it: relationship, direct_volume and is_praised filled in, the car's title URL as text. */
	JsonObject view(JsonObject action, User viewer) {
		JsonObject copy = action.deepCopy();
		copy.remove("receiver_ids");
		copy.remove("receiver_group_ids");
		copy.remove("for_friends");
		String ownerId = str(action, "friend_id");
		Set<String> ownerFriends = store.friends.get(ownerId);
		Set<String> viewerFriends = store.friends.get(viewer.userId);
		String relationship;
		if (ownerId.equals(viewer.userId)) {
			relationship = "self";
		} else if (viewerFriends != null && viewerFriends.contains(ownerId)) {
			relationship = "direct";
		} else {
			relationship = "bis";
		}
		copy.addProperty("relationship", relationship);
		copy.addProperty("direct_volume", String.valueOf(ownerFriends == null ? 0 : ownerFriends.size()));
		JsonObject detail = copy.getAsJsonObject("detail");
		detail.addProperty("is_praised", listed(detail.getAsJsonArray("praise_friends"), viewer.userId) ? "1" : "0");
		JsonObject car = detail.getAsJsonObject("car");
		if (car != null && car.has("car_title_url") && car.get("car_title_url").isJsonArray()) {
			JsonArray urls = car.getAsJsonArray("car_title_url");
			car.addProperty("car_title_url", urls.size() == 0 ? "" : urls.get(0).getAsString());
		}
		return copy;
	}

	/**
	 * Adds a "4" action (新发布, for the publisher's friends) for each published car that has none yet,
	 * placed among the actions by the car's pg_dt.
	 */
	void syncCars() {
		for (JsonObject car : store.cars.values()) {
			String carId = str(car, "car_id");
			if (!car.has("contacter") || byDetail("car_id", carId, "4") != null) {
				continue;
			}
			JsonObject contacter = car.getAsJsonObject("contacter");
			User owner = store.users.get(str(contacter, "friend_id"));
			if (owner == null) {
				continue;
			}
			String stamp = str(car, "pg_dt");
			JsonObject detail = new JsonObject();
			detail.addProperty("car_id", carId);
			detail.addProperty("transmit_id", str(car, "transmit_id"));
			detail.addProperty("content", str(car, "desc"));
			detail.addProperty("linkman_mobile", str(contacter, "phone"));
			noFeedbackYet(detail);
			String time = stamp.length() < 14 ? "" : stamp.substring(0, 4) + "-" + stamp.substring(4, 6) + "-"
					+ stamp.substring(6, 8) + " " + stamp.substring(8, 10) + ":" + stamp.substring(10, 12) + ":" + stamp.substring(12, 14);
			JsonObject feedCar = car.deepCopy();
			/* the feed shows the car's time (t2) as "yyyy-MM-dd HH:mm:ss" */
			feedCar.addProperty("t2", time);
			detail.add("car", feedCar);
			JsonObject action = new JsonObject();
			String id = store.nextId();
			action.addProperty("action_id", id);
			action.addProperty("ex_id", id);
			action.addProperty("action_type", "4");
			action.addProperty("ctime", time);
			action.addProperty("pg_dt", stamp);
			action.addProperty("friend_id", owner.userId);
			action.addProperty("friend_name", owner.name);
			action.addProperty("head_portrait_image_url", owner.headImage);
			action.addProperty("merchant_name", owner.merchantName);
			action.add("detail", detail);
			action.addProperty("for_friends", true);
			int at = store.actions.size();
			while (at > 0 && str(store.actions.get(at - 1), "pg_dt").compareTo(stamp) > 0) {
				at--;
			}
			store.actions.add(at, action);
		}
	}

	/** The action a comment targets: "55" action_id, "4" car_id, "2" demand_id, "6"/"12" transmit_id. */
	JsonObject target(String type, String id) {
		if ("55".equals(type)) {
			return byId(id);
		} else if ("4".equals(type)) {
			return byDetail("car_id", id, "4");
		} else if ("2".equals(type)) {
			return byDetail("demand_id", id, "2");
		} else if ("6".equals(type) || "12".equals(type)) {
			return byDetail("transmit_id", id, type);
		}
		return null;
	}

	JsonObject byId(String actionId) {
		for (JsonObject action : store.actions) {
			if (actionId.equals(str(action, "action_id"))) {
				return action;
			}
		}
		return null;
	}

	/** The first action (of the type, or any with a null type) whose detail has the value under the key. */
	JsonObject byDetail(String key, String value, String type) {
		if (value.length() == 0) {
			return null;
		}
		for (JsonObject action : store.actions) {
			if ((type == null || type.equals(str(action, "action_type")))
					&& value.equals(str(action.getAsJsonObject("detail"), key))) {
				return action;
			}
		}
		return null;
	}

	/** Pushes a dynamic message (event 12, DynamicPushEntity) to the action's owner, unless the owner did it. */
	void notifyOwner(JsonObject action, User operator, String type, String content) {
		String ownerId = str(action, "friend_id");
		if (ownerId.equals(operator.userId)) {
			return;
		}
		Set<String> ownerFriends;
		JsonObject push = new JsonObject();
		synchronized (store) {
			ownerFriends = store.friends.get(ownerId);
			push.addProperty("action_push_id", store.nextId());
		}
		push.addProperty("action_id", str(action, "action_id"));
		push.addProperty("action_type", type);
		push.addProperty("attachment_image", "");
		push.addProperty("head_image", operator.headImage);
		push.addProperty("operate_content", content);
		push.addProperty("operate_time", String.valueOf(System.currentTimeMillis()));
		push.addProperty("operate_user_id", operator.userId);
		push.addProperty("operate_user_name", operator.name);
		push.addProperty("push_to_user_id", ownerId);
		push.addProperty("relationship_type", ownerFriends != null && ownerFriends.contains(operator.userId) ? "1" : "2");
		JsonObject message = new JsonObject();
		message.addProperty("push_event_type", "12");
		message.addProperty("is_push", "1");
		message.add("push_data", push);
		server.publisher.publish(ownerId, message.toString());
	}

	static JsonObject person(User user) {
		JsonObject person = new JsonObject();
		person.addProperty("friend_id", user.userId);
		person.addProperty("friend_name", user.name);
		return person;
	}

	static boolean listed(JsonArray people, String userId) {
		if (people != null) {
			for (JsonElement person : people) {
				if (userId.equals(str(person.getAsJsonObject(), "friend_id"))) {
					return true;
				}
			}
		}
		return false;
	}

	static boolean listedId(JsonArray ids, String userId) {
		for (JsonElement id : ids) {
			if (userId.equals(id.getAsString())) {
				return true;
			}
		}
		return false;
	}

	/** Adds the speaker's comment (to the friend toId, "0" no one) to the action's detail and counts it. */
	static void addComment(Store store, JsonObject action, User self, String toId, String content) {
		User to = store.users.get(toId);
		JsonObject comment = new JsonObject();
		comment.addProperty("comment_id", store.nextId());
		comment.addProperty("content", content);
		comment.addProperty("speaker_friend_id", self.userId);
		comment.addProperty("speaker_friend_name", self.name);
		comment.addProperty("to_friend_id", to == null ? "0" : to.userId);
		comment.addProperty("to_friend_name", to == null ? "" : to.name);
		JsonObject detail = action.getAsJsonObject("detail");
		detail.getAsJsonArray("comments").add(comment);
		count(detail, "comment_volume");
	}

	/** A new action's counters at 0 and its comment, praise and share lists empty. */
	static void noFeedbackYet(JsonObject detail) {
		for (String name : new String[] { "comment_volume", "praise_volume", "transmit_volume", "reply_volume" }) {
			detail.addProperty(name, "0");
		}
		detail.addProperty("is_praised", "0");
		detail.add("comments", new JsonArray());
		detail.add("praise_friends", new JsonArray());
		detail.add("share_friend", new JsonArray());
	}

	static void count(JsonObject detail, String name) {
		int value;
		try {
			value = Integer.parseInt(str(detail, name));
		} catch (NumberFormatException e) {
			value = 0;
		}
		detail.addProperty(name, String.valueOf(value + 1));
	}

	static String str(JsonObject object, String name) {
		JsonElement value = object == null ? null : object.get(name);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}
}
