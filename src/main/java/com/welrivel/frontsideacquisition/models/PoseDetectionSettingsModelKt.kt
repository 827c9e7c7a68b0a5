/*
 * Sets the JVM class name for this file and declares two private bounds used only inside it.
 */
@file:JvmName("PoseDetectionSettingsModelKt")

package com.welrivel.frontsideacquisition.models

private const val VISIBLE_ONLY_MIN = 0.0

private const val VISIBLE_ONLY_MAX = 360.0
