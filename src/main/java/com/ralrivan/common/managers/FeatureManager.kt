/*
 * Reads feature flags, URLs and numeric settings from Firebase Remote Config by key, turning unset
 * string values into null, false or 0. The enabled-tabs list is parsed once and cached together
 * with the flags derived from it (scan button, toolbar settings icon, FutureMe), so the flag
 * getters call getEnabledTabs first when their cache is empty. The GPP environment is chosen from
 * a remote key and a config file bundled with the app, and is cached after the first lookup that
 * finds one.
 */
package com.ralrivan.common.managers

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.ralrivan.common.CommonApp
import com.ralrivan.common.networking.model.AWSEnvironment
import com.ralrivan.common.persistance.prefs.IStorage
import com.ralrivan.common.persistance.prefs.PreferencesStorage
import com.ralrivan.common.ui.model.ModelFragmentViewModel.ViewType
import timber.log.Timber

object FeatureManager {

    const val ACQUIRE_SETTINGS_KEY = "acquire_config"
    const val POSE_DETECTION_SETTINGS = "pose_settings"
    const val AGE_YEARS_DEFAULT = "age_years_default"
    const val AGE_YEARS_MINIMUM = "age_years_minimum"
    const val ENABLED_DETAIL_LEVELS_KEY = "feature_model_detail_list"
    const val ENABLED_TABS_KEY = "enabled_tabs"
    const val URL_PRIVACY_POLICY_KEY = "url_privacy_policy"
    const val URL_TERMS = "url_terms"
    const val URL_SHOP = "url_shop"
    const val URL_KIT_STORE_KEY = "url_kit_store"
    const val URL_SUPPORT_KEY = "url_support"
    const val URL_CONTACT_US_KEY = "url_contact_us"
    const val USE_SELF_SCAN_MODE_KEY = "use_self_scan_mode"
    const val ENABLE_SCAN_MODE_SELECTION_KEY = "feature_enable_scan_mode_selection"
    const val URL_FAQ = "url_faq"
    const val URL_CONNECT = "url_connect"
    const val AWS_TUTORIAL_URL = "aws_tutorial_url"
    const val FORCE_TO_CONNECT_TAB = "feature_force_to_connect_tab"
    const val FEATURE_MEASURE_DECIMAL_PLACES = "feature_measure_decimal_places"
    const val WEIGHT_UPDATE_PERIOD_KEY = "feature_update_weight_period"
    const val PRODUCTION_VERSION_CODE = "production_version_code"
    const val MAX_DAYS_FOR_RECENT_SCAN = "max_days_for_recent_scan"
    const val GPP_CONFIG_ENV = "feature_gpp_environment"
    const val FEATURE_STATUS_WHITE_BOX_ENABLED = "feature_status_notification_white_box_enabled"

    private const val DEBUG_PHOTOS_ENABLED = "debug_photos_enabled"
    private const val FIRST_DEBUG_PHOTO_DELAY = "first_debug_photo_delay"
    private const val DEBUG_PHOTO_DELAY = "debug_photo_delay"
    private const val DEBUG_PHOTO_HEIGHT = "debug_photo_height"
    private const val INITIAL_SIDE_PHOTO_DELAY = "initial_side_photo_delay"

    const val TAB_NAME_SCAN = "Scan"
    const val TAB_NAME_HISTORY = "History"
    const val TAB_NAME_MEASUREMENTS = "Measurements"
    const val TAB_NAME_GOALS = "Goals"
    const val TAB_NAME_MODEL = "Model"
    const val TAB_NAME_FUTURE_ME = "FutureMe"
    const val TAB_NAME_STYLIST = "Connect"
    const val TAB_NAME_SETTINGS = "Settings"
    const val TAB_NAME_PROFILE = "Profile"
    const val TAB_NAME_SHOP = "Shop"
    const val TAB_NAME_MY_AVATAR = "MyAvatar"

    /**
     * Created on first use, so the Firebase instance is not touched until a value is read.
     */
    private val remoteConfig by lazy { Firebase.remoteConfig }

    /**
     * Caches filled by getEnabledTabs and setupGppConfig; null means not yet computed.
     */
    private var parsedTabs: Array<String>? = null
    private var parsedDetailLevels: Array<ViewType>? = null
    private var gppConfig: AWSEnvironment.GppConfig? = null

    private var hideScanButton: Boolean? = null
    private var showSettingsIconInToolbar: Boolean? = null
    internal var storage: IStorage = PreferencesStorage(CommonApp.getInstance())
    /**
     * Set as a side effect of getEnabledTabs, so it reads false until the tabs have been parsed.
     */
    var futureMeEnabled = false
        private set

    fun getStringValueForKey(featureKey: String): String? =
            with (remoteConfig.getString(featureKey)) {
                if (isEmpty()) null else this
            }

    fun getBoolValueForKey(featureKey: String): Boolean =
            with (remoteConfig.getString(featureKey)) {
                // An unset key yields false without going through the boolean parser.
                if (isEmpty()) false else remoteConfig.getBoolean(featureKey)
            }

    fun getPoseDetectionSettings(): String =
        remoteConfig.getString(POSE_DETECTION_SETTINGS)

    /**
     * Picks the test config when the remote name equals "test" in any case, the prod config for
     * any other non-empty name, and null when the name is unset; for example "TEST" gives
     * testConfig and "live" gives prodConfig.
     */
    private fun setupGppConfig() {
        val configJson = CommonApp.getInstance().readGppConfig()
        val gppConfigs = Gson().fromJson(configJson, AWSEnvironment.GppConfigs::class.java)

        val configName = getStringValueForKey(GPP_CONFIG_ENV)

        gppConfig =
            if (configName.isNullOrEmpty()) null
            else {
                if (configName.equals("test", ignoreCase = true)) {
                    gppConfigs.testConfig
                } else {
                    gppConfigs.prodConfig
                }
            }
    }

    fun getGppConfig(): AWSEnvironment.GppConfig? {
        // A null result is not remembered, so with no environment name set every call re-reads and
        // re-parses the bundled config.
        if (gppConfig == null) {
            setupGppConfig()
        }

        return gppConfig
    }

    fun debugPhotosEnabled(): Boolean =
            remoteConfig.getBoolean(DEBUG_PHOTOS_ENABLED)

    fun firstDebugPhotoDelay(): Long =
            remoteConfig.getLong(FIRST_DEBUG_PHOTO_DELAY)

    fun debugPhotoDelay(): Long =
            remoteConfig.getLong(DEBUG_PHOTO_DELAY)

    /**
     * The long is narrowed to Int, keeping only its low 32 bits.
     */
    fun debugPhotoHeight(): Int =
            remoteConfig.getLong(DEBUG_PHOTO_HEIGHT).toInt()

    fun initialSidePhotoDelay(): Long =
            remoteConfig.getLong(INITIAL_SIDE_PHOTO_DELAY)

    fun getMinimumAge(): Int =
            remoteConfig.getDouble(AGE_YEARS_MINIMUM).toInt()

    fun getDefaultAge(): Int =
            remoteConfig.getDouble(AGE_YEARS_DEFAULT).toInt()

    fun numberDecimalPlaces(): Int =
            remoteConfig.getDouble(FEATURE_MEASURE_DECIMAL_PLACES).toInt()

    fun getEnabledTabs(): Array<String> =
            parsedTabs ?: run {
                val tabsJson = remoteConfig.getString(ENABLED_TABS_KEY)
                // Parses the JSON array once, stores it and derives the dependent flags, then
                // returns from getEnabledTabs with the cached array.
                tabsJson?.let { json ->
                    Gson().fromJson(json, Array<String>::class.java)
                            ?.also {
                                parsedTabs = it

                                // Checks the raw JSON text for the substring rather than the
                                // parsed entries.
                                futureMeEnabled = json.contains(TAB_NAME_FUTURE_ME)
                                // The toolbar icon is shown only when neither a Profile nor a
                                // Settings tab exists; for ["Scan","History","Settings"] it is
                                // false and hideScanButton is true.
                                showSettingsIconInToolbar =
                                        (!it.contains(TAB_NAME_PROFILE) && !it.contains(TAB_NAME_SETTINGS))
                                hideScanButton = it.contains(TAB_NAME_SCAN)

                                return parsedTabs!!
                            }
                } ?: arrayOf()
            }

    fun getEnabledDetailLevels(): Array<ViewType> =
            parsedDetailLevels ?: run {
                val detailsJson = remoteConfig.getString(ENABLED_DETAIL_LEVELS_KEY)
                Timber.i("Fetched Enabl value = $detailsJson")
                Gson().fromJson(detailsJson, Array<ViewType>::class.java)
            }

    fun getWeightUpdatePeriod(): Int =
            remoteConfig.getString(WEIGHT_UPDATE_PERIOD_KEY).let { value ->
                if (value.isNotEmpty())
                    value.toInt()
                else
                    0
            }

    fun getProductionVersionCode(): Int =
            remoteConfig.getString(PRODUCTION_VERSION_CODE).let { value ->
                if (value.isNotEmpty())
                    value.toInt()
                else
                    0
            }

    fun getMaximumTimeForRecentScan(): Int =
            remoteConfig.getString(MAX_DAYS_FOR_RECENT_SCAN).let { value ->
                if (value.isNotEmpty())
                    value.toInt()
                else
                    0
            }



    fun hideScanButton(): Boolean =
            hideScanButton ?: run {
                // Called only for its side effect of filling hideScanButton.
                getEnabledTabs()

                hideScanButton ?: false
            }

    fun showSettingsIconInToolbar(): Boolean =
        showSettingsIconInToolbar ?: run {
            // Same pattern: parsing the tabs fills showSettingsIconInToolbar.
            getEnabledTabs()

            showSettingsIconInToolbar ?: true
        }

    fun getAcquireSettings(): String =
        remoteConfig.getString(ACQUIRE_SETTINGS_KEY)

    /**
     * Property forms of the getters above, under which several callers read them; the JVM names
     * keep them apart from the functions.
     */
    val enabledTabs: Array<String> @JvmName("enabledTabs") get() = getEnabledTabs()
    val enabledDetailLevels: Array<ViewType> @JvmName("enabledDetailLevels") get() = getEnabledDetailLevels()
    val weightUpdatePeriod: Int @JvmName("weightUpdatePeriod") get() = getWeightUpdatePeriod()
    val minimumAge: Int @JvmName("minimumAge") get() = getMinimumAge()
    val defaultAge: Int @JvmName("defaultAge") get() = getDefaultAge()
}
