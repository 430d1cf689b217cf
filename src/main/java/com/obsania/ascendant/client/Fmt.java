package com.obsania.ascendant.client;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/** Client formatting helpers (numbers rendered independently of server locale). */
@Environment(EnvType.CLIENT)
public final class Fmt {

	private Fmt() {}

	/** {@code 2} instead of {@code 2.0}; two decimals max otherwise. */
	public static String num(double v) {
		String s;
		// Values within 1e-6 of a whole number print as an integer, so 2.0000001 gives "2".
		if (Math.abs(v - Math.rint(v)) < 1e-6) {
			s = Long.toString(Math.round(v));
		} else {
			s = String.format(Locale.ROOT, "%.2f", v);
			// Trailing zeros are trimmed, then a bare point. For example, 1.004 becomes "1.00",
			// then "1.", then "1".
			while (s.endsWith("0")) {
				s = s.substring(0, s.length() - 1);
			}
			if (s.endsWith(".")) {
				s = s.substring(0, s.length() - 1);
			}
		}
		// Spanish decimal comma
		return isSpanish() ? s.replace('.', ',') : s;
	}

	/** One decimal under 10 xp, whole numbers above — for the popup. */
	public static String xp(double v) {
		// Below 10, round to one decimal first. So 3.46 gives "3.5", and 9.96 rounds to 10.0 and
		// prints "10".
		return v < 10.0 ? num(Math.round(v * 10.0) / 10.0) : Long.toString(Math.round(v));
	}

	public static boolean isSpanish() {
		String lang = class_310.method_1551().method_1526().method_4669();
		// A null language code counts as not Spanish.
		return lang != null && lang.startsWith("es");
	}
}
