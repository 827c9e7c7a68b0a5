/*
 * Dagger scope annotation marking ManageTilesComponent, kept at runtime.
 */
package com.ralrivan.common.ui.manageTiles

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ManageTilesScope
