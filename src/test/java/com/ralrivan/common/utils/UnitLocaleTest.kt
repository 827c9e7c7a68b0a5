/*
 * Plain JUnit checks of UnitLocale, with no Android runtime: the unit system picked for a locale,
 * conversions in both directions, unit labels, and an unrounded round trip.
 */
package com.ralrivan.common.utils

import com.ralrivan.common.models.MeasureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.Locale

class UnitLocaleTest {

    @Test
    fun countriesPickTheirUnitSystem() {
        // assertSame requires getFrom to return the shared constants, not equal copies.
        assertSame(UnitLocale.IMPERIAL, UnitLocale.getFrom(Locale.US))
        assertSame(UnitLocale.METRIC, UnitLocale.getFrom(Locale.GERMANY))
    }

    @Test
    fun massAndLengthConvertBothWays() {
        // Worked example: 100 kg ≈ 220.5 lb and 100 lb ≈ 45.4 kg; the 0.001 tolerance on inches
        // pins getInches(100) to 39.4, one decimal place, rather than 39.37.
        assertEquals(220.5f, UnitLocale.getPounds(100f), 0.05f)
        assertEquals(45.4f, UnitLocale.getKilograms(100f), 0.05f)
        assertEquals(39.4f, UnitLocale.getInches(100f), 0.001f)
        assertEquals(254f, UnitLocale.getCentimeters(100f), 0.001f)
        // 70 in splits into 5 whole feet and 10 inches left over.
        assertEquals(5, UnitLocale.getFoots(70f))
        assertEquals(10f, UnitLocale.getInchesWithoutFoots(70f), 0.001f)
    }

    @Test
    fun unitTextsFollowTheType() {
        assertEquals("cm", UnitLocale.getMetricTxt(MeasureType.WAIST, true))
        assertEquals("in", UnitLocale.getMetricTxt(MeasureType.WAIST, false))
        assertEquals("lbs", UnitLocale.getMetricTxt(MeasureType.WEIGHT, false))
        // Body fat shows a percent sign whichever unit flag is passed.
        assertEquals("%", UnitLocale.getMetricTxt(MeasureType.BODY_FAT, false))
    }

    @Test
    fun oppositeLocaleRoundTripKeepsTheValue() {
        // Converts 80 cm to inches without rounding and back again, which must return 80 within
        // 0.01.
        val inches = UnitLocale.convertToOppositeLocaleWithoutRounding(80f, MeasureType.WAIST, true)
        assertEquals(80f, UnitLocale.convertToOppositeLocaleWithoutRounding(inches, MeasureType.WAIST, false), 0.01f)
    }
}
