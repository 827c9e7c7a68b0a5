/*
 * Checks connectivity, using either a given context or the app instance, and converts gender
 * between the text values male, female and unknown, Boolean flags and Profile genders.
 */
package com.ralrivan.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.models.Gender;
import com.ralrivan.common.models.Profile;

public class NetworkUtils {

    private static final String GENDER_FEMALE = "female";
    private static final String GENDER_MALE = "male";
    private static final String GENDER_NONE = "unknown";

    /**
     * False when there is no active network or it is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Same check through CommonApp's instance, so that instance must exist before this is called.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                CommonApp.Companion.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Exact, case-sensitive match: male gives true, female gives false, and null, empty or any
     * other text gives null.
     */
    public static Boolean parseGender(String strGender) {
        if (TextUtils.isEmpty(strGender))
            return null;
        if (strGender.equals(GENDER_MALE))
            return true;
        if (strGender.equals(GENDER_FEMALE))
            return false;
        return null;
    }

    /**
     * Any gender other than male or female maps to unknown.
     */
    public static String parseGender(Profile profile) {
        if (profile.getGender() == Gender.FEMALE)
            return GENDER_FEMALE;
        if (profile.getGender() == Gender.MALE)
            return GENDER_MALE;
        return GENDER_NONE;
    }

    /**
     * true gives male, false gives female, and null stays null.
     */
    public static String parseGender(Boolean gender) {
        if (gender == null)
            return null;
        if (gender)
            return GENDER_MALE;
        if (!gender)
            return GENDER_FEMALE;
        return GENDER_NONE;
    }

}
