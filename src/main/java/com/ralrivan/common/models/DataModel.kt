/*
 * Holds three URLs that Gson reads from the mesh, blob and measures keys, with a multi-line text
 * form and a field-by-field comparison.
 */
package com.ralrivan.common.models

import com.google.gson.annotations.SerializedName
import java.util.Objects

class DataModel(@SerializedName("mesh") val meshUrl: String, @SerializedName("blob") val blobUrl: String, @SerializedName("measures") val measuresUrl: String) {

    override fun toString(): String =
            """{
	meshUrl: $meshUrl,
	blobUrl: $blobUrl,
	measuresURL: $measuresUrl
}"""

    /**
     * Compares all three URLs; a null argument gives false.
     */
    fun equals(model: DataModel?): Boolean =
            if (model == null)
                false
            else
                model.meshUrl == meshUrl && model.blobUrl == blobUrl && model.measuresUrl == measuresUrl

    override fun equals(other: Any?): Boolean =
            other is DataModel && equals(other as DataModel?)

    override fun hashCode(): Int = Objects.hash(meshUrl, blobUrl, measuresUrl)
}
