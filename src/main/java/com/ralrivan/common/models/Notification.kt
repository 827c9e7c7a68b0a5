/*
 * Holds a scan's notification and derives its date and display text from the scan id as soon as it
 * is built. The init block runs initTime after the constructor fields are set, so a date passed in
 * is replaced whenever the id parses. Equality and hashing cover every field, including the
 * mutable ones, so changing visible or gppClaimed changes the hash.
 */
package com.ralrivan.common.models

import com.ralrivan.common.utils.DateUtils
import timber.log.Timber
import java.util.Date

data class Notification (
    val scanId          : String,
    val message         : String,
    val status          : NotificationStatus,
    var dateFormatted   : String            = "",
    var date            : Date              = Date(),
    var visible         : Boolean           = false,
    var sessionPath     : String            = "",
    var gppId           : String?           = null,
    var gppClaimed      : Boolean            = false
)
{
    init{
        this.initTime()
    }

    // The scan id starts with its acquire date, up to the first "_"
    private fun initTime() {
        try {
            // With no underscore, indexOf gives -1 and substring throws; the catch logs it and
            // leaves date and dateFormatted at their constructor values.
            val index = scanId.indexOf("_")
            val str = this.scanId.substring(0, index)
            // A null parse result throws here and takes the same logged path.
            val d = DateUtils.getDateFromAcquireDateFormat(str)!!
            date = d
            this.dateFormatted = DateUtils.formatMMM_dd_hh_mm_a(d, false)

        }catch (e: Exception){
            Timber.e(e)
        }
    }

    /**
     * Labels scanId as claimCode and leaves date out of the text.
     */
    override fun toString(): String {
        return "\nNotification:" +
                "\nclaimCode: $scanId" +
                "\nmessage: $message" +
                "\nstatus: $status" +
                "\ndateFormatted: $dateFormatted" +
                "\nvisible: $visible" +
                "\nsessionPath: $sessionPath" +
                "\ngppId: $gppId" +
                "\ngppClaimed: $gppClaimed" +
                "\n"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Notification) return false

        if (scanId          != other.scanId) return false
        if (message         != other.message) return false
        if (status          != other.status) return false
        if (dateFormatted   != other.dateFormatted) return false
        if (date            != other.date) return false
        if (visible         != other.visible) return false
        if (sessionPath     != other.sessionPath) return false
        if (gppId           != other.gppId) return false
        if (gppClaimed      != other.gppClaimed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scanId             .hashCode()
        result = 31 * result + message      .hashCode()
        result = 31 * result + status       .hashCode()
        result = 31 * result + dateFormatted.hashCode()
        result = 31 * result + date         .hashCode()
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + sessionPath  .hashCode()
        // For a null gppId the nullable hashCode extension gives 0.
        result = 31 * result + gppId        .hashCode()
        result = 31 * result + (if (gppClaimed) 1 else 0)
        return result
    }
}
