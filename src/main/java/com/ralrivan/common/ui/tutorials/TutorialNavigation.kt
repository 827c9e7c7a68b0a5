/*
 * Destinations the tutorial activity's navigation LiveData can request, including closing itself.
 */
package com.ralrivan.common.ui.tutorials

enum class TutorialNavigation {
    TUTORIAL_MAIN,
    WATCH_TUTORIAL,
    SELF_FINISH
}
