/*
 * Configures Amplify once per process with an API plugin and a Cognito auth plugin, then reports
 * the outcome through callbacks. Later calls skip setup and succeed at once, because the flag is
 * set only after configure returns without throwing.
 */
package com.ralrivan.common.managers

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.api.aws.OkHttpConfigurator
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.rx.RxAmplify
import timber.log.Timber
import java.util.concurrent.TimeUnit

object AWSEnvironmentManager {

    /**
     * Set only after a successful configure, so a failed attempt leaves it false and the next call
     * tries again.
     */
    private var environmentConfigured = false

    fun applyEnvironmentSelection(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        if (environmentConfigured) {
            onSuccess()
            return
        }

        try {
            val configuration = AmplifyConfiguration.builder(context)
                    .devMenuEnabled(false)
                    .build()

            val apiPlugin: AWSApiPlugin = AWSApiPlugin.builder()
                    .configureClient("profile", OkHttpConfigurator {
                        // Only the API client registered as "profile" gets the 15-second read
                        // timeout.
                        it.readTimeout(15, TimeUnit.SECONDS)
                    })
                    .build()

            RxAmplify.addPlugin(apiPlugin)
            RxAmplify.addPlugin(AWSCognitoAuthPlugin())

            RxAmplify.configure(configuration, context)

            environmentConfigured = true

            onSuccess()
        } catch (e: AmplifyException) {
            Timber.e("Error applying Amplify environment: $e")
            onFailure()
        }

    }
}
