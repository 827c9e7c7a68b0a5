/*
 * Scope annotation tying providers to one SettingsComponent instance's lifetime.
 */
package com.ralrivan.common.ui.settings

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SettingsScope
