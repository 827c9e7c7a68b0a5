/*
 * Gets its Repository from the app component, then calls updateNetworkingConfig once; injection
 * comes first so the repository is set before that call.
 */
package com.ralrivan.common.managers

import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.persistance.db.Repository
import javax.inject.Inject

class Share3didManager {

  @Inject
  internal lateinit var repository: Repository

  init {
    DiComponentManager.getAppComponent().inject(this)

    updateNetworkingConfig()
  }

  private fun updateNetworkingConfig() {

  }
}
