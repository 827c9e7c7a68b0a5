/*
 * Navigation target for taking new measurements, holding a guide-skipping flag and an optional
 * record callback.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation
import com.ralrivan.common.ui.home.measurements.RecordCallback

class TakeNewMeasurementsNavigation(var allowSkippingGuide: Boolean = true, val recordCallback: RecordCallback?): BaseNavigation(null)
