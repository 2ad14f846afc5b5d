/*
 * Stand-in backend for tests and the start command: one request's parameters, merged from the
 * query string (where the app puts all of them, also for POST) and the body (form, JSON object or
 * multipart with files).
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Request {

	private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
	private static final Pattern CONTENT_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

	final String method;
	final String path;
	final Map<String, String> params = new LinkedHashMap<String, String>();
	final Map<String, FilePart> files = new HashMap<String, FilePart>();
	/** The caller, set by the dispatcher on paths that need user_id/auth_code. */
	User user;

	Request(String method, String path) {
		this.method = method;
		this.path = path;
	}

	String param(String name) {
		return params.get(name);
	}

	String param(String name, String fallback) {
		String value = params.get(name);
		return value == null ? fallback : value;
	}

	int intParam(String name, int fallback) {
		try {
			return Integer.parseInt(params.get(name).trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	static Request read(HttpExchange exchange, String path) throws IOException {
		Request request = new Request(exchange.getRequestMethod(), path);
		readForm(exchange.getRequestURI().getRawQuery(), request.params);
		byte[] body = exchange.getRequestBody().readAllBytes();
		if (body.length == 0) {
			return request;
		}
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		type = type == null ? "" : type;
		String lower = type.toLowerCase();
		if (lower.startsWith("multipart/form-data")) {
			int at = lower.indexOf("boundary=");
			if (at >= 0) {
				String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim();
				if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
					boundary = boundary.substring(1, boundary.length() - 1);
				}
				readMultipart(body, boundary, request);
			}
		} else if (lower.contains("json") || (body[0] == '{' && !lower.contains("form-urlencoded"))) {
			readJson(new String(body, StandInServer.UTF8), request.params);
		} else {
			readForm(new String(body, StandInServer.UTF8), request.params);
		}
		return request;
	}

	/** k1=v1&k2=v2; values are percent-decoded as UTF-8 ('+' is a space); bad escapes stay raw. */
	static void readForm(String form, Map<String, String> into) {
		if (form == null || form.length() == 0) {
			return;
		}
		for (String pair : form.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(decode(key), decode(value));
		}
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (IllegalArgumentException e) {
			return s;
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/** A JSON object body: each member becomes a param (objects and arrays as JSON text). */
	static void readJson(String json, Map<String, String> into) {
		JsonElement root;
		try {
			root = JsonParser.parseString(json);
		} catch (RuntimeException e) {
			return;
		}
		if (!root.isJsonObject()) {
			return;
		}
		for (Map.Entry<String, JsonElement> member : ((JsonObject) root).entrySet()) {
			JsonElement value = member.getValue();
			if (value.isJsonNull()) {
				continue;
			}
			into.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
		}
	}

	static void readMultipart(byte[] body, String boundary, Request request) {
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandInServer.UTF8);
		byte[] first = ("--" + boundary).getBytes(StandInServer.UTF8);
		int pos = indexOf(body, first, 0);
		if (pos < 0) {
			return;
		}
		pos += first.length;
		while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
			int headerStart = indexOf(body, "\r\n".getBytes(StandInServer.UTF8), pos) + 2;
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandInServer.UTF8), headerStart);
			if (headerStart < 2 || headerEnd < 0) {
				return;
			}
			int next = indexOf(body, delimiter, headerEnd + 4);
			if (next < 0) {
				return;
			}
			String headers = new String(body, headerStart, headerEnd - headerStart, StandInServer.UTF8);
			byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next);
			Matcher name = NAME.matcher(headers);
			if (name.find()) {
				Matcher filename = FILENAME.matcher(headers);
				if (filename.find()) {
					Matcher type = CONTENT_TYPE.matcher(headers);
					request.files.put(name.group(1), new FilePart(filename.group(1),
							type.find() ? type.group(1) : "application/octet-stream", content));
				} else {
					request.params.put(name.group(1), new String(content, StandInServer.UTF8));
				}
			}
			pos = next + delimiter.length;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** An uploaded file from a multipart body. */
	static class FilePart {
		final String filename;
		final String contentType;
		final byte[] content;

		FilePart(String filename, String contentType, byte[] content) {
			this.filename = filename;
			this.contentType = contentType;
			this.content = content;
		}
	}
}
