/*
 * Stand-in for Amplify's RxJava bindings (rxbindings), which no registry serves: RxAmplify with the
 * members the app calls, each a thin RxJava 3 wrapper over Amplify's own categories (Amplify.Auth,
 * Amplify.API, Amplify.Hub). Every Single, Completable and Observable starts its Amplify call on
 * subscription (an Auth call on an I/O thread, as the Cognito plugin answers from threads of its
 * own); disposing a REST Single cancels the request and disposing a Hub Observable
 * unsubscribes from the Hub. configure also points the "profile" API at the local backend
 * stand-in's port when that port is set (see com.ralrivan.stubs.backend.BackendSettings).
 */
package com.amplifyframework.rx;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.api.rest.RestOperation;
import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.api.rest.RestResponse;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;
import com.amplifyframework.core.plugin.Plugin;
import com.amplifyframework.hub.HubChannel;
import com.amplifyframework.hub.HubEvent;
import com.amplifyframework.hub.SubscriptionToken;
import com.ralrivan.stubs.backend.BackendSettings;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Exposes Amplify's Auth, REST API and Hub calls as RxJava 3 types that start on subscription;
 * unlike the library's RxAmplify, configure first hands the configuration to
 * BackendSettings.pointProfileApiAtBackend and only then calls Amplify.configure.
 */
public final class RxAmplify {
    public static final RxAuthCategory Auth = new RxAuthCategory();
    public static final RxApiCategory API = new RxApiCategory();
    public static final RxHubCategory Hub = new RxHubCategory();

    private RxAmplify() {
    }

    public static <P extends Plugin<?>> void addPlugin(P plugin) throws AmplifyException {
        Amplify.addPlugin(plugin);
    }

    public static void configure(AmplifyConfiguration configuration, Context context) throws AmplifyException {
        BackendSettings.pointProfileApiAtBackend(configuration);
        Amplify.configure(configuration, context);
    }

    /** The Auth category: each call of Amplify.Auth as a Single or Completable. */
    public static final class RxAuthCategory {
        private RxAuthCategory() {
        }

        public Single<AuthSignUpResult> signUp(String username, String password, AuthSignUpOptions options) {
            return Single.<AuthSignUpResult>create(emitter -> Amplify.Auth.signUp(username, password, options, emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Single<AuthSignUpResult> confirmSignUp(String username, String confirmationCode) {
            return Single.<AuthSignUpResult>create(emitter -> Amplify.Auth.confirmSignUp(username, confirmationCode, emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Single<AuthSignUpResult> resendSignUpCode(String username) {
            return Single.<AuthSignUpResult>create(emitter -> Amplify.Auth.resendSignUpCode(username, emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Single<AuthSignInResult> signIn(String username, String password) {
            return Single.<AuthSignInResult>create(emitter -> Amplify.Auth.signIn(username, password, emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Single<AuthSession> fetchAuthSession() {
            return Single.<AuthSession>create(emitter -> Amplify.Auth.fetchAuthSession(emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Single<AuthResetPasswordResult> resetPassword(String username) {
            return Single.<AuthResetPasswordResult>create(emitter -> Amplify.Auth.resetPassword(username, emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Completable confirmResetPassword(String newPassword, String confirmationCode) {
            return Completable.create(emitter -> Amplify.Auth.confirmResetPassword(newPassword, confirmationCode, emitter::onComplete, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Completable updatePassword(String oldPassword, String newPassword) {
            return Completable.create(emitter -> Amplify.Auth.updatePassword(oldPassword, newPassword, emitter::onComplete, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Single<List<AuthUserAttribute>> fetchUserAttributes() {
            return Single.<List<AuthUserAttribute>>create(emitter -> Amplify.Auth.fetchUserAttributes(emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Single<AuthUpdateAttributeResult> updateUserAttribute(AuthUserAttribute attribute) {
            return Single.<AuthUpdateAttributeResult>create(emitter -> Amplify.Auth.updateUserAttribute(attribute, emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Single<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> updateUserAttributes(List<AuthUserAttribute> attributes) {
            return Single.<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>create(emitter -> Amplify.Auth.updateUserAttributes(attributes, emitter::onSuccess, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }

        public Completable signOut() {
            return Completable.create(emitter -> Amplify.Auth.signOut(emitter::onComplete, emitter::tryOnError)).subscribeOn(Schedulers.io());
        }
    }

    /** The API category's REST calls, each a Single of the response. */
    public static final class RxApiCategory {
        private RxApiCategory() {
        }

        public Single<RestResponse> get(RestOptions request) {
            return Single.create(emitter -> {
                RestOperation operation = Amplify.API.get(request, emitter::onSuccess, emitter::tryOnError);
                emitter.setCancellable(() -> cancel(operation));
            });
        }

        public Single<RestResponse> put(RestOptions request) {
            return Single.create(emitter -> {
                RestOperation operation = Amplify.API.put(request, emitter::onSuccess, emitter::tryOnError);
                emitter.setCancellable(() -> cancel(operation));
            });
        }

        public Single<RestResponse> post(RestOptions request) {
            return Single.create(emitter -> {
                RestOperation operation = Amplify.API.post(request, emitter::onSuccess, emitter::tryOnError);
                emitter.setCancellable(() -> cancel(operation));
            });
        }

        public Single<RestResponse> patch(RestOptions request) {
            return Single.create(emitter -> {
                RestOperation operation = Amplify.API.patch(request, emitter::onSuccess, emitter::tryOnError);
                emitter.setCancellable(() -> cancel(operation));
            });
        }

        public Single<RestResponse> delete(RestOptions request) {
            return Single.create(emitter -> {
                RestOperation operation = Amplify.API.delete(request, emitter::onSuccess, emitter::tryOnError);
                emitter.setCancellable(() -> cancel(operation));
            });
        }

        private static void cancel(RestOperation operation) {
            if (operation != null) {
                operation.cancel();
            }
        }
    }

    /** The Hub: the events of one channel as an Observable. */
    public static final class RxHubCategory {
        private RxHubCategory() {
        }

        public Observable<HubEvent<?>> on(HubChannel channel) {
            return Observable.create(emitter -> {
                SubscriptionToken token = Amplify.Hub.subscribe(channel, emitter::onNext);
                emitter.setCancellable(() -> Amplify.Hub.unsubscribe(token));
            });
        }
    }
}
