/*
 * Keeps the user's chosen set of enabled measurement types in shared preferences and offers the
 * full list of types to choose from. The list is stored as a JSON array of enum names.
 * Constructing the manager injects its dependencies, opens the preferences file and starts a
 * background subscription that can replace the file-level list of all types with the newest body
 * type's measurements. It also sets the default enabled types from the build configuration. Every
 * getter keeps only types that appear in the sort order list from MeasurementsUtils.
 */
package com.ralrivan.common.managers

import android.content.SharedPreferences
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Result
import com.common.models.data
import com.common.models.isSuccess
import com.google.gson.Gson
import com.ralrivan.common.BuildConfig
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.ObserveAllBodyType
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.utils.MeasurementsUtils
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import javax.inject.Inject
import timber.log.Timber

class MeasureTypeManager {

    private val gson: Gson = Gson()
    private val sharedPreferences: SharedPreferences

    init {
        // Injection must run first, because the next line reads the injected app.
        DiComponentManager.appComponent.inject(this)
        sharedPreferences = app.getSharedPreferences(MEASUREMENT_PREF_FILE_NAME, 0)
        // Runs asynchronously on the io scheduler, so getAllTypes can still return the built-in
        // list until a result arrives.
        observeAllBodyType.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer<List<BodyType>> {
                // Take the measurement types of the newest body type, ordered by the sort order list
                if (it.isSuccess) {
                    val measureTypeList = ArrayList<MeasureType>()
                    it.data.maxByOrNull {
                        it.dateCreate
                    }?.measurements?.forEach {
                        measureTypeList.add(it.type)
                    }
                    // An empty result, or no body type at all, keeps the current list instead of
                    // clearing it.
                    if(measureTypeList.isNotEmpty()) {
                        allTypes = measureTypeList.sortedBy { MeasurementsUtils.getSortOrderList().indexOf(it) }
                    }
                }
            })
        initDefaultEnabledMeasurements()
    }

    @Inject
    internal lateinit var app: CommonApp

    @Inject
    internal lateinit var observeAllBodyType: ObserveAllBodyType

    private fun initDefaultEnabledMeasurements() {
        val list = LinkedList<MeasureType>()
        // Names that don't match a MeasureType constant throw in valueOf and are skipped.
        BuildConfig.DEFAULT_ENABLED_MEASUREMENTS.forEach {
            try {
                list.add(MeasureType.valueOf(it))
            }
            catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // If no configured name was valid, the built-in defaults below stay in effect.
        if(list.isNotEmpty()) com.ralrivan.common.managers.defaultEnabledTypes = list
    }

    /**
     * Rewrites the whole stored list from the current enabled list plus or minus this type, so
     * changes keep their order.
     */
    fun setType(type: MeasureType, isEnabled: Boolean) {
        val typelist = ArrayList<MeasureType>()
        typelist.addAll(getEnabledTypes())
        if(isEnabled) {
            if(!typelist.contains(type)) typelist.add(type)
        }
        else {
            typelist.remove(type)
        }
        setEnabledTypes(typelist)
    }

    /**
     * Replaces the whole stored list. Codes that map to MeasureType.NONE are dropped, so an input
     * of only such codes stores an empty array.
     */
    fun parseAndSetEnabledTypes(enumsList: List<Int>) {
        val measurements = ArrayList<MeasureType>()
        enumsList.forEach {
            val type = MeasureType.getTypeForEnum(it)
            Timber.i("Adding Measure to enabled: $type")
            if(type != MeasureType.NONE) {
                measurements.add(type)
            }
        }
        setEnabledTypes(measurements)
    }

    fun setEnabledTypes(typesList: List<MeasureType>) {
        val nameset = ArrayList<String>(typesList.size)
        typesList.forEach {
            nameset.add(it.name)
        }
        // For example, [WAIST, SEAT] is stored as ["WAIST","SEAT"]. apply writes to disk in the
        // background.
        sharedPreferences.edit().putString(MEASUREMENT_PREF_KEY, gson.toJson(nameset)).apply()
    }

    fun getEnabledTypes(): List<MeasureType> {
        // A missing or empty value seeds the defaults first, so the parse below always has a JSON
        // array to read.
        if(sharedPreferences.getString(MEASUREMENT_PREF_KEY, "").isNullOrEmpty()) {
            setEnabledTypes(defaultEnabledTypes)
        }

        val typenames = gson.fromJson(sharedPreferences.getString(MEASUREMENT_PREF_KEY, "")
            , Array<String>::class.java)
        val typeslist = ArrayList<MeasureType>(typenames.size)
        typenames.forEach {
            // valueOf throws IllegalArgumentException for a stored name with no matching constant.
            typeslist.add(MeasureType.valueOf(it))
        }
        val validlist = ArrayList<MeasureType>(0)
        // The stored order is kept. Types missing from the sort order list are left out of the
        // result but stay in preferences.
        typeslist.forEach {
            if(MeasurementsUtils.getSortOrderList().contains(it)) {
                validlist.add(it)
            }
        }
        return validlist
    }

    fun getAllTypes(): List<MeasureType> {
        val validlist = ArrayList<MeasureType>(0)
        allTypes.forEach {
            if(MeasurementsUtils.getSortOrderList().contains(it)) {
                validlist.add(it)
            }
        }
        return validlist
    }

    fun getAllTypesAlphabetical(): List<MeasureType> {
        val validlist = ArrayList<MeasureType>(0)
        allTypesAlphabetical.forEach {
            if(MeasurementsUtils.getSortOrderList().contains(it)) {
                validlist.add(it)
            }
        }
        return validlist
    }

    /**
     * For example, if all types are [BODY_FAT, WAIST] and only WAIST is enabled, the result is
     * [(BODY_FAT, false), (WAIST, true)].
     */
    fun getAllTypesWithEnabledStatus(): List<Pair<MeasureType, Boolean>> {
        val enabledTypesList = ArrayList<Pair<MeasureType, Boolean>>()
        val enabledTypes = getEnabledTypes()
        getAllTypes().forEach {
            enabledTypesList.add(Pair(it, enabledTypes.contains(it)))
        }
        return enabledTypesList
    }

    fun reset() {
        setEnabledTypes(defaultEnabledTypes)
    }

    companion object {
        /**
         * Lazy, so the preferences file is opened and the subscription started only on first
         * access.
         */
        val INSTANCE: MeasureTypeManager by lazy {
            MeasureTypeManager()
        }
    }
}

private const val MEASUREMENT_PREF_FILE_NAME = "measurement_prefs"

private const val MEASUREMENT_PREF_KEY = "measurements"

/**
 * A var because the constructor's subscription replaces it. It lives at file level, so every
 * instance shares it.
 */
private var allTypes = listOf(
    MeasureType.BODY_FAT,
    MeasureType.STOMACH,
    MeasureType.WAIST,
    MeasureType.BICEP_LEFT,
    MeasureType.BICEP_RIGHT,
    MeasureType.THIGH_LEFT,
    MeasureType.THIGH_RIGHT,
    MeasureType.SEAT,
    MeasureType.CHEST,
    MeasureType.CALF_LEFT,
    MeasureType.CALF_RIGHT,
    MeasureType.FOREARM_LEFT,
    MeasureType.FOREARM_RIGHT,
    MeasureType.BODY_SURFACE_AREA,
    MeasureType.LEAN_BODY_MASS
)

private val allTypesAlphabetical = listOf(
    MeasureType.BICEP_LEFT,
    MeasureType.BICEP_RIGHT,
    MeasureType.BODY_FAT,
    MeasureType.BODY_SURFACE_AREA,
    MeasureType.CALF_LEFT,
    MeasureType.CALF_RIGHT,
    MeasureType.CHEST,
    MeasureType.FOREARM_LEFT,
    MeasureType.FOREARM_RIGHT,
    MeasureType.LEAN_BODY_MASS,
    MeasureType.SEAT,
    MeasureType.STOMACH,
    MeasureType.THIGH_LEFT,
    MeasureType.THIGH_RIGHT,
    MeasureType.WAIST
)

/**
 * Also replaced at construction when the build configuration lists any valid names.
 */
private var defaultEnabledTypes = listOf(
    MeasureType.WEIGHT,
    MeasureType.BODY_FAT,
    MeasureType.WAIST,
    MeasureType.SEAT,
    MeasureType.STOMACH
)
