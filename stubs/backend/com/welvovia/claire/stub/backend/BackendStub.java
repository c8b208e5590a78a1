/*
 * Stand-in for the app's REST backend, its Jira-style service desk and the Fitbit token service:
 * one HTTP server on 127.0.0.1 serving every path the app's Retrofit services call (all under the
 * host root, so routingServicesUrl, jiraServicesUrl and the Fitbit host can all be
 * "http://127.0.0.1:<port>/"), keeping its state in memory.
 *
 * Seeded at start:
 *  - studies (invitation codes = study numbers): "4711" (id S-1, volunteer codes 100001..100005),
 *    "4712" (id S-2, volunteer codes 200001..200003), "4713" (id S-3, volunteer codes 300001..300002;
 *    its participants lack the PRODUCT_PHOTO feature, so the app offers them the barcode scanner) and
 *    the open programme "73737373" (id S-0, no volunteer codes; members are "SKINLY" participants),
 *    each with two consents and four areas (ids 1-4);
 *  - candidate "candidate@example.org" (approved, invitation code 4711);
 *  - product groups 1 Cleansing, 2 Moisturizer, 3 Sun protection, 4 Study products (study members
 *    only); barcodes 4005808123456, 4005808234567, 4005808345678, 4005808456789, 4005808567890,
 *    4005808678901, 4711000000017 (in groups) and 4006000111222 (directory only);
 *  - allergens, meal items, two interstitials, firmware 2.9.0.0, 3.1.0.0 and 3.2.0.0 (generated
 *    bytes), translations "en" and "de".
 * Tokens: HS256 JWT {sub = user id, iat, exp = iat + 3600 s} signed with a random per-instance secret;
 * a bad or expired token gets 401. Login again to refresh.
 * Stand-in-only endpoints: GET /stub/mails?email= (verification/reset mails with their links),
 * GET /stub/verify?token=, POST /stub/reset?token=&password=, GET /oauth2/authorize (redirects with a
 * code), GET /stub/tickets, GET /stub/participants/{id}/locations, .../selfies, .../device,
 * POST /stub/participants/{id}/groups?sysName= (adds a target group to commonInfo's groups),
 * POST /stub/participants/{id}/created?date=yyyy-MM-dd (registration day) and POST /stub/device/measurement
 * {"deviceId","authToken","measuredAt","areas":[{"area","values":{"moisture":..}}]} for the device
 * stand-in (token = the deviceToken handed out by deviceRegister; parameters as in Skin.CARDS, 0-100).
 */
package com.welvovia.claire.stub.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {
	private final HttpServer server;
	private final ExecutorService pool;
	final Store store = new Store();

	private BackendStub(String host, int port) throws IOException {
		Http.Router router = new Http.Router();
		Accounts.routes(router);
		Tracking.routes(router);
		Skin.routes(router);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 64);
		server.createContext("/", ex -> router.handle(ex, store));
		pool = Executors.newFixedThreadPool(8);
		server.setExecutor(pool);
		server.start();
	}

	/** Starts the server on 127.0.0.1 (port 0 = a free port). */
	public static BackendStub start(int port) {
		return start("127.0.0.1", port);
	}

	/** Starts the server on the given loopback address (port 0 = a free port). */
	public static BackendStub start(String host, int port) {
		try {
			return new BackendStub(host, port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() { return server.getAddress().getPort(); }

	/** Base URL ending in "/", for routingServicesUrl, jiraServicesUrl and the Fitbit host. */
	public String url() { return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/"; }

	/** Lifetime of the tokens issued from now on (tests of expiry). */
	public void setTokenTtlSeconds(long seconds) { store.jwt.ttlSeconds = seconds; }

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws InterruptedException {
		BackendStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("Backend stand-in listening on " + s.url());
		Thread.currentThread().join();
	}
}
