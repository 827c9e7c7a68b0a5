/*
 * Dagger scope annotation, kept at runtime, that marks ModelFragmentComponent bindings.
 */
package com.ralrivan.common.ui.model

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelFragmentScope
