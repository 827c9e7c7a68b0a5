/*
 * Shared constants: string keys for passing values in intents, bundles and maps, validation result
 * codes, flavor names, placeholders for link templates, and GPP environment names. Top-level const
 * vals are inlined at compile time, so changing one needs a rebuild of every module that reads it.
 * Keys with the same value address the same entry when used in one Bundle.
 */
package com.ralrivan.common

const val MIGRATION_NAME = "migration"
const val TYPE_ARG = "type_arg"
const val EMAIL_ARG = "email"
const val CODE_ARG = "code"
const val DATA_ARG = "data"
const val BUNDLE_ARG = "bundle"
const val URL = "url"
const val LAST_NAME_ARG = "last_name"
const val FIRST_NAME_ARG = "first_name"
const val PASSWORD_ARG = "password"
const val PHONE_NUMBER_KEY = "phone_number"
/**
 * The only Int here; the rest are String keys or codes.
 */
const val UPDATE_WEIGHT_FOR_SCAN_RESULT = 56546
const val SIGN_UP_ARG = "sign_up"
/**
 * Holds the same value as CODE_ARG, so both constants address one entry if used in the same
 * Bundle.
 */
const val CODE = "code"
const val APP_BRAND_KEY = "custom:app_brand"
const val SKIPPED_LOGIN = "skipped_login"
const val REGISTRATION_TYPE_PHONE = "PHONE"
const val REGISTRATION_TYPE_EMAIL = "EMAIL"
const val MTS_FLAVOR = "meThreeSixtyFrontSide"
const val PROFILE_NOT_SET = "profile_not_set"
const val SHARE_CODE_ARG = "share_code"
const val NULL_MAPPED_VALUE = "The mapper function returned a null value."
const val CONFIRM_ERROR = "confirm_error"
const val UNABLE_TO_CONFIRM = "unable_to_confirm"

/**
 * Unlike the shop placeholders below, this has no braces, so the template text it is matched
 * against must use that exact bare form.
 */
const val CONNECT_LINK_PLACEHOLDER = "userId"
/**
 * These carry their braces in the value, so a template must contain "{emailAddress}" with the
 * braces included to match.
 */
const val SHOP_EMAIL_PLACEHOLDER = "{emailAddress}"
const val SHOP_USERID_PLACEHOLDER = "{userId}"
const val SHOP_SCANID_PLACEHOLDER = "{scanId}"

const val LIAM_JOHN_FLAVOR = "tailorNorth"
const val J_HILBURN_FLAVOR = "tailorSouth"
const val GRANGER_OWINGS_FLAVOR = "tailorEast"
const val FORMCUT_FLAVOR = "formcut"

/**
 * Validation result codes. INVALID_NONE has the value "none", set apart from the error codes.
 */
const val INVALID_EMAIL = "invalid_email"
const val INVALID_PHONE = "invalid_phone"
const val INVALID_CODE = "invalid_code"
const val INVALID_CONFIRM_EMAIL = "invalid_confirm_email"
const val INVALID_NONE = "none"
const val INVALID_PASSWORD = "invalid_password"
const val INVALID_NAME = "invalid_name"
const val INVALID_LAST_NAME = "invalid_last_name"
const val EMPTY_CODE = "empty_code"

/**
 * Plain lowercase values; any comparison against them must use this exact spelling.
 */
const val GPP_TEST = "test"
const val GPP_PROD = "prod"
