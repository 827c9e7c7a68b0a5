/*
 * Supplies the app's two local stores for AppComponent from the Application: the preferences
 * store and the Room-backed Repository. Both are @AppScope, so the whole graph shares one of each.
 */
package com.ralrivan.common.persistance

import android.app.Application

import com.ralrivan.common.AppScope
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.persistance.db.room.RepositoryRoom
import com.ralrivan.common.persistance.prefs.IStorage
import com.ralrivan.common.persistance.prefs.PreferencesStorage

import dagger.Module
import dagger.Provides

@Module
class StorageModule {

    @AppScope
    @Provides
    fun providePreferencesStorage(app: Application): IStorage = PreferencesStorage(app)

    @AppScope
    @Provides
    fun provideRepository(app: Application): Repository = RepositoryRoom.createInstance(app)
}
