/*
 * Holds the private constants used to build backend requests: JSON field names for request bodies
 * and endpoint path templates. Templates with %s slots are filled with String.format, in the order
 * the slots appear. Because these constants are private to the file, only code in this same file
 * can use them.
 */
package com.ralrivan.common.networking

private const val ACCEPTED = "accepted"
private const val AGREEMENT_KEY = "agreement"
private const val AGREEMENT_NAME_KEY = "name"
private const val APP_ID_KEY = "appId"
private const val APP_KEY = "app"
private const val BRAND = "brand"
private const val DATE_KEY = "date"
private const val DATE_OF_BIRTH_KEY = "dateOfBirth"

private const val ENDPOINT_AGREEMENTS = "/agreements"
/**
 * Has two slots, app id first and user id second. Formatting with "a1" and "u9" gives
 * "/apps/a1/users/u9".
 */
private const val ENDPOINT_APPS_USERS = "/apps/%s/users/%s"
private const val ENDPOINT_MULTIPLE_AGREEMENTS = "/users/%s/multipleAgreements"

/**
 * Uses the same slot order as ENDPOINT_APPS_USERS, with a fixed "/preferences" suffix.
 */
private const val ENDPOINT_PREFERENCES = "/apps/%s/users/%s/preferences"
private const val ENDPOINT_SCANS = "/scans"
private const val ENDPOINT_SCANS_SCANID = "/scans/%s"
/**
 * Has one slot, for the scan id. Formatting with "s42" gives "/scans/s42/data/body-mesh".
 */
private const val ENDPOINT_SCANS_SCANID_DATA_BODY_MESH = "/scans/%s/data/body-mesh"
private const val ENDPOINT_SCANS_SCANID_DATA_FUTURE_SELF ="/scans/%s/data/future-self"
private const val ENDPOINT_SCAN_METADATA = "/scans/%s/scanMetadata"
private const val ENDPOINT_SCAN_DEBUG_IMAGES = "/scans/%s/compressedImageUpload"
private const val ENDPOINT_SHARES = "/shares"
private const val ENDPOINT_USERS = "/users"
private const val ENDPOINT_USERS_APP_MEASURES_BRIDGE = "/users/%s/data/bridge-app-measures"
/**
 * Has one slot, for the user id. The final path segment is fixed text and is not filled by format.
 */
private const val ENDPOINT_USERS_APP_MEASURES_BRIDGE_JHILBURN = "/users/%s/data/bridge-jhilburn-custom-measures/3"
private const val ENDPOINT_USERS_USERID = "/users/%s"
private const val ENDPOINT_USERS_USERID_AGREEMENTS = "/users/%s/agreements"
private const val ENDPOINT_USERS_USERID_SCANS = "/users/%s/scans"
private const val ENTITY = "entity"
private const val FIRST_NAME_KEY = "firstName"
private const val FROM_KEY = "from"
private const val FROM_TYPE_KEY = "fromType"
private const val FULL_ACCESS = "full_access"
private const val FUTURE_ME_VERSION_KEY = "futureMeVersion"
private const val GENDER_KEY = "gender"
private const val LAST_NAME_KEY = "lastName"
private const val LEGACY_RETURN_KEY = "legacyReturn"
private const val ORG_KEY = "org"
private const val SCAN_ID_KEY = "scanId"
private const val SCOPES_KEY = "scopes"
private const val SIGNATURE_KEY = "signature"
private const val SOURCE_SYSTEM_KEY = "sourceSystem"
private const val STATUS_KEY = "status"
private const val TERMS_KEY = "terms"
private const val TO_KEY = "to"
private const val TO_TYPE_KEY = "toType"
private const val TYPE_KEY = "type"
private const val USER_HANDLE_KEY = "userHandle"
private const val USER_ID_KEY = "userId"
private const val USER_KEY = "user"
