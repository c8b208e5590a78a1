// Stand-in for the app's REST backend: wire helpers (multipart form parts, generic protobuf field
// reading by number, JSON building, loose date parsing) shared by the service families.
package com.welvovia.claire.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wire {
	private Wire() {}

	/** One form part of a multipart/form-data body. */
	record Part(String name, String filename, String contentType, byte[] data) {}

	static List<Part> multipart(String contentType, byte[] body) {
		List<Part> parts = new ArrayList<>();
		if (contentType == null || !contentType.contains("boundary=")) return parts;
		String b = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim();
		if (b.startsWith("\"")) b = b.substring(1, b.length() - 1);
		byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			start += 2; // CRLF
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headerEnd < 0) break;
			int next = indexOf(body, delim, headerEnd + 4);
			if (next < 0) break;
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			String name = null, filename = null, type = null;
			for (String h : headers.split("\r\n")) {
				String lower = h.toLowerCase();
				if (lower.startsWith("content-disposition:")) {
					name = param(h, "name");
					filename = param(h, "filename");
				} else if (lower.startsWith("content-type:")) {
					type = h.substring(13).trim();
				}
			}
			parts.add(new Part(name, filename, type, data));
			pos = next;
		}
		return parts;
	}

	private static String param(String header, String key) {
		for (String p : header.split(";")) {
			String t = p.trim();
			if (t.startsWith(key + "=")) {
				String v = t.substring(key.length() + 1);
				return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
			}
		}
		return null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** A protobuf message read generically: field number -> values (Long for numbers, byte[] for length-delimited). */
	static final class Proto {
		final Map<Integer, List<Object>> fields = new LinkedHashMap<>();

		static Proto parse(byte[] data) {
			Proto p = new Proto();
			try {
				CodedInputStream in = CodedInputStream.newInstance(data);
				while (true) {
					int tag = in.readTag();
					if (tag == 0) break;
					int n = WireFormat.getTagFieldNumber(tag);
					Object v = switch (WireFormat.getTagWireType(tag)) {
						case WireFormat.WIRETYPE_VARINT -> in.readInt64();
						case WireFormat.WIRETYPE_FIXED64 -> in.readFixed64();
						case WireFormat.WIRETYPE_FIXED32 -> (long) in.readFixed32();
						case WireFormat.WIRETYPE_LENGTH_DELIMITED -> in.readByteArray();
						default -> throw new IOException("unsupported wire type in tag " + tag);
					};
					p.fields.computeIfAbsent(n, k -> new ArrayList<>()).add(v);
				}
			} catch (IOException e) {
				throw new Http.Error(400, "INVALID_PROTOBUF", e.getMessage());
			}
			return p;
		}

		boolean has(int n) { return fields.containsKey(n); }

		private Object last(int n) {
			List<Object> l = fields.get(n);
			return l == null ? null : l.get(l.size() - 1);
		}

		String str(int n) {
			Object v = last(n);
			return v instanceof byte[] b ? new String(b, StandardCharsets.UTF_8) : null;
		}

		byte[] bytes(int n) {
			Object v = last(n);
			return v instanceof byte[] b ? b : null;
		}

		Long num(int n) {
			Object v = last(n);
			return v instanceof Long l ? l : null;
		}

		Proto msg(int n) {
			byte[] b = bytes(n);
			return b == null ? null : parse(b);
		}
	}

	// ---- JSON building ----
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
		return o;
	}

	static JsonArray arr(Collection<?> items) {
		JsonArray a = new JsonArray();
		for (Object i : items) a.add(json(i));
		return a;
	}

	static JsonElement json(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement e) return e;
		if (v instanceof String s) return new JsonPrimitive(s);
		if (v instanceof Number n) return new JsonPrimitive(n);
		if (v instanceof Boolean b) return new JsonPrimitive(b);
		if (v instanceof Collection<?> c) return arr(c);
		if (v instanceof Map<?, ?> m) {
			JsonObject o = new JsonObject();
			m.forEach((k, x) -> o.add(String.valueOf(k), json(x)));
			return o;
		}
		return new JsonPrimitive(String.valueOf(v));
	}

	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static Double d(JsonObject o, String k) {
		String v = s(o, k);
		try { return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { return null; }
	}

	static boolean b(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	/** Translation-key map as the app reads it: {"key": key}. */
	static JsonObject key(String k) { return obj("key", k); }

	// ---- dates ----
	static final DateTimeFormatter LOCAL_DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	/** Reads "yyyy-MM-dd" with anything after it (a trailing Z, offset or time); null or blank gives null. */
	static LocalDate date(String v) {
		if (v == null || v.isBlank()) return null;
		try {
			return LocalDate.parse(v.trim().substring(0, 10));
		} catch (RuntimeException e) {
			throw new Http.Error(400, "INVALID_DATE", "bad date " + v);
		}
	}

	/** OffsetDateTime in the app's accepted form "yyyy-MM-ddTHH:mm:ssZ" (UTC). */
	static String odt(OffsetDateTime t) {
		return t.withOffsetSameInstant(ZoneOffset.UTC).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
	}

	static String utf8(byte[] b) { return new String(b, StandardCharsets.UTF_8); }
}
