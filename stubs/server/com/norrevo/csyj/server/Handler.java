/*
 * Stand-in backend for tests and the start command: one area of paths (AccountApi, SettingApi,
 * UploadApi, ...). StandInServer.registerRoutes() maps each path to its area.
 */
package com.norrevo.csyj.server;

interface Handler {

	/**
	 * Returns the reply's "data" (a Gson-serialisable object; null means {}), or a RawReply for
	 * replies outside the envelope. Throws ApiException for a non-zero err_no.
	 */
	Object handle(String path, Request request) throws ApiException;
}
