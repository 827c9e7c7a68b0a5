/*
 * Lists the problems pose detection can report, from framing and body position to device heat and
 * low power. Each constant carries a separate string key, and that key differs from the constant's
 * name in places: KNEES_BENT maps to straightenLegs, and LEGS_TOO_WIDE maps to closeLegs.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

enum class PoseDetectionError(val stringName: String) {
    REPOSITION_PHONE("repositionPhone"),
    MOVE_INTO_FRAME("moveIntoFrame"),
    MOVE_BACK("moveBack"),
    NOT_CENTERED("notCentered"),
    MOVE_CLOSER("moveCloser"),
    TURN_SHOULDERS("turnShoulders"),
    TURN_SHOULDERS_TO_LEFT("turnShouldersLeft"),
    TURN_SHOULDERS_TO_RIGHT("turnShouldersRight"),
    TURN_HIPS("turnHips"),
    PERPENDICULAR_TO_CAMERA("perpendicularToCamera"),
    KEEP_KNEES_ANKLES_TOGETHER("kneesAnklesTogether"),
    INCORRECT_LEG_PLACEMENT("incorrectLegPlacement"),
    KNEES_BENT("straightenLegs"),
    ALIGN_TOES_WITH_BAR("alignToesWithBar"),
    LEGS_TOO_WIDE("closeLegs"),
    LEGS_TOO_CLOSE("spreadLegs"),
    RAISE_ARMS("raiseArms"),
    LOWER_ARMS("lowerArms"),
    ARMS_BENT("straightenArms"),
    HANDS_ON_SIDES("handsOnSides"),
    HANDS_OUT_OF_VIEW("handsOutOfView"),
    DEVICE_OVERHEATED("deviceOverheated"),
    DEVICE_LOW_POWER("deviceLowPower")
}
