/*
 * Lists the constants used as endpoint keys. Each is a plain enum value with no attached data, so
 * it carries only its name and ordinal.
 */
package com.ralrivan.common.networking.model

enum class Endpoint {

    ENDPOINT_KEY_REGISTER,
    ENDPOINT_KEY_PASSWORDRESETREQUEST,
    ENDPOINT_KEY_PASSWORDRESETCONFIRM,
    ENDPOINT_KEY_PROFILE,
    ENDPOINT_KEY_TERMS,
    ENDPOINT_KEY_SCANS,
    ENDPOINT_KEY_DATESLIST,
    ENDPOINT_KEY_BLOB,
    ENDPOINT_KEY_UPLOADBLOB,
    ENDPOINT_KEY_CLAIM,
    ENDPOINT_KEY_SHAREREQUEST,
    ENDPOINT_KEY_NOTIFICATIONS,
    ENDPOINT_KEY_FUTURESELF,
    ENDPOINT_KEY_PROFILE_PREF

}
