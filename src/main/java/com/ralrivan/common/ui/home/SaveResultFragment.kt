package com.ralrivan.common.ui.home

import com.common.mvvm.BaseFragment
import com.ralrivan.common.databinding.FragmentSaveResultBinding

/**
* Displays the save result screen.
* */
class SaveResultFragment : BaseFragment<SaveResultViewModel, FragmentSaveResultBinding>(
    com.ralrivan.common.R.layout.fragment_save_result,
    SaveResultViewModel::class.java
)
