/*
 * Stand-in for Google Fit's DataType (play-services-fitness, not served): a data type's name and
 * the account scopes that read or write it.
 */
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType TYPE_BODY_FAT_PERCENTAGE =
            new DataType("com.google.body.fat.percentage", "https://www.googleapis.com/auth/fitness.body");

    private final String name;
    private final String scopeBase;

    private DataType(String name, String scopeBase) {
        this.name = name;
        this.scopeBase = scopeBase;
    }

    public String getName() {
        return name;
    }

    /** The scope for FitnessOptions.ACCESS_READ (0) or ACCESS_WRITE (1). */
    public String scope(int access) {
        return scopeBase + (access == 1 ? ".write" : ".read");
    }
}
