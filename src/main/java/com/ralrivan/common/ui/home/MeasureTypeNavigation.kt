/*
 * Navigation to the measure-type screen, carrying an optional argument bundle.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class MeasureTypeNavigation constructor(bundle: Bundle?) : BaseNavigation(bundle)
