/*
 * Second tutorial page: supplies its layout and GIF to the base fragment, and builds a timed text
 * animation for two title views bound in onViewCreated. The observable's callbacks read those
 * views, so it must be subscribed only after the view exists.
 */
package com.ralrivan.common.ui.tutorials.pages

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.common.extensions.setTextFadeInFadeOut
import com.ralrivan.common.R
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TutorialPageFragment2 : TutorialBasePageFragment() {

    private lateinit var title1: AppCompatTextView
    private lateinit var title2: AppCompatTextView

    override val layoutId: Int get() {
        return R.layout.fragment_tutorial_page_2
    }

    override val gifResId: Int get() {
        return R.drawable.tutorial_page_2
    }

    /**
     * On subscription both titles fade to empty, the first instruction fades in about 1 second
     * later, and the second about 4 seconds after that, roughly 5 seconds in total.
     */
    override val textAnimationObservable: Observable<Any> get() {
        return Observable.fromCallable {
            activity?.runOnUiThread {
                title1.setTextFadeInFadeOut("")
                title2.setTextFadeInFadeOut("")
            }
        }
            .subscribeOn(Schedulers.computation())
            .delay(1, TimeUnit.SECONDS)
            .doOnNext { activity?.runOnUiThread { title1.setTextFadeInFadeOut("Pose with arms slightly forward and hands in a fist.") } }
            .delay(4, TimeUnit.SECONDS)
            .doOnNext { activity?.runOnUiThread { title2.setTextFadeInFadeOut("Legs shoulder width apart, feet on the footprints.") } }
            .map { Any() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lateinit fields must be set before any animation callback runs.
        title1 = view.findViewById(R.id.title1)
        title2 = view.findViewById(R.id.title2)
    }
}
