/*
 * Holds one measurement value with its change, creation time and type, compared field by field.
 */
package com.ralrivan.common.models

data class MeasurementWithDiffModel(
    val value      : Float,
    val difference : Float,
    val createDate : Long,
    val type       : MeasureType
)
{
    override fun equals(other: Any?): Boolean
    {
        if( this === other) return true

        if( other !is MeasurementWithDiffModel) return false

        // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which matches
        // the bit-based Float hash used in hashCode.
        if (java.lang.Float.compare(value, other.value) != 0) return false
        if (java.lang.Float.compare(difference, other.difference) != 0) return false
        if (type           != other.type           ) return false
        if (createDate     != other.createDate     ) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = value              .hashCode()
        result     = 31 * result + difference.hashCode()
        result     = 31 * result + createDate.hashCode()
        result     = 31 * result + type.hashCode()
        return result
    }
}
