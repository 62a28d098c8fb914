// Stand-in for the game's account server (the real one can't be had here): the JDK's HTTP server
// on 127.0.0.1, keeping its accounts in memory. It reads NetManager's body, parm=<json>&vercode=N,
// and answers each mod from what it is sent and what it holds.
// By itself: java -cp target/classes:<android-all jar, for org.json> accountserver.AccountServer <port>
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountServer implements HttpHandler {

	private final HttpServer server;

	/** name → password */
	private final Map<String, String> accounts = new HashMap<String, String>();

	/** mid → game currency the player holds */
	private final Map<String, Integer> balances = new HashMap<String, Integer>();

	/** Requests as received, newest last. */
	public final List<JSONObject> requests = new ArrayList<JSONObject>();

	public AccountServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), "utf-8");
		String parm = body.substring("parm=".length(), body.lastIndexOf("&vercode="));
		byte[] reply;
		try {
			JSONObject request = new JSONObject(parm);
			synchronized (this) {
				requests.add(request);
				reply = answer(request).toString().getBytes("utf-8");
			}
		} catch (JSONException e) {
			reply = new byte[0];
		}
		exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private JSONObject answer(JSONObject request) throws JSONException {
		JSONObject reply = new JSONObject();
		String mod = request.getString("mod");
		String name = request.optString("username");
		if (mod.equals("user_sign")) {
			if (accounts.containsKey(name)) {
				reply.put("flag", 0).put("msg_code", "用户名已存在");
			} else {
				accounts.put(name, request.getString("password"));
				reply.put("flag", 1);
			}
		} else if (mod.equals("user_act")) {
			// a channel's token is accepted unless empty; a Moyo account needs its password, a partner (fire) one not
			boolean accepted = request.has("token") ? request.getString("token").length() > 0
					: request.optInt("fire") == 1 || request.getString("password").equals(accounts.get(name));
			if (accepted) {
				reply.put("flag", 1).put("token", UUID.randomUUID().toString());
			} else {
				reply.put("flag", 0).put("err_msg", "登录验证失败");
			}
		} else if (mod.equals("user_passwd")) {
			if (request.getString("passwd").equals(accounts.get(name))) {
				accounts.put(name, request.getString("repasswd"));
				reply.put("flag", 1);
			} else {
				reply.put("flag", 7);
			}
		} else if (mod.equals("pay_act") && request.optString("org_loc").equals("/mpay/get_balance_m")) {
			Integer balance = balances.get(request.getString("mid"));
			reply.put("flag", 1).put("balance", balance == null ? 0 : balance);
		} else if (mod.equals("pay_act") && request.optString("org_loc").equals("re_pay")) {
			reply.put("flag", 1);
		} else if (mod.equals("order_act")) {
			reply.put("flag", 1).put("transNo", UUID.randomUUID().toString()).put("money", request.getInt("money"));
		} else {
			reply.put("flag", 0).put("msg_code", "unknown mod " + mod);
		}
		return reply;
	}

	/** Adds an account, as one registered earlier. */
	public synchronized void addAccount(String name, String password) {
		accounts.put(name, password);
	}

	public synchronized void addBalance(String mid, int amount) {
		Integer balance = balances.get(mid);
		balances.put(mid, (balance == null ? 0 : balance) + amount);
	}

	public static void main(String[] args) throws IOException {
		System.out.println(new AccountServer(Integer.parseInt(args[0])).url());
	}
}
