/*
 * Holds the app-wide graph; reading appComponent before init throws
 * UninitializedPropertyAccessException.
 */
package com.ralrivan.common

object DiComponentManager {
    lateinit var appComponent: AppComponent

    /**
     * A second call replaces the component, so scoped objects are rebuilt and earlier holders keep
     * the old ones.
     */
    fun init(app: CommonApp) {
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(app))
            .build()
    }
}
