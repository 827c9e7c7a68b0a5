/*
 * Tracks which steps of the flow have been reached as flags on one shared object, and publishes
 * that object through an RxJava BehaviorSubject when a setter or reset changes state. Every
 * emission is the same object, so subscribers read the current values through the getters. The
 * finished and processed setters publish only on an actual change, while setHasSignedIn publishes
 * on every call.
 */
package com.ralrivan.common.models

import io.reactivex.subjects.BehaviorSubject

object UserJourney
{
	// Seeded with the object itself, so a new subscriber receives it at once.
	private val liveDataPubSub: BehaviorSubject<UserJourney> = BehaviorSubject.createDefault( this )

	val instancePubSub: BehaviorSubject<UserJourney>
		@JvmName("instancePubSub") get() = liveDataPubSub

	fun getInstancePubSub(): BehaviorSubject<UserJourney> = liveDataPubSub

	private fun updateInstanceLiveData()
	{
		liveDataPubSub.onNext( this )
	}

	//region properties
	private var signedIn = false
	private var tutorialVideoOpened = false
	private var finishedScan = false
	private var scanProcessed = false
	// Changed only through hasRecentlyFinishedScan, which does not publish, and reset leaves it
	// unchanged.
	private var recentlyFinishedScan = false
	//endregion

	//region properties: public
	var hasRecentlyFinishedScan: Boolean
	get() = recentlyFinishedScan
	set( value ) { recentlyFinishedScan = value }

	// Property forms of the getters and setters below, under which most callers use them
	var hasFinishedScan: Boolean
	@JvmName("hasFinishedScan") get() = getHasFinishedScan()
	@JvmName("hasFinishedScan") set( value ) = setHasFinishedScan( value )
	var hasProcessedScan: Boolean
	@JvmName("hasProcessedScan") get() = getHasProcessedScan()
	@JvmName("hasProcessedScan") set( value ) = setHasProcessedScan( value )
	//endregion

	//region methods
	fun setHasSignedIn( signedIn: Boolean )
	{
		this.signedIn = signedIn

		updateInstanceLiveData()
	}
	fun setHasFinishedScan( finishedScan: Boolean )
	{
		if ( finishedScan != this.finishedScan )
		{
			this.finishedScan = finishedScan

			updateInstanceLiveData()
		}
	}
	fun setHasProcessedScan( scanProcessed: Boolean )
	{
		if ( scanProcessed != this.scanProcessed )
		{
			// Setting processed also sets tutorial opened and finished; clearing it leaves those
			// two set.
			if ( scanProcessed )
			{
				this.tutorialVideoOpened = true
				this.finishedScan = true
			}

			this.scanProcessed = scanProcessed

			updateInstanceLiveData()
		}
	}
	//endregion

	//region methods: getters
	fun getHasFinishedScan(): Boolean
	{
		return this.finishedScan
	}
	fun getHasProcessedScan(): Boolean
	{
		return this.scanProcessed
	}
	//endregion

	//region methods: public
	fun reset()
	{
		this.signedIn = false
		this.tutorialVideoOpened = false
		this.finishedScan = false
		this.scanProcessed = false

		updateInstanceLiveData()
	}
	//endregion

	//region overrides: Object
	override fun toString(): String
	{
		return "\n \n" +
			"User Journey\n" +
			"Signed in: $signedIn\n" +
			"Tutorial Video Opened: $tutorialVideoOpened\n" +
			"Finished Scan: $finishedScan\n" +
			"Scan Processed: $scanProcessed\n" +
			"Has Recent Scans: $hasRecentlyFinishedScan\n"
	}
	//endregion

	val instance by lazy {
		UserJourney
	}
}
