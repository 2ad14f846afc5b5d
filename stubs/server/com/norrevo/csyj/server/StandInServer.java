/*
 * Stand-in backend for tests and the start command (not the app's real server): answers the app's
 * API paths on a loopback port with the {"err_no", "data"} envelope, computed from an in-memory
 * store. Routes are registered in registerRoutes(); each area class (AccountApi, SettingApi,
 * UploadApi, ...) answers its own paths.
 */
package com.norrevo.csyj.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StandInServer {

	/** The app's base URL ends in this path; requests may come with or without it. */
	static final String API_PREFIX = "/up_to_date/csyj";

	static final Charset UTF8 = Charset.forName("UTF-8");

	final Gson gson = new Gson();
	final Store store;
	final RabbitPublisher publisher = new RabbitPublisher();

	private final Map<String, Route> routes = new HashMap<String, Route>();
	private HttpServer server;
	private ExecutorService executor;

	/** The in-memory store, for tests that set up users and data. */
	public Store store() {
		return store;
	}

	/** The AccessInfo the app keeps for a signed-in user (as login answers, plus the access secret); declares the user's queue as login does. */
	public String accessInfoJson(User user) {
		publisher.declareQueue(user.userId);
		JsonObject info = new AccountApi(this).accessInfo(user);
		info.addProperty("AccessSecret", user.accessSecret);
		return gson.toJson(info);
	}

	public StandInServer() {
		store = new Store(ReferenceData.load());
		registerRoutes();
	}

	/** Every path the stand-in answers, in one place. A path ending in "/" matches as a prefix. */
	private void registerRoutes() {
		AccountApi account = new AccountApi(this);
		SettingApi setting = new SettingApi(this);
		UploadApi upload = new UploadApi(this);
		AdvtApi advt = new AdvtApi(this);
		FriendApi friend = new FriendApi(this);

		open("/user/send_verification_code_4_register", account);
		open("/user/register", account);
		open("/user/login", account);
		open("/user/send_verification_code_4_reset_password", account);
		open("/user/reset_password", account);
		authed("/user/change_password_v2", account);
		authed("/user/logout", account);

		authed("/friend/summary", friend);

		open("/setting/get_cache", setting);

		authed("/setting/get_upload_token", upload);
		open(UploadApi.UPLOAD_PATH, upload);
		open(UploadApi.FILES_PREFIX, upload);

		authed("/advt/list_advt", advt);
		authed("/useraction/click_ad", advt);
		open(AdvtApi.IMAGE_PREFIX, advt);

		PublishApi publish = new PublishApi(this);
		authed("/common/color/list", publish);
		authed("/common/emission_standard/list", publish);
		authed("/setting/list_bind_site", publish);
		authed("/setting/bind_site", publish);
		authed("/setting/cancel_bind", publish);
		authed("/setting/list_third_part_site", publish);
		authed("/setting/add_third_part_site_config", publish);
		authed("/setting/remove_third_part_site_config", publish);
		authed("/publish/publish", publish);
		authed("/action/demand", publish);
		authed("/action/enquiry", publish);
		open(PublishApi.LOGO_PREFIX, publish);

		ChatApi chat = new ChatApi(this);
		authed("/chat/create_chat_room", chat);
		authed("/chat/create_multi_single_chat_room", chat);
		authed("/chat/chat", chat);
		authed("/chat/list_history", chat);
		authed("/chat/read", chat);
		authed("/chat/overview_chat_room", chat);
		authed("/message/list_message_v2", chat);

		CarApi car = new CarApi(this);
		authed("/car/list", car);
		authed("/search/list_car", car);
		authed("/search/list_car_v2", car);
		authed("/search/search_car", car);
		authed("/search/auto_complete", car);
		authed("/search/hot_search", car);
		authed("/subscribe/list_config", car);
		authed("/subscribe/update_config", car);
		authed("/subscribe/remove_config", car);
		authed("/subscribe/list_city_v2", car);
		authed("/subscribe/list_brand_v2", car);
		authed("/subscribe/list_series_v2", car);
		authed("/subscribe/list_subscribe_city", car);
		authed("/subscribe/list_price_range", car);
		authed("/subscribe/modify_subscribe_new_car_price_range", car);
		authed("/car/my_friend_publish_car", car);
		authed("/car/list_publish_car", car);
		authed("/car/offline", car);
		authed("/favourite/list", car);
		authed("/favourite/remove", car);

		CircleApi circle = new CircleApi(this);
		authed("/action/list", circle);
		authed("/action/detail", circle);
		authed("/action/comment", circle);
		authed("/action/praise_action", circle);
		authed("/action/transmit_demand", circle);
		authed("/car/enquiry_detail", circle);
		authed("/useraction/call_4_enquiry", circle);
		authed("/useraction/call_4_demand", circle);

		DetailApi detail = new DetailApi(this);
		authed("/car/get", detail);
		authed("/car/get_transmit_origin", detail);
		authed("/car/get_op_quantity", detail);
		authed("/car/praise", detail);
		authed("/action/inform", detail);
		authed("/car/history", detail);
		authed("/car/remark", detail);
		authed("/favourite/add", detail);
		authed("/statistics/distribution_of_price_by_license_date", detail);
		authed("/statistics/daily_stat_b_s_city_mixed", detail);
		authed("/useraction/call", detail);
		authed("/useraction/browse_origin_url_v2", detail);
		authed("/subscribe/list_recommend_city", detail);
		authed("/action/transmit_car", detail);
		authed("/friend/detail", detail);
		authed("/friend/mutual_friend", detail);
		open(DetailApi.CAR_PAGE_PREFIX, detail);

		ContactsApi contacts = new ContactsApi(this);
		authed("/friend/list", contacts);
		authed("/collect/remove_contacter", contacts);
		authed("/friend/introduce_2_friend", contacts);
		authed("/user/introduce_2_install", contacts);
		authed("/useraction/call_4_want_2_introduced_2_new_friend", contacts);
		authed("/friend_group/list", contacts);
		authed("/friend_group/add", contacts);
		authed("/friend_group/add_member", contacts);
		authed("/friend_group/list_member", contacts);
		authed("/friend_group/remove_member", contacts);
		authed("/friend_group/quit", contacts);
		authed("/setting/get_merchant", contacts);
		authed("/setting/modify_merchant_name", contacts);
		authed("/setting/modify_merchant_address", contacts);
		authed("/setting/list_colleague", contacts);
		authed("/setting/add_colleague", contacts);
		authed("/setting/remove_colleague", contacts);
		authed("/setting/drop_out_of_merchant", contacts);
		authed("/setting/add_colleague_count", contacts);
		authed("/setting/add_colleague_todo", contacts);
		authed("/setting/add_colleague_todolist", contacts);
		authed("/setting/handle_add_colleague", contacts);

		MineApi mine = new MineApi(this);
		authed("/friend/summary_count", mine);
		authed("/setting/modify_user_nick_name", mine);
		authed("/setting/modify_user_head_image", mine);
		authed("/user/modify", mine);
		open("/useraction/feedback", mine);
	}

	/** A path answered without user_id/auth_code. */
	void open(String path, Handler handler) {
		routes.put(path, new Route(handler, false));
	}

	/** A path that needs a valid user_id/auth_code pair (err_no 1115 otherwise). */
	void authed(String path, Handler handler) {
		routes.put(path, new Route(handler, true));
	}

	/** Starts on 127.0.0.1; port 0 picks a free port (see getPort). */
	public synchronized void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", new Dispatcher(this));
		executor = Executors.newCachedThreadPool(new DaemonThreads());
		server.setExecutor(executor);
		server.start();
		log("listening on http://127.0.0.1:" + getPort() + API_PREFIX);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
		publisher.close();
	}

	public Store getStore() {
		return store;
	}

	public RabbitPublisher getPublisher() {
		return publisher;
	}

	/** "127.0.0.1:port", the host part of the URLs the app builds for uploaded files. */
	String hostAndPort() {
		return "127.0.0.1:" + getPort();
	}

	void dispatch(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		if (path.startsWith(API_PREFIX + "/")) {
			path = path.substring(API_PREFIX.length());
		}
		Route route = findRoute(path);
		Request request = Request.read(exchange, path);
		String errNo = "0";
		Object result = null;
		try {
			if (route == null) {
				sendRaw(exchange, RawReply.text(404, "no such path: " + path));
				log(exchange.getRequestMethod() + " " + path + " -> 404");
				return;
			}
			if (route.auth) {
				request.user = store.checkAuth(request.param("user_id"), request.param("auth_code"));
				if (request.user == null) {
					throw new ApiException(ApiException.BAD_AUTH_CODE);
				}
			}
			result = route.handler.handle(path, request);
		} catch (ApiException e) {
			errNo = e.errNo;
		} catch (RuntimeException e) {
			e.printStackTrace();
			sendRaw(exchange, RawReply.text(500, String.valueOf(e)));
			log(exchange.getRequestMethod() + " " + path + " -> 500 " + e);
			return;
		}
		if (result instanceof RawReply) {
			sendRaw(exchange, (RawReply) result);
			log(exchange.getRequestMethod() + " " + path + " -> " + ((RawReply) result).status);
			return;
		}
		JsonObject envelope = new JsonObject();
		envelope.addProperty("err_no", errNo);
		envelope.add("data", result == null ? new JsonObject() : gson.toJsonTree(result));
		sendRaw(exchange, RawReply.json(envelope.toString()));
		log(exchange.getRequestMethod() + " " + path + " " + request.params.keySet() + " -> err_no " + errNo);
	}

	private Route findRoute(String path) {
		Route route = routes.get(path);
		if (route != null) {
			return route;
		}
		String best = null;
		for (String key : routes.keySet()) {
			if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) {
				best = key;
			}
		}
		return best == null ? null : routes.get(best);
	}

	private void sendRaw(HttpExchange exchange, RawReply reply) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", reply.contentType);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	static void log(String line) {
		System.out.println("[stand-in] " + line);
	}

	/** Start command: java com.norrevo.csyj.server.StandInServer [port] (default 8083). */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8083;
		new StandInServer().start(port);
	}

	static class Route {
		final Handler handler;
		final boolean auth;

		Route(Handler handler, boolean auth) {
			this.handler = handler;
			this.auth = auth;
		}
	}

	static class Dispatcher implements HttpHandler {
		final StandInServer owner;

		Dispatcher(StandInServer owner) {
			this.owner = owner;
		}

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			try {
				owner.dispatch(exchange);
			} finally {
				exchange.close();
			}
		}
	}

	static class DaemonThreads implements ThreadFactory {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "stand-in-http");
			t.setDaemon(true);
			return t;
		}
	}
}
