/*
 * Room type converters that store enums by their constant name and float arrays as comma-separated
 * text. Room applies them whenever an entity field has one of these types.
 */
package com.ralrivan.common.persistance.db.room

import androidx.room.TypeConverter
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.MeasureType

class RoomConverter {
    @TypeConverter
    fun fromGender(gender: Gender): String {
        return gender.name
    }

    @TypeConverter
    fun toGender(name: String): Gender {
        // valueOf throws IllegalArgumentException when a stored name matches no constant, for
        // example after an enum constant is renamed.
        return Gender.valueOf(name)
    }

    @TypeConverter
    fun fromMeasureType(measureType: MeasureType): String {
        return measureType.name
    }

    @TypeConverter
    fun toMeasureType(name: String): MeasureType {
        return MeasureType.valueOf(name)
    }

    @TypeConverter
    fun fromFutureSelfData(array: FloatArray): String {
        // Joins the values with commas and no brackets, so floatArrayOf(1.0f, 2.5f) is stored as
        // "1.0,2.5".
        return array.joinToString(",") { it.toString() }
    }

    @TypeConverter
    fun toFutureSelfData(array: String): FloatArray {
        // Accepts text both with and without square brackets, so "[1.0,2.5]" and "1.0,2.5" both
        // decode to [1.0, 2.5]; an empty string, with or without brackets, decodes to an empty
        // array.
        if (array.removeSurrounding("[", "]").isEmpty()) return FloatArray(0)
        return array.removeSurrounding("[", "]").split(",").map { it.toFloat() }.toFloatArray()
    }
}
