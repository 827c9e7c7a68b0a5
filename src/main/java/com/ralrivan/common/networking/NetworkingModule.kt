/*
 * Supplies one TokenController per AppScope, built from the IStorage provided by the included
 * StorageModule, so every injection site shares that single instance.
 */
package com.ralrivan.common.networking

import com.ralrivan.common.AppModule
import com.ralrivan.common.AppScope
import com.ralrivan.common.persistance.StorageModule
import com.ralrivan.common.persistance.prefs.IStorage

import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class, StorageModule::class])
class NetworkingModule
{
    @AppScope
    @Provides
    fun provideTokenController(storage: IStorage): TokenController
    {
        return TokenController(storage)
    }
}
