/*
 * Marks bindings created once per component instance and then reused.
 */
package com.ralrivan.common

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
