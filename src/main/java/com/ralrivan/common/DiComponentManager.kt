/*
 * Holds the app-wide graph; reading appComponent before init throws
 * UninitializedPropertyAccessException.
 */
package com.ralrivan.common

object DiComponentManager {
    @get:JvmName("appComponent")
    lateinit var appComponent: AppComponent

    /**
     * The managers and several view models read the graph through this call.
     */
    fun getAppComponent(): AppComponent = appComponent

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
