/*
 * Intent extra keys read by the launched record activities; the JvmName annotation gives Java
 * callers the HomeActivityKt class name.
 */
@file:JvmName("HomeActivityKt")

package com.ralrivan.common.ui.home

const val KEY_CARTE_BLANCH_STYLE = "carte_blanch_style"

const val KEY_ALLOW_MODE_SELECTION = "allow_mode_selection"

const val KEY_IS_METRIC = "is_metric"

const val KEY_USE_SELF_SCAN_MODE = "use_self_scan_mode"

const val KEY_ASK_ABOUT_SCAN_KIT = "ask_about_scan_kit"

const val KEY_SHOW_TUTORIAL = "show_tutorial"

const val KEY_ALLOW_GUIDE_SKIPPING = "allow_guide_skipping"

const val KEY_ASK_SHOW_TUTORIAL = "show_tutorial_question"
