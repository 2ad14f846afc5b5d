/*
 * Stand-in backend for tests and the start command: a reply sent as is, outside the
 * {"err_no", "data"} envelope (uploads, stored files, errors).
 */
package com.norrevo.csyj.server;

class RawReply {
	final int status;
	final String contentType;
	final byte[] body;

	RawReply(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	static RawReply json(String json) {
		return json(200, json);
	}

	static RawReply json(int status, String json) {
		return new RawReply(status, "application/json; charset=utf-8", json.getBytes(StandInServer.UTF8));
	}

	static RawReply text(int status, String text) {
		return new RawReply(status, "text/plain; charset=utf-8", text.getBytes(StandInServer.UTF8));
	}
}
