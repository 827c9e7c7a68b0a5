/*
 * Dagger module that is built with a scan-id Observable of Optional strings and hands that same
 * instance to the ModelFragmentScope graph.
 */
package com.ralrivan.common.ui.model

import com.google.common.base.Optional
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class ModelFragmentModule(
    private val scanIdObservable: Observable<Optional<String>>
) {

    @Provides
    @ModelFragmentScope
    fun provideScanIdObservable(): Observable<Optional<String>> {
        return scanIdObservable
    }
}
