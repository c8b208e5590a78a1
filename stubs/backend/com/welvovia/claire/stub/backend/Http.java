// Stand-in for the app's REST backend: request/response types, routing table and error bodies.
package com.welvovia.claire.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
	private Http() {}

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	/** An HTTP error answered with the backend's error body {status, statusCode, errors}. */
	static final class Error extends RuntimeException {
		final int code;
		final String status;

		Error(int code, String status, String message) {
			super(message);
			this.code = code;
			this.status = status;
		}
	}

	/** A raw answer (status, content type, bytes, extra headers). */
	record Res(int code, String type, byte[] body, Map<String, String> headers) {
		static Res of(int code, String type, byte[] body) { return new Res(code, type, body, new LinkedHashMap<>()); }
		static Res json(int code, JsonElement e) {
			return of(code, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
		}
		Res header(String k, String v) { headers.put(k, v); return this; }
	}

	interface Handler { Object handle(Req r) throws Exception; }

	final static class Req {
		final String method, path;
		final Map<String, List<String>> query = new LinkedHashMap<>();
		final Map<String, String> params = new LinkedHashMap<>();
		final HttpExchange ex;
		final byte[] body;
		final Store store;

		Req(HttpExchange ex, byte[] body, Store store) {
			this.ex = ex;
			this.body = body;
			this.store = store;
			this.method = ex.getRequestMethod();
			this.path = ex.getRequestURI().getRawPath();
			String q = ex.getRequestURI().getRawQuery();
			if (q != null) for (String kv : q.split("&")) {
				if (kv.isEmpty()) continue;
				int i = kv.indexOf('=');
				String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
				query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
			}
		}

		String q(String k) { List<String> l = query.get(k); return l == null ? null : l.get(0); }

		String need(String k) {
			String v = q(k);
			if (v == null || v.isEmpty()) throw new Error(400, "MISSING_PARAMETER", "missing query parameter " + k);
			return v;
		}

		String p(String k) { return params.get(k); }

		String header(String k) { return ex.getRequestHeaders().getFirst(k); }

		JsonElement json() {
			try {
				return JsonParser.parseString(Wire.utf8(body));
			} catch (RuntimeException e) {
				throw new Error(400, "INVALID_JSON", e.getMessage());
			}
		}

		com.google.gson.JsonObject obj() {
			JsonElement e = json();
			if (!e.isJsonObject()) throw new Error(400, "INVALID_JSON", "object expected");
			return e.getAsJsonObject();
		}

		/** The protobuf bytes of the single multipart part the app sends (name "content"). */
		Wire.Proto proto() { return Wire.Proto.parse(part().data()); }

		Wire.Part part() {
			List<Wire.Part> parts = Wire.multipart(header("Content-Type"), body);
			for (Wire.Part p : parts) if ("content".equals(p.name())) return p;
			if (!parts.isEmpty()) return parts.get(0);
			throw new Error(400, "MISSING_PART", "multipart part 'content' expected");
		}

		/** The signed-in account (Bearer JWT, scheme prefix optional); 401 when missing, bad or expired. */
		Store.User user() {
			String h = header("Authorization");
			String token = h == null ? "" : h.trim();
			int sp = token.indexOf(' ');
			if (sp > 0) token = token.substring(sp + 1).trim();
			String sub = store.jwt.verify(token);
			Store.User u = sub == null ? null : store.usersById.get(sub);
			if (u == null) throw new Error(401, "UNAUTHORIZED", "missing, invalid or expired token");
			return u;
		}

		/** The signed-in account, which must own the {participantId} in the path (403 otherwise). */
		Store.User participant() {
			Store.User u = user();
			String pid = p("participantId");
			if (pid != null && !pid.equals(u.participantId)) throw new Error(403, "FORBIDDEN", "participant " + pid + " is not yours");
			return u;
		}
	}

	record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

	static final class Router {
		final List<Route> routes = new ArrayList<>();

		/** Path template relative to the host root; "{x}" matches one segment. A trailing "/" is optional. */
		Router on(String method, String template, Handler h) {
			List<String> names = new ArrayList<>();
			Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
			StringBuilder re = new StringBuilder();
			int last = 0;
			while (m.find()) {
				re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
				names.add(m.group(1));
				last = m.end();
			}
			String tail = template.substring(last);
			if (tail.endsWith("/")) tail = tail.substring(0, tail.length() - 1);
			re.append(Pattern.quote(tail)).append("/?");
			routes.add(new Route(method, Pattern.compile("/" + re), names, h));
			return this;
		}

		void handle(HttpExchange ex, Store store) throws IOException {
			Res res;
			try (ex) {
				byte[] body = ex.getRequestBody().readAllBytes();
				Req r = new Req(ex, body, store);
				try {
					res = dispatch(r);
				} catch (Error e) {
					res = Res.json(e.code, Wire.obj("status", e.status, "statusCode", e.code, "errors", e.getMessage()));
				} catch (Exception e) {
					res = Res.json(500, Wire.obj("status", "INTERNAL_ERROR", "statusCode", 500, "errors", String.valueOf(e)));
				}
				res.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
				if (res.type() != null) ex.getResponseHeaders().set("Content-Type", res.type());
				boolean empty = res.code() == 204 || res.code() == 304 || "HEAD".equals(r.method);
				ex.sendResponseHeaders(res.code(), empty ? -1 : res.body().length);
				if (!empty) try (OutputStream os = ex.getResponseBody()) { os.write(res.body()); }
			}
		}

		private Res dispatch(Req r) throws Exception {
			boolean pathKnown = false;
			for (Route rt : routes) {
				Matcher m = rt.pattern().matcher(r.path);
				if (!m.matches()) continue;
				pathKnown = true;
				if (!rt.method().equals(r.method)) continue;
				for (int i = 0; i < rt.names().size(); i++) r.params.put(rt.names().get(i), dec(m.group(i + 1)));
				Object out;
				synchronized (r.store) { out = rt.handler().handle(r); }
				if (out instanceof Res x) return x;
				if (out == null) return Res.json(200, Wire.obj("status", "OK", "statusCode", 200));
				return Res.json(200, Wire.json(out));
			}
			if (pathKnown) throw new Error(405, "METHOD_NOT_ALLOWED", r.method + " " + r.path);
			throw new Error(404, "NOT_FOUND", "no endpoint " + r.method + " " + r.path);
		}
	}

	/** ResponseMessage {status, statusCode}. */
	static com.google.gson.JsonObject msg() { return Wire.obj("status", "OK", "statusCode", 200); }

	/** ResponseData {status, statusCode, info}. */
	static com.google.gson.JsonObject data(Object info) { return Wire.obj("status", "OK", "statusCode", 200, "info", info); }

	static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
