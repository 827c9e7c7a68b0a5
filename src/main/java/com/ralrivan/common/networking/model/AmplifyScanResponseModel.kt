/*
 * Models a scan record parsed from JSON by Gson, with nested links that hold an upload URL and its
 * form fields. The toString methods nest: each outer one appends the inner object's text inside
 * braces, using deeper tabs, to give one indented dump. FieldsModel.getCorrectedJson re-serialises
 * the upload fields under a second set of key names and needs every field present.
 */
package com.ralrivan.common.networking.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields from the annotation keys. All of them are nullable, and links is null when
 * its key is missing.
 */
class AmplifyScanResponseModel(
    @field:SerializedName("error") val error: String?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("date") val date: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("app") val app: String?,
    @field:SerializedName("sourceSystem") val sourceSystem: String?,
    @field:SerializedName("pipeline") val pipeline: String?,
    @field:SerializedName("data") val data: String?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("links") val links: ScanLinksModel?
) {

    override fun toString(): String {
        val builder = StringBuilder("{")
        builder.append("\n\terror: ").append(error)
        builder.append("\n\tid: ").append(id)
        builder.append("\n\tdate: ").append(date)
        builder.append("\n\ttype: ").append(type)
        builder.append("\n\tapp: ").append(app)
        builder.append("\n\tsourceSystem: ").append(sourceSystem)
        builder.append("\n\tpipeline: ").append(pipeline)
        builder.append("\n\tdata: ").append(data)
        builder.append("\n\tstatus: ").append(status)

        // The braces are added here because ScanLinksModel's own text has none around it, so a
        // missing links prints as {null}.
        builder.append("\n\tlinks: {").append(links).append("}")
        builder.append("\n}")
        return builder.toString()
    }

    class ScanLinksModel(
        @field:SerializedName("upload") val uploadLink: UploadLinkModel
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("\n\t\tuploadLink: {").append(uploadLink).append("}")
            return builder.toString()
        }

        class UploadLinkModel(
            @field:SerializedName("url") val url: String?,
            @field:SerializedName("fields") val fields: FieldsModel?
        ) {
            override fun toString(): String {
                val builder = StringBuilder()
                builder.append("\n\t\turl: ").append(url)
                builder.append("\n\t\tfields: {").append(fields).append("}")
                return builder.toString()
            }
        }

        /**
         * These keys match the incoming JSON, including the hyphenated x-amz-security-token, which
         * only an annotation can map to a Kotlin property name.
         */
        class FieldsModel(
            @field:SerializedName("key") val key: String?,
            @field:SerializedName("AWSAccessKeyId") val awsAccessKey: String?,
            @field:SerializedName("x-amz-security-token") val securityToken: String?,
            @field:SerializedName("policy") val policy: String?,
            @field:SerializedName("signature") val signature: String?
        ) {
            override fun toString(): String {
                val builder = StringBuilder()
                builder.append("\n\t\t\tkey: ").append(key)
                builder.append("\n\t\t\tawsAccessKey: ").append(awsAccessKey)
                builder.append("\n\t\t\tsecurityToken: ").append(securityToken)
                builder.append("\n\t\t\tpolicy: ").append(policy)
                builder.append("\n\t\t\tsignature: ").append(signature)
                builder.append("\n")
                return builder.toString()
            }

            /**
             * Each field is forced non-null with !!, so a missing key throws NullPointerException
             * before any output is built. HTML escaping is off so that characters such as = and &
             * in policy or signature stay literal rather than becoming Unicode escapes. The output
             * renames AWSAccessKeyId to awsAccessKeyId and x-amz-security-token to securityToken.
             */
            fun getCorrectedJson(): String {
                val gson = GsonBuilder().disableHtmlEscaping().create()
                return gson.toJson(
                    FieldRequestModel(
                        key = key!!,
                        awsAccessKey = awsAccessKey!!,
                        token = securityToken!!,
                        policy = policy!!,
                        signature = signature!!
                    )
                )
            }

            /**
             * Gives the shape of getCorrectedJson's output, and all five properties are non-null.
             */
            class FieldRequestModel(
                @SerializedName("key") val key: String,
                @SerializedName("awsAccessKeyId") val awsAccessKey: String,
                @SerializedName("securityToken") val token: String,
                @SerializedName("policy") val policy: String,
                @SerializedName("signature") val signature: String
            )
        }
    }
}
