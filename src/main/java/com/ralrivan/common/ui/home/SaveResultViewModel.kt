/*
 * View model for the save result screen, adding nothing to its base.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseFragmentViewModel

class SaveResultViewModel : BaseFragmentViewModel()
