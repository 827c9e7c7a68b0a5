/*
 * Lists the destinations that a splash navigation event can name.
 */
package com.ralrivan.common.ui.splash

enum class SplashNavigate {
    INTRO, AUTHORIZATION, SETUP, PLAY_MARKET_AND_FINISH, FINISH
}
