package com.ralrivan.common.ui.setup

/**
 * Single shared setup navigation type identified by the key "AGREEMENTS".
 */
object AgreeToTermsNavigation : SetupNavigationType("AGREEMENTS")
