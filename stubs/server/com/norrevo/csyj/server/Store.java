/*
 * Stand-in backend for tests and the start command: the in-memory store behind every path
 * (accounts, verification codes, content collections, uploads, server settings) plus the read-only
 * reference data. Handlers lock the store (synchronized on it) while they read or change it.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

	/** Seconds before another code may be sent to the same number (the app's resend countdown). */
	static final int FREEZE_SECONDS = 60;
	/** Seconds a verification code stays valid. */
	static final int VALID_SECONDS = 600;

	final SecureRandom random = new SecureRandom();
	final ReferenceData reference;

	// accounts
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, User> usersByMobile = new HashMap<String, User>();
	final Map<String, VerificationCode> codes = new HashMap<String, VerificationCode>();

	// content, answered by the paths of later issues; keyed by their ids
	final Map<String, JsonObject> cars = new LinkedHashMap<String, JsonObject>();
	/** user_id -> the user_ids of the user's direct friends. */
	final Map<String, Set<String>> friends = new HashMap<String, Set<String>>();
	final Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
	final Map<String, JsonObject> chatRooms = new LinkedHashMap<String, JsonObject>();
	/** chat_room_id -> messages, oldest first. */
	final Map<String, List<JsonObject>> messages = new HashMap<String, List<JsonObject>>();
	/** user_id -> what the user subscribed to. */
	final Map<String, Subscription> subscriptions = new HashMap<String, Subscription>();
	/** user_id -> favourited cars. */
	final Map<String, List<JsonObject>> favourites = new HashMap<String, List<JsonObject>>();
	/** Feed actions, oldest first. */
	final List<JsonObject> actions = new ArrayList<JsonObject>();
	/** Calls made from the feed ({caller_id, phone, enquiry_id | demand_id + transmit_id}), oldest first (CircleApi). */
	final List<JsonObject> calls = new ArrayList<JsonObject>();
	/** user_id/car_id/transmit_id -> the user's remark on the car {remark, remark_audio_url} (DetailApi). */
	final Map<String, JsonObject> remarks = new HashMap<String, JsonObject>();
	/** Calls and source page visits reported by the app {user_id, path, car_id, ...}, oldest first (DetailApi). */
	final List<JsonObject> userActions = new ArrayList<JsonObject>();
	/** user_id -> system messages (SystemMessageEntity), oldest first (ChatApi). */
	final Map<String, List<JsonObject>> systemMessages = new HashMap<String, List<JsonObject>>();

	// colleagues and merchants (ContactsApi)
	/** user_id -> the merchant the user works for (a user without an entry is alone in a merchant keyed by the own user_id). */
	final Map<String, String> merchantOf = new HashMap<String, String>();
	/** Colleague requests waiting for the added number {pending_id, from_user_id, to_mobile, colleague_name, occurrence_time}. */
	final List<JsonObject> colleagueRequests = new ArrayList<JsonObject>();
	/** Invitations to install the app and to introduce friends {user_id, path, mobile | ...}, oldest first. */
	final List<JsonObject> invitations = new ArrayList<JsonObject>();
	/** Feedback sent from the app {user_id ("0" when signed out), content, audio_url, ctime}, oldest first (MineApi). */
	final List<JsonObject> feedbacks = new ArrayList<JsonObject>();

	// listing websites (PublishApi)
	/** user_id -> site -> the account name bound on that listing website (/setting/bind_site). */
	final Map<String, Map<String, String>> siteBindings = new HashMap<String, Map<String, String>>();
	/** user_id -> third-party site accounts {site (int), third_part_user_name, pwd}. */
	final Map<String, List<JsonObject>> thirdPartySites = new HashMap<String, List<JsonObject>>();

	// ads (AdvtApi)
	/** advt_position -> ads {advt_id, advt_title, advt_href, advt_img_url}, first added first. */
	final Map<String, List<JsonObject>> ads = new LinkedHashMap<String, List<JsonObject>>();
	/** advt_id -> clicks reported through /useraction/click_ad. */
	final Map<String, Integer> adClicks = new HashMap<String, Integer>();

	// uploads
	/** upload token -> the bucket named by the put policy's scope (the end of file_paths.kpc_*). */
	final Map<String, String> uploadTokens = new HashMap<String, String>();
	/** "bucket/key" -> file. */
	final Map<String, StoredFile> files = new HashMap<String, StoredFile>();

	// server settings
	int enableFlag1;
	int enableFlag1Version = 1;

	private long lastId = 10000;

	Store(ReferenceData reference) {
		this.reference = reference;
		this.enableFlag1 = reference.settingInt("enable_flag_1", 0);
	}

	/** A new numeric id, unique over all collections. */
	synchronized String nextId() {
		lastId++;
		return String.valueOf(lastId);
	}

	/** The flags /setting/get_cache reports as enable_flag_1 (bit 1: the feedback bubble). */
	public synchronized void setEnableFlag1(int flags) {
		if (flags != enableFlag1) {
			enableFlag1 = flags;
			enableFlag1Version++;
		}
	}

	/** The last code sent to the number, or null. */
	public synchronized String getVerificationCode(String mobile) {
		VerificationCode code = codes.get(mobile);
		return code == null ? null : code.code;
	}

	/** The user whose auth_code matches, or null. */
	synchronized User checkAuth(String userId, String authCode) {
		User user = userId == null ? null : users.get(userId);
		if (user == null || user.authCode == null || !user.authCode.equals(authCode)) {
			return null;
		}
		return user;
	}

	synchronized User userByMobile(String mobile) {
		return usersByMobile.get(mobile);
	}

	/**
	 * Adds an ad at the position ("csyj_welcome", "csyj_recommend_list_top", ...); an empty href
	 * makes an ad without a link, a null image URL one drawn by the stand-in. Returns its advt_id.
	 */
	public synchronized String addAd(String position, String title, String href, String imageUrl) {
		JsonObject ad = new JsonObject();
		ad.addProperty("advt_id", nextId());
		ad.addProperty("advt_title", title);
		ad.addProperty("advt_href", href);
		ad.addProperty("advt_img_url", imageUrl);
		List<JsonObject> list = ads.get(position);
		if (list == null) {
			list = new ArrayList<JsonObject>();
			ads.put(position, list);
		}
		list.add(ad);
		return ad.get("advt_id").getAsString();
	}

	/** The ad with this advt_id at any position, or null. */
	synchronized JsonObject findAd(String adId) {
		for (List<JsonObject> list : ads.values()) {
			for (JsonObject ad : list) {
				if (ad.get("advt_id").getAsString().equals(adId)) {
					return ad;
				}
			}
		}
		return null;
	}

	/** Sends the user a system message (unread) from the sender; returns its message_id. */
	public synchronized int addSystemMessage(String userId, String messageType, String sender, String summary) {
		JsonObject message = new JsonObject();
		message.addProperty("message_id", Integer.parseInt(nextId()));
		message.addProperty("message_type", messageType);
		message.addProperty("summary", summary);
		message.addProperty("is_read", 0);
		message.addProperty("send_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
		message.addProperty("sender", sender);
		List<JsonObject> list = systemMessages.get(userId);
		if (list == null) {
			list = new ArrayList<JsonObject>();
			systemMessages.put(userId, list);
		}
		list.add(message);
		return message.get("message_id").getAsInt();
	}

	/** The ads at the position ("advt_id" of each), first added first. */
	public synchronized List<String> getAdIds(String position) {
		List<String> ids = new ArrayList<String>();
		List<JsonObject> list = ads.get(position);
		if (list != null) {
			for (JsonObject ad : list) {
				ids.add(ad.get("advt_id").getAsString());
			}
		}
		return ids;
	}

	/** Clicks on the ad reported through /useraction/click_ad. */
	public synchronized int getAdClicks(String adId) {
		Integer clicks = adClicks.get(adId);
		return clicks == null ? 0 : clicks;
	}

	/** Copies of the cars the user published (contacter.friend_id), first published first. */
	public synchronized List<JsonObject> carsPublishedBy(String userId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject car : cars.values()) {
			JsonObject contacter = car.has("contacter") ? car.getAsJsonObject("contacter") : null;
			if (contacter != null && contacter.has("friend_id") && userId.equals(contacter.get("friend_id").getAsString())) {
				list.add(car.deepCopy());
			}
		}
		return list;
	}

	/** Copies of the feed actions of the type ("2" demand, "3" enquiry, ...) the user made, oldest first. */
	public synchronized List<JsonObject> actionsBy(String userId, String actionType) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject action : actions) {
			if (userId.equals(action.get("friend_id").getAsString())
					&& actionType.equals(action.get("action_type").getAsString())) {
				list.add(action.deepCopy());
			}
		}
		return list;
	}

	/** Copies of the calls the user reported from the feed, oldest first. */
	public synchronized List<JsonObject> callsBy(String userId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject call : calls) {
			if (userId.equals(call.get("caller_id").getAsString())) {
				list.add(call.deepCopy());
			}
		}
		return list;
	}

	/** Copies of the calls and source page visits the user reported ({path, car_id, ...}), oldest first. */
	public synchronized List<JsonObject> userActions(String userId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject action : userActions) {
			if (userId.equals(action.get("user_id").getAsString())) {
				list.add(action.deepCopy());
			}
		}
		return list;
	}

	/** Copies of the invitations the user sent ({path, mobile, ...}), oldest first (ContactsApi). */
	public synchronized List<JsonObject> invitationsBy(String userId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject invitation : invitations) {
			if (userId.equals(invitation.get("user_id").getAsString())) {
				list.add(invitation.deepCopy());
			}
		}
		return list;
	}

	/** Copies of the feedback the user sent ({content, audio_url, ctime}), oldest first (MineApi). */
	public synchronized List<JsonObject> feedbacksBy(String userId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject feedback : feedbacks) {
			if (userId.equals(feedback.get("user_id").getAsString())) {
				list.add(feedback.deepCopy());
			}
		}
		return list;
	}

	/** The user_ids of the users in the user's merchant, the user included (ContactsApi). */
	public synchronized Set<String> merchantPeople(String userId) {
		Set<String> ids = new LinkedHashSet<String>();
		String key = merchantOf.containsKey(userId) ? merchantOf.get(userId) : userId;
		for (String id : users.keySet()) {
			if ((merchantOf.containsKey(id) ? merchantOf.get(id) : id).equals(key)) {
				ids.add(id);
			}
		}
		return ids;
	}

	/** A copy of the user's remark on the car {remark, remark_audio_url}, or null. */
	public synchronized JsonObject remarkOf(String userId, String carId, String transmitId) {
		JsonObject remark = remarks.get(userId + "/" + carId + "/" + transmitId);
		return remark == null ? null : remark.deepCopy();
	}

	/** Makes the two users direct friends (both ways). */
	public synchronized void makeFriends(String userId, String otherId) {
		for (String[] pair : new String[][] {{userId, otherId}, {otherId, userId}}) {
			Set<String> set = friends.get(pair[0]);
			if (set == null) {
				set = new LinkedHashSet<String>();
				friends.put(pair[0], set);
			}
			set.add(pair[1]);
		}
	}

	/** Adds the car to the user's favourites (as /favourite/add does); returns its favourite_id. */
	public synchronized String addFavourite(String userId, String carId, String transmitId) {
		JsonObject favourite = new JsonObject();
		favourite.addProperty("favourite_id", nextId());
		favourite.addProperty("car_id", carId);
		favourite.addProperty("transmit_id", transmitId);
		favourite.addProperty("pg_dt", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
		List<JsonObject> list = favourites.get(userId);
		if (list == null) {
			list = new ArrayList<JsonObject>();
			favourites.put(userId, list);
		}
		list.add(favourite);
		return favourite.get("favourite_id").getAsString();
	}

	/** The favourite_ids the user holds, first added first. */
	public synchronized List<String> favouriteIds(String userId) {
		List<String> ids = new ArrayList<String>();
		List<JsonObject> list = favourites.get(userId);
		if (list != null) {
			for (JsonObject favourite : list) {
				ids.add(favourite.get("favourite_id").getAsString());
			}
		}
		return ids;
	}

	/** The city codes, series ids and price range ids the user subscribed to, in that order. */
	public synchronized List<Set<String>> subscribed(String userId) {
		Subscription subscription = subscriptions.get(userId);
		if (subscription == null) {
			subscription = new Subscription();
		}
		List<Set<String>> sets = new ArrayList<Set<String>>();
		sets.add(new LinkedHashSet<String>(subscription.cities));
		sets.add(new LinkedHashSet<String>(subscription.series));
		sets.add(new LinkedHashSet<String>(subscription.priceRanges));
		return sets;
	}

	/** Creates an account (already checked: new number); password as the user typed it. */
	public synchronized User register(String mobile, String password, String merchantName) {
		User user = new User(nextId(), mobile, md5Hex(md5Hex(password)), merchantName);
		user.authCode = newAuthCode();
		users.put(user.userId, user);
		usersByMobile.put(mobile, user);
		return user;
	}

	synchronized String newAuthCode() {
		return new BigInteger(128, random).toString(16);
	}

	/** Upper-case MD5 hex of the UTF-8 text, 32 characters (as the app's Md5Util). */
	static String md5Hex(String text) {
		return md5Hex(text.getBytes(StandInServer.UTF8));
	}

	static String md5Hex(byte[] data) {
		try {
			String hex = new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)).toString(16).toUpperCase();
			while (hex.length() < 32) {
				hex = "0" + hex;
			}
			return hex;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static class VerificationCode {
		final String code;
		final long sentAt;

		VerificationCode(String code, long sentAt) {
			this.code = code;
			this.sentAt = sentAt;
		}
	}

	/** Ids the user subscribed to: city codes, series ids, price range ids. */
	static class Subscription {
		final Set<String> cities = new LinkedHashSet<String>();
		final Set<String> series = new LinkedHashSet<String>();
		final Set<String> priceRanges = new LinkedHashSet<String>();
	}

	static class StoredFile {
		final String contentType;
		final byte[] content;

		StoredFile(String contentType, byte[] content) {
			this.contentType = contentType;
			this.content = content;
		}
	}
}
