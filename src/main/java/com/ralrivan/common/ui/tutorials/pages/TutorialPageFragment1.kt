/*
 * A tutorial page that binds its title view and exposes a timed Rx chain that fades four captions
 * into that title, with blank gaps between them. The title is bound in onViewCreated, and every
 * step of the chain writes to it, so the chain must be subscribed only after the view exists.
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

class TutorialPageFragment1 : TutorialBasePageFragment() {

    /**
     * Lateinit, so reading it before onViewCreated has run throws instead of returning null.
     */
    private lateinit var title: AppCompatTextView

    override val layoutId = R.layout.fragment_tutorial_page_1

    override val gifResId = R.drawable.tutorial_page_1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = view.findViewById(R.id.title)

    }

    // Shows the tutorial captions one after another, clearing the title between them.
    override val textAnimationObservable: Observable<Any>
        get() = Observable.fromCallable {
            // The callable runs on the computation scheduler. Each text change is posted with
            // runOnUiThread because views may only be touched on the main thread.
            activity?.runOnUiThread {
                title.setTextFadeInFadeOut(ANIMATION_NONE)
            }
        }
            .subscribeOn(Schedulers.computation())
            .delay(1, TimeUnit.SECONDS)
            .doOnNext {
                // When the fragment has no activity, this step does nothing and the chain keeps
                // its timing.
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(ANIMATION_TEXT_1)
                }
            }
            .delay(5, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(ANIMATION_NONE)
                }
            }
            .delay(1, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(ANIMATION_TEXT_2)
                }
            }
            .delay(4, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(ANIMATION_NONE)
                }
            }
            .delay(2, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(ANIMATION_TEXT_3)
                }
            }
            .delay(8, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(ANIMATION_NONE)
                }
            }
            .delay(2, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(ANIMATION_TEXT_4)
                }
            }
            .map {
                Any()
            }

    companion object {

        private const val ANIMATION_NONE = ""
        private const val ANIMATION_TEXT_1 = "The measuring subject should put on the patterned suit provided."
        private const val ANIMATION_TEXT_2 = "The suit is intended to be long on the sleeves and legs."
        private const val ANIMATION_TEXT_3 =
            "Place the provided mat, with footprints, on the floor in a central area with 6 feet of clearance in each direction."
        private const val ANIMATION_TEXT_4 =
            "The scan suit should be well fitted with no large wrinkles or loose areas."
    }
}
