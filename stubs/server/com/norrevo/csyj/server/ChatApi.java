/*
 * Stand-in backend for tests and the start command: the chat paths (/chat/...) and the system
 * messages (/message/...), computed from the store's chat rooms, messages and users. Sending a
 * message or opening a room pushes events 11 and 10 to the other members' RabbitMQ queues.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class ChatApi implements Handler {

	/** Messages per history page. */
	static final int PAGE_SIZE = 20;
	/** System messages per page of /message/list_message_v2. */
	static final int SYSTEM_PAGE_SIZE = 20;

	final StandInServer server;
	final Store store;

	ChatApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/chat/create_chat_room")) {
			return createChatRoom(request);
		} else if (path.equals("/chat/create_multi_single_chat_room")) {
			return createMultiSingleChatRoom(request);
		} else if (path.equals("/chat/chat")) {
			return chat(request);
		} else if (path.equals("/chat/list_history")) {
			return listHistory(request);
		} else if (path.equals("/chat/read")) {
			return read(request);
		} else if (path.equals("/chat/overview_chat_room")) {
			return overview(request);
		} else if (path.equals("/message/list_message_v2")) {
			return listSystemMessages(request);
		}
		throw new IllegalStateException("not a chat path: " + path);
	}

	/**
	 * friend_ids (comma), chat_room_theme_type, object_id, object_type -> {chat_room_id}. The caller
	 * and the friends share one room per theme and object: an existing one is reused, a new one is
	 * announced to the others (event 10). 1000 when no other known user is named.
	 */
	Object createChatRoom(Request request) throws ApiException {
		User self = request.user;
		Set<String> members = new LinkedHashSet<String>();
		members.add(self.userId);
		String theme = request.param("chat_room_theme_type", "4").trim();
		String objectId = request.param("object_id", "0").trim();
		String objectType = request.param("object_type", "0").trim();
		JsonObject room;
		synchronized (store) {
			for (String id : splitIds(request.param("friend_ids"))) {
				if (store.users.containsKey(id)) {
					members.add(id);
				}
			}
			if (members.size() < 2) {
				throw new ApiException(ApiException.FAILED);
			}
			room = findOrCreateRoom(self, members, theme, objectId, objectType);
		}
		JsonObject data = new JsonObject();
		data.addProperty("chat_room_id", room.get("chat_room_id").getAsString());
		return data;
	}

	/**
	 * friend_ids, friend_group_ids (comma), chat_room_theme_type, object_id, object_type -> {}: the
	 * car (object_type 99, or 6 for a forwarded car) is shared into a single room with each friend
	 * and each member of the groups, as a message of that type.
	 */
	Object createMultiSingleChatRoom(Request request) throws ApiException {
		User self = request.user;
		String theme = request.param("chat_room_theme_type", "4").trim();
		String objectId = request.param("object_id", "0").trim();
		String objectType = request.param("object_type", "0").trim();
		List<JsonObject> rooms = new ArrayList<JsonObject>();
		JsonElement car;
		synchronized (store) {
			Set<String> friends = new LinkedHashSet<String>(splitIds(request.param("friend_ids")));
			for (String groupId : splitIds(request.param("friend_group_ids"))) {
				friends.addAll(groupMembers(groupId));
			}
			friends.remove(self.userId);
			for (String friendId : friends) {
				if (!store.users.containsKey(friendId)) {
					continue;
				}
				Set<String> members = new LinkedHashSet<String>(Arrays.asList(self.userId, friendId));
				rooms.add(findOrCreateRoom(self, members, theme, objectId, objectType));
			}
			if (rooms.isEmpty()) {
				throw new ApiException(ApiException.FAILED);
			}
			car = findCar(objectId, objectType);
		}
		if (car != null) {
			for (JsonObject room : rooms) {
				JsonObject content = new JsonObject();
				content.addProperty("chat_content_type", Integer.parseInt(objectType));
				content.add("data", car);
				post(self, room, content);
			}
		}
		return null;
	}

	/**
	 * chat_room_id, content (JSON {chat_content_type, data}) -> {}: stored as the caller's message,
	 * counted unread for the other members and pushed to them (event 11). 1000 for a room the
	 * caller is not in or content that is not such an object.
	 */
	Object chat(Request request) throws ApiException {
		JsonObject content;
		try {
			content = JsonParser.parseString(request.param("content", "")).getAsJsonObject();
		} catch (RuntimeException e) {
			throw new ApiException(ApiException.FAILED);
		}
		if (!content.has("chat_content_type") || !content.has("data")) {
			throw new ApiException(ApiException.FAILED);
		}
		JsonObject room;
		synchronized (store) {
			room = memberRoom(request);
		}
		post(request.user, room, content);
		return null;
	}

	/**
	 * chat_room_id [, threshold_datetime, exclude_ids] -> {title, contents}: the newest page of the
	 * room's messages, or the page before threshold_datetime without exclude_ids, oldest first.
	 */
	Object listHistory(Request request) throws ApiException {
		User self = request.user;
		JsonObject data = new JsonObject();
		JsonArray contents = new JsonArray();
		synchronized (store) {
			JsonObject room = memberRoom(request);
			String threshold = request.param("threshold_datetime");
			Set<String> excluded = new HashSet<String>(splitIds(request.param("exclude_ids")));
			List<JsonObject> page = new ArrayList<JsonObject>();
			for (JsonObject message : roomMessages(room)) {
				if (threshold != null && (message.get("t").getAsLong() > Long.parseLong(threshold.trim())
						|| excluded.contains(message.get("content_id").getAsString()))) {
					continue;
				}
				page.add(message);
			}
			page = page.subList(Math.max(0, page.size() - PAGE_SIZE), page.size());
			for (JsonObject message : page) {
				contents.add(forViewer(message, self));
			}
			data.addProperty("title", roomName(room, self));
		}
		data.add("contents", contents);
		return data;
	}

	/** chat_room_id -> {}: the caller has read the room. */
	Object read(Request request) throws ApiException {
		synchronized (store) {
			JsonObject room = memberRoom(request);
			room.getAsJsonObject("unread").addProperty(request.user.userId, 0);
		}
		return null;
	}

	/** -> the caller's rooms as ChatOverItem, with the last message and the caller's unread count. */
	Object overview(Request request) {
		User self = request.user;
		JsonArray items = new JsonArray();
		synchronized (store) {
			for (JsonObject room : store.chatRooms.values()) {
				if (!isMember(room, self.userId)) {
					continue;
				}
				JsonObject item = new JsonObject();
				item.addProperty("chat_room_id", room.get("chat_room_id").getAsString());
				item.addProperty("chat_room_theme_type", room.get("chat_room_theme_type").getAsString());
				item.addProperty("chat_room_name", roomName(room, self));
				User other = firstOther(room, self);
				item.addProperty("chat_room_img_url", other == null ? "" : other.headImage);
				item.addProperty("relationship", other == null ? "" : relationship(self.userId, other.userId));
				item.addProperty("is_single", String.valueOf(room.getAsJsonArray("members").size() == 2));
				List<JsonObject> messages = roomMessages(room);
				if (messages.isEmpty()) {
					item.addProperty("last_speak_datetime", room.get("t").getAsLong());
					item.addProperty("last_content_", "");
				} else {
					JsonObject last = messages.get(messages.size() - 1);
					JsonObject content = last.getAsJsonObject("content");
					int type = content.get("chat_content_type").getAsInt();
					item.addProperty("last_speak_datetime", last.get("t").getAsLong());
					item.addProperty("last_speaker_id", last.get("friend_id").getAsInt());
					item.addProperty("last_speaker_name", last.get("friend_name").getAsString());
					item.addProperty("last_content_type", type);
					item.add("last_content", content.get("data"));
					item.addProperty("last_content_", type == 999 ? content.get("data").getAsString() : "");
				}
				int unread = room.getAsJsonObject("unread").has(self.userId)
						? room.getAsJsonObject("unread").get(self.userId).getAsInt() : 0;
				item.addProperty("is_contains_unread", String.valueOf(unread > 0));
				item.addProperty("unread_volume", unread);
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * page_no -> the caller's system messages (SystemMessageEntity), newest first, as they were
	 * before this request: the listed ones count as read from now on.
	 */
	Object listSystemMessages(Request request) {
		int page = Math.max(1, request.intParam("page_no", 1));
		JsonArray items = new JsonArray();
		synchronized (store) {
			List<JsonObject> all = store.systemMessages.get(request.user.userId);
			if (all != null) {
				int from = all.size() - 1 - (page - 1) * SYSTEM_PAGE_SIZE;
				for (int i = from; i >= 0 && i > from - SYSTEM_PAGE_SIZE; i--) {
					items.add(all.get(i).deepCopy());
					all.get(i).addProperty("is_read", 1);
				}
			}
		}
		return items;
	}

	/** The room of these members, theme and object, or a new one announced to the others. */
	JsonObject findOrCreateRoom(User self, Set<String> members, String theme, String objectId, String objectType) {
		for (JsonObject room : store.chatRooms.values()) {
			if (room.get("chat_room_theme_type").getAsString().equals(theme)
					&& room.get("object_id").getAsString().equals(objectId)
					&& room.get("object_type").getAsString().equals(objectType)
					&& memberIds(room).equals(members)) {
				return room;
			}
		}
		JsonObject room = new JsonObject();
		room.addProperty("chat_room_id", store.nextId());
		room.addProperty("chat_room_theme_type", theme);
		room.addProperty("object_id", objectId);
		room.addProperty("object_type", objectType);
		room.addProperty("t", System.currentTimeMillis());
		JsonArray ids = new JsonArray();
		JsonObject unread = new JsonObject();
		for (String id : members) {
			ids.add(id);
			unread.addProperty(id, 0);
		}
		room.add("members", ids);
		room.add("unread", unread);
		store.chatRooms.put(room.get("chat_room_id").getAsString(), room);
		store.messages.put(room.get("chat_room_id").getAsString(), new ArrayList<JsonObject>());
		for (String id : members) {
			if (id.equals(self.userId)) {
				continue;
			}
			JsonObject pushData = new JsonObject();
			pushData.addProperty("chat_room_id", room.get("chat_room_id").getAsString());
			pushData.addProperty("chat_room_theme_type", theme);
			pushData.addProperty("introducer_name", self.name);
			pushData.addProperty("t", room.get("t").getAsLong());
			push(id, "10", pushData);
		}
		return room;
	}

	/** Stores the sender's message in the room and pushes it (event 11) to the other members. */
	void post(User sender, JsonObject room, JsonObject content) {
		String roomId = room.get("chat_room_id").getAsString();
		JsonObject message = new JsonObject();
		List<String> others = new ArrayList<String>();
		synchronized (store) {
			List<JsonObject> messages = roomMessages(room);
			long t = System.currentTimeMillis();
			if (!messages.isEmpty()) {
				t = Math.max(t, messages.get(messages.size() - 1).get("t").getAsLong());
			}
			message.addProperty("content_id", store.nextId());
			message.addProperty("friend_id", Integer.parseInt(sender.userId));
			message.addProperty("friend_name", sender.name);
			message.addProperty("friend_head_portrait_image_url", sender.headImage);
			message.addProperty("t", t);
			message.add("content", content);
			messages.add(message);
			JsonObject unread = room.getAsJsonObject("unread");
			for (String id : memberIds(room)) {
				if (!id.equals(sender.userId)) {
					unread.addProperty(id, (unread.has(id) ? unread.get(id).getAsInt() : 0) + 1);
					others.add(id);
				}
			}
		}
		for (String id : others) {
			JsonObject pushData;
			synchronized (store) {
				pushData = forViewer(message, store.users.get(id));
			}
			pushData.addProperty("chat_room_id", roomId);
			push(id, "11", pushData);
		}
	}

	/** {"push_event_type", "is_push":"1", "push_data"} to the user's queue. */
	void push(String userId, String event, JsonObject pushData) {
		JsonObject envelope = new JsonObject();
		envelope.addProperty("push_event_type", event);
		envelope.addProperty("is_push", "1");
		envelope.add("push_data", pushData);
		server.publisher.publish(userId, envelope.toString());
	}

	/** The room named by chat_room_id when the caller is in it; 1000 otherwise. */
	JsonObject memberRoom(Request request) throws ApiException {
		JsonObject room = store.chatRooms.get(request.param("chat_room_id", "").trim());
		if (room == null || !isMember(room, request.user.userId)) {
			throw new ApiException(ApiException.FAILED);
		}
		return room;
	}

	/** A copy of the message with the viewer's relationship to its sender. */
	JsonObject forViewer(JsonObject message, User viewer) {
		JsonObject copy = message.deepCopy();
		copy.addProperty("relationship", relationship(viewer.userId, message.get("friend_id").getAsString()));
		return copy;
	}

	List<JsonObject> roomMessages(JsonObject room) {
		return store.messages.get(room.get("chat_room_id").getAsString());
	}

	Set<String> memberIds(JsonObject room) {
		Set<String> ids = new LinkedHashSet<String>();
		for (JsonElement id : room.getAsJsonArray("members")) {
			ids.add(id.getAsString());
		}
		return ids;
	}

	boolean isMember(JsonObject room, String userId) {
		return memberIds(room).contains(userId);
	}

	User firstOther(JsonObject room, User self) {
		for (String id : memberIds(room)) {
			if (!id.equals(self.userId)) {
				return store.users.get(id);
			}
		}
		return null;
	}

	/** What the viewer sees as the room's name: the other members' names. */
	String roomName(JsonObject room, User viewer) {
		StringBuilder name = new StringBuilder();
		for (String id : memberIds(room)) {
			User member = store.users.get(id);
			if (id.equals(viewer.userId) || member == null) {
				continue;
			}
			if (name.length() > 0) {
				name.append("、");
			}
			name.append(member.name);
		}
		return name.toString();
	}

	/** "direct" for a friend, "bis" for a friend's friend, "" otherwise (also for oneself). */
	String relationship(String viewerId, String otherId) {
		Set<String> direct = store.friends.get(viewerId);
		if (viewerId.equals(otherId) || direct == null) {
			return "";
		}
		if (direct.contains(otherId)) {
			return "direct";
		}
		for (String friendId : direct) {
			Set<String> theirs = store.friends.get(friendId);
			if (theirs != null && theirs.contains(otherId)) {
				return "bis";
			}
		}
		return "";
	}

	/** The user ids in a group's "members" (ids, or objects with friend_id). */
	List<String> groupMembers(String groupId) {
		List<String> ids = new ArrayList<String>();
		JsonObject group = store.groups.get(groupId);
		if (group != null && group.has("members") && group.get("members").isJsonArray()) {
			for (JsonElement member : group.getAsJsonArray("members")) {
				if (member.isJsonObject() && member.getAsJsonObject().has("friend_id")) {
					ids.add(member.getAsJsonObject().get("friend_id").getAsString());
				} else if (member.isJsonPrimitive()) {
					ids.add(member.getAsString());
				}
			}
		}
		return ids;
	}

	/** The stored car with this car_id (object_type 99) or transmit_id (6), or null. */
	JsonElement findCar(String objectId, String objectType) {
		String key = "6".equals(objectType) ? "transmit_id" : "99".equals(objectType) ? "car_id" : null;
		if (key == null) {
			return null;
		}
		for (JsonObject car : store.cars.values()) {
			if (car.has(key) && car.get(key).isJsonPrimitive() && car.get(key).getAsString().equals(objectId)) {
				return car.deepCopy();
			}
		}
		return null;
	}

	static List<String> splitIds(String value) {
		List<String> ids = new ArrayList<String>();
		if (value == null) {
			return ids;
		}
		for (String id : value.replace("[", "").replace("]", "").split(",")) {
			if (id.trim().length() > 0) {
				ids.add(id.trim());
			}
		}
		return ids;
	}
}
