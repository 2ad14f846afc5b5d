/*
 * Stand-in backend for tests and the start command: the "mine" pages' paths (own profile and
 * feedback): the new-friends count of the settings page, the nick name, head image and merchant of
 * the signed-in user, and the feedback sent as text or as an uploaded recording.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

class MineApi implements Handler {

	final StandInServer server;
	final Store store;

	MineApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		synchronized (store) {
			if (path.equals("/friend/summary_count")) {
				return summaryCount(request);
			} else if (path.equals("/setting/modify_user_nick_name")) {
				return modifyNickName(request);
			} else if (path.equals("/setting/modify_user_head_image")) {
				return modifyHeadImage(request);
			} else if (path.equals("/user/modify")) {
				return modify(request);
			} else if (path.equals("/useraction/feedback")) {
				return feedback(request);
			}
		}
		throw new IllegalStateException("not a mine path: " + path);
	}

	/**
	 * -> {cof_new_friends}: how many people the caller's friends know whom the caller does not
	 * (those /friend/summary recommends).
	 */
	Object summaryCount(Request request) {
		String self = request.user.userId;
		Set<String> direct = friendsOf(self);
		Set<String> others = new HashSet<String>();
		for (String friendId : direct) {
			for (String otherId : friendsOf(friendId)) {
				if (!otherId.equals(self) && !direct.contains(otherId) && store.users.containsKey(otherId)) {
					others.add(otherId);
				}
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("cof_new_friends", String.valueOf(others.size()));
		return data;
	}

	Set<String> friendsOf(String userId) {
		Set<String> ids = store.friends.get(userId);
		return ids == null ? Collections.<String>emptySet() : ids;
	}

	/** nick_name (raw) -> {}; 1000 for an empty name. */
	Object modifyNickName(Request request) throws ApiException {
		String name = request.param("nick_name", "").trim();
		if (name.length() == 0) {
			throw new ApiException(ApiException.FAILED);
		}
		request.user.name = name;
		return null;
	}

	/** head_image_url -> {}; 1000 without a URL. */
	Object modifyHeadImage(Request request) throws ApiException {
		String url = request.param("head_image_url", "").trim();
		if (!hasValue(url)) {
			throw new ApiException(ApiException.FAILED);
		}
		request.user.headImage = url;
		return null;
	}

	/**
	 * head_image_url, nick_name, merchant_name, merchant_address -> {}: the name and head image of
	 * the caller (a missing head image keeps the old one; the app sends the text "null" when it
	 * has none), the merchant's name and address for everybody in the caller's merchant; 1000 for
	 * an empty nick name.
	 */
	Object modify(Request request) throws ApiException {
		String name = request.param("nick_name", "").trim();
		if (name.length() == 0) {
			throw new ApiException(ApiException.FAILED);
		}
		User self = request.user;
		self.name = name;
		String headImage = request.param("head_image_url", "").trim();
		if (hasValue(headImage)) {
			self.headImage = headImage;
		}
		for (String id : store.merchantPeople(self.userId)) {
			User user = store.users.get(id);
			user.merchantName = request.param("merchant_name", "");
			user.merchantAddress = request.param("merchant_address", "");
		}
		return null;
	}

	/**
	 * content, [audio_url] -> {}: kept with the sender (when the request is signed in) and the
	 * time; 1000 when both are empty.
	 */
	Object feedback(Request request) throws ApiException {
		String content = request.param("content", "").trim();
		String audioUrl = request.param("audio_url", "").trim();
		if (content.length() == 0 && !hasValue(audioUrl)) {
			throw new ApiException(ApiException.FAILED);
		}
		User sender = store.checkAuth(request.param("user_id"), request.param("auth_code"));
		JsonObject entry = new JsonObject();
		entry.addProperty("user_id", sender == null ? "0" : sender.userId);
		entry.addProperty("content", content);
		entry.addProperty("audio_url", hasValue(audioUrl) ? audioUrl : "");
		entry.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		store.feedbacks.add(entry);
		StandInServer.log("feedback from " + entry.get("user_id").getAsString() + ": " + content + " " + audioUrl);
		return null;
	}

	/** The query is not URL-encoded, so a null value arrives as the text "null". */
	static boolean hasValue(String value) {
		return value.length() > 0 && !value.equals("null");
	}
}
