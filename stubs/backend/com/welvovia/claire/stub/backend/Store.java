// Stand-in for the app's REST backend: the in-memory state (accounts, participants, their
// trackers, measurements, devices, tickets) and the data seeded at start (studies with their
// invitation and volunteer codes, a candidate, the product catalogue and barcode directory,
// allergens, meals, interstitials, firmware, translations).
package com.welvovia.claire.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.CRC32;

import static com.welvovia.claire.stub.backend.Wire.arr;
import static com.welvovia.claire.stub.backend.Wire.key;
import static com.welvovia.claire.stub.backend.Wire.obj;

final class Store {
	final Jwt jwt = new Jwt();
	final Map<String, User> usersById = new LinkedHashMap<>();
	final Map<String, User> usersByEmail = new HashMap<>();
	final Map<String, Device> devicesByToken = new HashMap<>();
	final Map<String, Study> studies = new LinkedHashMap<>();
	final Map<String, JsonObject> candidates = new LinkedHashMap<>();
	final List<Category> catalogue = new ArrayList<>();
	final Map<Long, JsonObject> barcodes = new LinkedHashMap<>();
	final Map<String, String> mailTokens = new HashMap<>();
	final List<JsonObject> mails = new ArrayList<>();
	final List<JsonObject> tickets = new ArrayList<>();
	final Map<String, String> fitbitCodes = new HashMap<>();
	final Map<String, byte[]> firmware = new LinkedHashMap<>();
	final Map<String, Map<String, String>> translations = new LinkedHashMap<>();
	final List<JsonObject> interstitials = new ArrayList<>();
	final List<Measurement> allMeasurements = new ArrayList<>();
	long nextId = 1000;
	int nextParticipant = 50000;

	/** Postal code of the study office; a device number equal to it is refused. */
	static final String BDF_POSTAL_CODE = "20245";
	static final String LATEST_FIRMWARE = "3.2.0.0";
	static final String OPEN_STUDY = "73737373";
	/** The study whose participants lack the PRODUCT_PHOTO feature, so the app offers them the barcode scanner. */
	static final String SCANNER_STUDY = "4713";

	static final class User {
		String id, participantId, email, password, firstName, lastName, country = "DE", language = "de";
		String gender, birthday, title, street, houseNumber, postalCode, city, mobile, additionalAddress, avatar = "";
		Integer heightInches, heightCentimeters, weightKilograms, weightPounds;
		Integer hairColor, beardStyle, beardAge, shaveFrequency, parentUserId;
		String claireDeviceId, deviceNumber, volunteerNumber, studyNumber, consentLanguage;
		boolean emailConfirmed, hasInvitedGuest;
		OffsetDateTime created = OffsetDateTime.now();
		final Set<String> pushIds = new LinkedHashSet<>();
		final Set<String> groups = new LinkedHashSet<>();
		final Map<String, JsonObject> settings = new LinkedHashMap<>();
		final Map<String, TreeMap<String, JsonObject>> histories = new HashMap<>();
		final Map<Integer, List<JsonObject>> customProducts = new HashMap<>();
		final Map<String, byte[]> photos = new LinkedHashMap<>();
		final Set<String> achievementsShown = new LinkedHashSet<>();
		final Map<Long, JsonObject> interstitialState = new HashMap<>();
		final List<JsonObject> locations = new ArrayList<>();
		final List<JsonObject> selfies = new ArrayList<>();
		final List<Measurement> measurements = new ArrayList<>();
		final Map<String, JsonObject> acceptedConsents = new LinkedHashMap<>();
		JsonObject favorites, fitbit, shavingInfo;
		String firmwareVersion;

		TreeMap<String, JsonObject> history(String tracker) {
			return histories.computeIfAbsent(tracker, k -> new TreeMap<>());
		}
	}

	record Device(String deviceId, String token, String participantId, long registerTs) {}

	/** One measurement as the device reports it: area name -> parameter -> value. */
	record Measurement(String participantId, String deviceId, OffsetDateTime measuredAt, Map<String, Map<String, Double>> areas) {}

	record Study(String id, String number, List<String> volunteerCodes, Map<String, String> volunteers, JsonArray consents, JsonObject config) {
		/** The open programme (the app's study number for users without an invitation): no study group, no study products. */
		boolean open() { return OPEN_STUDY.equals(number); }
	}

	record Category(int id, String name, int priority, boolean studyGroup, List<JsonObject> products) {}

	Store() {
		seedStudies();
		seedProducts();
		seedInterstitials();
		seedFirmware();
		seedTranslations();
		JsonObject c = obj("id", 1, "firstName", "Cora", "lastName", "Candidate", "addressSuffix", null,
				"streetName", "Musterweg", "houseNumber", "5", "postalCode", "10115", "city", "Berlin", "country", "DE",
				"gender", "FEMALE", "birthDate", "1990-04-02", "email", "candidate@example.org", "candidateStatus", "APPROVED",
				"decision", "ACCEPTED", "invitationCode", "4711");
		candidates.put("candidate@example.org", c);
	}

	String newId() { return String.valueOf(++nextId); }

	User newUser(String email, String password) {
		User u = new User();
		u.id = newId();
		u.participantId = String.valueOf(++nextParticipant);
		u.email = email;
		u.password = password;
		usersById.put(u.id, u);
		usersByEmail.put(email.toLowerCase(), u);
		return u;
	}

	/** Records a mail with a one-time link on this server (GET /stub/mails lists them). */
	void mail(User u, String kind, String link) {
		String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + newId();
		mailTokens.put(token, kind + ":" + u.id);
		mails.add(obj("to", u.email, "kind", kind, "token", token, "link", link + "?token=" + token, "sent", Wire.odt(OffsetDateTime.now())));
	}

	// ---- seeds ----
	private void seedStudies() {
		for (String[] s : new String[][] {{"S-1", "4711", "Hydration study", "100001,100002,100003,100004,100005"},
				{"S-2", "4712", "Aging study", "200001,200002,200003"}, {"S-3", SCANNER_STUDY, "Product study", "300001,300002"},
				{"S-0", OPEN_STUDY, "Open programme", ""}}) {
			JsonArray consents = new JsonArray();
			int order = 0;
			for (String type : new String[] {"PRIVACY", "STUDY_PARTICIPATION"}) {
				String cid = s[0] + "-" + type;
				consents.add(obj("id", cid, "consentType", type, "order", order++, "needsOptInCheckmark", true,
						"createTimestamp", "2024-01-01T00:00:00",
						"consentTitle", loc(type + " consent", type + " Einwilligung"),
						"consentText", loc("Text of the " + type + " consent of study " + s[1] + ".", "Text der Einwilligung " + type + " der Studie " + s[1] + "."),
						"optInCheckmarkText", loc("I agree", "Ich stimme zu"),
						"summaryText", loc("Summary of " + type, "Zusammenfassung " + type)));
			}
			JsonArray steps = new JsonArray();
			String[] ccs = {"LEFT_CHEEK", "FOREHEAD", "EYE_WRINKLES", "FOREARM"};
			for (int i = 0; i < 4; i++) steps.add(obj("index", i, "area", obj("id", i + 1, "ccsId", ccs[i])));
			LocalDate start = LocalDate.now().minusDays(30), end = LocalDate.now().plusDays(335);
			JsonArray phases = arr(List.of(
					obj("phaseName", "UNTREATED", "startDate", start.toString(), "endDate", start.plusDays(59).toString()),
					obj("phaseName", "TREATED", "startDate", start.plusDays(60).toString(), "endDate", end.toString())));
			JsonObject config = obj("id", s[0], "studyNumber", s[1], "startDate", start.toString(), "endDate", end.toString(),
					"administrationAddress", "Study office, Musterstrasse 1, " + BDF_POSTAL_CODE + " Hamburg", "description", s[2],
					"phases", phases, "studyMeasurementScheme", obj("steps", steps),
					"studyProducts", arr(List.of(obj("ancolNr", "A-" + s[1] + "-1", "productCode", "P" + s[1]))),
					"deviceImagesRequired", true, "moistureRequired", true, "selfieRequired", false,
					"measurementMorning", true, "measurementEvening", true, "consents", consents);
			studies.put(s[1], new Study(s[0], s[1], s[3].isEmpty() ? List.of() : List.of(s[3].split(",")), new HashMap<>(), consents, config));
		}
	}

	static JsonArray loc(String en, String de) {
		return arr(List.of(obj("content", en, "languageCode", "en"), obj("content", de, "languageCode", "de")));
	}

	private void seedProducts() {
		Object[][] groups = {
				{1, "Cleansing", new Object[][] {{4005808123456L, "Mild Cleansing Gel"}, {4005808234567L, "Micellar Water"}}},
				{2, "Moisturizer", new Object[][] {{4005808345678L, "Day Cream"}, {4005808456789L, "Night Cream"}, {4005808567890L, "Body Lotion"}}},
				{3, "Sun protection", new Object[][] {{4005808678901L, "Sun Fluid SPF 50"}}},
				{4, "Study products", new Object[][] {{4711000000017L, "Study Serum"}}}};
		for (Object[] g : groups) {
			int gid = (Integer) g[0];
			List<JsonObject> products = new ArrayList<>();
			int prio = 0;
			for (Object[] p : (Object[][]) g[2]) {
				long gtin = (Long) p[0];
				products.add(obj("id", ++nextId, "gtin", gtin, "name", p[1], "priority", prio++, "isCustom", false,
						"studyId", gid == 4 ? "S-1" : null));
				barcodes.put(gtin, obj("gtin", gtin, "imageUrl", "", "ingredients", "Aqua, Glycerin, " + p[1] + " base",
						"productName", p[1]));
			}
			catalogue.add(new Category(gid, (String) g[1], gid, gid == 4, products));
		}
		// A directory entry for a product that is in no group (found by barcode only).
		barcodes.put(4006000111222L, obj("gtin", 4006000111222L, "imageUrl", "", "ingredients", "Aqua, Urea 10%", "productName", "Urea Hand Cream"));
	}

	private void seedInterstitials() {
		interstitials.add(obj("id", 1L, "priority", 1, "cardOnly", false, "content", obj(
				"card", obj("callToActionText", obj("en", "Read more", "de", "Mehr lesen"), "interstitialImage", obj("url", ""),
						"title", obj("en", "Drink enough water", "de", "Genug trinken"), "text", obj("en", "Hydration helps your skin.", "de", "Wasser hilft der Haut.")),
				"modal", obj("interstitialImage", obj("url", ""), "title", obj("en", "Hydration", "de", "Feuchtigkeit"), "summary", null,
						"text", obj("en", "Two litres a day.", "de", "Zwei Liter am Tag.")),
				"buttons", arr(List.of(
						obj("id", 11L, "action", obj("type", "SCREEN", "actionValue", "SETTINGS"), "label", obj("en", "Settings", "de", "Einstellungen"), "style", "PRIMARY"),
						obj("id", 12L, "action", obj("type", "DISMISS", "actionValue", null), "label", obj("en", "Close", "de", "Schliessen"), "style", "SECONDARY"))),
				"questions", null, "questionsTotal", null)));
		JsonObject q1 = obj("id", "q1", "isFirst", true, "isLast", false, "linkId", "q1", "nextLinkId", "q2", "questionNumber", 1,
				"questionType", "SINGLE_CHOICE", "rangedAnswer", null, "interstitialImage", null,
				"singleQuestion", obj("en", "How does your skin feel today?", "de", "Wie fuehlt sich Ihre Haut heute an?"),
				"answers", arr(List.of(
						obj("id", 21L, "action", obj("type", "OPTION", "actionValue", null), "label", obj("en", "Dry", "de", "Trocken")),
						obj("id", 22L, "action", obj("type", "OPTION", "actionValue", null), "label", obj("en", "Normal", "de", "Normal")))));
		JsonObject q2 = obj("id", "q2", "isFirst", false, "isLast", false, "linkId", "q2", "nextLinkId", "q3", "questionNumber", 2,
				"questionType", "RATING", "rangedAnswer", obj("id", "r2", "dataType", "INTEGER", "minValue", 1, "maxValue", 5), "interstitialImage", null,
				"singleQuestion", obj("en", "How do you rate your skin today?", "de", "Wie bewerten Sie Ihre Haut heute?"), "answers", new JsonArray());
		JsonObject q3 = obj("id", "q3", "isFirst", false, "isLast", true, "linkId", "q3", "nextLinkId", null, "questionNumber", 3,
				"questionType", "INPUT", "rangedAnswer", obj("id", "r3", "dataType", "TEXT", "minLength", 1, "maxLength", 100), "interstitialImage", null,
				"singleQuestion", obj("en", "What would you like to tell us?", "de", "Was moechten Sie uns sagen?"), "answers", new JsonArray());
		interstitials.add(obj("id", 2L, "priority", 2, "cardOnly", false, "content", obj(
				"card", obj("callToActionText", obj("en", "Answer", "de", "Antworten"), "interstitialImage", obj("url", ""),
						"title", obj("en", "Quick survey", "de", "Kurze Umfrage"), "text", obj("en", "Three questions.", "de", "Drei Fragen.")),
				"modal", obj("interstitialImage", obj("url", ""), "title", obj("en", "Quick survey", "de", "Kurze Umfrage"), "summary", null,
						"text", obj("en", "Three questions about your skin.", "de", "Drei Fragen zu Ihrer Haut.")),
				"buttons", arr(List.of(obj("id", 23L, "action", obj("type", "SUBMIT", "actionValue", null), "label", obj("en", "Send", "de", "Senden"), "style", "PRIMARY"))),
				"questions", arr(List.of(q1, q2, q3)), "questionsTotal", 3)));
	}

	private void seedFirmware() {
		for (String v : new String[] {"2.9.0.0", "3.1.0.0", LATEST_FIRMWARE}) {
			byte[] b = new byte[4096 + v.hashCode() % 512 + 512];
			long x = v.hashCode();
			byte[] head = ("FW " + v + "\n").getBytes();
			for (int i = 0; i < b.length; i++) {
				x = x * 6364136223846793005L + 1442695040888963407L;
				b[i] = i < head.length ? head[i] : (byte) (x >>> 56);
			}
			firmware.put(v, b);
		}
	}

	static String crc(byte[] b) {
		CRC32 c = new CRC32();
		c.update(b);
		return Long.toString(c.getValue());
	}

	private void seedTranslations() {
		Map<String, String> en = new LinkedHashMap<>(), de = new LinkedHashMap<>();
		for (Skin.Card c : Skin.CARDS) {
			en.put("skin_parameter_" + c.name(), c.en());
			de.put("skin_parameter_" + c.name(), c.de());
			en.put("skin_parameter_" + c.name() + "_description", c.en() + " measured on your skin.");
			de.put("skin_parameter_" + c.name() + "_description", c.de() + ", auf Ihrer Haut gemessen.");
		}
		String[] levels = {"very_low", "low", "normal", "high", "very_high"};
		String[] levelsDe = {"sehr niedrig", "niedrig", "normal", "hoch", "sehr hoch"};
		for (int i = 0; i < 5; i++) {
			en.put("skin_classification_" + levels[i], levels[i].replace('_', ' '));
			de.put("skin_classification_" + levels[i], levelsDe[i]);
		}
		for (String[] s : new String[][] {{"care", "Care", "Pflege"}, {"aging", "Aging", "Alterung"}, {"sensitivity", "Sensitivity", "Empfindlichkeit"}}) {
			en.put("skin_section_" + s[0] + "_interpretation", s[1] + " of your skin");
			de.put("skin_section_" + s[0] + "_interpretation", s[2] + " Ihrer Haut");
		}
		for (int n : Skin.ACHIEVEMENT_STEPS) {
			en.put("achievement_" + n + "_title", n + " measurements");
			de.put("achievement_" + n + "_title", n + " Messungen");
			en.put("achievement_" + n + "_description", "You completed " + n + " measurements.");
			de.put("achievement_" + n + "_description", "Sie haben " + n + " Messungen gemacht.");
			en.put("achievement_" + n + "_short", n + " done");
			de.put("achievement_" + n + "_short", n + " geschafft");
		}
		for (String[] s : new String[][] {{"LOW", "Low", "Niedrig"}, {"MEDIUM", "Medium", "Mittel"}, {"HIGH", "High", "Hoch"}}) {
			en.put("user_activity_level_" + s[0].toLowerCase(), s[1]);
			de.put("user_activity_level_" + s[0].toLowerCase(), s[2]);
		}
		translations.put("en", en);
		translations.put("de", de);
	}

	User user(String id) { return usersById.get(id); }

	/** The user with this participant id (stand-in-only endpoints), 404 if there is none. */
	User participant(String participantId) {
		return usersById.values().stream().filter(u -> u.participantId.equals(participantId)).findFirst()
				.orElseThrow(() -> new Http.Error(404, "NOT_FOUND", "no participant"));
	}
}
