/*
 * Drives the third tutorial page: the base page gets the layout and GIF from the overridden
 * getters, and the captions from a single-emission observable. The two caption views are bound in
 * onViewCreated, so the observable must be subscribed only after the view exists. Each step runs
 * on the computation scheduler and posts its text change back through runOnUiThread. The delays
 * add up, so captions change at about 0, 4 (cleared), 6, 10, 14, 19, 23 and 27 seconds after
 * subscription.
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

class TutorialPageFragment3 : TutorialBasePageFragment() {
    /**
     * Bound in onViewCreated; reading either before then throws because both are lateinit.
     */
    private lateinit var title1: AppCompatTextView
    private lateinit var title2: AppCompatTextView

    override val layoutId: Int get() = R.layout.fragment_tutorial_page_3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title1 = view.findViewById(R.id.title1)
        title2 = view.findViewById(R.id.title2)
    }

    override val gifResId: Int get() = R.drawable.tutorial_page_3

    // Shows the tutorial captions one after another, each step after a fixed delay.
    override val textAnimationObservable: Observable<Any> get() {
        // fromCallable sets the first caption on subscription and emits once; every later step
        // hangs off that one item.
        return Observable.fromCallable {
            activity?.runOnUiThread {
                title1.setTextFadeInFadeOut("The subject being measured\nmust be totally still.")
            }
        }
            .subscribeOn(Schedulers.computation())

            .delay(4, TimeUnit.SECONDS)
            .doOnNext {
                // delay emits on the computation scheduler by default, so view updates are posted
                // to the UI thread; if the activity is gone, the update is skipped.
                activity?.runOnUiThread {
                    title1.setTextFadeInFadeOut("")
                }
            }
            .delay(2, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title1.setTextFadeInFadeOut("If necessary, you can use the backs of\ntwo chairs to support their hands to\nhelp them stay still.")
                }
            }
            .delay(4, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title1.setTextFadeInFadeOut("Be sure that the chairs are not on the mat.")
                }
            }
            .delay(4, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title1.setTextFadeInFadeOut("Kepp the subject within the green line\nguides on the screen, so that you always\nsee the full body and mat.")
                }
            }
            .delay(5, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title1.setTextFadeInFadeOut("Starting at a front on view and slowly walk\naround the person (approx. 30 seconds).")
                }
            }
            .delay(4, TimeUnit.SECONDS)
            .doOnNext {
                // Only title2 gets new text here, so title1 keeps the previous caption at the same
                // time.
                activity?.runOnUiThread {
                    title2.setTextFadeInFadeOut("Complete\nthe circuit.")
                }
            }
            .delay(4, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title1.setTextFadeInFadeOut("")
                    title2.setTextFadeInFadeOut("")
                    // Both views are cleared, then title1 at once gets the closing caption, and
                    // title2 stays blank.
                    title1.setTextFadeInFadeOut("After completing the circuit, move in closer\ncentered from only thigh to shoulder height,\nthen stop the video.")
                }
            }
            .map {
                // Maps to a fresh Any so the stream matches the Observable<Any> return type.
                Any()
            }
    }
}
