// Stand-in for the app's REST backend: measurements reported by the device stand-in
// (POST /stub/device/measurement), measurement info per day and period, selfie upload, and the
// skin status, sections, comparisons, highlights, history graphs, skin-card history/comparison/
// favourites and achievements, all computed from the stored measurements and trackers.
package com.welvovia.claire.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvovia.claire.stub.backend.Http.Error;
import com.welvovia.claire.stub.backend.Http.Req;
import com.welvovia.claire.stub.backend.Store.Measurement;
import com.welvovia.claire.stub.backend.Store.User;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.ToDoubleFunction;

import static com.welvovia.claire.stub.backend.Http.data;
import static com.welvovia.claire.stub.backend.Http.msg;
import static com.welvovia.claire.stub.backend.Wire.b;
import static com.welvovia.claire.stub.backend.Wire.key;
import static com.welvovia.claire.stub.backend.Wire.obj;
import static com.welvovia.claire.stub.backend.Wire.s;

final class Skin {
	private Skin() {}

	/** A skin card: one measured parameter (0-100, higher is better) in one section (0 care, 1 aging, 2 sensitivity). */
	record Card(int id, String name, int section, String en, String de) {}

	// the device's parameters by skin region (their names are the app's icon ids)
	static final List<Card> CARDS = List.of(new Card(1, "moisture_face", 0, "Moisture (face)", "Feuchtigkeit (Gesicht)"),
			new Card(2, "sebum_cheek", 0, "Oiliness (cheek)", "Talg (Wange)"), new Card(3, "sebum_forehead", 0, "Oiliness (forehead)", "Talg (Stirn)"),
			new Card(4, "porphyrin_cheek", 0, "Impurities (cheek)", "Unreinheiten (Wange)"),
			new Card(5, "porphyrin_forehead", 0, "Impurities (forehead)", "Unreinheiten (Stirn)"), new Card(6, "moisture_arm", 0, "Moisture (arm)", "Feuchtigkeit (Arm)"),
			new Card(7, "wrinkles_eye", 1, "Wrinkles (eye)", "Falten (Auge)"), new Card(8, "wrinkles_forehead", 1, "Wrinkles (forehead)", "Falten (Stirn)"),
			new Card(9, "fineline", 1, "Fine lines", "Feine Linien"), new Card(10, "deepline", 1, "Deep lines", "Tiefe Linien"),
			new Card(11, "evenness_cheek", 1, "Evenness (cheek)", "Ebenmaessigkeit (Wange)"),
			new Card(12, "evenness_forehead", 1, "Evenness (forehead)", "Ebenmaessigkeit (Stirn)"), new Card(13, "translucency", 1, "Translucency", "Transluzenz"),
			new Card(14, "redness_cheek", 2, "Redness (cheek)", "Roetung (Wange)"), new Card(15, "redness_forehead", 2, "Redness (forehead)", "Roetung (Stirn)"),
			new Card(16, "tanning", 2, "Tanning", "Braeune"));
	static final String[] SECTIONS = {"care", "aging", "sensitivity"};
	static final String[] LEVELS = {"very_low", "low", "normal", "high", "very_high"};
	static final int[] ACHIEVEMENT_STEPS = {1, 5, 10, 25, 50, 100};
	static final String[] TYPES = {"AVERAGE", "TOP10", "SLEEP", "SLEEP_QUALITY", "CYCLE", "TANNING", "ALLERGY_SEVERITY", "MOOD", "PRODUCT", "UV", "STEPS", "AIR_QUALITY"};
	static final List<String> FEATURES = List.of("REPORTS", "OVULATION", "GPS", "NUTRITION", "SAVE_NUTRITION_STATE", "CUSTOM_PRODUCTS",
			"PRODUCT_USAGE", "OVULATION_GRAPH", "SLEEP_TRACKING", "ALLERGY_TRACKING", "SLEEP_GRAPH", "ALLERGY_GRAPH", "CARD_HISTORY",
			"EXPLORATION_MODE", "PRODUCT_PHOTO", "PRODUCT_GRAPH", "MOOD_TRACKING", "MOOD_GRAPH", "HIGHLIGHTS", "STEPS_TRACKING",
			"STEPS_GRAPH", "SHARE_DEVICE", "ATOPIC_DERMATIT", "ALLOW_SKIP_SELFIE", "MULTI_YEAR_HG", "SHAVING_TRACKING", "DAYSY_TRACKING");

	static void routes(Http.Router r) {
		String v = "v2/visualisation/participants/{participantId}/skinReport/";
		r.on("POST", "stub/device/measurement", Skin::report)
				.on("GET", "v1/api/user/getMeasurementsInfo", q -> {
					User u = q.user();
					LocalDate from = u.created.toLocalDate(), to = LocalDate.now();
					if (!u.measurements.isEmpty() && u.measurements.get(0).measuredAt().toLocalDate().isBefore(from)) from = u.measurements.get(0).measuredAt().toLocalDate();
					if (ChronoUnit.DAYS.between(from, to) > 366) from = to.minusDays(366);
					return data(info(q, u, from, to));
				})
				.on("GET", "v1/api/v2/participants/{participantId}/measurements/", q -> {
					LocalDate from = Wire.date(q.need("fromDate")), to = Wire.date(q.need("toDate"));
					if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > 800) throw new Error(400, "INVALID_PERIOD", "bad period");
					return data(info(q, q.participant(), from, to));
				})
				.on("POST", "v1/api/user/uploadSelfie", Skin::selfie)
				.on("GET", "stub/participants/{participantId}/selfies", q -> q.store.participant(q.p("participantId")).selfies)
				.on("GET", "v2/visualisation/participants/{participantId}/skinStatus", q -> {
					User u = q.participant();
					List<JsonObject> sp = new ArrayList<>();
					for (int k = 0; k < 3; k++) sp.add(obj("speedometer", String.valueOf(k), "userValue", latest(u, k)));
					return obj("speedometers", sp);
				})
				.on("GET", v + "cards/highlights", q -> {
					User u = q.participant();
					List<JsonObject> list = new ArrayList<>();
					for (int k = 0; k < 3; k++) {
						List<JsonObject> cards = new ArrayList<>();
						for (JsonObject c : parameters(u, k)) if (favorite(u, c.get("id").getAsInt())) cards.add(c);
						list.add(obj("cards", cards, "sectionId", String.valueOf(k)));
					}
					return obj("sectionList", list);
				})
				.on("GET", v + "cards/favorites", q -> {
					User u = q.participant();
					if (u.favorites != null) return u.favorites;
					List<JsonObject> cards = new ArrayList<>();
					for (Card c : CARDS) cards.add(obj("displayName", c.en(), "iconId", c.name(), "id", c.id(), "isEnabled", favorite(u, c.id()),
							"sortOrder", c.id(), "systemName", c.name().toUpperCase()));
					return obj("isDefault", true, "favoriteCards", cards);
				})
				.on("POST", v + "cards/favorites", q -> {
					User u = q.participant();
					JsonObject o = q.obj();
					if (!o.has("favoriteCards") || !o.get("favoriteCards").isJsonArray()) throw new Error(400, "MISSING_FIELD", "favoriteCards required");
					for (JsonElement e : o.getAsJsonArray("favoriteCards")) card(e.getAsJsonObject().get("id").getAsInt());
					o.addProperty("isDefault", false);
					u.favorites = o;
					return msg();
				})
				.on("GET", v + "cardHistory/{cardId}", Skin::cardHistory)
				.on("GET", v + "cardHistory/{cardId}/comparison", q -> {
					User u = q.participant();
					Card c = card(Integer.parseInt(q.p("cardId")));
					Window w = window(q);
					JsonObject cmp = comparison(q, u, own(u, c.id(), -1), allParticipants(q, c.id(), -1), w, q.need("comparisonType"));
					return obj("comparisons", cmp.getAsJsonArray("historyGraphValues").isEmpty() ? List.of() : List.of(cmp));
				})
				.on("GET", v + "{sectionId}", Skin::section)
				.on("GET", v + "{sectionId}/comparisons", q -> {
					User u = q.participant();
					int k = kind(q);
					List<JsonObject> out = new ArrayList<>();
					for (String t : q.query.getOrDefault("types", List.of()))
						out.add(comparison(q, u, own(u, -1, k), allParticipants(q, -1, k), window(q), t));
					return out;
				})
				.on("GET", v + "{sectionId}/historyGraph", q -> {
					User u = q.participant();
					int k = kind(q);
					Window w = window(q);
					JsonObject o = obj("historyGraph", graph(w.merge), "historyGraphValues", bucket(own(u, -1, k), w));
					if ("true".equals(q.q("withComparisons"))) o.add("comparisons", Wire.arr(comparisons(q, u, k, w)));
					return o;
				})
				.on("GET", v + "{sectionId}/historyGraph/comparison", q -> {
					User u = q.participant();
					int k = kind(q);
					return comparison(q, u, own(u, -1, k), allParticipants(q, -1, k), window(q), q.need("comparisonType"));
				})
				.on("GET", "v2/achievementstracker/participants/{participantId}/achievements", q -> achievements(q.participant()))
				.on("POST", "v2/achievementstracker/participants/{participantId}/achievements", q -> {
					User u = q.participant();
					JsonElement e = q.json();
					if (!e.isJsonArray()) throw new Error(400, "INVALID_JSON", "array of ids expected");
					List<String> known = new ArrayList<>();
					for (JsonObject a : achievements(u)) if (s(a, "achievementDate") != null) known.add(s(a, "id"));
					for (JsonElement id : e.getAsJsonArray())
						if (!known.contains(id.getAsString())) throw new Error(404, "ACHIEVEMENT_NOT_EARNED", "not earned: " + id.getAsString());
					for (JsonElement id : e.getAsJsonArray()) u.achievementsShown.add(id.getAsString());
					return msg();
				});
	}

	// ---- measurements ----
	private static Object report(Req q) {
		JsonObject o = q.obj();
		Store.Device d = q.store.devicesByToken.get(s(o, "authToken"));
		if (d == null) throw new Error(401, "INVALID_DEVICE_TOKEN", "the device has no valid auth token");
		String deviceId = s(o, "deviceId") == null ? "" : s(o, "deviceId").replaceFirst("^CLAIRE-", "");
		if (!deviceId.equals(d.deviceId())) throw new Error(403, "DEVICE_MISMATCH", "token belongs to another device");
		OffsetDateTime at;
		try { at = OffsetDateTime.parse(s(o, "measuredAt")); } catch (RuntimeException e) { throw new Error(400, "INVALID_DATE", "measuredAt ISO-8601 offset date-time"); }
		Map<String, Map<String, Double>> areas = new LinkedHashMap<>();
		if (o.has("areas") && o.get("areas").isJsonArray()) for (JsonElement e : o.getAsJsonArray("areas")) {
			JsonObject a = e.getAsJsonObject();
			Map<String, Double> values = new LinkedHashMap<>();
			if (s(a, "area") == null || !a.has("values")) throw new Error(400, "INVALID_AREA", "area and values required");
			for (Map.Entry<String, JsonElement> x : a.getAsJsonObject("values").entrySet()) {
				if (!x.getValue().isJsonPrimitive() || !x.getValue().getAsJsonPrimitive().isNumber()) throw new Error(400, "INVALID_VALUE", x.getKey() + " must be a number");
				values.put(x.getKey(), x.getValue().getAsDouble());
			}
			areas.put(s(a, "area"), values);
		}
		if (areas.isEmpty()) throw new Error(400, "NO_AREAS", "at least one area required");
		User u = q.store.usersById.values().stream().filter(x -> x.participantId.equals(d.participantId())).findFirst().orElseThrow();
		Measurement m = new Measurement(u.participantId, d.deviceId(), at, areas);
		u.measurements.add(m);
		u.measurements.sort((a, b) -> a.measuredAt().compareTo(b.measuredAt()));
		q.store.allMeasurements.add(m);
		return data(obj("measurementId", q.store.allMeasurements.size(), "participantId", u.participantId, "measurementsPerformed", u.measurements.size()));
	}

	private static JsonObject info(Req q, User u, LocalDate from, LocalDate to) {
		Map<LocalDate, int[]> days = new TreeMap<>();
		for (Measurement m : u.measurements) {
			int[] c = days.computeIfAbsent(m.measuredAt().toLocalDate(), k -> new int[2]);
			c[m.measuredAt().getHour() < 15 ? 0 : 1]++;
		}
		List<JsonObject> list = new ArrayList<>();
		for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
			int[] c = days.getOrDefault(d, new int[2]);
			list.add(obj("date", d.toString(), "measures", c[0] + c[1], "dayMeasures", c[0], "nightMeasures", c[1]));
		}
		LocalDate today = LocalDate.now();
		long active = days.keySet().stream().filter(d -> !d.isBefore(today.minusDays(13)) && !d.isAfter(today)).count();
		int pct = (int) Math.round(active * 100.0 / 14);
		Store.Study st = u.studyNumber == null ? null : q.store.studies.get(u.studyNumber);
		LocalDate start = st != null ? LocalDate.parse(s(st.config(), "startDate")) : u.created.toLocalDate();
		Measurement last = u.measurements.isEmpty() ? null : u.measurements.get(u.measurements.size() - 1);
		return obj("created", u.created.toLocalDate().toString(), "lastMeasureTs", last == null ? null : last.measuredAt().toEpochSecond(),
				"dayOfStudy", ChronoUnit.DAYS.between(start, today) + 1, "measurementInfo", list,
				"userActivityInfo", obj("activityPercentage", pct, "userActivityLevel", "user_activity_level_" + (pct < 30 ? "low" : pct < 70 ? "medium" : "high")),
				"useSimplifiedMeasurement", false);
	}

	/** SelfieMessage: image (ImageContentMessage{name, content}), timestamp (epoch ms), procedureId; found by type. */
	private static Object selfie(Req q) {
		User u = q.user();
		Wire.Proto p = q.proto();
		String name = null, procedure = null;
		byte[] image = null;
		Long ts = null;
		for (Map.Entry<Integer, List<Object>> e : p.fields.entrySet()) {
			Object val = e.getValue().get(0);
			if (val instanceof Long l) { ts = l; continue; }
			Wire.Proto inner = null;
			try { inner = Wire.Proto.parse((byte[]) val); } catch (Error x) { /* not a message */ }
			byte[] content = null;
			if (inner != null) for (int f : inner.fields.keySet()) if (isImage(inner.bytes(f))) content = inner.bytes(f);
			if (content != null) {
				image = content;
				for (int f : inner.fields.keySet()) if (inner.bytes(f) != content && inner.str(f) != null) name = inner.str(f);
			} else procedure = p.str(e.getKey());
		}
		if (image == null) throw new Error(415, "UNSUPPORTED_IMAGE", "JPEG or PNG selfie expected");
		if (ts == null) throw new Error(400, "MISSING_TIMESTAMP", "timestamp required");
		u.selfies.add(obj("name", name, "size", image.length, "timestamp", ts, "procedureId", procedure));
		return msg();
	}

	static boolean isImage(byte[] b) {
		return b != null && b.length > 3 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 || b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N');
	}

	// ---- values ----
	/** Value of a card (cardId >= 0) or a section's mean (section >= 0) in one measurement, null if not measured. */
	static Double value(Measurement m, int cardId, int section) {
		double sum = 0;
		int n = 0;
		for (Card c : CARDS) {
			if (cardId >= 0 ? c.id() != cardId : c.section() != section) continue;
			double cs = 0;
			int cn = 0;
			for (Map<String, Double> a : m.areas().values()) if (a.containsKey(c.name())) { cs += Math.max(0, Math.min(100, a.get(c.name()))); cn++; }
			if (cn > 0) { sum += cs / cn; n++; }
		}
		return n == 0 ? null : Math.round(sum / n * 10) / 10.0;
	}

	/** Daily mean of the participant's own values. */
	static TreeMap<LocalDate, Double> own(User u, int cardId, int section) {
		Map<LocalDate, double[]> acc = new TreeMap<>();
		for (Measurement m : u.measurements) {
			Double v = value(m, cardId, section);
			if (v == null) continue;
			double[] a = acc.computeIfAbsent(m.measuredAt().toLocalDate(), k -> new double[2]);
			a[0] += v;
			a[1]++;
		}
		TreeMap<LocalDate, Double> out = new TreeMap<>();
		acc.forEach((d, a) -> out.put(d, a[0] / a[1]));
		return out;
	}

	/** Per day, every participant's value (for the average and top-10 comparisons). */
	static TreeMap<LocalDate, List<Double>> allParticipants(Req q, int cardId, int section) {
		TreeMap<LocalDate, List<Double>> out = new TreeMap<>();
		for (User x : q.store.usersById.values())
			own(x, cardId, section).forEach((d, v) -> out.computeIfAbsent(d, k -> new ArrayList<>()).add(v));
		return out;
	}

	static Double latest(User u, int section) {
		for (int i = u.measurements.size() - 1; i >= 0; i--) {
			Double v = value(u.measurements.get(i), -1, section);
			if (v != null) return v;
		}
		return null;
	}

	static int level(double v) { return (int) Math.min(4, Math.max(0, Math.floor(v / 20))); }

	/** Trend of the last two measurements carrying the value: "1" better, "2" worse, "0" same. */
	static String trend(User u, int cardId, int section) {
		List<Double> vals = new ArrayList<>();
		for (Measurement m : u.measurements) { Double v = value(m, cardId, section); if (v != null) vals.add(v); }
		if (vals.size() < 2) return "0";
		double d = vals.get(vals.size() - 1) - vals.get(vals.size() - 2);
		return d > 2 ? "1" : d < -2 ? "2" : "0";
	}

	static JsonObject flags() {
		JsonObject f = new JsonObject();
		for (String k : new String[] {"categorySwitchEnabled", "sectionAverageEnabled", "sectionTrendEnabled", "sectionClassificationEnabled",
				"sectionGraphEnabled", "sectionGraph4WeeksEnabled", "sectionGraph3MonthEnabled", "sectionGraph1YearEnabled", "confidenceLevelEnabled",
				"parameterTrendEnabled", "parameterClassificationEnabled", "multiYearSelectionEnabled"}) f.addProperty(k, true);
		return f;
	}

	/** Whether the card is one of the participant's favourites (saved, or the default: ids 1-3); highlights show these. */
	static boolean favorite(User u, int id) {
		if (u.favorites == null) return id <= 3;
		for (JsonElement e : u.favorites.getAsJsonArray("favoriteCards")) if (e.getAsJsonObject().get("id").getAsInt() == id) return b(e.getAsJsonObject(), "isEnabled");
		return false;
	}

	static Card card(int id) {
		for (Card c : CARDS) if (c.id() == id) return c;
		throw new Error(404, "CARD_NOT_FOUND", "no skin card " + id);
	}

	static List<JsonObject> parameters(User u, int section) {
		List<JsonObject> out = new ArrayList<>();
		if (u.measurements.isEmpty()) return out;
		Measurement last = u.measurements.get(u.measurements.size() - 1);
		for (Card c : CARDS) {
			if (c.section() != section) continue;
			TreeMap<LocalDate, Double> series = own(u, c.id(), -1);
			if (series.isEmpty()) continue;
			double v = series.lastEntry().getValue();
			String trend = trend(u, c.id(), -1);
			int lvl = level(v);
			long count = u.measurements.stream().filter(m -> value(m, c.id(), -1) != null).count();
			List<JsonObject> graph = new ArrayList<>();
			series.tailMap(series.lastKey().minusDays(6)).forEach((d, x) -> graph.add(point(d, x)));
			out.add(obj("id", c.id(), "iconId", c.name(), "sortOrder", c.id(), "isHighlight", !trend.equals("0") || lvl == 0 || lvl == 4,
					"isNew", count == 1 && value(last, c.id(), -1) != null, "classification", key("skin_classification_" + LEVELS[lvl]),
					"trend", trend, "graphValue", graph, "description", key("skin_parameter_" + c.name() + "_description"),
					"numberValue", (int) Math.round(v), "unit", key("unit_points"), "name", key("skin_parameter_" + c.name()),
					"isHistoryAvailable", series.size() > 1));
		}
		return out;
	}

	// ---- graphs ----
	record Window(LocalDate start, LocalDate end, int merge) {}

	static Window window(Req q) {
		LocalDate s = Wire.date(q.need("startDate")), e = Wire.date(q.need("endDate"));
		int merge;
		try { merge = Integer.parseInt(q.need("mergeInterval")); } catch (NumberFormatException x) { throw new Error(400, "INVALID_MERGE_INTERVAL", "integer"); }
		if (merge < 1 || e.isBefore(s)) throw new Error(400, "INVALID_PERIOD", "startDate <= endDate, mergeInterval >= 1");
		return new Window(s, e, merge);
	}

	static JsonObject graph(int merge) {
		return obj("dateFormat", merge >= 7 ? "1" : "0", "scale", obj("minValue", 0, "maxValue", 100));
	}

	static JsonObject point(LocalDate d, double v) {
		return obj("timestamp", Wire.odt(d.atStartOfDay().atOffset(ZoneOffset.UTC)), "value", Math.round(v * 10) / 10.0);
	}

	/** Means of the daily values over buckets of mergeInterval days from the window start. */
	static List<JsonObject> bucket(TreeMap<LocalDate, Double> daily, Window w) {
		List<JsonObject> out = new ArrayList<>();
		for (LocalDate b = w.start(); !b.isAfter(w.end()); b = b.plusDays(w.merge())) {
			LocalDate end = b.plusDays(w.merge() - 1).isAfter(w.end()) ? w.end() : b.plusDays(w.merge() - 1);
			Map<LocalDate, Double> part = daily.subMap(b, true, end, true);
			if (!part.isEmpty()) out.add(point(b, part.values().stream().mapToDouble(Double::doubleValue).average().orElse(0)));
		}
		return out;
	}

	/** Daily values of a comparison type: benchmark types from all participants, personal types from the trackers. */
	static TreeMap<LocalDate, Double> series(User u, TreeMap<LocalDate, Double> own, TreeMap<LocalDate, List<Double>> all, String type) {
		TreeMap<LocalDate, Double> out = new TreeMap<>();
		switch (type) {
			case "AVERAGE" -> all.forEach((d, l) -> out.put(d, l.stream().mapToDouble(Double::doubleValue).average().orElse(0)));
			case "TOP10" -> all.forEach((d, l) -> {
				List<Double> s = new ArrayList<>(l);
				s.sort(null);
				out.put(d, s.get((int) Math.floor(0.9 * (s.size() - 1))));
			});
			case "SLEEP" -> tracker(u, "sleeptracker", out, day -> {
				JsonObject i = day.getAsJsonObject("sleepInfo");
				return java.time.Duration.between(java.time.LocalDateTime.parse(s(i, "startDate")), java.time.LocalDateTime.parse(s(i, "endDate"))).toMinutes() / 60.0;
			});
			case "SLEEP_QUALITY" -> tracker(u, "sleeptracker", out, day -> num(day.getAsJsonObject("sleepInfo"), "quality"));
			case "MOOD" -> tracker(u, "mood", out, day -> num(day.getAsJsonObject("moodInfo"), "quality"));
			case "ALLERGY_SEVERITY" -> tracker(u, "allergy", out, day -> num(day.getAsJsonObject("allergyInfo"), "severity"));
			case "STEPS" -> tracker(u, "steps", out, day -> num(day, "numberOfSteps"));
			case "CYCLE" -> tracker(u, "ovulation", out, day -> "NONE".equals(s(day, "bleedingType")) || s(day, "bleedingType") == null ? 0 : 1);
			case "PRODUCT" -> tracker(u, "product", out, day -> {
				double n = 0;
				if (day.has("history")) for (JsonElement g : day.getAsJsonArray("history"))
					for (JsonElement p : g.getAsJsonObject().getAsJsonArray("products")) if (b(p.getAsJsonObject(), "used")) n++;
				return n;
			});
			case "TANNING", "UV", "AIR_QUALITY" -> { /* no data source is stored for these */ }
			default -> throw new Error(400, "INVALID_COMPARISON_TYPE", "unknown comparison type " + type);
		}
		return out;
	}

	private static double num(JsonObject o, String k) {
		Double d = Wire.d(o, k);
		return d == null ? Double.NaN : d;
	}

	private static void tracker(User u, String name, TreeMap<LocalDate, Double> out, ToDoubleFunction<JsonObject> f) {
		u.history(name).forEach((d, day) -> {
			try {
				double v = f.applyAsDouble(day);
				if (!Double.isNaN(v)) out.put(LocalDate.parse(d), v);
			} catch (RuntimeException e) { /* incomplete day: skipped */ }
		});
	}

	static JsonObject comparison(Req q, User u, TreeMap<LocalDate, Double> own, TreeMap<LocalDate, List<Double>> all, Window w, String type) {
		TreeMap<LocalDate, Double> daily = series(u, own, all, type);
		List<JsonObject> values = bucket(daily, w);
		double mean = daily.subMap(w.start(), true, w.end(), true).values().stream().mapToDouble(Double::doubleValue).average().orElse(0);
		return obj("id", type, "value", Math.round(mean * 10) / 10.0, "historyGraph", graph(w.merge()), "historyGraphValues", values);
	}

	static List<JsonObject> comparisons(Req q, User u, int section, Window w) {
		TreeMap<LocalDate, Double> own = own(u, -1, section);
		TreeMap<LocalDate, List<Double>> all = allParticipants(q, -1, section);
		List<JsonObject> out = new ArrayList<>();
		for (String t : TYPES) {
			JsonObject c = comparison(q, u, own, all, w, t);
			if (t.equals("AVERAGE") || t.equals("TOP10") || !c.getAsJsonArray("historyGraphValues").isEmpty()) out.add(c);
		}
		return out;
	}

	private static int kind(Req q) {
		int k;
		try { k = Integer.parseInt(q.p("sectionId")); } catch (NumberFormatException e) { k = -1; }
		if (k < 0 || k > 2) throw new Error(404, "SECTION_NOT_FOUND", "section 0..2");
		return k;
	}

	private static Object section(Req q) {
		User u = q.participant();
		int k = kind(q);
		Double v = latest(u, k);
		LocalDate end = LocalDate.now();
		Window w = new Window(end.minusDays(7), end, 1);
		long n = u.measurements.stream().filter(m -> value(m, -1, k) != null).count();
		return obj("section", String.valueOf(k), "userValue", v, "classificationLevel", v == null ? null : String.valueOf(level(v)),
				"historyGraph", graph(1), "historyGraphValues", bucket(own(u, -1, k), w),
				"comparisons", "true".equals(q.q("withComparisonGraphs")) ? comparisons(q, u, k, w) : null,
				"confidenceLevel", Math.min(1.0, n / 5.0), "trend", trend(u, -1, k),
				"interpretation", key("skin_section_" + SECTIONS[k] + "_interpretation"), "parameters", parameters(u, k), "featureFlags", flags());
	}

	private static Object cardHistory(Req q) {
		User u = q.participant();
		Card c = card(Integer.parseInt(q.p("cardId")));
		Window w = window(q);
		TreeMap<LocalDate, Double> own = own(u, c.id(), -1);
		Double v = own.isEmpty() ? null : own.lastEntry().getValue();
		// the app adds the comparisons itself and loads each through cardHistory/{cardId}/comparison
		return obj("comparisons", List.of(), "description", key("skin_parameter_" + c.name() + "_description"), "historyGraph", graph(w.merge()),
				"historyGraphValues", bucket(own, w), "iconId", c.name(), "name", key("skin_parameter_" + c.name()),
				"numberValue", v == null ? 0 : (int) Math.round(v), "trend", trend(u, c.id(), -1), "featureFlags", flags(),
				"classification", key("skin_classification_" + LEVELS[v == null ? 2 : level(v)]));
	}

	// ---- achievements ----
	static List<JsonObject> achievements(User u) {
		List<JsonObject> out = new ArrayList<>();
		for (int n : ACHIEVEMENT_STEPS) {
			Measurement m = u.measurements.size() >= n ? u.measurements.get(n - 1) : null;
			String id = "MEASUREMENTS_" + n;
			out.add(obj("id", id, "isShown", u.achievementsShown.contains(id), "imageUrl", "", "title", "achievement_" + n + "_title",
					"description", "achievement_" + n + "_description", "shortDescription", "achievement_" + n + "_short",
					"achievementDate", m == null ? null : m.measuredAt().toLocalDate().toString(),
					"dateAccomplished", m == null ? null : m.measuredAt().toLocalDateTime().truncatedTo(ChronoUnit.SECONDS).format(Wire.LOCAL_DT),
					"measurements", n));
		}
		return out;
	}
}
