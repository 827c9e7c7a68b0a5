/*
 * Lists the notification kinds that the model screen can receive or emit.
 */
package com.ralrivan.common.ui.model

enum class Notification {
    SHOW_NO_MEASUREMENTS,
    SHOW_MODEL_FAILED,
    SHOW_PROGRESS_BAR,
    SCENE_BUILD_COMPLETED,
    SCENE_DRAWING_COMPLETED,
}
