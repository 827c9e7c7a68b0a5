/*
 * Holds a user's goals, measure tiles and settings in a compact form that Gson writes to and reads
 * from JSON under each field's short annotated key. One map parses the preferences text of a
 * response back into this model. The other builds it from goals and settings values, keeping each
 * goal's start and target in the unit system that goal was created in. toJsonString turns the
 * model back into JSON text.
 */
package com.ralrivan.common.networking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ralrivan.common.models.Goal
import timber.log.Timber

class GoalAndPrefDataModel(
    @SerializedName("V") var version: Int,
    @SerializedName("MOD")var dateModified: Long,
    @SerializedName("GLS")  var goalResponseModels: List<GoalResponseModel>,
    @SerializedName("MT") var measureTiles: List<Int>,
    @SerializedName("SET") var settings: SettingsDataModel,
    @SerializedName("hsc") var hasSeenConnect: Boolean?,
    @SerializedName("hcspa") var hasConfirmedSinglePersonAccount : Boolean?
) {

    companion object {

        /**
         * Written to the V key by the builder map, so every model it builds reports version 0.
         */
        private const val GOALS_AND_PREFS_VERSION = 0

        fun map(responseModel: GoalAndPrefResponseModel) : GoalAndPrefDataModel {
           // Parses only the preferences JSON text; the response's error field is never read.
           return  Gson().fromJson(responseModel.preferences, GoalAndPrefDataModel::class.java)
        }

        fun map(goals: List<Goal>, isMetric: Boolean, height: Float?, weight: Float?, weightUpdateDate: Long?,
                measureTiles: List<Int>, displayAverages: Boolean, updateDate: Long,
                hasSeenConnect: Boolean, hasConfirmedSinglePersonAccount : Boolean) : GoalAndPrefDataModel {

            val settingsModel = SettingsDataModel(
                    isMetric = isMetric,
                    height = height,
                    weight = weight,
                    weightUpdateDate = weightUpdateDate)

            val goalResponseModels = mutableListOf<GoalResponseModel>()

            goals.forEach { goal ->

                val goalCreatedAsMetric = goal.createdAsMetric!!

                // Values are stored in the unit system the goal was created in
                val goalValue: Float? =
                    if (goalCreatedAsMetric) {
                        goal.goalMetricValue //metric
                    } else {
                        goal.goalImperialValue
                    }

                val startingValue = if (goalCreatedAsMetric) {
                    goal.startingMetricValue //metric
                } else {
                    goal.startingImperialValue
                }

                // Throws when the start or target is missing in the chosen unit system. For
                // example, an imperial goal with no startingImperialValue fails even if its metric
                // values are set.
                val model = GoalResponseModel(goal.type.enumValue, displayAverages, goalCreatedAsMetric, startingValue!!, goalValue!!)
                goalResponseModels.add(model)
            }

            return GoalAndPrefDataModel(GOALS_AND_PREFS_VERSION, updateDate, goalResponseModels, measureTiles, settingsModel, hasSeenConnect, hasConfirmedSinglePersonAccount)
        }
    }

    fun toJsonString(): String? {
        val json = Gson().toJson(this).toString()
        // Logs the full JSON at info level before returning it.
        Timber.i("GoalsAndPrefsData = $json")
        return json
    }
}
