/*
 * Drives a FutureSelf avatar morph from a seek bar by converting bar positions to a fitness value
 * and a matching weight. Callers first call initialize with a path, then setGender and
 * setFutureSelfDataModel; the latter reads fitness and weight from the model's aspirational array
 * and derives a weight offset and a clamped fitness range. initializeAvatar passes a mesh to the
 * gender-specific init and marks the wrapper READY. Each seek bar move through
 * updateFutureMeAvatar rewrites aspirational entries 1 and 2 and clears modelIsCurrent, and
 * updateAvatar then pushes that array to FutureSelf.
 */
package com.ralrivan.common.futureself

import android.util.Log

import com.ralrivan.common.models.Gender
import com.ralrivan.common.networking.model.FutureSelfDataModel
import com.ralrivan.common.utils.UnitLocale
import com.ralrivan.futureself.FutureSelf

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

// Max weight we will report in the app for the Future Me avatar is 50 lbs
private const val MAX_WEIGHT_GAIN_LBS = 50.0f
/**
 * Both 50 lb bounds are applied in pounds in setFitnessRange, where the heavier bound fixes the
 * minimum fitness and the lighter bound fixes the maximum.
 */
private const val MAX_WEIGHT_LOSS_LBS = 50.0f
/**
 * Center position: positions 0 to 49 interpolate toward the minimum fitness and 50 to 100 toward
 * the maximum, each half spanning 50 steps.
 */
private const val SEEK_BAR_START_LOCATION = 50

private const val MAX_FITNESS_VALUE = 3.5f
private const val MIN_FITNESS_VALUE = 2.0f
private const val SEEK_BAR_MAX = 100

object FutureSelfWrapper {
    private const val TAG = "[FutureSelfWrapper]"

    /**
     * Because this is lateinit, any call that reaches futureSelf before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var futureSelf: FutureSelf
    private var futureSelfDataModel: FutureSelfDataModel? = null
    private var gender: Gender? = null

    private var initializationNeeded: Boolean = true
    /**
     * A non-null data model, or a gender change while READY, resets this to NEEDS_INITIALIZATION,
     * only a successful initializeAvatar sets READY, and only a null model sets FAILED.
     */
    private var status = FutureSelfStatus.NEEDS_INITIALIZATION

    private var modelMaxFitness = 0F
    private var modelMinFitness = 0F
    private var originalFitness = 0F // Stored here so that we can do the scaling.
    private var fitnessValue = 0F
    private var originalWeight = 0F
    /**
     * Kilograms by which the weight formula at originalFitness exceeds the recorded weight;
     * subtracting it makes calcWeightValueKg(originalFitness) return originalWeight.
     */
    private var weightOffset = 0F
    private var weightValueKg = 0F

    /**
     * This is the same array instance as the model's aspirational, so edits made in
     * updateFutureMeAvatar show up here too.
     */
    private var nextAspirational: FloatArray? = null

    // Let anyone who listens know when we need to re-render the avatar
    var modelIsCurrent = true

    // Let anyone know when the model is ready to be used
    private val futureSelfIsReady = PublishSubject.create<Boolean>()
    /**
     * A PublishSubject replays nothing, so a subscriber sees only readiness events emitted after
     * it subscribes.
     */
    val futureSelfIsReadyPubSub: PublishSubject<Boolean>
        get() = futureSelfIsReady

    enum class FutureSelfStatus {
        READY,
        FAILED,
        NEEDS_INITIALIZATION
    }

    // API Methods

    fun initialize(path: String) {
        Timber.i("Future Self initialized path %s", path)
        // Let any observers know...
        futureSelfIsReady.onNext(false)
        // A new FutureSelf replaces any earlier one, and observers have already been told the
        // avatar is unusable until initializeAvatar succeeds.
        futureSelf = FutureSelf()
        futureSelf.initialize(path)
    }

    fun getVersion(gender: Gender): Int {
        return when(gender) {
            Gender.MALE -> futureSelf.getMaleFutureSelfVersion()
            Gender.FEMALE-> futureSelf.getFemaleFutureSelfVersion()
            else -> futureSelf.getMaleFutureSelfVersion()
        }
    }

    /**
     * Only an actual change emits false, so repeating the same gender leaves observers untouched.
     */
    fun setGender(gender: Gender?) {
        if (gender != this.gender) {
            this.gender = gender
            // Let anyone know that we aren't ready
            futureSelfIsReady.onNext(false)
            initializationNeeded = true
            if (status == FutureSelfStatus.READY) status = FutureSelfStatus.NEEDS_INITIALIZATION
        }
    }

    /**
     * Reports false unless both a data model and a MALE or FEMALE gender are set; the result is
     * both returned and emitted, and a failure leaves status unchanged.
     */
    fun initializeAvatar(bodyMeshVerticesArray: FloatArray): Boolean {
        var isInitialized = false
        futureSelfDataModel?.let { model ->
            gender?.let { gender ->
                when (gender) {
                    Gender.MALE -> {
                        isInitialized = futureSelf.initializeMaleAvatar(bodyMeshVerticesArray, model.landmarks, model.aspirational)
                    }
                    Gender.FEMALE -> {
                        isInitialized = futureSelf.initializeFemaleAvatar(bodyMeshVerticesArray, model.landmarks, model.aspirational)
                    }
                    else -> { }
                }
            }
        }
        // Update the status so that the caller can place the final render request in the rendering queue
        if (isInitialized) status = FutureSelfStatus.READY
        // Notify anyone that cares
        futureSelfIsReady.onNext(isInitialized)
        return isInitialized
    }

    /**
     * With no gender, or one that is neither MALE nor FEMALE, this returns false without touching
     * FutureSelf.
     */
    fun updateAvatar(): Boolean {
        var isUpdated = false
        Log.i(TAG, "Avatar Update gender = ${gender}")
        Log.i(TAG, "Aspirational Inputs = ${nextAspirational?.joinToString(", ")}")
        gender?.let { gender ->
                isUpdated = when(gender) {
                Gender.MALE -> {
                    futureSelf.updateMaleAvatar(nextAspirational)
                }
                Gender.FEMALE -> {
                    futureSelf.updateFemaleAvatar(nextAspirational)
                }
                else -> {
                    false
                }
            }
        }
        return isUpdated
    }

    fun setFutureSelfDataModel(dataModel: FutureSelfDataModel?) {
        Timber.i("SetFutureSelfDataModel")

        // A null model marks FAILED and keeps the previous model and all values derived from it.
        if (dataModel == null) {
            status = FutureSelfStatus.FAILED
            return
        }

        futureSelfDataModel = dataModel
        // Index 1 holds fitness and index 2 holds weight in kilograms, which is how the pound
        // conversions below treat it.
        originalFitness = dataModel.aspirational[1]
        originalWeight  = dataModel.aspirational[2]
        nextAspirational = dataModel.aspirational
        calculateInitialFitnessValue()
        calculateOffsets()
        // This must follow calculateOffsets because it converts weightOffset to pounds.
        setFitnessRange()
        initializationNeeded = true
        status = FutureSelfStatus.NEEDS_INITIALIZATION
    }

    fun needsInitialization() : Boolean {
        return status == FutureSelfStatus.NEEDS_INITIALIZATION
    }

    private fun setFitnessRange() {
        // Set MIN
        // The max +50 Lbs that we use to cutoff our max gain also sets the minimum fitness value.
        // However, we need to make sure that it's at least slightly lower than the original

        val originalWeightInPounds:Float = UnitLocale.getPounds(originalWeight)
        val weightOffsetInPounds: Float = UnitLocale.getPounds(weightOffset)
        // Adding the offset moves a real weight onto the formula's scale. Example: fitness 2.5
        // reads as 184.0 lb; with zero offset, 234 lb gives (437.3 - 227.4) / 96.6 = 2.173.
        val minValue = calculateFitnessValueFromWeight(originalWeightInPounds + MAX_WEIGHT_GAIN_LBS + weightOffsetInPounds)
        val maxValue = calculateFitnessValueFromWeight(originalWeightInPounds - MAX_WEIGHT_LOSS_LBS + weightOffsetInPounds)

        // In the example, 2.173 is at least 2.0 and below 2.5, so the first branch keeps it.
        when {
            minValue >= MIN_FITNESS_VALUE && minValue < originalFitness -> {
                // Set to our minValue
                modelMinFitness = minValue
            }
            originalFitness >= MIN_FITNESS_VALUE -> {
                modelMinFitness = MIN_FITNESS_VALUE
            }
            minValue > originalFitness - 0.1F -> {
                modelMinFitness = minValue
            }
            else -> {
                // If all else fails, set it to slightly below the original just to give the user something.
                modelMinFitness = originalFitness - 0.1F
            }
        }

        // SET MAX
        when {
            // In the example, 134 lb gives 23.05 / -3.4 = -6.78, because weights between about
            // 121.7 and 137.4 lb make the denominator negative; the second branch then picks 3.5.
            maxValue <= MAX_FITNESS_VALUE && maxValue > 0 && maxValue > originalFitness -> {
                // set to max value
                modelMaxFitness = maxValue
            }
            maxValue < 0 || originalFitness <= MAX_FITNESS_VALUE -> {
                // Set to our most fit avatar
                modelMaxFitness = MAX_FITNESS_VALUE
            }
            maxValue < MAX_FITNESS_VALUE + 0.1F -> {
                modelMaxFitness = maxValue
            }
            else -> {
                modelMaxFitness = originalFitness + 0.1F
            }
        }
    }

    // Returns + for weight increase
    // Returns - for weight decrease
    fun getMinMaxLabelValues(isMetric: Boolean) : Pair<String, String> {
        // Minimum fitness gives the heaviest weight, so its label is a gain, and maximum fitness
        // gives the lightest. In the example, 2.173 gives 234 lb, shown as "+50 lbs", and 3.5
        // gives 155.4 lb, shown as "-29 lbs".
        val minWeightValueKg = calcWeightValueKg(modelMinFitness)
        val maxWeightValueKg = calcWeightValueKg(modelMaxFitness)

        val minWeightDiff: Float
        val maxWeightDiff: Float
        val units: String

        if (isMetric) {
            minWeightDiff = minWeightValueKg - originalWeight
            maxWeightDiff = originalWeight - maxWeightValueKg
            units = "kg"
        } else {
            minWeightDiff = UnitLocale.getPounds(minWeightValueKg - originalWeight)
            maxWeightDiff = UnitLocale.getPounds(originalWeight - maxWeightValueKg)
            units = "lbs"
        }
        // Return the min  and max low values
        return Pair(
            String.format("+%.0f %s", minWeightDiff, units),
            String.format("-%.0f %s", maxWeightDiff, units)
        )
    }

    /**
     * Multiplying by zero leaves fitnessValue equal to originalFitness, the seek bar center.
     */
    private fun calculateInitialFitnessValue() {
        // 0.0 means we are in the middle of the seekbar
        fitnessValue = originalFitness - ((originalFitness - modelMaxFitness) * 0.0f)
        weightValueKg = calcWeightValueKg(fitnessValue)
    }

    /**
     * Nothing changes without a data model; otherwise the model's own array is edited in place.
     */
    fun updateFutureMeAvatar(seekBarPosition: Int) {
        calcAspirationalFitnessValue(seekBarPosition)
        // Update the model aspirational with the updated fitness value and the calced weight
        futureSelfDataModel?.aspirational?.let { aspirational ->
            aspirational[1] = fitnessValue
            aspirational[2] = weightValueKg
            // Nothing in this object sets modelIsCurrent back to true.
            nextAspirational = aspirational
            // Mark the model need to be updated
            modelIsCurrent = false
        }
    }

    private fun calcAspirationalFitnessValue(seekBarPosition: Int) {
        // Positions outside 0 to 100 give fractions outside 0 to 1 and push fitness past the
        // chosen range.
        if (seekBarPosition >= SEEK_BAR_START_LOCATION) {
            // We are going from the center of the seek bar to the max fitness value

            val fraction: Float = ((seekBarPosition - SEEK_BAR_START_LOCATION) / 50F)

            // Fitness moves linearly from originalFitness at 50 to modelMaxFitness at 100.
            // Example: original 2.5, max 3.5 and position 75 give fraction 0.5, range -1.0 and
            // fitness 3.0.
            val range = originalFitness - modelMaxFitness
            val valueToAdd = range * fraction
            fitnessValue = originalFitness - valueToAdd
        }
        else {
            // We are going from the center of the seek bar to the MIN fitness value

            // We are scaling the amount between the min fitness and the original fitness
            val fraction: Float = (seekBarPosition  / 50F)

            // Fitness moves linearly from modelMinFitness at 0 to originalFitness at 50. Example:
            // min 2.0, original 2.5 and position 25 give fraction 0.5, range -0.5 and fitness
            // 2.25.
            val range = modelMinFitness - originalFitness
            val valueToSubtract = range * fraction
            fitnessValue = modelMinFitness - valueToSubtract
        }
        // Calc new weight based on our fitness and store it
        weightValueKg = calcWeightValueKg(fitnessValue)
    }

    private fun calculateOffsets() {
        // Recompute the fitness value to get the computed weight from our known avatar.
        val computedWeight = UnitLocale.getKilograms(((137.4f * originalFitness) - 227.4f) / (originalFitness - 1.869f))
        weightOffset = computedWeight - originalWeight
    }

    private fun calcWeightValueKg(fitness: Float): Float {
        // Use the "stabilized" bmi formula
        val weightInLb = ((137.4f * fitness) - 227.4f) / (fitness - 1.869f)
        // The formula equals 137.4 + 29.39 / (fitness - 1.869), so weight falls as fitness rises
        // above 1.869 and is undefined at 1.869 itself; fitness 2.0 gives about 361.8 lb and 3.5
        // about 155.4 lb.
        return UnitLocale.getKilograms(weightInLb) - weightOffset
    }

    /**
     * This is the calcWeightValueKg formula solved for fitness, working in pounds without the
     * offset, so callers must add the offset first.
     */
    private fun calculateFitnessValueFromWeight(weightInPounds : Float) : Float {
        // Use a variation of the "stabilized" bmi formula
        return (1.869f * weightInPounds + -227.4f) / (weightInPounds - 137.4f)
    }
}
