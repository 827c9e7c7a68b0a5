/*
 * Stand-in for Amplify's Cognito auth plugin (aws-auth-cognito): AWS Cognito, the sign-in service,
 * cannot be reached from here, so this plain plugin keeps the user pool itself. It signs users up
 * with the attributes given, confirms them with a six-digit code, resends codes, signs in with the
 * registered password, resets and updates passwords, fetches and updates attributes, reports the
 * session and signs out, publishing SIGNED_IN, SIGNED_OUT and SESSION_EXPIRED on the Hub's AUTH
 * channel. Failures are Amplify AuthExceptions caused by the Cognito service exceptions
 * (UsernameExistsException, UserNotFoundException, NotAuthorizedException,
 * UserNotConfirmedException, CodeMismatchException, InvalidParameterException), as the real plugin
 * reports them.
 * A confirmation or reset code is written to the log (tag "CognitoStandIn"), a confirmation code
 * together with its activation link (see sendConfirmation), and kept in the state,
 * which lives in <ralrivan.stubs.dir>/cognito.json when that setting is given (see
 * com.ralrivan.stubs.backend.BackendSettings), so users and the signed-in session survive a restart.
 * The escape hatch is the AWSMobileClient stand-in holding the session's credentials, with which
 * Amplify's API plugin signs the IAM REST calls.
 */
package com.amplifyframework.auth.cognito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.amplifyframework.auth.AuthChannelEventName;
import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions;
import com.amplifyframework.auth.options.AuthSignInOptions;
import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.options.AuthWebUISignInOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.auth.result.step.AuthNextSignUpStep;
import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep;
import com.amplifyframework.auth.result.step.AuthResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.hub.HubChannel;
import com.amplifyframework.hub.HubEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrivan.stubs.backend.BackendSettings;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class AWSCognitoAuthPlugin extends AuthPlugin<AWSMobileClient> {
    private static final String TAG = "CognitoStandIn";
    private static final String PLUGIN_KEY = "awsCognitoAuthPlugin";
    /** How long a sign-in lasts, as a Cognito refresh token does by default. */
    private static final long SESSION_LIFETIME_MS = TimeUnit.DAYS.toMillis(30);
    private static final String NOT_AUTHORIZED_SUGGESTION =
            "Check whether the given values are correct and the user is authorized to perform the operation.";

    private final AWSMobileClient mobileClient = new AWSMobileClient();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private File stateFile;
    private State state = new State();

    /** The pool as it is kept and saved. */
    private static final class State {
        Map<String, User> users = new LinkedHashMap<>();
        Session session;
        /** The user of the last resetPassword, whom confirmResetPassword applies to. */
        String pendingResetUsername;
    }

    private static final class User {
        String username;
        String sub;
        String passwordHash;
        boolean confirmed;
        Map<String, String> attributes = new LinkedHashMap<>();
        String confirmationCode;
        String resetCode;
    }

    private static final class Session {
        String username;
        long signedInAt;
        String secretKey;
        String sessionToken;
    }

    @Override
    public String getPluginKey() {
        return PLUGIN_KEY;
    }

    /**
     * The plugin configuration and context are ignored here, and the state file's place comes from
     * BackendSettings; the real plugin reads its user pool and identity pool settings from
     * pluginConfiguration.
     */
    @Override
    public synchronized void configure(JSONObject pluginConfiguration, Context context) {
        File dir = BackendSettings.stateDir();
        stateFile = dir == null ? null : new File(dir, "cognito.json");
        if (stateFile != null && stateFile.isFile()) {
            try {
                State loaded = gson.fromJson(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8), State.class);
                if (loaded != null) {
                    state = loaded;
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + stateFile, e);
            }
        }
        applyCredentials();
    }

    @Override
    public AWSMobileClient getEscapeHatch() {
        return mobileClient;
    }

    @Override
    public String getVersion() {
        return "1.17.8";
    }

    // Sign up and confirmation

    @Override
    public synchronized void signUp(String username, String password, AuthSignUpOptions options,
                                    Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        // Only empty values are refused here; the real plugin passes the password to Cognito,
        // which rejects one that breaks the pool's password policy with an
        // InvalidPasswordException.
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            onError.accept(new AuthException.InvalidParameterException(
                    new InvalidParameterException("Username and password must not be empty")));
            return;
        }
        if (state.users.containsKey(key(username))) {
            onError.accept(new AuthException.UsernameExistsException(
                    new UsernameExistsException("User already exists")));
            return;
        }
        User user = new User();
        user.username = username;
        user.sub = UUID.randomUUID().toString();
        user.passwordHash = hash(password);
        user.attributes.put("sub", user.sub);
        if (options != null) {
            for (AuthUserAttribute attribute : options.getUserAttributes()) {
                user.attributes.put(attribute.getKey().getKeyString(), attribute.getValue());
            }
        }
        user.confirmationCode = newCode();
        state.users.put(key(username), user);
        save();
        sendConfirmation(user);
        onSuccess.accept(new AuthSignUpResult(false,
                new AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, Collections.emptyMap(), delivery(user)),
                new AuthUser(user.sub, user.username)));
    }

    @Override
    public void confirmSignUp(String username, String confirmationCode, AuthConfirmSignUpOptions options,
                              Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        confirmSignUp(username, confirmationCode, onSuccess, onError);
    }

    @Override
    public synchronized void confirmSignUp(String username, String confirmationCode,
                                           Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        User user = state.users.get(key(username));
        if (user == null) {
            onError.accept(userNotFound());
            return;
        }
        if (user.confirmed) {
            onError.accept(notAuthorized("User cannot be confirmed. Current status is CONFIRMED"));
            return;
        }
        if (!user.confirmationCode.equals(confirmationCode == null ? null : confirmationCode.trim())) {
            onError.accept(codeMismatch());
            return;
        }
        user.confirmed = true;
        user.confirmationCode = null;
        verifyContact(user);
        save();
        onSuccess.accept(new AuthSignUpResult(true,
                new AuthNextSignUpStep(AuthSignUpStep.DONE, Collections.emptyMap(), null),
                new AuthUser(user.sub, user.username)));
    }

    @Override
    public synchronized void resendSignUpCode(String username, Consumer<AuthSignUpResult> onSuccess,
                                              Consumer<AuthException> onError) {
        User user = state.users.get(key(username));
        if (user == null) {
            onError.accept(userNotFound());
            return;
        }
        if (user.confirmed) {
            onError.accept(new AuthException.InvalidParameterException(
                    new InvalidParameterException("User is already confirmed.")));
            return;
        }
        user.confirmationCode = newCode();
        save();
        sendConfirmation(user);
        onSuccess.accept(new AuthSignUpResult(false,
                new AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, Collections.emptyMap(), delivery(user)),
                new AuthUser(user.sub, user.username)));
    }

    // Sign in and out, session

    @Override
    public void signIn(String username, String password, AuthSignInOptions options,
                       Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        // The sign-in options are dropped here, while the real plugin passes what they carry on to
        // Cognito.
        signIn(username, password, onSuccess, onError);
    }

    @Override
    public void signIn(String username, String password, Consumer<AuthSignInResult> onSuccess,
                       Consumer<AuthException> onError) {
        synchronized (this) {
            User user = state.users.get(key(username));
            if (user == null) {
                onError.accept(userNotFound());
                return;
            }
            if (!user.passwordHash.equals(hash(password))) {
                onError.accept(notAuthorized("Incorrect username or password."));
                return;
            }
            if (!user.confirmed) {
                onError.accept(new AuthException.UserNotConfirmedException(
                        new UserNotConfirmedException("User is not confirmed.")));
                return;
            }
            Session session = new Session();
            session.username = user.username;
            session.signedInAt = System.currentTimeMillis();
            session.secretKey = UUID.randomUUID().toString();
            session.sessionToken = UUID.randomUUID().toString();
            state.session = session;
            save();
            applyCredentials();
        }
        publish(AuthChannelEventName.SIGNED_IN);
        onSuccess.accept(new AuthSignInResult(true,
                new AuthNextSignInStep(AuthSignInStep.DONE, Collections.emptyMap(), null)));
    }

    @Override
    public void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        onSuccess.accept(new AuthSession(currentUser() != null));
    }

    @Override
    public AuthUser getCurrentUser() {
        User user = currentUser();
        return user == null ? null : new AuthUser(user.sub, user.username);
    }

    /** The pool's admin call that the backend makes when it deletes an account: the user with this sub is gone. */
    public synchronized void adminDeleteUser(String sub) {
        state.users.values().removeIf(user -> user.sub.equals(sub));
        save();
    }

    @Override
    public void signOut(Action onSuccess, Consumer<AuthException> onError) {
        synchronized (this) {
            state.session = null;
            save();
            applyCredentials();
        }
        publish(AuthChannelEventName.SIGNED_OUT);
        onSuccess.call();
    }

    @Override
    public void signOut(AuthSignOutOptions options, Action onSuccess, Consumer<AuthException> onError) {
        // The options, global sign-out among them, are ignored here; with global sign-out the real
        // plugin also revokes the user's tokens on every device.
        signOut(onSuccess, onError);
    }

    // Passwords

    @Override
    public synchronized void resetPassword(String username, Consumer<AuthResetPasswordResult> onSuccess,
                                           Consumer<AuthException> onError) {
        User user = state.users.get(key(username));
        if (user == null) {
            onError.accept(userNotFound());
            return;
        }
        if (!user.confirmed) {
            onError.accept(new AuthException.InvalidParameterException(new InvalidParameterException(
                    "Cannot reset password for the user as there is no registered/verified email or phone_number")));
            return;
        }
        user.resetCode = newCode();
        state.pendingResetUsername = user.username;
        save();
        Log.i(TAG, "Password reset code for " + user.username + ": " + user.resetCode);
        onSuccess.accept(new AuthResetPasswordResult(false, new AuthNextResetPasswordStep(
                AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, Collections.emptyMap(), delivery(user))));
    }

    @Override
    public synchronized void confirmResetPassword(String newPassword, String confirmationCode, Action onSuccess,
                                                  Consumer<AuthException> onError) {
        User user = state.pendingResetUsername == null ? null : state.users.get(key(state.pendingResetUsername));
        if (user == null || user.resetCode == null) {
            onError.accept(new AuthException.InvalidParameterException(
                    new InvalidParameterException("No password reset was requested")));
            return;
        }
        if (!user.resetCode.equals(confirmationCode == null ? null : confirmationCode.trim())) {
            onError.accept(codeMismatch());
            return;
        }
        // Any new password is taken here, an empty or null one included, since hash turns null
        // into the empty string; Cognito would check it against the pool's password policy.
        user.passwordHash = hash(newPassword);
        user.resetCode = null;
        state.pendingResetUsername = null;
        save();
        onSuccess.call();
    }

    @Override
    public synchronized void updatePassword(String oldPassword, String newPassword, Action onSuccess,
                                            Consumer<AuthException> onError) {
        User user = currentUser();
        if (user == null) {
            onError.accept(new AuthException.SignedOutException());
            return;
        }
        if (!user.passwordHash.equals(hash(oldPassword))) {
            onError.accept(notAuthorized("Incorrect username or password."));
            return;
        }
        user.passwordHash = hash(newPassword);
        save();
        onSuccess.call();
    }

    // Attributes

    @Override
    public synchronized void fetchUserAttributes(Consumer<List<AuthUserAttribute>> onSuccess,
                                                 Consumer<AuthException> onError) {
        User user = currentUser();
        if (user == null) {
            onError.accept(new AuthException.SignedOutException());
            return;
        }
        List<AuthUserAttribute> attributes = new ArrayList<>();
        for (Map.Entry<String, String> entry : user.attributes.entrySet()) {
            attributes.add(new AuthUserAttribute(AuthUserAttributeKey.custom(entry.getKey()), entry.getValue()));
        }
        onSuccess.accept(attributes);
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, Consumer<AuthUpdateAttributeResult> onSuccess,
                                    Consumer<AuthException> onError) {
        updateUserAttributes(Collections.singletonList(attribute),
                results -> onSuccess.accept(results.get(attribute.getKey())), onError);
    }

    @Override
    public synchronized void updateUserAttributes(List<AuthUserAttribute> attributes,
                                                  Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                                  Consumer<AuthException> onError) {
        User user = currentUser();
        if (user == null) {
            onError.accept(new AuthException.SignedOutException());
            return;
        }
        Map<AuthUserAttributeKey, AuthUpdateAttributeResult> results = new HashMap<>();
        for (AuthUserAttribute attribute : attributes) {
            user.attributes.put(attribute.getKey().getKeyString(), attribute.getValue());
            // Every attribute is reported as DONE at once; for an email or phone number that the
            // pool verifies, Cognito sends a code and reports CONFIRM_ATTRIBUTE_WITH_CODE instead,
            // and the attribute stays unverified until it is confirmed.
            results.put(attribute.getKey(), new AuthUpdateAttributeResult(true,
                    new AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.DONE, Collections.emptyMap(), null)));
        }
        save();
        onSuccess.accept(results);
    }

    // What the stand-in does not offer: web sign-in, devices, MFA and attribute verification.

    @Override
    public void confirmSignIn(String confirmationCode, Consumer<AuthSignInResult> onSuccess,
                              Consumer<AuthException> onError) {
        onError.accept(unsupported("confirmSignIn"));
    }

    @Override
    public void confirmSignIn(String confirmationCode, AuthConfirmSignInOptions options,
                              Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(unsupported("confirmSignIn"));
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
                                      Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(unsupported("signInWithSocialWebUI"));
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity, AuthWebUISignInOptions options,
                                      Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(unsupported("signInWithSocialWebUI"));
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, Consumer<AuthSignInResult> onSuccess,
                                Consumer<AuthException> onError) {
        onError.accept(unsupported("signInWithWebUI"));
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, AuthWebUISignInOptions options,
                                Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(unsupported("signInWithWebUI"));
    }

    @Override
    public void handleWebUISignInResponse(Intent intent) {
    }

    @Override
    public void rememberDevice(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(unsupported("rememberDevice"));
    }

    @Override
    public void forgetDevice(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(unsupported("forgetDevice"));
    }

    @Override
    public void forgetDevice(AuthDevice device, Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(unsupported("forgetDevice"));
    }

    @Override
    public void fetchDevices(Consumer<List<AuthDevice>> onSuccess, Consumer<AuthException> onError) {
        onError.accept(unsupported("fetchDevices"));
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        onError.accept(unsupported("resendUserAttributeConfirmationCode"));
    }

    @Override
    public void confirmUserAttribute(AuthUserAttributeKey attributeKey, String confirmationCode, Action onSuccess,
                                     Consumer<AuthException> onError) {
        onError.accept(unsupported("confirmUserAttribute"));
    }

    // Helpers

    /** The signed-in user; a sign-in older than the session lifetime ends here with SESSION_EXPIRED. */
    private User currentUser() {
        boolean expired;
        synchronized (this) {
            Session session = state.session;
            if (session == null) {
                return null;
            }
            expired = System.currentTimeMillis() - session.signedInAt > SESSION_LIFETIME_MS;
            if (!expired) {
                return state.users.get(key(session.username));
            }
            state.session = null;
            save();
            applyCredentials();
        }
        publish(AuthChannelEventName.SESSION_EXPIRED);
        return null;
    }

    private void applyCredentials() {
        Session session = state.session;
        User user = session == null ? null : state.users.get(key(session.username));
        mobileClient.setCredentials(user == null ? null
                : new BasicSessionCredentials(user.sub, session.secretKey, session.sessionToken));
    }

    /** Marks the address the code went to as verified, as confirming a sign-up does. */
    private static void verifyContact(User user) {
        if (user.attributes.containsKey("email")) {
            user.attributes.put("email_verified", "true");
        } else if (user.attributes.containsKey("phone_number")) {
            user.attributes.put("phone_number_verified", "true");
        }
    }

    /**
     * What Cognito's message carries: the code, and the link that verifies it (served by the backend
     * stand-in at /confirmUser, as Cognito's link verification answers at its own domain).
     */
    private static void sendConfirmation(User user) {
        Log.i(TAG, "Confirmation code for " + user.username + ": " + user.confirmationCode);
        String name;
        try {
            name = URLEncoder.encode(user.username, "UTF-8").replace("%40", "@");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        Log.i(TAG, "Activation link for " + user.username + ": " + BackendSettings.baseUrl()
                + "/confirmUser?user_name=" + name + "&confirmation_code=" + user.confirmationCode);
    }

    private static AuthCodeDeliveryDetails delivery(User user) {
        String email = user.attributes.get("email");
        if (email != null) {
            return new AuthCodeDeliveryDetails(email, AuthCodeDeliveryDetails.DeliveryMedium.EMAIL, "email");
        }
        return new AuthCodeDeliveryDetails(user.attributes.get("phone_number"),
                AuthCodeDeliveryDetails.DeliveryMedium.SMS, "phone_number");
    }

    private static void publish(AuthChannelEventName event) {
        Amplify.Hub.publish(HubChannel.AUTH, HubEvent.create(event));
    }

    private String newCode() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    private static String key(String username) {
        return username == null ? "" : username.trim().toLowerCase(Locale.ROOT);
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save() {
        if (stateFile == null) {
            return;
        }
        try {
            File temp = new File(stateFile.getPath() + ".tmp");
            Files.write(temp.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + stateFile, e);
        }
    }

    private static AuthException userNotFound() {
        return new AuthException.UserNotFoundException(new UserNotFoundException("User does not exist."));
    }

    private static AuthException notAuthorized(String message) {
        return new AuthException("Failed since user is not authorized.", new NotAuthorizedException(message),
                NOT_AUTHORIZED_SUGGESTION);
    }

    private static AuthException codeMismatch() {
        return new AuthException.CodeMismatchException(
                new CodeMismatchException("Invalid verification code provided, please try again."));
    }

    private static AuthException unsupported(String call) {
        return new AuthException(call + " is not offered by the Cognito stand-in",
                "Use the calls the app makes: sign-up, sign-in, passwords and attributes.");
    }
}
