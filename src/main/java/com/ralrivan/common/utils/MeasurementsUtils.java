/*
 * Converts between local MeasureType values and JSizeApi MEASURE constants, reads metric or
 * imperial values from measurements, formats numbers with FeatureManager's decimal places, and
 * supplies a fixed display order of measure types. The order list is static, filled on the first
 * request and then returned as the same instance every time. Both mapping directions return null
 * for constants they do not cover.
 */
package com.ralrivan.common.utils;

import com.framework.api.JSizeApi;
import com.ralrivan.common.managers.FeatureManager;
import com.ralrivan.common.models.BodyType;
import com.ralrivan.common.models.MeasureType;
import com.ralrivan.common.models.Measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MeasurementsUtils {

    /**
     * Empty until getSortOrderList first runs; after that it holds the fifteen types in display
     * order.
     */
    private static final List<MeasureType> sortOrderList = new ArrayList<>();

    /**
     * Builds a pattern such as %.1f from FeatureManager's decimal places, so 72.46 with one place
     * becomes 72.5. Because the default locale is used, the separator may be a comma, as in 72,5.
     */
    public static String roundValueToString(float value) {
        String formatLine = "%." + FeatureManager.INSTANCE.numberDecimalPlaces() + "f";
        return String.format(Locale.getDefault(), formatLine, value);
    }

    /**
     * Returns the stored metric or imperial value as it is; no rounding happens here, and a null
     * measurement throws.
     */
    public static float getRoundValue(Measurement measurement, boolean isMetricUnit) {
       return (isMetricUnit ? measurement.getMetricValue() : measurement.getImperialValue());
    }

    /**
     * Returns 0 when the body type has no measurement of that type, so an absent value and a real
     * zero look the same to callers.
     */
    public static float getValueFromBodyTypeByMeasureType(BodyType bodyType, MeasureType measureType, boolean isMetricUnit) {
        float value = 0;

        final Measurement measurement = bodyType.getMeasurementByType(measureType);
        if(measurement != null) {
            value = (isMetricUnit ? measurement.getMetricValue() : measurement.getImperialValue());
        }

        return value;
    }


    /**
     * Appends at indexes 0 to 14 in sequence, giving the order body fat, torso, seat, limbs left
     * before right, then surface area and lean mass. Types not listed, such as height or weight,
     * have no place in this order. Running it twice would add duplicates, which is why
     * getSortOrderList only calls it when the list is empty.
     */
    private static void setSortOrder() {
        sortOrderList.add(0, MeasureType.BODY_FAT);
        sortOrderList.add(1, MeasureType.CHEST);
        sortOrderList.add(2, MeasureType.STOMACH);
        sortOrderList.add(3, MeasureType.WAIST);

        sortOrderList.add(4, MeasureType.SEAT);

        sortOrderList.add(5, MeasureType.BICEP_LEFT);
        sortOrderList.add(6, MeasureType.BICEP_RIGHT);
        sortOrderList.add(7, MeasureType.FOREARM_LEFT);
        sortOrderList.add(8, MeasureType.FOREARM_RIGHT);
        sortOrderList.add(9, MeasureType.THIGH_LEFT);
        sortOrderList.add(10, MeasureType.THIGH_RIGHT);
        sortOrderList.add(11, MeasureType.CALF_LEFT);
        sortOrderList.add(12, MeasureType.CALF_RIGHT);

        sortOrderList.add(13, MeasureType.BODY_SURFACE_AREA);
        sortOrderList.add(14, MeasureType.LEAN_BODY_MASS);
    }

    /**
     * Maps a JSizeApi constant to its local type. Both Shoulder and ShoulderWidth become SHOULDER,
     * and unlisted constants give null; a null argument throws NullPointerException from the
     * switch.
     */
    public static MeasureType getLocalMeasureType(JSizeApi.MEASURE remoteMeasure) {
        switch (remoteMeasure) {
            case Height:
                return MeasureType.HEIGHT;
            case Weight:
                return MeasureType.WEIGHT;
            case BodyFat:
                return MeasureType.BODY_FAT;
            case Neck:
                return MeasureType.NECK;
            case BicepLeft:
                return MeasureType.BICEP_LEFT;
            case BicepRight:
                return MeasureType.BICEP_RIGHT;
            case Chest:
                return MeasureType.CHEST;
            case ForearmLeft:
                return MeasureType.FOREARM_LEFT;
            case ForearmRight:
                return MeasureType.FOREARM_RIGHT;
            case Stomach:
                return MeasureType.STOMACH;
            case Waist:
                return MeasureType.WAIST;
            case Seat:
                return MeasureType.SEAT;
            case CalfLeft:
                return MeasureType.CALF_LEFT;
            case CalfRight:
                return MeasureType.CALF_RIGHT;
            case ThighLeft:
                return MeasureType.THIGH_LEFT;
            case ThighRight:
                return MeasureType.THIGH_RIGHT;
            case Underbust:
                return MeasureType.UNDERBUST;
            case BodySurfaceArea:
                return MeasureType.BODY_SURFACE_AREA;
            case LeanBodyMass:
                return MeasureType.LEAN_BODY_MASS;
            case Chest_CB:
                return MeasureType.CHEST_CB;
            case Hips:
                return MeasureType.HIPS;
            case AcrossShoulder:
                return MeasureType.ACROSS_SHOULDER;
            case RightOutseam:
                return MeasureType.OUTSEAM_RIGHT;
            case LeftOutseam:
                return MeasureType.OUTSEAM_LEFT;
            case PantWaist:
                return MeasureType.TROUSER_WAIST;
            case Shoulder:
            case ShoulderWidth:
                return MeasureType.SHOULDER;
            case WristRight:
                return MeasureType.WRIST_RIGHT;
            case WristLeft:
                return MeasureType.WRIST_LEFT;
            case Inseam:
                return MeasureType.INSEAM;
            case Overarm:
                return MeasureType.OVERARM;
            case SleeveRight:
                return MeasureType.SLEEVE_RIGHT;
            case SleeveLeft:
                return MeasureType.SLEEVE_LEFT;
            case LeftShortSleeve:
                return MeasureType.SHORT_SLEEVE_LEFT;
            case RightShortSleeve:
                return MeasureType.SHORT_SLEEVE_RIGHT;
            default:
                return null;
        }
    }

    /**
     * Reverse mapping. SHOULDER always goes back to Shoulder, so ShoulderWidth does not survive a
     * round trip, and local types without a case give null.
     */
    public static JSizeApi.MEASURE getRemoteMeasureType(MeasureType localMeasure) {
        switch (localMeasure) {

            case HEIGHT:
                return JSizeApi.MEASURE.Height;
            case WEIGHT:
                return JSizeApi.MEASURE.Weight;
            case BODY_FAT:
                return JSizeApi.MEASURE.BodyFat;
            case BICEP_LEFT:
                return JSizeApi.MEASURE.BicepLeft;
            case BICEP_RIGHT:
                return JSizeApi.MEASURE.BicepRight;
            case CHEST:
                return JSizeApi.MEASURE.Chest;
            case CALF_LEFT:
                return JSizeApi.MEASURE.CalfLeft;
            case CALF_RIGHT:
                return JSizeApi.MEASURE.CalfRight;
            case FOREARM_LEFT:
                return JSizeApi.MEASURE.ForearmLeft;
            case FOREARM_RIGHT:
                return JSizeApi.MEASURE.ForearmRight;
            case NECK:
                return JSizeApi.MEASURE.Neck;
            case SEAT:
                return JSizeApi.MEASURE.Seat;
            case STOMACH:
                return JSizeApi.MEASURE.Stomach;
            case THIGH_LEFT:
                return JSizeApi.MEASURE.ThighLeft;
            case THIGH_RIGHT:
                return JSizeApi.MEASURE.ThighRight;
            case UNDERBUST:
                return JSizeApi.MEASURE.Underbust;
            case WAIST:
                return JSizeApi.MEASURE.Waist;
            case BODY_SURFACE_AREA:
                return JSizeApi.MEASURE.BodySurfaceArea;
            case LEAN_BODY_MASS:
                return JSizeApi.MEASURE.LeanBodyMass;
            case CHEST_CB:
                return JSizeApi.MEASURE.Chest_CB;
            case HIPS:
                return JSizeApi.MEASURE.Hips;
            case SLEEVE_LEFT:
                return JSizeApi.MEASURE.SleeveLeft;
            case SLEEVE_RIGHT:
                return JSizeApi.MEASURE.SleeveRight;
            case OVERARM:
                return JSizeApi.MEASURE.Overarm;
            case ACROSS_SHOULDER:
                return JSizeApi.MEASURE.AcrossShoulder;
            case INSEAM:
                return JSizeApi.MEASURE.Inseam;
            case TROUSER_WAIST:
                return JSizeApi.MEASURE.PantWaist;
            case OUTSEAM_LEFT:
                return JSizeApi.MEASURE.LeftOutseam;
            case OUTSEAM_RIGHT:
                return JSizeApi.MEASURE.RightOutseam;
            case WRIST_LEFT:
                return JSizeApi.MEASURE.WristLeft;
            case WRIST_RIGHT:
                return JSizeApi.MEASURE.WristRight;
            case SHOULDER:
                return JSizeApi.MEASURE.Shoulder;
            case SHORT_SLEEVE_RIGHT:
                return JSizeApi.MEASURE.RightShortSleeve;
            case SHORT_SLEEVE_LEFT:
                return JSizeApi.MEASURE.LeftShortSleeve;
            default:
                return null;
        }
    }

    /**
     * Fills the list on first use and returns the shared list itself, so a change made by one
     * caller is seen by every later caller.
     */
    public static List<MeasureType> getSortOrderList() {
        if(sortOrderList.isEmpty()) {
            setSortOrder();
        }

        return sortOrderList;
    }
}
