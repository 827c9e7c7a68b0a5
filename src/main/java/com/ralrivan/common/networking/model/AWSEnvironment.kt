/*
 * Describes one backend environment as Gson reads it from JSON: production flag, API base URL,
 * identity pool, user pool and client identifiers, S3 bucket, partner code, API key, a nested
 * table of endpoint paths and an optional GppConfig. Each property is bound to its JSON key
 * through SerializedName, so renaming a Kotlin property keeps parsing intact but changing an
 * annotation breaks it. getAmplifyConfigJson supplies the Amplify auth and API plugin
 * configuration as a string.
 */
package com.ralrivan.common.networking.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties reflectively rather than through this constructor, so a key missing
 * from the JSON leaves null inside a non-null Kotlin type instead of failing at parse time; only
 * gppConfig is declared to allow absence.
 */
class AWSEnvironment(
    val name: String,
    @SerializedName("isprod")
    val isProd: Boolean,
    @SerializedName("ProductionAPIURL")
    val productionApiUrl: String,
    @SerializedName("IdentiyPoolID")
    val identityPoolID: String,
    @SerializedName("UserPoolId")
    val userPoolID: String,
    @SerializedName("ClientId")
    val clientID: String,
    @SerializedName("ClientSecret")
    val clientSecret: String,
    @SerializedName("S3BucketName")
    val s3BucketName: String,
    @SerializedName("FormcutPartnerCode")
    val formcutPartnerCode: String,
    @SerializedName("XApiKey")
    val xAPIKey: String,
    @SerializedName("Endpoints")
    val endpoints: Endpoints,
    @SerializedName("SupportedInputs")
    val supportedInputs: String,
    @SerializedName("GppConfig")
    val gppConfig: GppConfig?
) {
    /**
     * Endpoint paths read from the JSON Endpoints object, one per backend operation such as
     * registration, password reset, scans, blobs, sharing and notifications.
     */
    class Endpoints(
        @SerializedName("Register")
        val registerEndpoint: String,
        @SerializedName("PasswordResetRequest")
        val passwordResetRequestEndpoint: String,
        @SerializedName("PasswordResetConfirm")
        val passwordResetConfirmEndpoint: String,
        @SerializedName("Profile")
        val profileEndpoint: String,
        @SerializedName("Terms")
        val termsEndpoint: String,
        @SerializedName("Scans")
        val scansEndpoint: String,
        @SerializedName("DatesList")
        val datesListEndpoint: String,
        @SerializedName("Blob")
        val blobEndpoint: String,
        @SerializedName("UploadBlob")
        val uploadBlobEndpoint: String,
        @SerializedName("Claim")
        val claimEndpoint: String,
        @SerializedName("ShareRequest")
        val shareRequestEndpoint: String,
        @SerializedName("Notifications")
        val notificationsEndpoint: String,
        @SerializedName("FutureSelf")
        val futureSelfEndpoint: String,
        @SerializedName("ProfilePreferences")
        val profilePreferencesEndpoint: String
    )

    /**
     * Holds a PROD and a TEST GppConfig side by side, whereas AWSEnvironment itself carries just
     * one nullable GppConfig.
     */
    class GppConfigs(
        @SerializedName("PROD")
        val prodConfig: GppConfig,
        @SerializedName("TEST")
        val testConfig: GppConfig
    )

    /**
     * GPP share and status URLs with their own API key, separate from the environment's xAPIKey,
     * plus a brand value.
     */
    class GppConfig(
        @SerializedName("ShareUrl")
        val shareUrl: String,
        @SerializedName("StatusUrl")
        val statusUrl: String,
        @SerializedName("XApiKey")
        val xApiKey: String,
        @SerializedName("Brand")
        val brand: String
    )

    // Amplify configuration with fixed values; the environment's own fields are not used here.
    fun getAmplifyConfigJson(): String {
        // The raw string is returned verbatim, including indentation and a trailing newline, and
        // has no templates; it fixes region us-east-1, SRP sign-in for the user pool and
        // IAM-signed REST calls for the API named profile.
        return """{
    "UserAgent": "aws-amplify-cli/2.0",
    "Version": "1.0",
    
    "auth": {
        "plugins": {
            "awsCognitoAuthPlugin": {
                "IdentityManager": {
                    "Default": {}
                },
                "CredentialsProvider": {
                    "CognitoIdentity": {
                        "Default": {
                            "PoolId": "IDENTITY_POOL_ID_PLACEHOLDER",
                            "Region": "us-east-1"
                        }
                    }
                },
                "CognitoUserPool": {
                    "Default": {
                        "PoolId": "USER_POOL_ID_PLACEHOLDER",
                        "AppClientId": "APP_CLIENT_ID_PLACEHOLDER",
                        "Region": "us-east-1"
                    }
                },
                "Auth": {
                    "Default": {
                        "authenticationFlowType": "USER_SRP_AUTH"
                    }
                }
            }
        }
    },
    
    "api": {
        "plugins": {
            "awsAPIPlugin": {
                "profile": {
                    "endpointType": "REST",
                    "endpoint": "https://api.backend.example/2_0_0",
                    "region": "us-east-1",
                    "authorizationType": "AWS_IAM"                }
            }
        }
    }}
"""
    }
}
