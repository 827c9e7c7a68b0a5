/*
 * Body measurement kinds, each with a display unit, a string resource for its label, a numeric
 * code and input bounds. getEnumValue and getTypeForEnum translate between a constant and its
 * integer code. The codes are not contiguous: 3, 8, 24 and 28 map to nothing. NONE and LAST have
 * no code; they produce -1, and any unknown code comes back as NONE. HEIGHT overrides two
 * behaviour flags, and every other constant keeps the defaults at the end of the enum.
 */
package com.ralrivan.common.models;

import com.ralrivan.common.R;

public enum MeasureType {
    /**
     * HEIGHT returns false from isEditable, the same as the default, and is the only constant that
     * returns false from isSetGoalAllowed.
     */
    HEIGHT {
        @Override
        public boolean isEditable() {
            return false;
        }

        @Override
        public boolean isSetGoalAllowed() {
            return false;
        }

    },
    WEIGHT,
    BODY_FAT,
    BICEP_LEFT,   // (cm)
    BICEP_RIGHT,//(cm)
    CHEST,//(cm)
    CALF_LEFT,//(cm)
    CALF_RIGHT,//(cm)
    FOREARM_LEFT,//(cm)
    FOREARM_RIGHT,//(cm)
    NECK,//(cm)
    SEAT,//(cm)
    STOMACH,//(cm)
    THIGH_LEFT,//(cm)
    THIGH_RIGHT,//(cm)
    UNDERBUST,//(cm)
    WAIST,//(cm)
    BODY_SURFACE_AREA,
    ACROSS_SHOULDER,//(cm)
    CHEST_CB,//(cm)

    HIPS,//(cm)
    LEAN_BODY_MASS,
    NONE,
    LAST,
    OVERARM,
    SLEEVE_LEFT,
    SLEEVE_RIGHT,
    INSEAM,
    WRIST_LEFT,
    WRIST_RIGHT,
    SHORT_SLEEVE_LEFT,
    SHORT_SLEEVE_RIGHT,
    OUTSEAM_RIGHT,
    OUTSEAM_LEFT,
    SHOULDER,
    TROUSER_WAIST;

    /**
     * Two shared float constants. BODY_FAT_STEP (0.05) is a tenth of DEFAULT_STEP (0.5).
     */
    public static final float DEFAULT_STEP = 0.5f, BODY_FAT_STEP = 0.05f;

    /**
     * Three cases. Body fat is a percentage and surface area is square feet in both systems.
     * Length measurements switch between "(cm)" and "(in)", so CHEST with isMetric false gives
     * "(in)". WEIGHT, LEAN_BODY_MASS, NONE and LAST fall to the default and return an empty
     * string.
     */
    public String getUnit(boolean isMetric) {
        switch (this) {
            case BODY_FAT:
                return "(%)";
            case BODY_SURFACE_AREA:
                return "(sq ft)";
            case HEIGHT:
            case BICEP_LEFT:
            case BICEP_RIGHT:
            case CHEST:
            case CALF_LEFT:
            case CALF_RIGHT:
            case FOREARM_LEFT:
            case FOREARM_RIGHT:
            case NECK:
            case SEAT:
            case STOMACH:
            case THIGH_LEFT:
            case THIGH_RIGHT:
            case UNDERBUST:
            case WAIST:
            case ACROSS_SHOULDER:
            case CHEST_CB:
            case WRIST_RIGHT:
            case WRIST_LEFT:
            case SLEEVE_LEFT:
            case SLEEVE_RIGHT:
            case SHORT_SLEEVE_LEFT:
            case SHORT_SLEEVE_RIGHT:
            case OVERARM:
            case INSEAM:
            case OUTSEAM_RIGHT:
            case OUTSEAM_LEFT:
            case HIPS:
            case TROUSER_WAIST:
            case SHOULDER:
                return isMetric ? "(cm)" : "(in)";
            default:
                return "";
        }
    }

    /**
     * SEAT and HIPS share hip_measurement, so both show the same label. NONE and LAST fall back to
     * the generic measurement string.
     */
    public int getNamingResId() {
        switch (this) {
            case HEIGHT:
                return R.string.height_measurement;
            case WEIGHT:
                return R.string.weight_measurement;
            case BODY_FAT:
                return R.string.body_fat_measurement;
            case BICEP_LEFT:
                return R.string.bicep_left_measurement;
            case BICEP_RIGHT:
                return R.string.bicep_right_measurement;
            case CHEST:
                return R.string.chest_measurement;
            case CALF_LEFT:
                return R.string.calf_left_measurement;
            case CALF_RIGHT:
                return R.string.calf_right_measurement;
            case FOREARM_LEFT:
                return R.string.forearm_left_measurement;
            case FOREARM_RIGHT:
                return R.string.forearm_right_measurement;
            case NECK:
                return R.string.neck_measurement;
            case SEAT:
                return R.string.hip_measurement;
            case STOMACH:
                return R.string.stomach_measurement;
            case THIGH_LEFT:
                return R.string.thigh_left_measurement;
            case THIGH_RIGHT:
                return R.string.thigh_right_measurement;
            case UNDERBUST:
                return R.string.underbust_measurement;
            case WAIST:
                return R.string.waist_measurement;
            case BODY_SURFACE_AREA:
                return R.string.body_surface_area_measurement;
            case ACROSS_SHOULDER:
                return R.string.shoulder;
            case CHEST_CB:
                return R.string.chest_cb_measurement;
            case LEAN_BODY_MASS:
                return R.string.lean_body_mass;
            case OVERARM:
                return R.string.overarm_measurement;
            case SLEEVE_LEFT:
                return R.string.left_sleeve_measurement;
            case SLEEVE_RIGHT:
                return R.string.right_sleeve_measurement;
            case INSEAM:
                return R.string.inseam_measurement;
            case WRIST_LEFT:
                return R.string.left_wrist_measurement;
            case WRIST_RIGHT:
                return R.string.right_wrist_measurement;
            case SHOULDER:
                return R.string.shoulder_measurement;
            case OUTSEAM_LEFT:
                return R.string.outseam_left_measurement;
            case OUTSEAM_RIGHT:
                return R.string.outseam_right_measurement;
            case SHORT_SLEEVE_LEFT:
                return R.string.short_sleeve_left_measurement;
            case SHORT_SLEEVE_RIGHT:
                return R.string.short_sleeve_right_measurement;
            case TROUSER_WAIST:
                return R.string.trouser_waist_measurement;
            case HIPS:
                return R.string.hip_measurement;
            default:
                return R.string.measurement;
        }
    }

    /**
     * Inverse of getEnumValue for every constant that has a code. For example, 31 gives HIPS and
     * HIPS.getEnumValue() gives 31. Codes 3, 8, 24, 28, negative values and anything above 37 give
     * NONE, so LAST does not survive a round trip: LAST becomes -1 and then NONE.
     */
    public static MeasureType getTypeForEnum(int name) {
        switch (name) {
            case 0:
                return HEIGHT;
            case 1:
                return WEIGHT;
            case 2:
                return BODY_FAT;
            case 35:
                return SHORT_SLEEVE_LEFT;
            case 34:
                return SHORT_SLEEVE_RIGHT;
            case 33:
                return SHOULDER;
            case 32:
                return LEAN_BODY_MASS;
            case 31:
                return HIPS;
            case 30:
                return CHEST_CB;
            case 29:
                return INSEAM;
            case 4:
                return NECK;
            case 27:
                return ACROSS_SHOULDER;
            case 26:
                return SLEEVE_RIGHT;
            case 25:
                return SLEEVE_LEFT;
            case 23:
                return TROUSER_WAIST;
            case 22:
                return BODY_SURFACE_AREA;
            case 7:
                return OVERARM;
            case 37:
                return OUTSEAM_LEFT;
            case 36:
                return OUTSEAM_RIGHT;
            case 9:
                return BICEP_LEFT;
            case 10:
                return BICEP_RIGHT;
            case 5:
                return CHEST;
            case 6:
                return UNDERBUST;
            case 11:
                return FOREARM_LEFT;
            case 12:
                return FOREARM_RIGHT;
            case 13:
                return WRIST_LEFT;
            case 14:
                return WRIST_RIGHT;
            case 15:
                return STOMACH;
            case 16:
                return WAIST;
            case 17:
                return SEAT;
            case 18:
                return THIGH_LEFT;
            case 19:
                return THIGH_RIGHT;
            case 20:
                return CALF_LEFT;
            case 21:
                return CALF_RIGHT;
            default:
                return NONE;
        }
    }


    /**
     * Any new constant needs a case here and the matching case in getTypeForEnum, or it encodes as
     * -1 and decodes back as NONE.
     */
    public int getEnumValue() {
        switch (this) {
            case HEIGHT:
                return 0;
            case WEIGHT:
                return 1;
            case BODY_FAT:
                return 2;
            case BICEP_LEFT:
                return 9;
            case BICEP_RIGHT:
                return 10;
            case CHEST:
                return 5;
            case CALF_LEFT:
                return 20;
            case CALF_RIGHT:
                return 21;
            case FOREARM_LEFT:
                return 11;
            case FOREARM_RIGHT:
                return 12;
            case NECK:
                return 4;
            case SEAT:
                return 17;
            case STOMACH:
                return 15;
            case THIGH_LEFT:
                return 18;
            case THIGH_RIGHT:
                return 19;
            case UNDERBUST:
                return 6;
            case WAIST:
                return 16;
            case BODY_SURFACE_AREA:
                return 22;
            case ACROSS_SHOULDER:
                return 27;
            case CHEST_CB:
                return 30;
            case LEAN_BODY_MASS:
                return 32;
            case OVERARM:
                return 7;
            case SLEEVE_LEFT:
                return 25;
            case SLEEVE_RIGHT:
                return 26;
            case INSEAM:
                return 29;
            case WRIST_LEFT:
                return 13;
            case WRIST_RIGHT:
                return 14;
            case SHOULDER:
                return 33;
            case OUTSEAM_LEFT:
                return 37;
            case OUTSEAM_RIGHT:
                return 36;
            case SHORT_SLEEVE_LEFT:
                return 35;
            case SHORT_SLEEVE_RIGHT:
                return 34;
            case HIPS:
                return 31;
            case TROUSER_WAIST:
                return 23;
            default:
                return -1;
        }
    }

    /**
     * Only HEIGHT (120 metric, 48 imperial) and WEIGHT (36 metric, 80 imperial) have a lower
     * bound. Every other kind returns 0, and BODY_FAT's 0 does not depend on the unit system.
     */
    public float getMin(boolean isMetric) {
        if (HEIGHT == this) {
            return isMetric ? 120 : 48;
        } else if (WEIGHT == this) {
            return isMetric ? 36 : 80;
        }
        return 0;
    }

    /**
     * BODY_FAT is capped at 100 in both systems; HEIGHT and WEIGHT have unit-dependent caps. Every
     * other kind returns Integer.MAX_VALUE widened to float, which rounds 2147483647 up to
     * 2147483648f.
     */
    public float getMax(boolean isMetric) {
        if (BODY_FAT == this) {
            return 100;
        } else if (HEIGHT == this) {
            return isMetric ? 210 : 84;
        } else if (WEIGHT == this) {
            return isMetric ? 159 : 350;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Default for every constant. Only an override in a constant body, as HEIGHT has, can change
     * it.
     */
    public boolean isEditable() {
        return false;
    }

    public boolean isSetGoalAllowed() {
        return true;
    }

}
