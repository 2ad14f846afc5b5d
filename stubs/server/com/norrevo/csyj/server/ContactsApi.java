/*
 * Stand-in backend for tests and the start command: contacts, circle groups, colleagues and the
 * merchant (company) of a user. Friends are the store's friend lists (both ways); a colleague
 * request that the added user accepts puts both in one merchant and makes them friends. Groups
 * are store.groups {friend_group_id, grou_name, creator_id, members [user_ids]}.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class ContactsApi implements Handler {

	final StandInServer server;
	final Store store;

	ContactsApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		synchronized (store) {
			if (path.equals("/friend/list")) {
				return friendList(request);
			} else if (path.equals("/collect/remove_contacter")) {
				return removeContacter(request);
			} else if (path.equals("/friend/introduce_2_friend")) {
				return introduceToFriend(request);
			} else if (path.equals("/user/introduce_2_install")) {
				return introduceToInstall(request);
			} else if (path.equals("/useraction/call_4_want_2_introduced_2_new_friend")) {
				return wantIntroduction(request);
			} else if (path.equals("/friend_group/list")) {
				return groupList(request);
			} else if (path.equals("/friend_group/add")) {
				return addGroup(request);
			} else if (path.equals("/friend_group/add_member")) {
				return addMembers(request);
			} else if (path.equals("/friend_group/list_member")) {
				return listMembers(request);
			} else if (path.equals("/friend_group/remove_member")) {
				return removeMembers(request);
			} else if (path.equals("/friend_group/quit")) {
				return quitGroup(request);
			} else if (path.equals("/setting/get_merchant")) {
				return merchant(request);
			} else if (path.equals("/setting/modify_merchant_name")) {
				return modifyMerchant(request, true);
			} else if (path.equals("/setting/modify_merchant_address")) {
				return modifyMerchant(request, false);
			} else if (path.equals("/setting/list_colleague")) {
				return listColleagues(request);
			} else if (path.equals("/setting/add_colleague")) {
				return addColleague(request);
			} else if (path.equals("/setting/remove_colleague")) {
				return removeColleague(request);
			} else if (path.equals("/setting/drop_out_of_merchant")) {
				return dropOut(request);
			} else if (path.equals("/setting/add_colleague_count")) {
				return todoCount(request);
			} else if (path.equals("/setting/add_colleague_todo")) {
				return todoHead(request);
			} else if (path.equals("/setting/add_colleague_todolist")) {
				return todoList(request);
			} else if (path.equals("/setting/handle_add_colleague")) {
				return handleRequest(request);
			}
		}
		throw new IllegalStateException("not a contacts path: " + path);
	}

	// ---------------------------------------------------------------- friends

	/** -> [ContactInfo]: the caller's direct friends. */
	Object friendList(Request request) {
		JsonArray list = new JsonArray();
		for (String id : friendsOf(request.user.userId)) {
			User friend = store.users.get(id);
			if (friend != null) {
				list.add(person(friend, request.user));
			}
		}
		return list;
	}

	/** The ContactInfo fields of a user as the viewer sees them. */
	JsonObject person(User user, User viewer) {
		Set<String> direct = friendsOf(user.userId);
		Set<String> bis = new LinkedHashSet<String>();
		for (String id : direct) {
			for (String other : friendsOf(id)) {
				if (!other.equals(user.userId) && !direct.contains(other)) {
					bis.add(other);
				}
			}
		}
		int mutual = 0;
		for (String id : friendsOf(viewer.userId)) {
			if (direct.contains(id)) {
				mutual++;
			}
		}
		JsonObject entry = new JsonObject();
		entry.addProperty("friend_id", user.userId);
		entry.addProperty("friend_name", user.name);
		entry.addProperty("friend_mobile", user.mobile);
		entry.addProperty("head_portrait_image_url", user.headImage);
		entry.addProperty("first_letter", firstLetter(user.name));
		entry.addProperty("releationship", relationship(viewer.userId, user.userId));
		entry.addProperty("merchant_name", user.merchantName);
		entry.addProperty("mutual_friend_volume", String.valueOf(mutual));
		entry.addProperty("direct_volume", String.valueOf(direct.size()));
		entry.addProperty("bis_volume", String.valueOf(bis.size()));
		entry.addProperty("is_sct_installed", "1");
		return entry;
	}

	/** contact_number (a friend_id) -> {}: the two are no longer friends; 1000 for someone not a friend. */
	Object removeContacter(Request request) throws ApiException {
		String friendId = request.param("contact_number", "").trim();
		if (!friendsOf(request.user.userId).contains(friendId)) {
			throw new ApiException(ApiException.FAILED);
		}
		store.friends.get(request.user.userId).remove(friendId);
		if (store.friends.containsKey(friendId)) {
			store.friends.get(friendId).remove(request.user.userId);
		}
		return null;
	}

	/**
	 * direct_mobiles, bis_mobile, car_id -> {}: each registered friend named in direct_mobiles gets
	 * a system message asking to introduce the caller to the person with bis_mobile.
	 */
	Object introduceToFriend(Request request) throws ApiException {
		User self = request.user;
		String bisMobile = request.param("bis_mobile", "").trim();
		int sent = 0;
		for (JsonElement mobile : PublishApi.ids(request.param("direct_mobiles", ""))) {
			User middle = store.usersByMobile.get(mobile.getAsString());
			if (middle == null || !friendsOf(self.userId).contains(middle.userId)) {
				continue;
			}
			store.addSystemMessage(middle.userId, "1", self.name,
					self.name + "（" + self.mobile + "）想认识您的好友（" + bisMobile + "），请帮忙引荐");
			JsonObject invitation = new JsonObject();
			invitation.addProperty("user_id", self.userId);
			invitation.addProperty("path", request.path);
			invitation.addProperty("mobile", middle.mobile);
			invitation.addProperty("bis_mobile", bisMobile);
			invitation.addProperty("car_id", request.param("car_id", ""));
			store.invitations.add(invitation);
			sent++;
		}
		if (sent == 0) {
			throw new ApiException(ApiException.FAILED);
		}
		return null;
	}

	/** mobiles (comma list) -> {}: one install invitation per number. */
	Object introduceToInstall(Request request) {
		for (JsonElement mobile : PublishApi.ids(request.param("mobiles", ""))) {
			JsonObject invitation = new JsonObject();
			invitation.addProperty("user_id", request.user.userId);
			invitation.addProperty("path", request.path);
			invitation.addProperty("mobile", mobile.getAsString());
			store.invitations.add(invitation);
		}
		return null;
	}

	/** mid_number, new_friend_number -> {}: the wish is kept with the caller's reports. */
	Object wantIntroduction(Request request) {
		JsonObject action = new JsonObject();
		action.addProperty("user_id", request.user.userId);
		action.addProperty("path", request.path);
		action.addProperty("mid_number", request.param("mid_number", ""));
		action.addProperty("new_friend_number", request.param("new_friend_number", ""));
		store.userActions.add(action);
		return null;
	}

	// ---------------------------------------------------------------- groups

	/** -> [ContactInfo with the group fields]: the groups the caller is a member of. */
	Object groupList(Request request) {
		JsonArray list = new JsonArray();
		for (JsonObject group : store.groups.values()) {
			List<String> members = members(group);
			if (!members.contains(request.user.userId)) {
				continue;
			}
			User creator = store.users.get(str(group, "creator_id"));
			JsonArray heads = new JsonArray();
			for (String id : members) {
				User member = store.users.get(id);
				heads.add(member == null ? "" : member.headImage);
			}
			JsonObject entry = new JsonObject();
			entry.addProperty("friend_group_id", str(group, "friend_group_id"));
			entry.addProperty("grou_name", str(group, "grou_name"));
			entry.addProperty("member_volume", String.valueOf(members.size()));
			entry.add("member_head_image", heads);
			entry.addProperty("member_head_image_url", creator == null ? "" : creator.headImage);
			entry.addProperty("is_creator", request.user.userId.equals(str(group, "creator_id")) ? "1" : "0");
			entry.addProperty("creator_name", creator == null ? "" : creator.name);
			entry.addProperty("first_letter", "!");
			list.add(entry);
		}
		return list;
	}

	/** friend_ids (comma), group_name -> {}: a new group of the caller and those friends; 1000 for no name or a stranger. */
	Object addGroup(Request request) throws ApiException {
		String name = request.param("group_name", "").trim();
		List<String> ids = friendIds(request);
		if (name.length() == 0 || ids.isEmpty()) {
			throw new ApiException(ApiException.FAILED);
		}
		JsonObject group = new JsonObject();
		String groupId = store.nextId();
		group.addProperty("friend_group_id", groupId);
		group.addProperty("grou_name", name);
		group.addProperty("creator_id", request.user.userId);
		JsonArray members = new JsonArray();
		members.add(request.user.userId);
		for (String id : ids) {
			members.add(id);
		}
		group.add("members", members);
		store.groups.put(groupId, group);
		return null;
	}

	/** friend_group_id, friend_ids -> {}: the caller's friends join the group; 1000 unless the caller created it. */
	Object addMembers(Request request) throws ApiException {
		JsonObject group = createdGroup(request);
		List<String> ids = friendIds(request);
		if (ids.isEmpty()) {
			throw new ApiException(ApiException.FAILED);
		}
		List<String> members = members(group);
		for (String id : ids) {
			if (!members.contains(id)) {
				group.getAsJsonArray("members").add(id);
			}
		}
		return null;
	}

	/** friend_group_id -> [ContactInfo]: the members, the creator first flagged is_creator "1"; 1000 for a non-member. */
	Object listMembers(Request request) throws ApiException {
		JsonObject group = store.groups.get(request.param("friend_group_id", ""));
		if (group == null || !members(group).contains(request.user.userId)) {
			throw new ApiException(ApiException.FAILED);
		}
		JsonArray list = new JsonArray();
		for (String id : members(group)) {
			User member = store.users.get(id);
			if (member == null) {
				continue;
			}
			JsonObject entry = id.equals(request.user.userId) ? person(member, member) : person(member, request.user);
			entry.addProperty("friend_group_id", str(group, "friend_group_id"));
			entry.addProperty("member_head_image_url", member.headImage);
			entry.addProperty("is_creator", id.equals(str(group, "creator_id")) ? "1" : "0");
			list.add(entry);
		}
		return list;
	}

	/** friend_group_id, friend_ids -> {}: the members leave the group; 1000 unless the caller created it, or for the creator. */
	Object removeMembers(Request request) throws ApiException {
		JsonObject group = createdGroup(request);
		List<String> ids = new ArrayList<String>();
		for (JsonElement id : PublishApi.ids(request.param("friend_ids", ""))) {
			ids.add(id.getAsString());
		}
		List<String> members = members(group);
		if (ids.isEmpty() || ids.contains(request.user.userId) || !members.containsAll(ids)) {
			throw new ApiException(ApiException.FAILED);
		}
		for (Iterator<JsonElement> it = group.getAsJsonArray("members").iterator(); it.hasNext();) {
			if (ids.contains(it.next().getAsString())) {
				it.remove();
			}
		}
		return null;
	}

	/** friend_group_id -> {}: the creator dissolves the group, a member leaves it; 1000 for a non-member. */
	Object quitGroup(Request request) throws ApiException {
		JsonObject group = store.groups.get(request.param("friend_group_id", ""));
		if (group == null || !members(group).contains(request.user.userId)) {
			throw new ApiException(ApiException.FAILED);
		}
		if (request.user.userId.equals(str(group, "creator_id"))) {
			store.groups.remove(str(group, "friend_group_id"));
			return null;
		}
		for (Iterator<JsonElement> it = group.getAsJsonArray("members").iterator(); it.hasNext();) {
			if (request.user.userId.equals(it.next().getAsString())) {
				it.remove();
			}
		}
		return null;
	}

	/** The group named by friend_group_id, created by the caller; 1000 otherwise. */
	JsonObject createdGroup(Request request) throws ApiException {
		JsonObject group = store.groups.get(request.param("friend_group_id", ""));
		if (group == null || !request.user.userId.equals(str(group, "creator_id"))) {
			throw new ApiException(ApiException.FAILED);
		}
		return group;
	}

	/** friend_ids as a list; 1000 when one of them is not the caller's friend. */
	List<String> friendIds(Request request) throws ApiException {
		List<String> ids = new ArrayList<String>();
		for (JsonElement id : PublishApi.ids(request.param("friend_ids", ""))) {
			if (!friendsOf(request.user.userId).contains(id.getAsString())) {
				throw new ApiException(ApiException.FAILED);
			}
			ids.add(id.getAsString());
		}
		return ids;
	}

	static List<String> members(JsonObject group) {
		List<String> ids = new ArrayList<String>();
		for (JsonElement id : group.getAsJsonArray("members")) {
			ids.add(id.getAsString());
		}
		return ids;
	}

	// ---------------------------------------------------------------- merchant and colleagues

	String merchantKey(User user) {
		String key = store.merchantOf.get(user.userId);
		return key == null ? user.userId : key;
	}

	/** The other users in the user's merchant, in registration order. */
	List<User> colleaguesOf(User user) {
		List<User> list = new ArrayList<User>();
		String key = merchantKey(user);
		for (User other : store.users.values()) {
			if (!other.userId.equals(user.userId) && merchantKey(other).equals(key)) {
				list.add(other);
			}
		}
		return list;
	}

	/** -> UserMerchantInfo. */
	Object merchant(Request request) {
		JsonObject data = new JsonObject();
		data.addProperty("merchant_name", request.user.merchantName);
		data.addProperty("merchant_address", request.user.merchantAddress);
		return data;
	}

	/** merchant_name or merchant_address -> {}: changed for the caller and the colleagues. */
	Object modifyMerchant(Request request, boolean name) {
		List<User> all = colleaguesOf(request.user);
		all.add(request.user);
		for (User user : all) {
			if (name) {
				user.merchantName = request.param("merchant_name", "");
			} else {
				user.merchantAddress = request.param("merchant_address", "");
			}
		}
		return null;
	}

	/** -> [Colleague]. */
	Object listColleagues(Request request) {
		JsonArray list = new JsonArray();
		for (User colleague : colleaguesOf(request.user)) {
			JsonObject person = person(colleague, request.user);
			JsonObject entry = new JsonObject();
			entry.addProperty("colleague_user_id", colleague.userId);
			entry.addProperty("colleague_mobile", colleague.mobile);
			entry.addProperty("colleague_nick_name", colleague.name);
			entry.addProperty("colleague_head_image_url", colleague.headImage);
			entry.add("colleague_relationship", person.get("releationship"));
			entry.addProperty("is_app_installed", "1");
			entry.add("mutual_friend_volume", person.get("mutual_friend_volume"));
			entry.add("first_letter", person.get("first_letter"));
			list.add(entry);
		}
		return list;
	}

	/**
	 * colleague_mobile, colleague_name -> {result_type}: "1" already a colleague, "2" a request now
	 * waits for that number to accept; 1000 for the caller's own number or an empty one.
	 */
	Object addColleague(Request request) throws ApiException {
		User self = request.user;
		String mobile = request.param("colleague_mobile", "").trim();
		if (mobile.length() == 0 || mobile.equals(self.mobile)) {
			throw new ApiException(ApiException.FAILED);
		}
		JsonObject data = new JsonObject();
		User other = store.usersByMobile.get(mobile);
		if (other != null && merchantKey(other).equals(merchantKey(self))) {
			data.addProperty("result_type", "1");
			return data;
		}
		if (pendingFrom(self.userId, mobile) == null) {
			JsonObject pending = new JsonObject();
			pending.addProperty("pending_id", store.nextId());
			pending.addProperty("from_user_id", self.userId);
			pending.addProperty("to_mobile", mobile);
			pending.addProperty("colleague_name", request.param("colleague_name", ""));
			pending.addProperty("occurrence_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			store.colleagueRequests.add(pending);
		}
		data.addProperty("result_type", "2");
		return data;
	}

	JsonObject pendingFrom(String userId, String mobile) {
		for (JsonObject pending : store.colleagueRequests) {
			if (userId.equals(str(pending, "from_user_id")) && mobile.equals(str(pending, "to_mobile"))) {
				return pending;
			}
		}
		return null;
	}

	/** colleague_mobile -> {}: the colleague leaves the caller's merchant, or the caller's request to that number is withdrawn; 1000 otherwise. */
	Object removeColleague(Request request) throws ApiException {
		String mobile = request.param("colleague_mobile", "").trim();
		User other = store.usersByMobile.get(mobile);
		if (other != null && !other.userId.equals(request.user.userId)
				&& merchantKey(other).equals(merchantKey(request.user))) {
			store.merchantOf.put(other.userId, other.userId + "-" + store.nextId());
			return null;
		}
		JsonObject pending = pendingFrom(request.user.userId, mobile);
		if (pending == null) {
			throw new ApiException(ApiException.FAILED);
		}
		store.colleagueRequests.remove(pending);
		return null;
	}

	/** -> {}: the caller leaves the merchant and is alone in a new one. */
	Object dropOut(Request request) {
		store.merchantOf.put(request.user.userId, request.user.userId + "-" + store.nextId());
		return new JsonObject();
	}

	/** The requests waiting for the caller's number, newest first. */
	List<JsonObject> pendingFor(User user) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject pending : store.colleagueRequests) {
			if (user.mobile.equals(str(pending, "to_mobile")) && store.users.containsKey(str(pending, "from_user_id"))) {
				list.add(pending);
			}
		}
		Collections.reverse(list);
		return list;
	}

	/** ColleagueWaitVerification: who asks (the requester and the merchant to join). */
	JsonObject verification(JsonObject pending) {
		User from = store.users.get(str(pending, "from_user_id"));
		JsonObject entry = new JsonObject();
		entry.addProperty("pending_id", str(pending, "pending_id"));
		entry.addProperty("user_name", from.name);
		entry.addProperty("user_head_img", from.headImage);
		entry.addProperty("user_mobile", from.mobile);
		entry.addProperty("merchant_name", from.merchantName);
		entry.addProperty("merchant_addr", from.merchantAddress);
		entry.addProperty("occurrence_time", str(pending, "occurrence_time"));
		return entry;
	}

	/** -> {cof_colleague_todo}. */
	Object todoCount(Request request) {
		JsonObject data = new JsonObject();
		data.addProperty("cof_colleague_todo", String.valueOf(pendingFor(request.user).size()));
		return data;
	}

	/** -> ColleagueWaitVerificationHead {cof_colleague_todo, newest_pending}. */
	Object todoHead(Request request) {
		List<JsonObject> pending = pendingFor(request.user);
		JsonObject data = new JsonObject();
		data.addProperty("cof_colleague_todo", String.valueOf(pending.size()));
		if (!pending.isEmpty()) {
			data.add("newest_pending", verification(pending.get(0)));
		}
		return data;
	}

	/** -> [ColleagueWaitVerification]. */
	Object todoList(Request request) {
		JsonArray list = new JsonArray();
		for (JsonObject pending : pendingFor(request.user)) {
			list.add(verification(pending));
		}
		return list;
	}

	/**
	 * pending_id, handle_result ("1" accept, "2" reject) -> {}: on accepting, the caller joins the
	 * requester's merchant (its name and address) and becomes friends with its people; 1000 for a
	 * request not for the caller or another result.
	 */
	Object handleRequest(Request request) throws ApiException {
		User self = request.user;
		String result = request.param("handle_result", "");
		JsonObject found = null;
		for (JsonObject pending : pendingFor(self)) {
			if (str(pending, "pending_id").equals(request.param("pending_id", ""))) {
				found = pending;
			}
		}
		if (found == null || !(result.equals("1") || result.equals("2"))) {
			throw new ApiException(ApiException.FAILED);
		}
		store.colleagueRequests.remove(found);
		if (result.equals("1")) {
			User from = store.users.get(str(found, "from_user_id"));
			store.merchantOf.put(self.userId, merchantKey(from));
			self.merchantName = from.merchantName;
			self.merchantAddress = from.merchantAddress;
			for (User colleague : colleaguesOf(self)) {
				store.makeFriends(self.userId, colleague.userId);
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- helpers

	Set<String> friendsOf(String userId) {
		Set<String> ids = store.friends.get(userId);
		return ids == null ? Collections.<String>emptySet() : ids;
	}

	String relationship(String viewerId, String otherId) {
		if (viewerId.equals(otherId)) {
			return "self";
		}
		if (friendsOf(viewerId).contains(otherId)) {
			return "direct";
		}
		for (String id : friendsOf(viewerId)) {
			if (friendsOf(id).contains(otherId)) {
				return "bis";
			}
		}
		return "";
	}

	/** The upper-case first letter of a Latin name, "#" for anything else (digits, Chinese). */
	static String firstLetter(String name) {
		if (name != null && name.length() > 0 && name.charAt(0) < 128 && Character.isLetter(name.charAt(0))) {
			return name.substring(0, 1).toUpperCase();
		}
		return "#";
	}

	static String str(JsonObject object, String key) {
		JsonElement value = object.get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}
}
