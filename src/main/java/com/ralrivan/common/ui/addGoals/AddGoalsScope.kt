/*
 * Runtime scope tying bindings to one AddGoalsComponent instance's lifetime.
 */
package com.ralrivan.common.ui.addGoals

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddGoalsScope
