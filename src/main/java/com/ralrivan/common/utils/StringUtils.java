/*
 * Checks of what a user types (email, name, password) and the texts of measurement values with
 * their units and changes.
 */
package com.ralrivan.common.utils;

import com.ralrivan.common.models.MeasureType;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    // Letters of any script, with single spaces, apostrophes, dots or hyphens between them.
    private static final Pattern NAME = Pattern.compile("\\p{L}+([ '.\\-]\\p{L}*)*");
    private static final int MIN_PASSWORD_LENGTH = 8;

    private StringUtils() {
    }

    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean validateName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /**
     * At least eight characters with a lower-case letter, an upper-case letter and a digit, and no
     * white space.
     */
    public static boolean validatePassword(String password) {
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return false;
        }
        boolean lower = false, upper = false, digit = false;
        for (char c : password.toCharArray()) {
            if (Character.isWhitespace(c)) {
                return false;
            }
            lower |= Character.isLowerCase(c);
            upper |= Character.isUpperCase(c);
            digit |= Character.isDigit(c);
        }
        return lower && upper && digit;
    }

    /**
     * One decimal place, without it for whole numbers: 72 gives "72", 72.46 gives "72.5".
     */
    public static CharSequence getRoundedToDecimalValue(float value) {
        float rounded = Math.round(value * 10f) / 10f;
        if (rounded == (long) rounded) {
            return String.format(Locale.getDefault(), "%d", (long) rounded);
        }
        return String.format(Locale.getDefault(), "%.1f", rounded);
    }

    /**
     * The value with its unit, for example "72.5 cm".
     */
    public static String formatCurrentMeasurement(float value, MeasureType type, boolean isMetric) {
        return MeasurementsUtils.roundValueToString(value) + " " + UnitLocale.getMetricTxt(type, isMetric);
    }

    /**
     * The last value with its unit and its signed change from the first, for example
     * "70.0 cm (-2.5)".
     */
    public static String formatCurrentMeasurementWithDiff(float first, float last, MeasureType type, boolean isMetric) {
        float diff = last - first;
        String sign = diff > 0 ? "+" : "";
        return formatCurrentMeasurement(last, type, isMetric) + " (" + sign + MeasurementsUtils.roundValueToString(diff) + ")";
    }

    /**
     * A new unique id for a capture package: the type, the format version and a random part.
     */
    public static String generatePackageId(String type, int version) {
        return type + "_" + version + "_" + UUID.randomUUID().toString().replace("-", "");
    }
}
