/*
 * Dagger scope annotation marking setup bindings, retained at runtime.
 */
package com.ralrivan.common.ui.setup

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SetupScope
