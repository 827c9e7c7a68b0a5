/*
 * Dagger component for the history charts that depends on AppComponent and injects both chart view
 * models and the pager adapter.
 */
package com.ralrivan.common.ui.history

import com.ralrivan.common.AppComponent
import dagger.Component

@HistoryChartScope
@Component(dependencies = [AppComponent::class], modules = [HistoryChartModule::class])
interface HistoryChartComponent {
    fun inject(viewModel: HistoryChartFragmentViewModel)
    fun inject(adapter: HistoryChartPagerAdapter)
    fun inject(viewModel: MeasureTypeHistoryActivityViewModel)
}
