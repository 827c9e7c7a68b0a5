/*
 * Checks how FutureSelfWrapper turns a slider position from 0 to 100 into the aspirational fitness
 * and weight of an avatar model, and when the avatar needs setting up. FutureSelfWrapper is called
 * statically, so setUp initialises it with the app's files directory and the male gender before
 * each test. Position 50 keeps the scanned values, 100 moves to the fittest avatar, and 0 moves to
 * a weight 50 lb above the scan.
 */
package com.ralrivan.common.futureself

import com.ralrivan.common.models.Gender
import com.ralrivan.common.networking.model.FutureSelfDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FutureSelfWrapperTest {

    /** The scan's avatar: fitness at index 1, weight in kg at index 2. */
    private fun model(fitness: Float, weightKg: Float) =
        FutureSelfDataModel(FloatArray(6), 1, Gender.MALE, floatArrayOf(0f, fitness, weightKg, 0f))

    @Before
    fun setUp() {
        FutureSelfWrapper.initialize(RuntimeEnvironment.getApplication().filesDir.absolutePath)
        FutureSelfWrapper.setGender(Gender.MALE)
    }

    @Test
    fun sliderMapsToFitnessAndWeightWithinFiftyPounds() {
        val model = model(2.5f, 83.5f)
        FutureSelfWrapper.setFutureSelfDataModel(model)

        // The ends of the slider are 50 lb heavier (fitness bound from weight) and the fittest
        // avatar (3.5); their labels are the weight changes.
        assertEquals("+50 lbs" to "-29 lbs", FutureSelfWrapper.getMinMaxLabelValues(false))
        // The upper end is 83.5 minus 70.5, which is 13 kg or about 29 lb. The lower end is 50 lb,
        // about 22.7 kg, which is the gap between 83.5 and 106.2 and shows rounded as 23 kg.
        assertEquals("+23 kg" to "-13 kg", FutureSelfWrapper.getMinMaxLabelValues(true))

        FutureSelfWrapper.updateFutureMeAvatar(50)
        // At 50 the aspirational values equal the scanned ones.
        assertEquals(2.5f, model.aspirational[1], 0.0001f)
        assertEquals(83.5f, model.aspirational[2], 0.05f)
        // Any slider move marks the model as no longer current.
        assertFalse(FutureSelfWrapper.modelIsCurrent)

        FutureSelfWrapper.updateFutureMeAvatar(75)
        assertEquals(3.0f, model.aspirational[1], 0.0001f)
        // Fitness lies halfway between 2.5 and 3.5, but weight does not: 74.1 is well under the
        // midpoint of 77.
        assertEquals(74.1f, model.aspirational[2], 0.05f)

        FutureSelfWrapper.updateFutureMeAvatar(100)
        assertEquals(3.5f, model.aspirational[1], 0.0001f)
        assertEquals(70.5f, model.aspirational[2], 0.05f)

        FutureSelfWrapper.updateFutureMeAvatar(0)
        assertEquals(2.173f, model.aspirational[1], 0.001f)
        assertEquals(106.2f, model.aspirational[2], 0.05f)
    }

    @Test
    fun recordedWeightStaysAtTheCentreWhenTheFormulaDiffers() {
        // Fitness 2.5 reads as 83.5 kg by the formula; the scan weighed 90 kg.
        val model = model(2.5f, 90f)
        FutureSelfWrapper.setFutureSelfDataModel(model)

        FutureSelfWrapper.updateFutureMeAvatar(50)
        // The recorded 90 kg, not the 83.5 the formula gives, is the centre of the slider.
        assertEquals(90f, model.aspirational[2], 0.05f)
        FutureSelfWrapper.updateFutureMeAvatar(0)
        // Position 0 adds the same 22.7 kg to the recorded weight: 90 plus 22.7 is 112.7.
        assertEquals(112.7f, model.aspirational[2], 0.05f)
    }

    @Test
    fun avatarIsReadyOnlyWithAModel() {
        FutureSelfWrapper.setFutureSelfDataModel(model(2.5f, 83.5f))
        // A freshly set model needs its avatar set up.
        assertTrue(FutureSelfWrapper.needsInitialization())
        // Initialising with nine values succeeds and clears that need.
        assertTrue(FutureSelfWrapper.initializeAvatar(FloatArray(9) { it.toFloat() }))
        assertFalse(FutureSelfWrapper.needsInitialization())

        FutureSelfWrapper.setFutureSelfDataModel(null)
        // Without a model, nothing needs setting up.
        assertFalse(FutureSelfWrapper.needsInitialization())
    }
}
