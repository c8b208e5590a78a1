// Stand-in for the app's REST backend: every tracker (allergy, Daysy, dermatitis, mood, sleep,
// shaving, steps, nutrition, ovulation/flow intensity, product usage) with settings and per-day
// history per participant, the product catalogue, barcodes, custom products and photos, tracking
// info per day, feature details, interstitials and geodata.
package com.welvovia.claire.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvovia.claire.stub.backend.Http.Error;
import com.welvovia.claire.stub.backend.Http.Req;
import com.welvovia.claire.stub.backend.Store.User;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welvovia.claire.stub.backend.Http.data;
import static com.welvovia.claire.stub.backend.Http.msg;
import static com.welvovia.claire.stub.backend.Wire.arr;
import static com.welvovia.claire.stub.backend.Wire.b;
import static com.welvovia.claire.stub.backend.Wire.obj;
import static com.welvovia.claire.stub.backend.Wire.s;

final class Tracking {
	private Tracking() {}

	/** Tracker name (path segment) -> [history list key, commonInfo settings key]. */
	static final Map<String, String[]> V2 = Map.of(
			"allergy", new String[] {"allergyHistory", "allergyTrackingSettings"},
			"daysy", new String[] {"daysyMeasurementLightsHistoryList", "daysySettings"},
			"adermatit", new String[] {"dermatitHistory", "adermatitSettings"},
			"mood", new String[] {"moodHistory", "moodTrackingSettings"},
			"sleeptracker", new String[] {"sleepHistory", "sleepSettings"},
			"shaving", new String[] {"shavingHistory", "shavingSettings"});

	static final String[][] ALLERGENS = {{"Trees", "Birch", "Alder", "Hazel"}, {"Grasses", "Grass pollen", "Rye"},
			{"Herbs", "Mugwort", "Ragweed"}, {"Other", "House dust mite", "Animal hair", "Mould"}};
	static final String[][] MEALS = {{"Drinks", "Water", "Coffee", "Alcohol"}, {"Food", "Fruit", "Vegetables", "Sweets", "Dairy", "Meat"}};

	static void routes(Http.Router r) {
		for (Map.Entry<String, String[]> t : V2.entrySet()) {
			String base = "v2/" + t.getKey() + "/participants/{participantId}/";
			String name = t.getKey(), list = t.getValue()[0], settings = t.getValue()[1];
			r.on("GET", base + "history", q -> obj(list, range(q.participant(), name, q.q("fromDate"), q.q("toDate"))));
			r.on("POST", base + "history", q -> { saveDay(q.participant(), name, q.obj()); return msg(); });
			r.on("POST", base + "settings", q -> { q.participant().settings.put(settings, q.obj()); return msg(); });
		}
		r.on("GET", "v2/allergy/participants/{participantId}/settings", Tracking::allergySettings)
				.on("POST", "v2/shaving/participants/shaving-info", q -> {
					User u = q.user();
					JsonObject o = q.obj();
					u.shavingInfo = o;
					u.hairColor = intOf(o, "hairColor");
					u.beardStyle = intOf(o, "beardStyle");
					u.beardAge = intOf(o, "beardAge");
					u.shaveFrequency = intOf(o, "shaveFrequency");
					return msg();
				})
				.on("GET", "v2/stepstracker/participants/{participantId}/settings", q -> {
					JsonObject s = q.participant().settings.get("stepSettings");
					return s != null ? s : obj("isEnabled", false, "stepsGoal", null);
				})
				.on("POST", "v2/stepstracker/participants/{participantId}/settings", q -> { q.participant().settings.put("stepSettings", q.obj()); return msg(); })
				.on("GET", "v2/stepstracker/participants/{participantId}/steps", q -> obj("stepsHistory", range(q.participant(), "steps", q.q("fromDate"), q.q("toDate"))))
				.on("POST", "v2/stepstracker/participants/{participantId}/steps/histories", q -> {
					User u = q.participant();
					JsonElement e = q.json();
					if (!e.isJsonArray()) throw new Error(400, "INVALID_JSON", "array expected");
					for (JsonElement d : e.getAsJsonArray()) saveDay(u, "steps", d.getAsJsonObject());
					return msg();
				})
				.on("GET", "v1/nutrition/participants/{participantId}/meal", q -> {
					q.participant();
					List<JsonObject> groups = new ArrayList<>();
					for (int g = 0; g < MEALS.length; g++) {
						List<JsonObject> items = new ArrayList<>();
						for (int i = 1; i < MEALS[g].length; i++) items.add(obj("name", MEALS[g][i], "priority", i, "isQuantifiable", g == 0));
						groups.add(obj("id", g + 1, "name", MEALS[g][0], "priority", g, "items", items));
					}
					return data(obj("groupedItems", groups));
				})
				.on("GET", "v1/nutrition/participants/{participantId}/history", q -> data(range(q.participant(), "nutrition", q.need("fromDate"), q.need("toDate"))))
				.on("POST", "v1/nutrition/participants/{participantId}/history", q -> { saveDay(q.participant(), "nutrition", q.obj()); return msg(); })
				.on("POST", "v1/nutrition/participants/{participantId}/settings", q -> { q.participant().settings.put("nutritionTrackingSettings", q.obj()); return msg(); })
				.on("GET", "v1/api/v2/participants/{participantId}/ovulation/days", q -> data(obj("ovulationDayList", range(q.participant(), "ovulation", q.q("fromDate"), q.q("toDate")))))
				.on("POST", "v1/api/v2/participants/{participantId}/ovulation/days", q -> { saveDay(q.participant(), "ovulation", q.obj()); return msg(); })
				.on("POST", "v1/api/v2/participants/{participantId}/ovulation/settings", q -> { q.participant().settings.put("ovulationSettings", q.obj()); return msg(); })
				.on("POST", "v1/product/participants/{participantId}/settings", q -> { q.participant().settings.put("productTrackingSettings", q.obj()); return msg(); })
				.on("POST", "v1/product/participants/{participantId}/history", q -> { saveDay(q.participant(), "product", q.obj()); return msg(); })
				.on("GET", "v1/product/participants/{participantId}/history", q -> data(range(q.participant(), "product", q.need("fromDate"), q.need("toDate"))))
				.on("GET", "v2/product/participants/{participantId}/history/singleProduct", Tracking::singleProduct)
				.on("GET", "v1/product/participants/{participantId}/products", q -> data(catalogue(q, q.participant())))
				.on("GET", "v1/product/participants/{participantId}/directories/products/{barcode}", q -> {
					q.participant();
					JsonObject p;
					try { p = q.store.barcodes.get(Long.parseLong(q.p("barcode"))); } catch (NumberFormatException e) { p = null; }
					if (p == null) throw new Error(404, "PRODUCT_NOT_FOUND", "unknown barcode " + q.p("barcode"));
					return p;
				})
				.on("POST", "v1/product/participants/{participantId}/products", Tracking::addProduct)
				.on("DELETE", "v1/product/participants/{participantId}/products/{productId}", q -> {
					User u = q.participant();
					String id = q.p("productId");
					for (List<JsonObject> l : u.customProducts.values())
						if (l.removeIf(p -> id.equals(s(p, "id")))) return msg();
					throw new Error(404, "PRODUCT_NOT_FOUND", "no custom product " + id);
				})
				.on("POST", "v2/product/participants/{participantId}/products/uploadPhoto", q -> {
					User u = q.participant();
					Wire.Part part = q.part();
					byte[] img = part.data();
					boolean jpeg = img.length > 3 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
					boolean png = img.length > 8 && img[0] == (byte) 0x89 && img[1] == 'P';
					if (!jpeg && !png) throw new Error(415, "UNSUPPORTED_IMAGE", "JPEG or PNG expected");
					String id = q.store.newId();
					u.photos.put(id, img);
					return obj("id", id, "path", "/stub/photos/" + id + "/" + (part.filename() == null ? "photo.jpg" : part.filename()), "size", img.length);
				})
				.on("GET", "v1/api/v2/commonInfo/trackingInfo/{date}", Tracking::trackingInfo)
				.on("GET", "v1/api/v2/features/details", Tracking::featureDetails)
				.on("GET", "v2/interstitial/participants/{participantId}/interstitials", q -> {
					User u = q.participant();
					List<JsonObject> open = new ArrayList<>();
					for (JsonObject i : q.store.interstitials) {
						JsonObject st = u.interstitialState.get(i.get("id").getAsLong());
						if (st == null || !(answered(i, st) || "DISCARD_CARD".equals(s(st, "eventType")))) open.add(i);
					}
					return data(open);
				})
				.on("PUT", "v2/interstitial/participants/{participantId}/interstitials/{id}/reactions", q -> {
					String t = s(q.obj(), "reactionType");
					if (!"LIKE".equals(t) && !"DISLIKE".equals(t)) throw new Error(400, "INVALID_REACTION", "LIKE or DISLIKE");
					state(q).addProperty("reactionType", t);
					return msg();
				})
				.on("PUT", "v2/interstitial/participants/{participantId}/interstitials/{id}/answers", Tracking::answer)
				.on("PUT", "v2/interstitial/participants/{participantId}/interstitials/{id}/events", q -> {
					String t = s(q.obj(), "eventType");
					if (!"DISCARD_CARD".equals(t) && !"MODAL_SHOWN".equals(t)) throw new Error(400, "INVALID_EVENT", "unknown event " + t);
					JsonObject st = state(q);
					if ("DISCARD_CARD".equals(s(st, "eventType")) || answered(interstitial(q), st)) throw new Error(406, "INTERSTITIAL_CLOSED", "already closed");
					st.addProperty("eventType", t);
					return msg();
				})
				.on("POST", "v2/geodata/participants/{participantId}", q -> {
					User u = q.participant();
					JsonElement list = q.obj().get("entryList");
					if (list == null || !list.isJsonArray()) throw new Error(400, "MISSING_FIELD", "entryList required");
					List<JsonObject> ok = new ArrayList<>();
					for (JsonElement e : list.getAsJsonArray()) {
						JsonObject o = e.getAsJsonObject();
						Double lat = Wire.d(o, "latitude"), lon = Wire.d(o, "longitude");
						if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new Error(400, "INVALID_LOCATION", "bad coordinates");
						try { LocalDateTime.parse(s(o, "timestamp")); } catch (RuntimeException x) { throw new Error(400, "INVALID_DATE", "timestamp yyyy-MM-ddTHH:mm:ss"); }
						ok.add(o);
					}
					u.locations.addAll(ok);
					return msg();
				})
				.on("GET", "stub/participants/{participantId}/locations", q -> q.store.participant(q.p("participantId")).locations)
				.on("GET", "stub/participants/{participantId}/interstitials", q -> q.store.participant(q.p("participantId")).interstitialState);
	}

	// ---- per-day history ----
	static void saveDay(User u, String tracker, JsonObject day) {
		LocalDate date = Wire.date(s(day, "date"));
		if (date == null) throw new Error(400, "MISSING_DATE", "date yyyy-MM-dd required");
		if (tracker.equals("sleeptracker")) {
			JsonObject info = day.has("sleepInfo") ? day.getAsJsonObject("sleepInfo") : null;
			try {
				LocalDateTime start = LocalDateTime.parse(s(info, "startDate")), end = LocalDateTime.parse(s(info, "endDate"));
				if (!end.isAfter(start) || Duration.between(start, end).toHours() > 24) throw new Error(400, "INVALID_SLEEP_PERIOD", "end must follow start within 24 h");
			} catch (RuntimeException e) {
				if (e instanceof Error x) throw x;
				throw new Error(400, "INVALID_SLEEP_PERIOD", "startDate/endDate yyyy-MM-ddTHH:mm:ss required");
			}
		}
		if (tracker.equals("steps") && (intOf(day, "numberOfSteps") == null || intOf(day, "numberOfSteps") < 0))
			throw new Error(400, "INVALID_STEPS", "numberOfSteps >= 0 required");
		JsonObject copy = day.deepCopy();
		copy.addProperty("date", date.toString());
		u.history(tracker).put(date.toString(), copy);
	}

	static List<JsonObject> range(User u, String tracker, String from, String to) {
		LocalDate f = Wire.date(from), t = Wire.date(to);
		return new ArrayList<>(u.history(tracker).subMap(f == null ? "" : f.toString(), true, t == null ? "9999" : t.toString(), true).values());
	}

	static Integer intOf(JsonObject o, String k) {
		Double d = Wire.d(o, k);
		return d == null ? null : d.intValue();
	}

	// ---- allergy settings ----
	private static Object allergySettings(Req q) {
		User u = q.participant();
		q.need("countryCode");
		JsonObject stored = u.settings.get("allergyTrackingSettings");
		JsonArray groups = new JsonArray();
		int id = 0;
		for (int g = 0; g < ALLERGENS.length; g++) {
			List<JsonObject> items = new ArrayList<>();
			for (int i = 1; i < ALLERGENS[g].length; i++) {
				int itemId = ++id;
				items.add(obj("id", itemId, "name", ALLERGENS[g][i], "isSelected", selected(stored, itemId)));
			}
			groups.add(obj("id", g + 1, "name", ALLERGENS[g][0], "priority", g, "items", items));
		}
		return obj("isEnabled", b(stored, "isEnabled"), "withSkinMeasures", b(stored, "withSkinMeasures"), "allergies", groups);
	}

	private static boolean selected(JsonObject settings, int itemId) {
		if (settings == null || !settings.has("allergies")) return false;
		for (JsonElement g : settings.getAsJsonArray("allergies"))
			for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items"))
				if (i.getAsJsonObject().get("id").getAsInt() == itemId) return b(i.getAsJsonObject(), "isSelected");
		return false;
	}

	// ---- products ----
	private static List<JsonObject> catalogue(Req q, User u) {
		List<JsonObject> out = new ArrayList<>();
		Store.Study st = u.studyNumber == null ? null : q.store.studies.get(u.studyNumber);
		for (Store.Category c : q.store.catalogue) {
			if (c.studyGroup() && (st == null || st.open())) continue;
			List<JsonObject> products = new ArrayList<>(c.products());
			products.addAll(u.customProducts.getOrDefault(c.id(), List.of()));
			out.add(obj("id", c.id(), "isStudyGroup", c.studyGroup(), "name", c.name(), "priority", c.priority(), "products", products));
		}
		return out;
	}

	private static Object addProduct(Req q) {
		User u = q.participant();
		JsonObject o = q.obj();
		Integer groupId = intOf(o, "groupId");
		JsonObject p = o.has("product") ? o.getAsJsonObject("product") : null;
		String name = s(p, "name");
		if (groupId == null || name == null || name.isBlank()) throw new Error(400, "MISSING_FIELD", "groupId and product.name required");
		JsonObject group = null;
		for (JsonObject g : catalogue(q, u)) if (g.get("id").getAsInt() == groupId) group = g;
		if (group == null) throw new Error(404, "GROUP_NOT_FOUND", "no product group " + groupId);
		String gtin = s(p, "gtin");
		if (gtin != null && !gtin.matches("\\d{1,18}")) throw new Error(400, "INVALID_GTIN", "numeric barcode expected");
		for (JsonElement e : group.getAsJsonArray("products")) {
			JsonObject x = e.getAsJsonObject();
			if (name.trim().equalsIgnoreCase(s(x, "name"))) throw new Error(422, "PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP", "name exists in group");
			if (gtin != null && gtin.equals(s(x, "gtin"))) throw new Error(422, "GTIN_ALREADY_EXISTS_IN_GROUP", "barcode exists in group");
		}
		String photo = s(p, "photoId");
		if (photo != null && !u.photos.containsKey(photo)) throw new Error(400, "PHOTO_NOT_FOUND", "unknown photo " + photo);
		long id = Long.parseLong(q.store.newId());
		JsonObject product = obj("id", id, "gtin", gtin == null ? null : Long.valueOf(gtin), "name", name.trim(),
				"priority", group.getAsJsonArray("products").size(), "isCustom", true, "studyId", s(p, "studyId"), "photoId", photo);
		u.customProducts.computeIfAbsent(groupId, k -> new ArrayList<>()).add(product);
		return data(obj("id", id, "name", name.trim(), "isCustom", true));
	}

	private static Object singleProduct(Req q) {
		String name = q.need("productName");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject day : range(q.participant(), "product", q.need("fromDate"), q.need("toDate"))) {
			if (!day.has("history")) continue;
			for (JsonElement g : day.getAsJsonArray("history"))
				for (JsonElement p : g.getAsJsonObject().getAsJsonArray("products"))
					if (name.equals(s(p.getAsJsonObject(), "name")))
						out.add(obj("historyDate", s(day, "date"), "historyItem", obj("used", b(p.getAsJsonObject(), "used"), "name", name)));
		}
		return out;
	}

	// ---- tracking info, features ----
	private static Object trackingInfo(Req q) {
		User u = q.user();
		String d = Wire.date(q.p("date")).toString();
		return obj("DAYSY_TRACKING", obj("daysyMeasurementLightsHistoryList", range(u, "daysy", d, d)),
				"ALLERGY_TRACKING", obj("allergyHistory", range(u, "allergy", d, d)),
				"ATOPIC_DERMATIT", obj("dermatitHistory", range(u, "adermatit", d, d)),
				"PRODUCT_USAGE", range(u, "product", d, d),
				"SLEEP_TRACKING", obj("sleepHistory", range(u, "sleeptracker", d, d)),
				"OVULATION", obj("ovulationDayList", range(u, "ovulation", d, d)),
				"NUTRITION", range(u, "nutrition", d, d),
				"MOOD_TRACKING", obj("moodHistory", range(u, "mood", d, d)));
	}

	/** Average sleep hours over the days in the range, null when none are tracked. */
	static Double sleepHours(User u, LocalDate from, LocalDate to) {
		double sum = 0;
		int n = 0;
		for (JsonObject day : range(u, "sleeptracker", from.toString(), to.toString())) {
			JsonObject i = day.getAsJsonObject("sleepInfo");
			sum += Duration.between(LocalDateTime.parse(s(i, "startDate")), LocalDateTime.parse(s(i, "endDate"))).toMinutes() / 60.0;
			n++;
		}
		return n == 0 ? null : Math.round(sum / n * 10) / 10.0;
	}

	private static Object featureDetails(Req q) {
		User u = q.user();
		LocalDate today = LocalDate.now();
		String pollen;
		if (!b(u.settings.get("allergyTrackingSettings"), "isEnabled")) pollen = "-1";
		else {
			List<JsonObject> recent = range(u, "allergy", today.minusDays(2).toString(), today.toString());
			JsonObject info = recent.isEmpty() ? null : recent.get(recent.size() - 1).getAsJsonObject("allergyInfo");
			pollen = info == null ? "-2" : String.valueOf(Math.min(5, Integer.parseInt(s(info, "severity")) + 1));
		}
		return obj("pollenExposureLevel", pollen, "sleepHoursAverage", sleepHours(u, today.minusDays(6), today));
	}

	// ---- interstitials ----
	private static JsonObject interstitial(Req q) {
		long id = Long.parseLong(q.p("id"));
		for (JsonObject i : q.store.interstitials) if (i.get("id").getAsLong() == id) return i;
		throw new Error(404, "INTERSTITIAL_NOT_FOUND", "no interstitial " + id);
	}

	private static JsonObject state(Req q) {
		User u = q.participant();
		return u.interstitialState.computeIfAbsent(interstitial(q).get("id").getAsLong(), k -> new JsonObject());
	}

	private static Object answer(Req q) {
		JsonObject i = interstitial(q), o = q.obj();
		Set<Long> valid = new java.util.HashSet<>();
		JsonObject content = i.getAsJsonObject("content");
		for (JsonElement bt : content.getAsJsonArray("buttons")) valid.add(bt.getAsJsonObject().get("id").getAsLong());
		if (content.has("questions") && content.get("questions").isJsonArray())
			for (JsonElement qu : content.getAsJsonArray("questions"))
				for (JsonElement a : qu.getAsJsonObject().getAsJsonArray("answers")) valid.add(a.getAsJsonObject().get("id").getAsLong());
		if (o.has("buttons")) for (JsonElement bt : o.getAsJsonArray("buttons"))
			if (!valid.contains(bt.getAsLong())) throw new Error(406, "INVALID_ANSWER", "button " + bt + " is not part of interstitial");
		JsonObject st = state(q);
		if (!st.has("answers")) st.add("answers", new JsonObject());
		String question = questionOf(content, o);
		if (st.getAsJsonObject("answers").has(question)) throw new Error(406, "ALREADY_ANSWERED", "already answered");
		st.getAsJsonObject("answers").add(question, o);
		return msg();
	}

	/** The id of the survey question an answer is for (by its buttons or ranged answers); "" for the interstitial's own buttons. */
	private static String questionOf(JsonObject content, JsonObject o) {
		if (content.has("questions") && content.get("questions").isJsonArray())
			for (JsonElement qu : content.getAsJsonArray("questions")) {
				JsonObject qo = qu.getAsJsonObject();
				if (o.has("buttons")) for (JsonElement a : qo.getAsJsonArray("answers"))
					if (o.getAsJsonArray("buttons").contains(a.getAsJsonObject().get("id"))) return s(qo, "id");
				if (o.has("rangeSelectionAnswers") && qo.get("rangedAnswer") instanceof JsonObject r)
					for (JsonElement a : o.getAsJsonArray("rangeSelectionAnswers"))
						if (s(r, "id").equals(s(a.getAsJsonObject(), "rangeSelectionId"))) return s(qo, "id");
			}
		return "";
	}

	/** A survey is answered once each of its questions is; any other interstitial by its one answer. */
	private static boolean answered(JsonObject i, JsonObject st) {
		if (!st.has("answers")) return false;
		JsonElement questions = i.getAsJsonObject("content").get("questions");
		if (questions == null || !questions.isJsonArray()) return true;
		for (JsonElement qu : questions.getAsJsonArray())
			if (!st.getAsJsonObject("answers").has(s(qu.getAsJsonObject(), "id"))) return false;
		return true;
	}
}
