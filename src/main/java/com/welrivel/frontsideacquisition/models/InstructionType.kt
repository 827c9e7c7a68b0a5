/*
 * Enumerates instruction kinds, including pose errors, pre-verification and scan completion.
 */
package com.welrivel.frontsideacquisition.models

enum class InstructionType {
    INITIAL_INSTRUCTION,
    MID_POINT_INSTRUCTION,
    POSE_ERROR_INSTRUCTION,
    PRE_VERIFICATION_INSTRUCTION,
    SCAN_COMPLETE
}
