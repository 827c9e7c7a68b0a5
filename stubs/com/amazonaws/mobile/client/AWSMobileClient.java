/*
 * Part of the Cognito sign-in stand-in (see AWSCognitoAuthPlugin in stubs/): the sign-in client
 * that the plugin hands out as its escape hatch. Amplify's API plugin takes it from there as the
 * credentials provider that signs the IAM ("AWS_IAM") REST calls. It holds the credentials of the
 * session that the stand-in plugin signed in (access key id = the user's sub, which the backend
 * stand-in reads as the caller); signed out, there are none and signing fails as it does without
 * a Cognito identity.
 */
package com.amazonaws.mobile.client;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;

public final class AWSMobileClient implements AWSCredentialsProvider {
    private volatile AWSCredentials credentials;

    public void setCredentials(AWSCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public AWSCredentials getCredentials() {
        AWSCredentials current = credentials;
        if (current == null) {
            throw new AmazonClientException("Cognito Identity not signed in: no credentials for this session");
        }
        return current;
    }

    @Override
    public void refresh() {
    }
}
