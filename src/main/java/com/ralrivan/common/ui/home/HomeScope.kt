/*
 * Dagger scope tying HomeModule's scoped bindings to one HomeComponent.
 */
package com.ralrivan.common.ui.home

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class HomeScope
