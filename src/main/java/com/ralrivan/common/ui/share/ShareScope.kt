/*
 * Dagger scope that keeps one instance per share component.
 */
package com.ralrivan.common.ui.share

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ShareScope
