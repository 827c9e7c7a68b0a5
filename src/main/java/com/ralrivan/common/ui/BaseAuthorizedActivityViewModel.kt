/*
 * Maps changes of the user value held by the authorization manager to a login-needed flag,
 * listening between onCreate and onDestroy.
 */
package com.ralrivan.common.ui

import com.common.data.DataHolder
import com.common.data.DistinctLiveData
import com.common.mvvm.BaseActivityViewModel
import com.ralrivan.common.managers.AuthorizationManager
import javax.inject.Inject

abstract class BaseAuthorizedActivityViewModel : BaseActivityViewModel() {
	@Inject protected lateinit var authorizationManager: AuthorizationManager


	var navigateToLoginLiveData = DistinctLiveData<Boolean>()

	private val userHolderListener = object : DataHolder.OnDataChangeListenerSimple<String>() {
		override fun handleData(data: String?) {
			// Null or empty gives true, any other string false.
			navigateToLoginLiveData.value = (data.isNullOrEmpty())
		}
	}

	override fun onCreate() {
		authorizationManager.getUserDateHolder().addOnDataChangeListener(userHolderListener)
	}

	override fun onDestroy() {
		// Removing the same listener instance keeps the holder from holding on to this view model
		// after destruction.
		authorizationManager.getUserDateHolder().removeOnDataChangeListener(userHolderListener)
	}
}
