/*
 * Keeps a Room-backed record of scan session archives on disk, keyed by claim identifier, and
 * removes the records and their archive folders together. Each lookup reads the full session list
 * from the DAO and filters it in memory. Each manager instance builds its own database handle.
 * When no migration path exists for a schema change, the tables are dropped and rebuilt, losing
 * stored sessions.
 */
package com.ralrivan.common.upload

import android.content.Context
import androidx.room.Room
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.upload.db.AcquisitionDatabase
import com.ralrivan.common.upload.db.AmplifyProcessingSession
import com.ralrivan.common.upload.db.AmplifyProcessingSessionDao
import com.ralrivan.common.utils.FileUtils
import io.reactivex.Flowable
import java.io.File
import timber.log.Timber

class UploadManager(val context: Context) {

    private val db = Room.databaseBuilder(context, AcquisitionDatabase::class.java, "acquisitionDatabase")
        .fallbackToDestructiveMigration()
        .build()
    
    private val amplifyProcessingSessionDao = db.amplifyProcessingSessionDao()
    
    suspend fun saveAmplifySessionToDb(sessionFile: File, claimIdentifier: String) {
        Timber.i("Inserting session to db ${sessionFile.name} $claimIdentifier")
        amplifyProcessingSessionDao.insert(
            AmplifyProcessingSession.map(
                sessionFile.absolutePath, claimIdentifier, System.currentTimeMillis()
            )
        )
    }
    
    suspend fun deleteLocalSession(sessionFile: File, deleteSessionDetails: Boolean) {
        // A match needs the file to still exist on disk; if it is gone, neither the row nor the
        // folder is touched. The whole parent folder of the session file is deleted, and the row
        // only when deleteSessionDetails is true.
        amplifyProcessingSessionDao.getAllSessions().firstOrNull { s ->
            s.absolutePath == sessionFile.absolutePath && sessionFile.exists()
        }?.let { session ->
            if (deleteSessionDetails) {
                amplifyProcessingSessionDao.deleteByScanId(session.claimIdentifier)
            }
            FileUtils.deleteResultArchive(sessionFile.parent)
        }
    }
    
    fun observeLocalSessions(): Flowable<List<AmplifyProcessingSession>> =
        amplifyProcessingSessionDao.observeAll()
    
    suspend fun updateAmplifyUploadedLocalSessions(notifications: List<AmplifyScanDataModel>): List<AmplifyProcessingSession> =
        amplifyProcessingSessionDao.getAllSessions()
    
    suspend fun getAllLocalSessions(): List<AmplifyProcessingSession> =
        amplifyProcessingSessionDao.getAllSessions()
    
    suspend fun deleteLocalSessionById(id: String) {
        val allSessions = amplifyProcessingSessionDao.getAllSessions()
        // Only the first row with this claim identifier is deleted, and its archive files stay on
        // disk.
        allSessions.firstOrNull { it.claimIdentifier == id }?.let { session ->
            amplifyProcessingSessionDao.delete(session)
        }
    }
    
    suspend fun clearLocalSessions() {
        amplifyProcessingSessionDao.getAllSessions().forEach { session ->
            File(session.absolutePath).let { sessionPath ->
                Timber.i("Session file at ${session.absolutePath}")
                if (sessionPath.exists()) {
                    Timber.i("Exists and is getting deleted")
                    FileUtils.deleteResultArchive(sessionPath.parent)
                } else {
                    Timber.i("Doesn't exist")
                }
            }
        }
        
        // Rows are removed even for sessions whose files were already missing, so the table ends
        // up empty whatever the disk state.
        amplifyProcessingSessionDao.deleteAllSessions()
    }
}
