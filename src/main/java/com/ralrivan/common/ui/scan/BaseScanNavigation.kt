/*
 * Base navigation that packs a ScanType into a bundle under "type_arg".
 */
package com.ralrivan.common.ui.scan

import android.os.Bundle
import com.common.mvvm.BaseNavigation

open class BaseScanNavigation(
    type: ScanType
) : BaseNavigation(bundle = Bundle().apply {
    putSerializable("type_arg", type)
})
