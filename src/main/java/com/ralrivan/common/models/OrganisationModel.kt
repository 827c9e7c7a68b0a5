/*
 * Wraps an organisation response, reading display values from the shared app when a share exists
 * and from the app otherwise, with fixed defaults when neither has them.
 */
package com.ralrivan.common.models

data class OrganisationModel(
    var success : Boolean = true,
    var errMsg  : String  = "",
    var data    : Data?    = null,
    var orgId   : String  = ""
) {

    /**
     * Returns an empty array rather than null when neither source has scopes.
     */
    fun getScopes() =
        data?.share?.scopes
            ?: data?.app?.scopes
            ?: arrayOf()

    fun getTermsUrl() =
        data?.share?.app?.tac_url
            ?: data?.app?.tac_url ?: "http://google.com"

    fun getName() =
        data?.share?.app?.name
            ?: data?.app?.name ?: "No Name"

    fun getToken() = data?.response_token ?: "empty"

    /**
     * True whenever data holds any share, whether or not it has scopes or app details.
     */
    fun isAlreadySharing() = data?.share != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrganisationModel) return false

        if (success     != other.success   ) return false
        if (errMsg      != other.errMsg    ) return false
        if (data        != other.data      ) return false
        if (orgId       != other.orgId     ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + errMsg.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + orgId.hashCode()
        return  result
    }
}
