/*
 * Request body recording that a user signed a given agreement, built from an AgreementModel.
 */
package com.ralrivan.common.networking.model

import com.google.gson.annotations.SerializedName
import com.ralrivan.common.models.AgreementModel
import com.ralrivan.common.utils.DateUtils

data class AcceptedAgreementModel(
    @SerializedName("date")
    val date: String,
    @SerializedName("agreement")
    val agreement: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("status")
    val status: String
) {
    companion object {
        /**
         * Stamps the current time as the signing date, stores the agreement id and uses the full
         * name as the signature, with status always signed.
         */
        fun map(agreementModel: AgreementModel, fullName: String) : AcceptedAgreementModel {
            return AcceptedAgreementModel(
                DateUtils.getFormattedRequestDate(System.currentTimeMillis()),
                agreementModel.id,
                fullName,
                "signed"
            )
        }
    }
}
