/*
 * Converts Goal models to a storable form and back, flattening the measure type to a string and
 * the nullable createdAsMetric flag to an integer. Writing requires all four start and goal values
 * to be present. Reading restores a null flag for any integer other than 0 or 1.
 */
package com.ralrivan.common.persistance.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType

const val GOALS_TABLE_NAME = "Goals"

@Entity(tableName = GOALS_TABLE_NAME, primaryKeys = ["name"])
class GoalEntity(
    @ColumnInfo(name = "name") var type: String,
    var startingMetricValue: Float,
    var startingImperialValue: Float,
    var goalMetricValue: Float,
    var goalImperialValue: Float,
    var createdAsMetric: Int
) {
    override fun toString(): String {
        return "type: $type sm: $startingMetricValue si: $startingImperialValue gm: $goalMetricValue gi: $goalImperialValue cm: $createdAsMetric"
    }

    companion object {
        /**
         * Throws if any of the four start or goal values is null, because of the non-null
         * assertions.
         */
        fun map(model: Goal, currentIsMetricValue: Boolean): GoalEntity {
            //Some old Goal models may have a null createdAsMetric so assume if it was null it is the current value
            val createdAsMetric = if (model.createdAsMetric ?: currentIsMetricValue) 1 else 0
            return GoalEntity(
                model.type.toString(),
                model.startingMetricValue!!,
                model.startingImperialValue!!,
                model.goalMetricValue!!,
                model.goalImperialValue!!,
                createdAsMetric
            )
        }

        fun map(entity: GoalEntity): Goal {
            // 0 -> false, 1 -> true, anything else -> unknown
            val createdAsMetric = when (entity.createdAsMetric) {
                0 -> false
                1 -> true
                else -> null
            }
            return Goal(
                MeasureType.valueOf(entity.type),
                entity.startingMetricValue,
                entity.startingImperialValue,
                entity.goalMetricValue,
                entity.goalImperialValue,
                createdAsMetric
            )
        }
    }
}
