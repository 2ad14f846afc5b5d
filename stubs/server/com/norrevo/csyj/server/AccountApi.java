/*
 * Stand-in backend for tests and the start command: the account paths (/user/...). Verification
 * codes are random per number and printed to the server log in place of an SMS, in the wording
 * RegisterNew reads from an SMS.
 */
package com.norrevo.csyj.server;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.util.Base64;
import java.util.regex.Pattern;

class AccountApi implements Handler {

	/** The number format RegisterNew checks before registering. */
	static final Pattern MOBILE = Pattern.compile("1[0-9]{10}");
	/** Not "5" (a debug toast on every request) and not "0" (2 s car list timeout). */
	static final String DEBUG_LOG_LEVEL = "1";

	final StandInServer server;
	final Store store;

	AccountApi(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	@Override
	public Object handle(String path, Request request) throws ApiException {
		if (path.equals("/user/send_verification_code_4_register")) {
			return sendRegisterCode(request);
		} else if (path.equals("/user/register")) {
			return register(request);
		} else if (path.equals("/user/login")) {
			return login(request);
		} else if (path.equals("/user/send_verification_code_4_reset_password")) {
			return sendResetCode(request);
		} else if (path.equals("/user/reset_password")) {
			return resetPassword(request);
		} else if (path.equals("/user/change_password_v2")) {
			return changePassword(request);
		} else if (path.equals("/user/logout")) {
			return logout(request);
		}
		throw new IllegalStateException("not an account path: " + path);
	}

	/** mobile -> {freeze_second, valid_period}; 1121 bad number, 1117 registered, 1119 too often. */
	Object sendRegisterCode(Request request) throws ApiException {
		return sendCode(request, false, "校验码：", "。用于注册圈子APP。APP下载地址 s.appsite.example。");
	}

	/**
	 * A new random code for the number, kept for it and logged in place of the SMS (text before
	 * and after the code); the number must be registered or must not, as the path wants.
	 */
	private Object sendCode(Request request, boolean registered, String smsBefore, String smsAfter) throws ApiException {
		String mobile = request.param("mobile", "").trim();
		if (!MOBILE.matcher(mobile).matches()) {
			throw new ApiException(ApiException.BAD_MOBILE);
		}
		String code;
		synchronized (store) {
			if ((store.userByMobile(mobile) != null) != registered) {
				throw new ApiException(registered ? ApiException.NOT_REGISTERED : ApiException.USER_EXISTS);
			}
			Store.VerificationCode last = store.codes.get(mobile);
			long now = System.currentTimeMillis();
			if (last != null && now - last.sentAt < Store.FREEZE_SECONDS * 1000L) {
				throw new ApiException(ApiException.CODE_TOO_OFTEN);
			}
			code = String.format("%06d", store.random.nextInt(1000000));
			store.codes.put(mobile, new Store.VerificationCode(code, now));
		}
		StandInServer.log("SMS to " + mobile + ": " + smsBefore + code + smsAfter);
		JsonObject data = new JsonObject();
		data.addProperty("freeze_second", String.valueOf(Store.FREEZE_SECONDS));
		data.addProperty("valid_period", String.valueOf(Store.VALID_SECONDS));
		return data;
	}

	/**
	 * mobile, password, confirm_password, verification_code, [merchant_name] -> AccessInfo.
	 * RegisterNew sends the SMS code as password too; the old Register a typed password.
	 */
	Object register(Request request) throws ApiException {
		String mobile = request.param("mobile", "").trim();
		String password = request.param("password", "");
		String verificationCode = request.param("verification_code", "").trim();
		if (!MOBILE.matcher(mobile).matches()) {
			throw new ApiException(ApiException.BAD_MOBILE);
		}
		User user;
		synchronized (store) {
			if (store.userByMobile(mobile) != null) {
				throw new ApiException(ApiException.USER_EXISTS);
			}
			checkCodeAndPassword(mobile, verificationCode, password, request);
			user = store.register(mobile, password, request.param("merchant_name"));
			store.codes.remove(mobile);
		}
		server.publisher.declareQueue(user.userId);
		return accessInfo(user);
	}

	/**
	 * user_name (mobile), password (MD5hex(MD5hex(pw)), upper case), version_id -> AccessInfo with a
	 * new auth_code; 1111 unknown number, 1112 wrong password.
	 */
	Object login(Request request) throws ApiException {
		User user = store.userByMobile(request.param("user_name", "").trim());
		if (user == null) {
			throw new ApiException(ApiException.NOT_REGISTERED);
		}
		if (!user.accessSecret.equalsIgnoreCase(request.param("password", ""))) {
			throw new ApiException(ApiException.WRONG_PASSWORD);
		}
		synchronized (store) {
			user.authCode = store.newAuthCode();
		}
		server.publisher.declareQueue(user.userId);
		return accessInfo(user);
	}

	/**
	 * mobile -> {freeze_second, valid_period}; 1121 bad number, 1111 not registered, 1119 too often.
	 * The code goes to the log in the wording ForgetPassword reads from an SMS.
	 */
	Object sendResetCode(Request request) throws ApiException {
		return sendCode(request, true, "验证码：", "。您正在进行圈子密码找回操作，切勿将验证码泄漏于他人。");
	}

	/**
	 * The code last sent to the number, given within its time (else WRONG_CODE), and the
	 * password given twice (else FAILED); the store is held.
	 */
	private void checkCodeAndPassword(String mobile, String verificationCode, String password, Request request)
			throws ApiException {
		Store.VerificationCode code = store.codes.get(mobile);
		if (code == null || !code.code.equals(verificationCode)
				|| System.currentTimeMillis() - code.sentAt > Store.VALID_SECONDS * 1000L) {
			throw new ApiException(ApiException.WRONG_CODE);
		}
		if (password.length() == 0 || !password.equals(request.param("confirm_password"))) {
			throw new ApiException(ApiException.FAILED);
		}
	}

	/**
	 * mobile, password, confirm_password, verification_code -> {}; 1121 bad number, 1111 not
	 * registered, 1122 wrong or expired code, 1000 empty or unequal passwords. The new password holds
	 * for the next /user/login.
	 */
	Object resetPassword(Request request) throws ApiException {
		String mobile = request.param("mobile", "").trim();
		String password = request.param("password", "");
		String verificationCode = request.param("verification_code", "").trim();
		if (!MOBILE.matcher(mobile).matches()) {
			throw new ApiException(ApiException.BAD_MOBILE);
		}
		synchronized (store) {
			User user = store.userByMobile(mobile);
			if (user == null) {
				throw new ApiException(ApiException.NOT_REGISTERED);
			}
			checkCodeAndPassword(mobile, verificationCode, password, request);
			user.accessSecret = Store.md5Hex(Store.md5Hex(typedResetPassword(password)));
			store.codes.remove(mobile);
		}
		return null;
	}

	/**
	 * ForgetPassword sends base64(UTF-8 password), the older Retrieve screen the password as typed;
	 * the query is not URL-encoded, so a base64 '+' arrives as a space. A value that is the base64
	 * of printable text is read as the former, any other value as typed.
	 */
	static String typedResetPassword(String value) {
		String base64 = value.replace(' ', '+');
		String text = base64Text(base64);
		if (text == null || text.length() == 0) {
			return value;
		}
		for (int i = 0; i < text.length(); i++) {
			if (Character.isISOControl(text.charAt(i))) {
				return value;
			}
		}
		return text;
	}

	/** The UTF-8 text of a padded base64 value, or null when it is not one. */
	static String base64Text(String base64) {
		try {
			byte[] bytes = Base64.getDecoder().decode(base64);
			if (!Base64.getEncoder().encodeToString(bytes).equals(base64)) {
				return null;
			}
			return StandInServer.UTF8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
		} catch (IllegalArgumentException e) {
			return null;
		} catch (CharacterCodingException e) {
			return null;
		}
	}

	/**
	 * new_password = base64(URL-encoded password) -> {auth_code}: the caller's password changes and
	 * it gets a new auth_code (the old one answers 1115 from now on); 1000 for an empty password.
	 */
	Object changePassword(Request request) throws ApiException {
		String encoded = base64Text(request.param("new_password", "").replace(' ', '+'));
		String password;
		try {
			password = encoded == null ? "" : URLDecoder.decode(encoded, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		} catch (IllegalArgumentException e) {
			password = "";
		}
		if (password.length() == 0) {
			throw new ApiException(ApiException.FAILED);
		}
		JsonObject data = new JsonObject();
		synchronized (store) {
			request.user.accessSecret = Store.md5Hex(Store.md5Hex(password));
			request.user.authCode = store.newAuthCode();
			data.addProperty("auth_code", request.user.authCode);
		}
		return data;
	}

	/** -> {}: the caller's auth_code is dropped, so its requests answer 1115 until the next login. */
	Object logout(Request request) {
		synchronized (store) {
			request.user.authCode = null;
		}
		return null;
	}

	/** The AccessInfo entity the app stores after login/register. */
	JsonObject accessInfo(User user) {
		JsonObject rmq = new JsonObject();
		rmq.addProperty("ip", RabbitPublisher.HOST);
		rmq.addProperty("port", RabbitPublisher.PORT);
		rmq.addProperty("user", RabbitPublisher.USER);
		rmq.addProperty("password", RabbitPublisher.PASSWORD);
		rmq.addProperty("queue", RabbitPublisher.queueName(user.userId));
		rmq.addProperty("vhost", RabbitPublisher.VHOST);

		JsonObject filePaths = new JsonObject();
		filePaths.addProperty("kpc_image", UploadApi.bucketPath(server, UploadApi.IMAGE_BUCKET));
		filePaths.addProperty("kpc_audio", UploadApi.bucketPath(server, UploadApi.AUDIO_BUCKET));
		filePaths.addProperty("kpc_video", UploadApi.bucketPath(server, UploadApi.VIDEO_BUCKET));

		JsonObject info = new JsonObject();
		synchronized (store) {
			info.addProperty("user_id", user.userId);
			info.addProperty("user_name", user.name);
			info.addProperty("head_image", user.headImage);
			info.addProperty("auth_code", user.authCode);
		}
		info.addProperty("debug_log_level", DEBUG_LOG_LEVEL);
		info.add("rmq_settings", rmq);
		info.add("file_paths", filePaths);
		return info;
	}
}
