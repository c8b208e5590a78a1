// Stand-in for the app's REST backend: accounts (create, login with JWT, register, update, personal
// and common info, reset password, e-mail verification, push ids, device number, guest users),
// candidates, studies and consents, device registration and firmware, Fitbit (token exchange and
// registration), the Jira-style service desk and server translations.
package com.welvovia.claire.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvovia.claire.stub.backend.Http.Error;
import com.welvovia.claire.stub.backend.Http.Req;
import com.welvovia.claire.stub.backend.Http.Res;
import com.welvovia.claire.stub.backend.Store.User;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.welvovia.claire.stub.backend.Http.data;
import static com.welvovia.claire.stub.backend.Http.msg;
import static com.welvovia.claire.stub.backend.Wire.obj;
import static com.welvovia.claire.stub.backend.Wire.s;

final class Accounts {
	private Accounts() {}

	static final Map<Long, String> COUNTRIES = Map.ofEntries(Map.entry(0L, "DE"), Map.entry(1L, "TH"), Map.entry(2L, "KR"),
			Map.entry(3L, "JP"), Map.entry(4L, "AT"), Map.entry(5L, "CH"), Map.entry(6L, "CN"), Map.entry(7L, "BR"),
			Map.entry(8L, "IN"), Map.entry(9L, "ZA"), Map.entry(10L, "US"), Map.entry(999L, "OT"));
	static final String[] GENDERS = {"MALE", "FEMALE", "DIVERSE"};

	static void routes(Http.Router r) {
		r.on("GET", "v1/api/version", q -> { q.user(); return obj("version", "1.0.0", "environment", "stand-in"); })
				.on("POST", "v1/api/user/createAccount", Accounts::createAccount)
				.on("POST", "v1/api/user/login", Accounts::login)
				.on("POST", "v1/api/user/register", Accounts::register)
				.on("POST", "v1/api/user/update", q -> { update(q); return msg(); })
				.on("POST", "v1/api/user/personalInfo", Accounts::personalInfo)
				.on("POST", "v1/api/user/resetUserPassword", Accounts::resetPassword)
				.on("GET", "v1/api/user/commonInfo", q -> data(commonInfo(q.user(), q.store)))
				.on("POST", "v1/api/user/appendAccount", Accounts::appendAccount)
				.on("POST", "v1/api/user/setPushId", q -> { q.user().pushIds.add(pushId(q)); return msg(); })
				.on("POST", "v1/api/user/deletePushId", q -> {
					if (!q.user().pushIds.remove(pushId(q))) throw new Error(404, "PUSH_ID_NOT_FOUND", "push id not registered");
					return msg();
				})
				.on("POST", "v1/api/user/setDeviceInfo", Accounts::setDeviceInfo)
				.on("POST", "v1/api/user/updateUserInfo", Accounts::updateUserInfo)
				.on("POST", "v1/api/user/verify", q -> {
					User u = q.user();
					if (u.emailConfirmed) throw new Error(409, "EMAIL_ALREADY_CONFIRMED", "already confirmed");
					q.store.mail(u, "verify", "/stub/verify");
					return msg();
				})
				.on("GET", "stub/mails", q -> {
					String to = q.q("email");
					return q.store.mails.stream().filter(m -> to == null || to.equalsIgnoreCase(s(m, "to"))).toList();
				})
				.on("GET", "stub/verify", q -> {
					User u = fromMail(q, "verify");
					u.emailConfirmed = true;
					return msg();
				})
				.on("POST", "stub/reset", q -> {
					User u = fromMail(q, "reset");
					u.password = q.need("password");
					return msg();
				})
				.on("GET", "v2/registration/isCandidateEmailRegistered", q -> {
					String email = q.need("email").toLowerCase();
					User u = q.store.usersByEmail.get(email);
					JsonObject c = q.store.candidates.get(email);
					return obj("isEmailRegistered", u != null || c != null, "isEmailActivated", u != null && u.emailConfirmed,
							"isCandidateApproved", c != null && "APPROVED".equals(s(c, "candidateStatus")), "isRegisteredByUser", u != null);
				})
				.on("GET", "v2/registration/candidateByEmail", q -> {
					q.user();
					JsonObject c = q.store.candidates.get(q.need("email").toLowerCase());
					if (c == null) throw new Error(404, "CANDIDATE_NOT_FOUND", "no candidate");
					return c;
				})
				.on("GET", "v2/study/isCombinationAvailable", q -> {
					Store.Study st = q.store.studies.get(q.need("studyNumber"));
					String v = q.need("volunteerNumber");
					return st != null && st.volunteerCodes().contains(v) && !st.volunteers().containsKey(v);
				})
				.on("GET", "v2/study/studies/verify/{studyNumber}", q -> { study(q, q.p("studyNumber")); return true; })
				.on("GET", "v2/study/consents", q -> {
					q.need("countryCode");
					return study(q, q.need("studyNumber")).consents();
				})
				.on("GET", "v2/study/participants/{participantId}/activeStudy", q -> {
					User u = q.participant();
					if (u.studyNumber == null) throw new Error(404, "NO_ACTIVE_STUDY", "participant is in no study");
					JsonObject cfg = study(q, u.studyNumber).config().deepCopy();
					cfg.add("acceptedConsents", Wire.arr(u.acceptedConsents.values()));
					return cfg;
				})
				.on("POST", "v2/study/participants/{participantId}/studies/{studyId}/acceptedConsents", Accounts::acceptConsents)
				.on("POST", "v1/api/v2/device/deviceRegister", Accounts::registerDevice)
				.on("POST", "v1/api/v2/device/updateFirmware", q -> {
					User u = q.user();
					Wire.Proto p = q.proto();
					u.firmwareVersion = p.str(2);
					return msg();
				})
				.on("GET", "v1/api/v2/device/checkUpdate", q -> {
					q.user();
					String fw = q.need("fwVersion");
					String best = null;
					for (String v : q.store.firmware.keySet())
						if ((major(v) >= 3) == (major(fw) >= 3) && (best == null || compare(v, best) > 0)) best = v;
					if (best == null) throw new Error(404, "NO_FIRMWARE", "no firmware line for " + fw);
					return data(obj("checksum", Store.crc(q.store.firmware.get(best)), "updateAvailable", compare(best, fw) > 0, "updateVersion", best));
				})
				.on("GET", "v1/api/v2/device/downloadFirmware", q -> {
					q.user();
					byte[] b = q.store.firmware.get(q.need("version"));
					if (b == null || !Store.crc(b).equals(q.need("checksum"))) throw new Error(404, "FIRMWARE_NOT_FOUND", "unknown version or checksum");
					return Res.of(200, "application/octet-stream", b);
				})
				.on("GET", "oauth2/authorize", q -> {
					// The code is issued at once, with no sign-in or consent step, which Fitbit
					// shows before redirecting. The response_type, scope and state parameters are
					// not read, so state is never echoed on the redirect as OAuth 2.0 requires.
					String code = UUID.randomUUID().toString().replace("-", "");
					q.store.fitbitCodes.put(code, q.need("client_id") + " " + q.need("redirect_uri"));
					String uri = q.need("redirect_uri");
					return Res.of(302, null, new byte[0]).header("Location", uri + (uri.contains("?") ? "&" : "?") + "code=" + code);
				})
				.on("POST", "oauth2/token", Accounts::fitbitToken)
				.on("POST", "v1/fitbit/registerAccount", q -> {
					User u = q.user();
					Wire.Proto p = q.proto();
					if (p.str(1) == null || p.str(2) == null) throw new Error(400, "INVALID_FITBIT_ACCOUNT", "user_id and access_token required");
					u.fitbit = obj("userId", p.str(1), "accessToken", p.str(2), "expiresIn", p.num(3), "refreshToken", p.str(4), "tokenType", p.str(5), "scope", p.str(6));
					return msg();
				})
				.on("POST", "v1/fitbit/deleteAccount", q -> {
					User u = q.user();
					if (u.fitbit == null) throw new Error(404, "FITBIT_NOT_CONNECTED", "no Fitbit account");
					u.fitbit = null;
					return msg();
				})
				.on("POST", "rest/servicedeskapi/request", Accounts::ticket)
				.on("POST", "stub/participants/{participantId}/groups", q -> {
					q.store.participant(q.p("participantId")).groups.add(q.need("sysName"));
					return new JsonObject();
				})
				.on("POST", "stub/participants/{participantId}/created", q -> {
					User u = q.store.participant(q.p("participantId"));
					u.created = Wire.date(q.need("date")).atStartOfDay().atOffset(OffsetDateTime.now().getOffset());
					return new JsonObject();
				})
				.on("GET", "stub/participants/{participantId}/device", q -> {
					User u = q.store.participant(q.p("participantId"));
					return obj("claireDeviceId", u.claireDeviceId, "firmwareVersion", u.firmwareVersion, "deviceNumber", u.deviceNumber);
				})
				.on("GET", "stub/tickets", q -> q.store.tickets)
				.on("GET", "v2/localization/languages/{languageCode}", Accounts::translations);
	}

	// ---- accounts ----
	static JsonObject login(User u, Store store) {
		long now = Instant.now().getEpochSecond();
		String token = store.jwt.issue(u.id, now);
		return data(obj("token", token, "userId", u.id,
				"expire", Wire.odt(OffsetDateTime.ofInstant(Instant.ofEpochSecond(store.jwt.expiry(token)), ZoneOffset.UTC))));
	}

	private static Object login(Req q) {
		Wire.Proto p = q.proto();
		String email = p.str(1), password = p.str(2);
		User u = email == null ? null : q.store.usersByEmail.get(email.toLowerCase());
		if (u == null || !u.password.equals(password)) throw new Error(401, "INVALID_CREDENTIALS", "wrong e-mail or password");
		return login(u, q.store);
	}

	private static User create(Req q, String email, String password) {
		if (email == null || !email.contains("@") || password == null || password.isEmpty())
			throw new Error(400, "INVALID_ACCOUNT_DATA", "e-mail and password required");
		if (q.store.usersByEmail.containsKey(email.toLowerCase()))
			throw new Error(409, "USER_ALREADY_REGISTERED_EXCEPTION", "e-mail already registered");
		User u = q.store.newUser(email, password);
		q.store.mail(u, "verify", "/stub/verify");
		return u;
	}

	private static Object createAccount(Req q) {
		Wire.Proto p = q.proto();
		User u = create(q, p.str(1), p.str(2));
		u.firstName = p.str(3);
		u.lastName = p.str(4);
		u.country = COUNTRIES.getOrDefault(p.num(5) == null ? 0L : p.num(5), "OT");
		return login(u, q.store);
	}

	/** CloudRegisterMessage: the whole profile in one message (fields as in CloudRegister.java). */
	private static Object register(Req q) {
		Wire.Proto p = q.proto();
		if (p.str(25) != null) checkVolunteer(q, p.str(25), p.str(24));
		User u = create(q, p.str(1), p.str(2));
		u.firstName = p.str(3);
		u.lastName = p.str(4);
		u.country = COUNTRIES.getOrDefault(p.num(14) == null ? 0L : p.num(14), "OT");
		u.gender = GENDERS[(int) (long) (p.num(6) == null ? 0L : p.num(6))];
		applyProfile(u, p, 7, q.store);
		if (p.str(25) != null) joinStudy(q, u, p.str(25), p.str(24), p.str(26));
		return login(u, q.store);
	}

	/** UpdateUserAccountMessage: the profile fields renumbered from 2 (gender) on; only sent fields change. */
	static void update(Req q) {
		User u = q.user();
		Wire.Proto p = q.proto();
		if (p.str(20) != null && !p.str(20).equals(u.studyNumber)) joinStudy(q, u, p.str(20), p.str(19), p.str(21));
		if (p.has(2)) u.gender = GENDERS[(int) (long) p.num(2)];
		else if (u.gender == null && p.has(3)) u.gender = GENDERS[0]; // proto3 leaves out the default MALE
		applyProfile(u, p, 3, q.store);
	}

	/**
	 * Both messages share one layout from birthday on; base is the birthday's field number (7 in
	 * CloudRegister, 3 in UpdateAccount). Study fields are handled by the callers.
	 */
	private static void applyProfile(User u, Wire.Proto p, int base, Store store) {
		int o = base - 7; // CloudRegister numbering + o
		if (p.str(7 + o) != null) u.birthday = Wire.date(p.str(7 + o)).toString();
		if (p.has(8 + o)) u.heightInches = (int) (long) p.num(8 + o);
		if (p.has(9 + o)) u.heightCentimeters = (int) (long) p.num(9 + o);
		if (p.has(10 + o)) u.weightKilograms = (int) (long) p.num(10 + o);
		if (p.has(11 + o)) u.weightPounds = (int) (long) p.num(11 + o);
		if (p.str(12 + o) != null) u.pushIds.add(p.str(12 + o));
		if (p.str(13 + o) != null) u.claireDeviceId = p.str(13 + o).replaceFirst("^CLAIRE-", "");
		int lang = base == 7 ? 15 : 10, avatar = base == 7 ? 16 : 11, ov = base == 7 ? 17 : 12, title = base == 7 ? 18 : 13;
		int street = base == 7 ? 19 : 14;
		if (p.has(lang)) u.language = "de";
		if (p.str(avatar) != null) u.avatar = p.str(avatar);
		Wire.Proto ovu = p.msg(ov);
		if (ovu != null) u.settings.put("ovulationSettings", obj("enabled", ovu.num(1) != null && ovu.num(1) != 0,
				"cycleLength", ovu.num(2) == null ? 28 : ovu.num(2), "withHormonalContraception", ovu.num(3) != null && ovu.num(3) != 0,
				"withSkinMeasures", ovu.num(4) != null && ovu.num(4) != 0));
		if (p.has(title)) u.title = new String[] {"MR", "MRS", "TITLE_DIVERSE"}[(int) (long) p.num(title)];
		if (p.str(street) != null) u.street = p.str(street);
		if (p.str(street + 1) != null) u.houseNumber = p.str(street + 1);
		if (p.str(street + 2) != null) u.postalCode = p.str(street + 2);
		if (p.str(street + 3) != null) u.city = p.str(street + 3);
		if (p.str(street + 4) != null) u.mobile = p.str(street + 4);
		if (p.str(street + 8) != null) u.additionalAddress = p.str(street + 8);
		if (p.has(street + 9)) {
			long parent = p.num(street + 9);
			User host = store.usersById.values().stream().filter(x -> x.participantId.equals(String.valueOf(parent))).findFirst()
					.orElseThrow(() -> new Error(404, "PARENT_USER_NOT_FOUND", "no participant " + parent));
			if (host == u) throw new Error(400, "INVALID_PARENT_USER", "an account cannot be its own guest");
			u.parentUserId = (int) parent;
			host.hasInvitedGuest = true;
		}
		if (p.has(street + 10)) u.hairColor = (int) (long) p.num(street + 10);
		if (p.has(street + 11)) u.beardStyle = (int) (long) p.num(street + 11);
		if (p.has(street + 12)) u.beardAge = (int) (long) p.num(street + 12);
		if (p.has(street + 13)) u.shaveFrequency = (int) (long) p.num(street + 13);
	}

	private static Object personalInfo(Req q) {
		User u = q.user();
		Wire.Proto p = q.proto();
		if (!u.email.equalsIgnoreCase(String.valueOf(p.str(1))) || !u.password.equals(p.str(2)))
			throw new Error(403, "INVALID_CREDENTIALS", "credentials do not match the signed-in account");
		return data(obj("email", u.email, "firstName", u.firstName == null ? "" : u.firstName, "lastName", u.lastName,
				"street", u.street, "houseNumber", u.houseNumber, "additionalAddressInformation", u.additionalAddress,
				"postalCode", u.postalCode, "city", u.city, "countryIso", u.country, "phoneNumber", u.mobile));
	}

	private static Object resetPassword(Req q) {
		User u = q.store.usersByEmail.get(q.need("email").toLowerCase());
		if (u == null) throw new Error(404, "USER_NOT_FOUND", "no account for this e-mail");
		q.store.mail(u, "reset", "/stub/reset");
		return data("Password reset e-mail sent to " + u.email);
	}

	private static User fromMail(Req q, String kind) {
		String v = q.store.mailTokens.remove(q.need("token"));
		if (v == null || !v.startsWith(kind + ":")) throw new Error(404, "INVALID_TOKEN", "unknown or used link");
		return q.store.user(v.substring(kind.length() + 1));
	}

	/** CloudUserPush.PushId: the push id is its string field (os type is the enum field). */
	private static String pushId(Req q) {
		Wire.Proto p = q.proto();
		for (Map.Entry<Integer, List<Object>> e : p.fields.entrySet()) if (e.getValue().get(0) instanceof byte[]) return p.str(e.getKey());
		throw new Error(400, "MISSING_PUSH_ID", "push id required");
	}

	private static Object setDeviceInfo(Req q) {
		User u = q.user();
		String n = s(q.obj(), "deviceNumber");
		n = n == null ? "" : n.trim();
		String status = null;
		if (!n.matches("\\d+")) status = "NON_NUMERICAL_DEVICE_NUMBER";
		else if (n.equals(u.participantId)) status = "DEVICE_NUMBER_EQUAL_PARTICIPANT_ID";
		else if (n.equals(Store.BDF_POSTAL_CODE)) status = "DEVICE_NUMBER_EQUAL_POST_INDEX_OF_BDF";
		else if (n.length() < 4 || Long.parseLong(n) < 1000) status = "DEVICE_NUMBER_IS_IN_FORBIDDEN_NUMBER_RANGE";
		else for (User x : q.store.usersById.values()) if (x != u && n.equals(x.deviceNumber)) status = "INVALID_NUMBER";
		if (status != null) throw new Error(400, status, "device number refused");
		u.deviceNumber = n;
		return msg();
	}

	private static Object updateUserInfo(Req q) {
		User u = q.user();
		JsonObject o = q.obj();
		for (String k : new String[] {"city", "countryIso", "firstName", "houseNumber", "lastName", "postalCode", "street"})
			if (s(o, k) == null) throw new Error(400, "MISSING_FIELD", k + " required");
		u.firstName = s(o, "firstName");
		u.lastName = s(o, "lastName");
		u.street = s(o, "street");
		u.houseNumber = s(o, "houseNumber");
		u.postalCode = s(o, "postalCode");
		u.city = s(o, "city");
		u.additionalAddress = s(o, "additionalAddressInformation");
		if (!s(o, "countryIso").isBlank()) u.country = s(o, "countryIso").toUpperCase();
		return msg();
	}

	private static Store.Study study(Req q, String number) {
		Store.Study st = number == null ? null : q.store.studies.get(number);
		if (st == null) throw new Error(404, "STUDY_NOT_FOUND", "unknown study number " + number);
		return st;
	}

	private static void checkVolunteer(Req q, String studyNumber, String volunteer) {
		Store.Study st = study(q, studyNumber);
		if (volunteer == null || volunteer.isEmpty()) return;
		if (!st.volunteerCodes().contains(volunteer)) throw new Error(400, "INVALID_VOLUNTEER_NUMBER", "unknown volunteer number");
		if (st.volunteers().containsKey(volunteer)) throw new Error(409, "VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION", "volunteer number taken");
	}

	private static void joinStudy(Req q, User u, String studyNumber, String volunteer, String consentLanguage) {
		checkVolunteer(q, studyNumber, volunteer);
		if (u.studyNumber != null && !u.studyNumber.equals(studyNumber)) throw new Error(409, "USER_ALREADY_REGISTERED_EXCEPTION", "already in study " + u.studyNumber);
		Store.Study st = q.store.studies.get(studyNumber);
		if (volunteer != null && !volunteer.isEmpty()) {
			st.volunteers().put(volunteer, u.id);
			u.volunteerNumber = volunteer;
		}
		u.studyNumber = studyNumber;
		u.consentLanguage = consentLanguage;
	}

	private static Object appendAccount(Req q) {
		User u = q.user();
		JsonObject o = q.obj();
		joinStudy(q, u, s(o, "studyNumber"), s(o, "volunteerNumber"), s(o, "acceptedConsentLanguage"));
		return msg();
	}

	private static Object acceptConsents(Req q) {
		User u = q.participant();
		Store.Study st = u.studyNumber == null ? null : q.store.studies.get(u.studyNumber);
		if (st == null || !st.id().equals(q.p("studyId"))) throw new Error(404, "STUDY_NOT_FOUND", "participant is not in study " + q.p("studyId"));
		JsonElement list = q.obj().get("acceptedConsents");
		if (list == null || !list.isJsonArray()) throw new Error(400, "MISSING_FIELD", "acceptedConsents required");
		List<JsonObject> accepted = new ArrayList<>();
		for (JsonElement e : list.getAsJsonArray()) {
			String id = s(e.getAsJsonObject(), "consentId");
			boolean known = false;
			for (JsonElement c : st.consents()) known |= id != null && id.equals(s(c.getAsJsonObject(), "id"));
			if (!known) throw new Error(400, "UNKNOWN_CONSENT", "unknown consent " + id);
			accepted.add(obj("consentId", id, "languageCode", s(e.getAsJsonObject(), "languageCode")));
		}
		for (JsonObject a : accepted) u.acceptedConsents.put(s(a, "consentId"), a);
		return msg();
	}

	static JsonObject commonInfo(User u, Store store) {
		List<JsonObject> features = new ArrayList<>();
		int done = u.measurements.size();
		for (String f : Skin.FEATURES) {
			if (f.equals("PRODUCT_PHOTO") && Store.SCANNER_STUDY.equals(u.studyNumber)) continue;
			int req = f.equals("REPORTS") ? 3 : f.equals("HIGHLIGHTS") || f.equals("CARD_HISTORY") ? 5 : 0;
			features.add(obj("featureType", f, "requiredMeasurements", req, "unlockCountdown", Math.max(0, req - done)));
		}
		Store.Study st = u.studyNumber == null ? null : store.studies.get(u.studyNumber);
		JsonArray groups = new JsonArray();
		if (st != null && !st.open()) groups.add(obj("name", Wire.s(st.config(), "description"), "sysName", "STUDY_" + st.number()));
		for (String g : u.groups) groups.add(obj("name", Character.toUpperCase(g.charAt(0)) + g.substring(1), "sysName", g));
		JsonObject o = obj("firstName", u.firstName, "gender", u.gender, "birthday", u.birthday, "created", Wire.odt(u.created),
				"isActivated", u.emailConfirmed, "heightInches", u.heightInches, "heightCentimeters", u.heightCentimeters,
				"weightKilograms", u.weightKilograms, "weightPounds", u.weightPounds, "claireDeviceId", u.claireDeviceId,
				"deviceNumber", u.deviceNumber, "volunteerNumber", u.volunteerNumber, "country", u.country, "language", u.language,
				"avatarUrl", u.avatar, "isFitbitConnected", u.fitbit != null, "useFitbit", u.fitbit != null,
				"participantId", u.participantId, "participantType", st != null && !st.open() ? "CLAIMS" : "SKINLY", "groups", groups,
				"measurementsPerformed", done, "userFeatures", features,
				"addressUpdateRequired", u.street == null || u.postalCode == null || u.city == null,
				"parentUserId", u.parentUserId, "hasInvitedGuest", u.hasInvitedGuest,
				"isIAMAccountEmailAddressConfirmed", u.emailConfirmed,
				"isSkinlyAccountProfileCompleted", u.gender != null && u.birthday != null && u.firstName != null);
		u.settings.forEach(o::add);
		return o;
	}

	// ---- devices ----
	private static Object registerDevice(Req q) {
		User u = q.user();
		Wire.Proto p = q.proto();
		String id = p.str(1);
		if (id == null || id.isBlank()) throw new Error(400, "MISSING_DEVICE_ID", "device_id required");
		id = id.replaceFirst("^CLAIRE-", "");
		final String deviceId = id;
		q.store.devicesByToken.values().removeIf(d -> d.deviceId().equals(deviceId));
		String token = q.store.jwt.issue("device:" + id, Instant.now().getEpochSecond()).split("\\.")[2] + Long.toHexString(System.nanoTime());
		long ts = System.currentTimeMillis();
		q.store.devicesByToken.put(token, new Store.Device(id, token, u.participantId, ts));
		u.claireDeviceId = id;
		if (p.str(2) != null) u.firmwareVersion = p.str(2);
		return data(obj("deviceNumber", u.deviceNumber != null ? u.deviceNumber : id, "registerTs", ts, "deviceToken", token));
	}

	static int major(String v) {
		try { return Integer.parseInt(v.split("\\.")[0].trim()); } catch (RuntimeException e) { return 0; }
	}

	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
			if (c != 0) return c;
		}
		return 0;
	}

	private static int num(String s) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; } }

	// ---- Fitbit ----
	private static Object fitbitToken(Req q) {
		// No client authentication is checked: any Authorization header and PKCE code_verifier are
		// ignored, whereas Fitbit's token endpoint verifies them. Only the code's client_id and
		// redirect_uri pair is matched, and remove makes each code usable once.
		String issued = q.store.fitbitCodes.remove(q.need("code"));
		if (!"authorization_code".equals(q.q("grant_type")) || issued == null || !issued.equals(q.need("client_id") + " " + q.need("redirect_uri")))
			return Res.json(400, obj("errors", Wire.arr(List.of(obj("errorType", "invalid_grant", "message", "Authorization code invalid"))), "success", false));
		// The scope is always this fixed list rather than the scopes asked for. user_id is derived
		// from the hash of the client_id and redirect_uri pair, so every code issued for the same
		// pair yields the same user id.
		return obj("access_token", UUID.randomUUID().toString(), "expires_in", 28800L, "refresh_token", UUID.randomUUID().toString(),
				"token_type", "Bearer", "user_id", Integer.toString(Math.abs(issued.hashCode()), 36).toUpperCase(), "scope", "activity nutrition sleep");
	}

	// ---- service desk ----
	private static Object ticket(Req q) {
		// Any non-empty Basic value is accepted without checking the credentials, unlike Jira
		// Service Management, which rejects unknown users.
		String auth = q.header("Authorization");
		if (auth == null || !auth.startsWith("Basic ") || auth.length() <= 6) throw new Error(401, "UNAUTHORIZED", "Basic authorization required");
		JsonObject o = q.obj();
		JsonObject fields = o.has("requestFieldValues") ? o.getAsJsonObject("requestFieldValues") : null;
		if (s(o, "serviceDeskId") == null || s(o, "requestTypeId") == null || s(o, "raiseOnBehalfOf") == null || s(fields, "description") == null)
			throw new Error(400, "INVALID_REQUEST", "serviceDeskId, requestTypeId, raiseOnBehalfOf and description required");
		int n = q.store.tickets.size() + 1;
		// The reply holds only these four fields, fewer than Jira returns for a created request.
		// issueId counts up from 10001 and issueKey from CS-1, by the number of tickets already
		// stored.
		JsonObject t = obj("issueId", String.valueOf(10000 + n), "requestTypeId", s(o, "requestTypeId"), "issueKey", "CS-" + n, "serviceDeskId", s(o, "serviceDeskId"));
		JsonObject stored = t.deepCopy();
		stored.add("request", o);
		q.store.tickets.add(stored);
		return Res.json(201, t);
	}

	// ---- translations ----
	private static Object translations(Req q) {
		String lang = q.p("languageCode");
		Map<String, String> map = q.store.translations.get(lang.toLowerCase().split("_")[0]);
		if (map == null) throw new Error(404, "LANGUAGE_NOT_FOUND", "no translations for " + lang);
		long version = Math.abs((long) map.hashCode()) + 1;
		String tag = q.header("If-None-Match");
		if (tag != null && tag.replace("W/", "").replace("\"", "").trim().equals(String.valueOf(version)))
			return Res.of(304, null, new byte[0]).header("ETag", String.valueOf(version));
		return Res.json(200, obj("version", version, "keyMap", map)).header("ETag", String.valueOf(version));
	}

	static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
