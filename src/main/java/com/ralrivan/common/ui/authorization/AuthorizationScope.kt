/*
 * Runtime-retained Dagger scope for bindings kept once per authorization component.
 */
package com.ralrivan.common.ui.authorization

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizationScope
