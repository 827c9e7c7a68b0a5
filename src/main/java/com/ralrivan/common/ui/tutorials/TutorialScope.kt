/*
 * Dagger scope that keeps one instance of each scoped binding per tutorial component.
 */
package com.ralrivan.common.ui.tutorials

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TutorialScope
