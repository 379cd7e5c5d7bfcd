package com.brilatra.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

/**
 * 替身(stand-in): SDK的账号、登录和计费服务器, 由示例和测试启动; 拒绝时回复msg
 */
public class SdkServer implements HttpHandler {

	private final HttpServer server;
	/**	token -> 设备	 */
	private final Map<String, String> devices = new HashMap<String, String>();
	private final Map<String, String> nicknames = new HashMap<String, String>();
	private final Map<String, JSONObject> roles = new HashMap<String, JSONObject>();
	private JSONObject lastOrder;
	private String payResult = "unpaid";

	public SdkServer(String url) throws IOException {
		URI uri = URI.create(url);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void setPayResult(String payResult) {
		this.payResult = payResult;
	}

	public synchronized JSONObject getRole(String token) {
		return roles.get(devices.get(token));
	}

	public synchronized JSONObject getLastOrder() {
		return lastOrder;
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		JSONObject reply = new JSONObject();
		try {
			JSONObject request = new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
			String path = exchange.getRequestURI().getPath();
			String device = devices.get(request.optString("token"));
			String nickname = request.optString("nickname");
			if (path.equals("/login")) {
				device = request.getString("device");
				String token = UUID.randomUUID().toString();
				devices.put(token, device);
				if (!nicknames.containsKey(device)) {
					nicknames.put(device, "玩家" + (nicknames.size() + 1));
				}
				reply.put("token", token).put("nickname", nicknames.get(device));
			} else if (device == null) {
				reply.put("msg", "登录已失效, 请重新登录");
			} else if (path.equals("/role")) {
				roles.put(device, request);
			} else if (path.equals("/pay")) {
				lastOrder = request;
				reply.put("status", payResult);
			} else if (nicknames.containsValue(nickname) && !nickname.equals(nicknames.get(device))) {
				reply.put("msg", "该昵称已被使用");
			} else {
				nicknames.put(device, nickname);
				reply.put("nickname", nickname);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = reply.toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
