/*
 * Maps a nested JSON configuration through Gson's SerializedName keys into a tree of models,
 * descending from auth and plugins to awsCognitoAuthPlugin, whose identity, credentials, user pool
 * and auth sections each sit under a "Default" key. The same plugin model is reachable both at the
 * top level and inside auth.
 */
package com.common.models

import com.google.gson.annotations.SerializedName

class AmplifyEnvironmentModel(
    @SerializedName("auth") val auth: AmplifyAuthModel,
    @SerializedName("plugins") val plugins: AmplifyPluginsModel
) {

    data class AmplifyAuthModel(
        @SerializedName("plugins") val plugins: AmplifyPluginsModel
    )

    data class AmplifyPluginsModel(
        @SerializedName("awsCognitoAuthPlugin") val awsCognitoAuthPlugin: AwsCognitoAuthPluginModel
    )

    data class AwsCognitoAuthPluginModel(
        @SerializedName("IdentityManager") val identityManager: IdentityManagerModel,
        @SerializedName("CredentialsProvider") val credentialsProvider: CredentialsProviderModel,
        @SerializedName("CognitoUserPool") val cognitoUserPool: AwsCognitoUserPoolsModel,
        @SerializedName("Auth") val auth: AwsAuthsModel
    )

    /**
     * Typed as Any, so Gson fills it with whatever generic structure the JSON holds, such as maps,
     * lists or primitives, rather than a fixed model.
     */
    data class IdentityManagerModel(@SerializedName("Default") val default: Any)
    data class CredentialsProviderModel(@SerializedName("CognitoIdentity") val cognitoIdentity: AwsCognitoIdentitiesModel)
    data class AwsCognitoIdentitiesModel(@SerializedName("Default") val default: AwsCognitoIdentityModel)
    data class AwsCognitoIdentityModel(@SerializedName("PoolId") val poolId: String, @SerializedName("Region") val region: String)
    data class AwsCognitoUserPoolsModel(@SerializedName("Default") val default: AwsCognitoUserPoolModel)
    data class AwsCognitoUserPoolModel(
        @SerializedName("PoolId") val poolId: String,
        @SerializedName("AppClientId") val appClientId: String,
        @SerializedName("AppClientSecret") val appClientSecret: String,
        @SerializedName("Region") val region: String
    )
    data class AwsAuthsModel(@SerializedName("Default") val default: AwsAuthModel)
    data class AwsAuthModel(@SerializedName("authenticationFlowType") val authenticationFlowType: String)

    /**
     * Renders only auth, through the generated data class toString calls, and leaves out the
     * top-level plugins.
     */
    override fun toString(): String {
        return "{ auth: $auth }"
    }
}
