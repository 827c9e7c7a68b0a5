/*
 * Singleton navigation event shown when there are no measurements.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

object NoMeasurementsNavigation : BaseNavigation(null)
