package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in of the airport server, for the tests and the start command (not part of the app). It
 * runs in-process on 127.0.0.1 and speaks the app's wire formats:
 * - TCP (tcpPort): one request per connection; a frame is a 4-byte little-endian length, then
 *   gzip of UTF-8 JSON {head, body}; the reply is framed the same way.
 * - UDP (udpPort): one gzip JSON datagram each way (the msg_getMsg push poll).
 * - HTTP on 127.0.0.1:80: POST /netport/port.jsp answers this server's own addresses (IP, PORT,
 *   UDP_IP, UDP_PORT, LOG_IP, LOG_PORT); GET /img/... answers a plain placeholder PNG, so
 *   image URLs in the data are http://a.port.example/img/NAME.png (stubs/hosts maps the host);
 *   GET of a path in data.json "pages" answers that page (see {@link #page}); any other is 404.
 * - Log (logPort): text lines, kept in {@link #log}.
 *
 * Start: {@code StandIn server = StandIn.start();} ... {@code server.stop();}. In a Robolectric
 * test, {@code @Rule public StandInRule standIn = new StandInRule();} starts one for each test
 * and points the app's LZSP settings at it ({@code standIn.server} is the StandIn).
 *
 * Actions: every class in this folder whose name ends in "Actions" is an area's set of actions,
 * found at start: a public class with a public no-argument constructor and one public method per
 * action, named as the action, taking a {@link Call} and returning the reply body, e.g.
 * {@code public JSONObject storeList(Call c) throws Exception}. Add an area by adding such a file
 * (nothing to register). An area's fields are its stored state (users, follows, orders) for the
 * life of the server; a test reads them through {@link #area(Class)}. Answers come from
 * {@link #data} (stubs/server/data.json, each area its own top-level keys) and that state;
 * {@link Call#ok()} starts a success body, {@link Call#refuse(String)} is a refusal (code2
 * non-zero, msg2 an alert). Calls are answered one at a time, so areas need no locking.
 */
public final class StandIn {

	static final String DIR = "stubs/server";

	public int tcpPort, udpPort, logPort;
	public final int httpPort = 80;
	/** The data file, read at start; actions may change it. */
	public final JSONObject data;
	/** Every request received over TCP and UDP, in order. */
	public final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** The log lines received. */
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	/** The check code kept for each phone (there is no SMS here). */
	public final Map<String, String> checkCodes = new HashMap<String, String>();

	private final Map<Class<?>, Object> areas = new HashMap<Class<?>, Object>();
	private final Map<String, Method> actions = new HashMap<String, Method>();
	private final Random random = new Random();
	private ServerSocket tcp, logServer;
	private DatagramSocket udp;
	private HttpServer http;
	private volatile boolean stopped;

	private StandIn() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR, "data.json")), StandardCharsets.UTF_8));
		for (String file : new File(DIR, "standin").list()) {
			if (!file.endsWith("Actions.java")) {
				continue;
			}
			Class<?> c = Class.forName("standin." + file.substring(0, file.length() - 5), true, StandIn.class.getClassLoader());
			areas.put(c, c.getConstructor().newInstance());
			for (Method m : c.getDeclaredMethods()) {
				if (Modifier.isPublic(m.getModifiers()) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == Call.class
						&& actions.put(m.getName(), m) != null) {
					throw new IllegalStateException("action in two areas: " + m.getName());
				}
			}
		}
	}

	/** Starts a stand-in on 127.0.0.1: TCP, UDP and log on free ports, HTTP on port 80. */
	public static StandIn start() throws Exception {
		final StandIn s = new StandIn();
		InetAddress local = InetAddress.getByName("127.0.0.1");
		s.http = HttpServer.create(new InetSocketAddress(local, s.httpPort), 0);
		s.tcp = new ServerSocket(0, 50, local);
		s.tcpPort = s.tcp.getLocalPort();
		s.logServer = new ServerSocket(0, 50, local);
		s.logPort = s.logServer.getLocalPort();
		s.udp = new DatagramSocket(0, local);
		s.udpPort = s.udp.getLocalPort();
		s.http.createContext("/", s::http);
		s.http.start();
		s.thread(() -> { while (true) { final Socket c = s.tcp.accept(); s.thread(() -> s.tcp(c)); } });
		s.thread(() -> { while (true) { final Socket c = s.logServer.accept(); s.thread(() -> s.logLines(c)); } });
		s.thread(s::udp);
		return s;
	}

	public void stop() {
		stopped = true;
		http.stop(0);
		try {
			tcp.close();
			logServer.close();
		} catch (Exception e) {
		}
		udp.close();
	}

	/** An area's actions object, whose fields are its stored state. */
	public <T> T area(Class<T> c) {
		return c.cast(areas.get(c));
	}

	/** The check code of a phone: made on first use, then kept. */
	public synchronized String checkCode(String phone) {
		if (!checkCodes.containsKey(phone)) {
			checkCodes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
		}
		return checkCodes.get(phone);
	}

	/** Waits up to 5 s for a log line that contains text. */
	public boolean awaitLog(String text) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			synchronized (log) {
				for (String line : log) {
					if (line.contains(text)) {
						return true;
					}
				}
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** Answers one request {head, body} with {head, body}. */
	synchronized JSONObject answer(JSONObject request) throws Exception {
		requests.add(request);
		JSONObject head = request.optJSONObject("head");
		JSONObject body = request.optJSONObject("body");
		Call call = new Call(this, head == null ? new JSONObject() : head, body == null ? new JSONObject() : body);
		Method m = actions.get(call.action);
		JSONObject reply;
		if (m == null) {
			reply = call.refuse("暂不支持此功能");
		} else {
			try {
				reply = (JSONObject) m.invoke(areas.get(m.getDeclaringClass()), call);
			} catch (Exception e) {
				e.printStackTrace();
				reply = call.refuse("服务器错误");
			}
		}
		return new JSONObject().put("head", new JSONObject().put("action", call.action)).put("body", reply);
	}

	private void tcp(Socket c) throws Exception {
		try {
			// A connection can still be accepted while stop() closes the socket: it gets no answer.
			if (stopped) {
				return;
			}
			DataInputStream in = new DataInputStream(c.getInputStream());
			byte[] len = new byte[4];
			in.readFully(len);
			byte[] frame = new byte[(len[0] & 255) | (len[1] & 255) << 8 | (len[2] & 255) << 16 | (len[3] & 255) << 24];
			in.readFully(frame);
			byte[] reply = gzip(answer(new JSONObject(gunzip(frame))).toString());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int n = reply.length;
			out.write(new byte[] { (byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24) });
			out.write(reply);
			c.getOutputStream().write(out.toByteArray());
			c.getOutputStream().flush();
		} finally {
			c.close();
		}
	}

	private void udp() throws Exception {
		while (true) {
			DatagramPacket p = new DatagramPacket(new byte[65536], 65536);
			udp.receive(p);
			try {
				byte[] got = new byte[p.getLength()];
				System.arraycopy(p.getData(), 0, got, 0, got.length);
				byte[] reply = gzip(answer(new JSONObject(gunzip(got))).toString());
				udp.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void logLines(Socket c) throws Exception {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				log.add(line);
			}
		} finally {
			c.close();
		}
	}

	private void http(HttpExchange x) throws java.io.IOException {
		String path = x.getRequestURI().getPath();
		byte[] out;
		int status = 200;
		if (path.equals("/netport/port.jsp") && x.getRequestMethod().equals("POST")) {
			try {
				out = new JSONObject().put("IP", "127.0.0.1").put("PORT", tcpPort).put("UDP_IP", "127.0.0.1")
						.put("UDP_PORT", udpPort).put("LOG_IP", "127.0.0.1").put("LOG_PORT", logPort).toString()
						.getBytes(StandardCharsets.UTF_8);
			} catch (Exception e) {
				throw new java.io.IOException(e);
			}
		} else if (path.startsWith("/img/")) {
			out = Files.readAllBytes(Paths.get(DIR, "placeholder.png"));
			x.getResponseHeaders().set("Content-Type", "image/png");
		} else if (x.getRequestMethod().equals("GET") && data.optJSONObject("pages").has(path)) {
			try {
				out = page(data.getJSONObject("pages").getJSONObject(path), x.getRequestHeaders().getFirst("Host"))
						.getBytes(StandardCharsets.UTF_8);
			} catch (Exception e) {
				throw new java.io.IOException(e);
			}
			x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		} else {
			status = 404;
			out = new byte[0];
		}
		x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		OutputStream os = x.getResponseBody();
		os.write(out);
		os.close();
	}

	/**
	 * A page of data.json "pages": its title, its line of text and a link for each of its actions,
	 * http://HOST/ and the action JSON URL-encoded. The braces stay as they are, since the app's
	 * page clients read the action from the first '{'.
	 */
	static String page(JSONObject page, String host) throws Exception {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(page.getString("title"))
				.append("</title></head><body><p>").append(page.getString("text")).append("</p>");
		JSONArray links = page.optJSONArray("links");
		for (int i = 0; links != null && i < links.length(); i++) {
			String action = URLEncoder.encode(links.getJSONObject(i).getJSONObject("action").toString(), "UTF-8");
			html.append("<p><a href=\"http://").append(host).append('/').append(action.replace("%7B", "{").replace("%7D", "}"))
					.append("\">").append(links.getJSONObject(i).getString("text")).append("</a></p>");
		}
		return html.append("</body></html>").toString();
	}

	static byte[] gzip(String text) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gz = new GZIPOutputStream(out);
		gz.write(text.getBytes(StandardCharsets.UTF_8));
		gz.close();
		return out.toByteArray();
	}

	static String gunzip(byte[] bytes) throws java.io.IOException {
		return new String(new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes(), StandardCharsets.UTF_8);
	}

	interface Loop {
		void run() throws Exception;
	}

	private void thread(final Loop body) {
		Thread t = new Thread(() -> {
			try {
				body.run();
			} catch (Exception e) {
				if (!stopped) {
					e.printStackTrace();
				}
			}
		}, "stand-in");
		t.setDaemon(true);
		t.start();
	}
}
