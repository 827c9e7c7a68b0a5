/*
 * The app-scoped holder of the local store for the networking layer, provided once per AppScope
 * by NetworkingModule. Sign-in tokens themselves are kept by Amplify, so nothing asks it for one.
 */
package com.ralrivan.common.networking

import com.ralrivan.common.persistance.prefs.IStorage

class TokenController(private val storage: IStorage)
