/*
 * Gson-read agreement response whose fields may all be absent, narrowed on demand to the app's
 * AgreementModel.
 */
package com.ralrivan.common.networking.model

import com.google.gson.annotations.SerializedName
import com.ralrivan.common.models.AgreementModel

class AgreementResponseModel(
    @SerializedName("entity")
    val entity: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("terms")
    val terms: String?,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("agreement")
    val agreement: String?
) {
    /**
     * Throws NullPointerException when id or date is absent; name, terms, status and agreement
     * pass through possibly null, while entity, error and signature are dropped.
     */
    fun agreementModel(): AgreementModel {
        return AgreementModel(
            id!!,
            date!!,
            name,
            terms,
            status,
            agreement
        )
    }
}
