/*
 * Converts body measurements between metric and imperial units and supplies their unit labels.
 * getFrom picks IMPERIAL or METRIC from a locale's country code, while most converters take a
 * boolean telling whether the input is metric. Length, weight and area types each go through a
 * matching pair of helpers, which either round to one decimal through BigDecimal or leave the
 * value unrounded. Types with no case pass through unchanged.
 */
package com.ralrivan.common.utils;

import com.ralrivan.common.models.MeasureType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Locale specific size conversions
 */
public class UnitLocale {
    /**
     * Country codes compared against the upper-cased Locale country in getFrom.
     */
    private static final String LR = "LR";
    private static final String MM = "MM";
    private static final String US = "US";

    /**
     * Square inches per square foot; dividing by it turns in² into ft².
     */
    private static final float INCHES_IN_FEET_SQUARED = 144f;
    /**
     * Square meters per square foot: multiplying converts ft² to m², dividing converts m² to ft².
     */
    private static final float METERS_IN_FEET_SQUARED = 0.092903f;
    /**
     * Despite the name, this is inches per centimeter: centimeters times it give inches, inches
     * divided by it give centimeters.
     */
    private static final float CENTIMETERS_IN_INCHES = 0.3937f;
    /**
     * Pounds per kilogram: kilograms times it give pounds, pounds divided by it give kilograms.
     */
    private static final float KILOGRAM_IN_POUND = 2.204624f;

    /**
     * Two stateless marker instances, told apart only by identity (==) in convertMass.
     */
    public static final UnitLocale IMPERIAL = new UnitLocale();
    public static final UnitLocale METRIC = new UnitLocale();

    public static final String INCHES = "in";
    public static final String FEET_SQUARE = "ft²";
    public static final String METERS_SQUARE = "m²";
    public static final String CENTIMETERS = "cm";
    public static final String PERCENT = "%";
    public static final String POUNDS = "lbs";
    public static final String KILOGRAMS = "kg";

    /**
     * Get the default locale units type
     * @return UnitLocale
     */
    public static UnitLocale getDefault() {
        return getFrom(Locale.getDefault());
    }

    /**
     * Get the UnitLocale type from a Locale (with US, LR and MM[myanmar] being imperial)
     * @param locale Locale to check
     * @return UnitLocale
     */
    public static UnitLocale getFrom(Locale locale) {
        // Any country other than the three listed, including a locale with no country, yields
        // METRIC.
        switch (locale.getCountry().toUpperCase()) {
            case US:
            case LR:
            case MM:
                return IMPERIAL;
            default:
                return METRIC;
        }
    }

    public static float convertMass(UnitLocale locale, float input) {
        // METRIC divides (pounds to kilograms) and any other locale multiplies, so the locale
        // names the target system. For example, 10 with METRIC gives 4.5359 then 4.5, and with
        // IMPERIAL gives 22.046 then 22.0.
        float value = locale == METRIC ? input / KILOGRAM_IN_POUND : input * KILOGRAM_IN_POUND;
        return formatFloatRoundHalfUp(value, 1);
    }

    public static float roundToHalf(float value) {
        // Doubles, rounds to the nearest integer, then halves: 3.3 gives 6.6, 7, 3.5; 3.2 gives
        // 6.4, 6, 3.0; a tie like 3.25 rounds up to 3.5.
        return (float) Math.round(value * 2) / 2;
    }

    public static float formatFloatRoundHalfUp(float input, int toDecimals){
        // BigDecimal(float) keeps the float's exact binary value, so ties are judged on that
        // value, and the result is converted back to the nearest float.
        float value = new BigDecimal(input).setScale(toDecimals, RoundingMode.HALF_UP).floatValue();
        return value;
    }

    public static float formatFloatRoundHalfDown(float input, int toDecimals){
        // Because the exact value is used, 0.15f lies slightly above 0.15 and rounds to 0.2 even
        // under HALF_DOWN.
        float value = new BigDecimal(input).setScale(toDecimals, RoundingMode.HALF_DOWN).floatValue();
        return value;
    }
    public static int getFoots(float value) {
        // The cast applies before the division, so the whole inches are integer-divided by 12:
        // 70.9 gives 70 / 12 = 5.
        return (int)value/12;
    }

    public static float getInchesWithoutFoots(float value) {

        // Despite its name, foot holds the whole inches; only the fraction is rounded, then the
        // whole inches modulo 12 are added back.
        int foot = (int)value;
        float inches = (float)value - foot;
        BigDecimal roundedInches = new BigDecimal(inches);
        roundedInches = roundedInches.setScale(1, RoundingMode.HALF_UP);

        // 70.46 gives 10 + 0.5 = 10.5; 71.96 gives 11 + 1.0, so the result can reach 12.0.
        float valueFinal = foot%12+roundedInches.floatValue();
        return valueFinal;

    }

    public static float getInches(float cm) {
        // Centimeters to inches, one decimal, HALF_DOWN: 180 gives 70.866 then 70.9.
        return formatFloatRoundHalfDown(cm * CENTIMETERS_IN_INCHES, 1);
    }

    public static float getFeetSquaredFromInchesSquared(float value) {
        // 288 in² gives 2.0 ft².
        return formatFloatRoundHalfDown(value / INCHES_IN_FEET_SQUARED, 1);
    }

    public static float getMetersSquared(float feetSquared) {
        return formatFloatRoundHalfDown(feetSquared * METERS_IN_FEET_SQUARED, 1);
    }

    public static float getFeetSquared(float value) {
        // Square meters to square feet: 10 gives 107.639 then 107.6.
        return formatFloatRoundHalfDown(value / METERS_IN_FEET_SQUARED, 1);
    }

    public static float getCentimeters(float value) {
        // Inches to centimeters: 70 gives 177.80 then 177.8.
        return formatFloatRoundHalfDown(value / CENTIMETERS_IN_INCHES, 1);
    }

    public static float getPounds(float value) {
        // Pounds round HALF_DOWN here while getKilograms rounds HALF_UP; both keep one decimal.
        return formatFloatRoundHalfDown(value * KILOGRAM_IN_POUND, 1);
    }

    public static float getKilograms(float value) {
        return formatFloatRoundHalfUp(value / KILOGRAM_IN_POUND, 1);
    }



    public static float getLocaleValueFromMetricValue(float value, MeasureType type, boolean isMetric) {

        // The incoming value is metric; only an imperial display converts it, passing true because
        // the source is metric.
        if(!isMetric) {
            value = convertToOppositeLocale(value, type, true);
        }
        return value;
    }

    public static float convertToOppositeLocale(float value, MeasureType type, boolean isMetric) {
        float localeValue;

        localeValue = value;

        // isMetric describes the input: true converts cm to in, kg to lbs and m² to ft², and false
        // does the reverse. Types without a case, such as BODY_FAT, return the input unchanged.
        switch (type)
        {
            case ACROSS_SHOULDER:
            case BICEP_LEFT:
            case BICEP_RIGHT:
            case CALF_LEFT:
            case CALF_RIGHT:
            case CHEST:
            case CHEST_CB:
            case FOREARM_LEFT:
            case FOREARM_RIGHT:
            case HEIGHT:
            case HIPS:
            case NECK:
            case OUTSEAM_RIGHT:
            case OUTSEAM_LEFT:
            case OVERARM:
            case SEAT:
            case STOMACH:
            case THIGH_LEFT:
            case THIGH_RIGHT:
            case SHOULDER:
            case SHORT_SLEEVE_LEFT:
            case SHORT_SLEEVE_RIGHT:
            case SLEEVE_LEFT:
            case SLEEVE_RIGHT:
            case TROUSER_WAIST:
            case UNDERBUST:
            case WAIST:
            case WRIST_LEFT:
            case WRIST_RIGHT:
                localeValue = isMetric ? getInches(value) : getCentimeters(value);
                break;
            case WEIGHT:
                localeValue = isMetric ? getPounds(value) : getKilograms(value);
                break;
            case BODY_SURFACE_AREA:
                localeValue = isMetric ? getFeetSquared(value) : getMetersSquared(value);
                break;
        }


        return localeValue;
    }

    public static float convertToOppositeLocaleWithoutRounding(float value, MeasureType type, boolean isMetric) {
        float localeValue = value;

        // Uses the same type groups and direction as convertToOppositeLocale, but goes through the
        // unrounded helpers, so no one-decimal rounding is applied.
        switch (type)
        {
            case ACROSS_SHOULDER:
            case BICEP_LEFT:
            case BICEP_RIGHT:
            case CALF_LEFT:
            case CALF_RIGHT:
            case CHEST:
            case CHEST_CB:
            case FOREARM_LEFT:
            case FOREARM_RIGHT:
            case HEIGHT:
            case HIPS:
            case NECK:
            case OUTSEAM_RIGHT:
            case OUTSEAM_LEFT:
            case OVERARM:
            case SEAT:
            case SHOULDER:
            case STOMACH:
            case THIGH_LEFT:
            case THIGH_RIGHT:
            case SHORT_SLEEVE_LEFT:
            case SHORT_SLEEVE_RIGHT:
            case SLEEVE_LEFT:
            case SLEEVE_RIGHT:
            case TROUSER_WAIST:
            case UNDERBUST:
            case WAIST:
            case WRIST_LEFT:
            case WRIST_RIGHT:
                localeValue = isMetric ? getInchesWithoutRounding(value) : getCentimetersWithoutRounding(value);
                break;
            case WEIGHT:
                localeValue = isMetric ? getPoundsWithoutRounding(value) : getKilogramsWithoutRounding(value);
                break;
            case BODY_SURFACE_AREA:
                localeValue = isMetric ? getFeetSquaredWithoutRounding(value) : getMetersSquaredWithoutRounding(value);
                break;
        }


        return localeValue;
    }

    public static String getMetricTxt(MeasureType type, boolean isMetric) {
        String result = null;

        // Length types get cm or in, WEIGHT gets kg or lbs, and area gets m² or ft². BODY_FAT and
        // LEAN_BODY_MASS always get %, and any other type leaves null.
        switch (type)
        {
            case ACROSS_SHOULDER:
            case BICEP_LEFT:
            case BICEP_RIGHT:
            case CALF_LEFT:
            case CALF_RIGHT:
            case CHEST:
            case CHEST_CB:
            case FOREARM_LEFT:
            case FOREARM_RIGHT:
            case HEIGHT:
            case HIPS:
            case NECK:
            case OUTSEAM_RIGHT:
            case OUTSEAM_LEFT:
            case OVERARM:
            case SEAT:
            case STOMACH:
            case THIGH_LEFT:
            case THIGH_RIGHT:
            case SHOULDER:
            case SHORT_SLEEVE_LEFT:
            case SHORT_SLEEVE_RIGHT:
            case SLEEVE_LEFT:
            case SLEEVE_RIGHT:
            case TROUSER_WAIST:
            case UNDERBUST:
            case WAIST:
            case WRIST_LEFT:
            case WRIST_RIGHT:
                result = isMetric ? CENTIMETERS : INCHES;
                break;
            case WEIGHT:
                result = isMetric ? KILOGRAMS : POUNDS;
                break;
            case BODY_SURFACE_AREA:
                result = isMetric ? METERS_SQUARE : FEET_SQUARE;
                break;
            case BODY_FAT:
            case LEAN_BODY_MASS:
                result = PERCENT;
                break;
        }


        return result;
    }

    public static float getNotFormattedInches(float cm) {
        // Same arithmetic as getInchesWithoutRounding; getNotFormattedPounds below likewise
        // matches getPoundsWithoutRounding.
        return cm * CENTIMETERS_IN_INCHES;
    }

    public static float getNotFormattedPounds(float kg) {
        return kg * KILOGRAM_IN_POUND;
    }

    public static float getCentimetersWithoutRounding(float inches) {
        return inches / CENTIMETERS_IN_INCHES;
    }

    public static float getFeetSquaredWithoutRounding(float metersSquared) {
        return (metersSquared / METERS_IN_FEET_SQUARED);
    }

    public static float getInchesWithoutRounding(float cm) {
        return cm * CENTIMETERS_IN_INCHES;
    }

    public static float getKilogramsWithoutRounding(float pounds) {
        return pounds / KILOGRAM_IN_POUND;
    }

    public static String getMatrixLengthName(boolean isMetric) {
        // Returns only the length label for isMetric, without the per-type switch of getMetricTxt.
        return isMetric ? CENTIMETERS : INCHES;
    }

    public static String getMatrixMassName(boolean isMetric) {
        return isMetric ? KILOGRAMS : POUNDS;
    }

    public static float getMetersSquaredWithoutRounding(float feetSquared) {
        return (feetSquared * METERS_IN_FEET_SQUARED);
    }

    public static float getPoundsWithoutRounding(float kg) {
        return kg * KILOGRAM_IN_POUND;
    }
}
