/*
 * Dagger scope annotation, kept at runtime, that marks ScannerComponent bindings.
 */
package com.ralrivan.common.ui.scan

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScannerScope
