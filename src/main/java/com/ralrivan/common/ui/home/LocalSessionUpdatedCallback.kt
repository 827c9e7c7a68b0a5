/*
 * Callback receiving the updated list of local scan sessions.
 */
package com.ralrivan.common.ui.home

import com.ralrivan.common.models.AmplifyScanDataModel
import java.util.ArrayList

interface LocalSessionUpdatedCallback {
    fun onLocalSessionUpdated(localSessions: ArrayList<AmplifyScanDataModel>)
}
