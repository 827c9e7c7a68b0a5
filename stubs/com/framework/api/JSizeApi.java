/*
 * Stand-in for the measuring framework's JSizeApi, which no registry serves: only the MEASURE
 * constants that the app maps to and from its own MeasureType. A constant's position (ordinal) is
 * the nameEnum that measurement responses carry.
 */
package com.framework.api;

public final class JSizeApi {
    private JSizeApi() {
    }

    public enum MEASURE {
        Height, Weight, BodyFat, Neck, BicepLeft, BicepRight, Chest, ForearmLeft, ForearmRight,
        Stomach, Waist, Seat, CalfLeft, CalfRight, ThighLeft, ThighRight, Underbust,
        BodySurfaceArea, LeanBodyMass, Chest_CB, Hips, AcrossShoulder, RightOutseam, LeftOutseam,
        PantWaist, Shoulder, ShoulderWidth, WristRight, WristLeft, Inseam, Overarm, SleeveRight,
        SleeveLeft, LeftShortSleeve, RightShortSleeve
    }
}
