package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

/**
* Return to 'Scan Now' on Overview Screen
* */
object ReturnToScanNowNavigation : BaseNavigation(null)
