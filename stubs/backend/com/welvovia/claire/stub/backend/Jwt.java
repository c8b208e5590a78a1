// Stand-in for the app's REST backend: HS256 JSON Web Tokens (header.payload.signature, base64url)
// with sub, iat and exp, signed with a random per-instance secret.
package com.welvovia.claire.stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

final class Jwt {
	private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
	private final byte[] secret = new byte[32];
	/** Token lifetime in seconds (default one hour). */
	volatile long ttlSeconds = 3600;

	Jwt() { new SecureRandom().nextBytes(secret); }

	String issue(String subject, long nowSeconds) {
		String header = ENC.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
		JsonObject p = Wire.obj("sub", subject, "iat", nowSeconds, "exp", nowSeconds + ttlSeconds);
		String payload = ENC.encodeToString(Http.GSON.toJson(p).getBytes(StandardCharsets.UTF_8));
		return header + "." + payload + "." + sign(header + "." + payload);
	}

	long expiry(String token) {
		return payload(token).get("exp").getAsLong();
	}

	/** The subject of a well-signed, unexpired token, else null. */
	String verify(String token) {
		String[] p = token == null ? new String[0] : token.split("\\.");
		if (p.length != 3) return null;
		byte[] want = sign(p[0] + "." + p[1]).getBytes(StandardCharsets.US_ASCII);
		if (!MessageDigest.isEqual(want, p[2].getBytes(StandardCharsets.US_ASCII))) return null;
		JsonObject claims = payload(token);
		if (claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) return null;
		return claims.get("sub").getAsString();
	}

	private static JsonObject payload(String token) {
		return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	private String sign(String input) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(secret, "HmacSHA256"));
			return ENC.encodeToString(mac.doFinal(input.getBytes(StandardCharsets.US_ASCII)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
