/*
 * Stand-in backend for tests and the start command: uploads. /setting/get_upload_token turns the
 * app's put policy into a token; the upload stand-in POSTs multipart (token, key, file) to
 * /upload; the file is then served by GET at the URL the app builds from the key,
 * "http://" + file_paths.kpc_* + ".qiniudn.com/" + key, which with file_paths.kpc_image =
 * "127.0.0.1:<port>/files/sct-img" is http://127.0.0.1:<port>/files/sct-img.qiniudn.com/<key>.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.util.Base64;

class UploadApi implements Handler {

	static final String UPLOAD_PATH = "/upload";
	static final String FILES_PREFIX = "/files/";
	static final String DOMAIN_SUFFIX = ".qiniudn.com/";

	static final String IMAGE_BUCKET = "sct-img";
	static final String AUDIO_BUCKET = "sct-audio";
	static final String VIDEO_BUCKET = "sct-video";

	final StandInServer server;
	final Store store;

	UploadApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	/** What the login reply sends as file_paths.kpc_*: the app puts "http://" before it. */
	static String bucketPath(StandInServer server, String bucket) {
		return server.hostAndPort() + FILES_PREFIX + bucket;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/setting/get_upload_token")) {
			return uploadToken(request);
		} else if (path.equals(UPLOAD_PATH)) {
			return upload(request);
		} else if (path.startsWith(FILES_PREFIX)) {
			return file(path.substring(FILES_PREFIX.length()));
		}
		throw new IllegalStateException("not an upload path: " + path);
	}

	/**
	 * put_policy = base64 of {"scope": file_paths.kpc_*, "deadline": epoch seconds} (sent raw, so
	 * a '+' may arrive as a space), store_supporter -> {upload_token}.
	 */
	Object uploadToken(Request request) throws ApiException {
		String scope;
		try {
			String policy = request.param("put_policy", "").trim().replace(' ', '+').replace('-', '+').replace('_', '/');
			String json = new String(Base64.getMimeDecoder().decode(policy), StandInServer.UTF8);
			scope = JsonParser.parseString(json).getAsJsonObject().get("scope").getAsString();
		} catch (RuntimeException e) {
			StandInServer.log("bad put_policy: " + e);
			throw new ApiException(ApiException.FAILED);
		}
		// The deadline is not checked: under Robolectric the app's clock is a fake uptime clock.
		String bucket = scope.substring(scope.lastIndexOf('/') + 1);
		JsonObject data = new JsonObject();
		synchronized (store) {
			String token = new BigInteger(128, store.random).toString(16);
			store.uploadTokens.put(token, bucket);
			data.addProperty("upload_token", token);
		}
		return data;
	}

	/** Multipart token, key, file -> {"hash", "key"} (no envelope); 401 for a bad token. */
	Object upload(Request request) {
		String token = request.param("token", "");
		String key = request.param("key", "");
		Request.FilePart file = request.files.get("file");
		if (key.length() == 0 || file == null) {
			return RawReply.json(400, "{\"error\":\"key and file are required\"}");
		}
		JsonObject reply = new JsonObject();
		synchronized (store) {
			String bucket = store.uploadTokens.get(token);
			if (bucket == null) {
				return RawReply.json(401, "{\"error\":\"bad token\"}");
			}
			store.files.put(bucket + "/" + key, new Store.StoredFile(file.contentType, file.content));
			reply.addProperty("hash", Store.md5Hex(file.content).toLowerCase());
			reply.addProperty("key", key);
			StandInServer.log("stored " + file.content.length + " bytes at http://"
					+ bucketPath(server, bucket) + DOMAIN_SUFFIX + key);
		}
		return RawReply.json(reply.toString());
	}

	/** "<bucket>.qiniudn.com/<key>" -> the stored file, or 404. */
	Object file(String rest) {
		int at = rest.indexOf(DOMAIN_SUFFIX);
		if (at < 0) {
			return RawReply.text(404, "not found");
		}
		String bucket = rest.substring(0, at);
		String key;
		try {
			key = URLDecoder.decode(rest.substring(at + DOMAIN_SUFFIX.length()).replace("+", "%2B"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		} catch (IllegalArgumentException e) {
			key = rest.substring(at + DOMAIN_SUFFIX.length());
		}
		Store.StoredFile stored;
		synchronized (store) {
			stored = store.files.get(bucket + "/" + key);
		}
		if (stored == null) {
			return RawReply.text(404, "not found");
		}
		return new RawReply(200, stored.contentType, stored.content);
	}
}
