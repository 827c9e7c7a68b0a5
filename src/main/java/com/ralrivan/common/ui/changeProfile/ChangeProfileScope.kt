/*
 * Dagger scope annotation giving ChangeProfileComponent one instance per scoped binding.
 */
package com.ralrivan.common.ui.changeProfile

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChangeProfileScope
