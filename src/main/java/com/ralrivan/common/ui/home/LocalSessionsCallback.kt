/*
 * Callback receiving the fetched list of local scan sessions.
 */
package com.ralrivan.common.ui.home

import com.ralrivan.common.models.AmplifyScanDataModel
import java.util.ArrayList

interface LocalSessionsCallback {
    fun onLocalSessionsFetched(localSessions: ArrayList<AmplifyScanDataModel>)
}
