/*
 * Stand-in for the Wi-Fi skin-measurement device (part of DeviceSimulator): its camera and its analysis.
 * The skin under the lens changes slowly with time (daily, weekly, monthly and yearly rhythms) and differs per
 * device and area; the camera renders it under the device's light modes (the app's LightMode: 0 white,
 * 1 polarized, 2 UV) and the analysis measures the skin parameters from the pixels of those images.
 */
package com.welvovia.claire.stub.device;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;

final class SkinCamera {
	static final int WHITE = 0, POLARIZED = 1, UV = 2;
	private static final int W = 160, H = 120;
	private final long deviceSeed;

	SkinCamera(String deviceId) {
		deviceSeed = deviceId.hashCode();
	}

	/** Condition of the skin of one area at one moment, each 0..1. */
	private record Skin(double hydration, double oil, double redness, double melanin, double lines, double impurities) {}

	private Skin skinAt(int areaId, Instant t) {
		double day = t.getEpochSecond() / 86400.0, hour = (t.getEpochSecond() % 86400) / 3600.0;
		Random phase = new Random(deviceSeed * 31 + areaId);
		double p1 = phase.nextDouble() * 6, p2 = phase.nextDouble() * 6, p3 = phase.nextDouble() * 6,
			p4 = phase.nextDouble() * 6, p5 = phase.nextDouble() * 6, base = phase.nextDouble() * 0.1;
		double oilFactor = areaId == 3 ? 1.3 : areaId == 4 ? 0.3 : 1, lineFactor = areaId == 2 ? 1.6 : areaId == 4 ? 0.5 : 1;
		return new Skin(
			clamp(0.55 + 0.15 * Math.sin(2 * Math.PI * day / 29 + p1) - 0.1 * Math.cos(2 * Math.PI * hour / 24)),
			clamp(oilFactor * (0.35 + 0.2 * Math.sin(2 * Math.PI * day / 11 + p2) + 0.1 * Math.sin(2 * Math.PI * hour / 24))),
			clamp(0.3 + 0.2 * Math.sin(2 * Math.PI * day / 17 + p3)),
			clamp(0.3 + 0.25 * Math.sin(2 * Math.PI * day / 365 + p4)),
			clamp(lineFactor * (0.3 + base + day / 36500)),
			clamp(0.25 + 0.2 * Math.sin(2 * Math.PI * day / 7 + p5)));
	}

	/** The image the camera sees: frame moves the picture a little, as a hand-held device does. */
	private BufferedImage capture(int areaId, Instant t, int lightMode, int frame) {
		Skin s = skinAt(areaId, t);
		Random layout = new Random(deviceSeed * 17 + areaId), noise = new Random(t.getEpochSecond() * 7919 + frame * 31L + areaId);
		int dx = (int) (4 * Math.sin(frame * 0.7)), dy = (int) (3 * Math.cos(frame * 0.5));
		double[][] r = new double[H][W], g = new double[H][W], b = new double[H][W];
		double ph1 = layout.nextDouble() * 6, ph2 = layout.nextDouble() * 6, texture = 4 + 16 * (1 - s.hydration);
		for (int y = 0; y < H; y++) {
			for (int x = 0; x < W; x++) {
				double blotch = 0.5 + 0.5 * Math.sin((x + dx) / 13.0 + ph1) * Math.sin((y + dy) / 11.0 + ph2);
				double n = noise.nextGaussian() * texture;
				if (lightMode == UV) {
					r[y][x] = 40 + n / 3;
					g[y][x] = 20 + n / 3;
					b[y][x] = 90 + n / 2;
				} else {
					r[y][x] = 235 - 110 * s.melanin + 45 * s.redness * blotch + n;
					g[y][x] = 195 - 110 * s.melanin - 10 * s.redness * blotch + n;
					b[y][x] = 170 - 100 * s.melanin + n;
				}
			}
		}
		int lineCount = (int) Math.round(s.lines * 10);
		for (int i = 0; i < lineCount; i++) {
			int y0 = 10 + layout.nextInt(H - 20);
			double depth = 10 + 50 * s.lines * layout.nextDouble(), wave = layout.nextDouble() * 6;
			for (int x = 0; x < W; x++) {
				int y = y0 + dy + (int) Math.round(3 * Math.sin(x / 17.0 + wave));
				darken(r, g, b, x, y, lightMode == UV ? depth / 4 : depth);
				darken(r, g, b, x, y + 1, lightMode == UV ? depth / 4 : depth);
			}
		}
		spots(r, g, b, layout, (int) Math.round(s.impurities * 40), dx, dy, lightMode == UV ? new double[] {255, 140, 40} : null);
		if (lightMode == WHITE) {
			spots(r, g, b, layout, (int) Math.round(s.oil * 80), dx, dy, new double[] {255, 255, 255});
		}
		BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < H; y++) {
			for (int x = 0; x < W; x++) {
				img.setRGB(x, y, (byte255(r[y][x]) << 16) | (byte255(g[y][x]) << 8) | byte255(b[y][x]));
			}
		}
		return img;
	}

	/** Spots of the given colour, or faint dark pores when colour is null; the layout stays put on the skin. */
	private static void spots(double[][] r, double[][] g, double[][] b, Random layout, int count, int dx, int dy, double[] colour) {
		for (int i = 0; i < count; i++) {
			int cx = layout.nextInt(W) + dx, cy = layout.nextInt(H) + dy;
			for (int y = cy - 1; y <= cy + 1; y++) {
				for (int x = cx - 1; x <= cx + 1; x++) {
					if (x < 0 || y < 0 || x >= W || y >= H) continue;
					if (colour == null) {
						darken(r, g, b, x, y, 12);
					} else {
						r[y][x] = colour[0];
						g[y][x] = colour[1];
						b[y][x] = colour[2];
					}
				}
			}
		}
	}

	private static void darken(double[][] r, double[][] g, double[][] b, int x, int y, double by) {
		if (y < 0 || y >= H) return;
		r[y][x] -= by;
		g[y][x] -= by;
		b[y][x] -= by;
	}

	/** A preview frame as JPEG, which the app decodes with BitmapFactory. */
	byte[] preview(int areaId, Instant t, int lightMode, int frame) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(capture(areaId, t, lightMode, frame), "jpg", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	/**
	 * Measures one area at moment t from a white, a polarized and a UV capture. Parameter names are the
	 * app's skin-parameter ids (SkinParameterResourceMapper); the set depends on the area (study area ids
	 * 1 cheek, 2 eye wrinkles, 3 forehead, 4 forearm, others any skin).
	 */
	Map<String, Double> measure(int areaId, Instant t, int frame) {
		BufferedImage white = capture(areaId, t, WHITE, frame), pol = capture(areaId, t, POLARIZED, frame), uv = capture(areaId, t, UV, frame);
		long n = (long) W * H;
		double sumR = 0, sumB = 0, sumRed = 0, sumL = 0, sumL2 = 0, texture = 0, specular = 0, orange = 0;
		for (int y = 0; y < H; y++) {
			for (int x = 0; x < W; x++) {
				int p = pol.getRGB(x, y), pr = (p >> 16) & 255, pg = (p >> 8) & 255, pb = p & 255;
				double l = luma(p);
				sumR += pr;
				sumB += pb;
				sumRed += Math.max(0, pr - pg - 20);
				sumL += l;
				sumL2 += l * l;
				if (x + 1 < W) texture += Math.abs(l - luma(pol.getRGB(x + 1, y)));
				if (luma(white.getRGB(x, y)) - l > 40) specular++;
				int u = uv.getRGB(x, y);
				if (((u >> 16) & 255) > 180 && ((u >> 8) & 255) > 90 && ((u >> 8) & 255) < 190 && (u & 255) < 90) orange++;
			}
		}
		// lines: dark dips in the row profile of 8-pixel-wide strips, shallow ones fine lines, deep ones deep lines
		int strips = W / 8, fine = 0, deep = 0;
		for (int sx = 0; sx < strips; sx++) {
			double[] row = new double[H];
			for (int y = 0; y < H; y++) {
				for (int x = sx * 8; x < sx * 8 + 8; x++) row[y] += luma(pol.getRGB(x, y)) / 8;
			}
			for (int y = 3; y < H - 3; y++) {
				double dip = (row[y - 3] + row[y + 3]) / 2 - row[y];
				if (row[y] > row[y - 1] || row[y] > row[y + 1]) continue;
				if (dip > 40) deep++;
				else if (dip > 12) fine++;
			}
		}
		double meanL = sumL / n, sd = Math.sqrt(Math.max(0, sumL2 / n - meanL * meanL));
		double redness = pct(sumRed / n / 50), evenness = pct(1 - (sd - 5) / 30), sebum = pct(specular / n * 10),
			porphyrin = pct(orange / n * 60), moisture = pct(1 - (texture / n - 3) / 20), fineline = pct(fine / (strips * 8.0)),
			deepline = pct(deep / (strips * 8.0)), wrinkles = Math.round((fineline + deepline) * 5) / 10.0,
			tanning = pct(1 - meanL / 220), translucency = pct(sumB / sumR - 0.3);
		Map<String, Double> v = new LinkedHashMap<>();
		switch (areaId) {
			case 1 -> put(v, List.of("sebum_cheek", "porphyrin_cheek", "redness_cheek", "evenness_cheek", "moisture_face"),
				sebum, porphyrin, redness, evenness, moisture);
			case 2 -> put(v, List.of("wrinkles_eye", "fineline", "deepline"), wrinkles, fineline, deepline);
			case 3 -> put(v, List.of("sebum_forehead", "porphyrin_forehead", "redness_forehead", "evenness_forehead", "wrinkles_forehead"),
				sebum, porphyrin, redness, evenness, wrinkles);
			case 4 -> put(v, List.of("moisture_arm", "tanning", "translucency"), moisture, tanning, translucency);
			default -> put(v, List.of("moisture", "redness", "evenness", "oiliness", "impurities"), moisture, redness, evenness, sebum, porphyrin);
		}
		return v;
	}

	private static void put(Map<String, Double> v, List<String> names, double... values) {
		for (int i = 0; i < values.length; i++) v.put(names.get(i), values[i]);
	}

	private static double luma(int rgb) {
		return 0.299 * ((rgb >> 16) & 255) + 0.587 * ((rgb >> 8) & 255) + 0.114 * (rgb & 255);
	}

	private static double pct(double fraction) {
		return Math.round(clamp(fraction) * 1000) / 10.0;
	}

	private static double clamp(double v) {
		return Math.max(0, Math.min(1, v));
	}

	private static int byte255(double v) {
		return (int) Math.max(0, Math.min(255, Math.round(v)));
	}
}
