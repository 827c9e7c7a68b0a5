/*
 * First tutorial page: it supplies its layout and GIF, plus a text sequence that fades in a
 * lighting tip, clears it after two seconds, then shows a hair tip two seconds later.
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

class TutorialPageFragment0 : TutorialBasePageFragment() {

    private lateinit var title: AppCompatTextView

    override val layoutId: Int
        get() = R.layout.fragment_tutorial_page_0
    override val gifResId: Int
        get() = R.drawable.tutorial_page_0
    override val textAnimationObservable: Observable<Any>
        get() = Observable.fromCallable {
            // activity is null once the fragment is detached, so late steps are silently skipped.
            activity?.runOnUiThread {
                title.setTextFadeInFadeOut("Be sure the room\nis well lit")
            }
        }
            .subscribeOn(Schedulers.computation())
            .delay(2, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(
                        ""
                    )
                }
            }
            .delay(2, TimeUnit.SECONDS)
            .doOnNext {
                activity?.runOnUiThread {
                    title.setTextFadeInFadeOut(
                        "The person who will\nbe measured should\nput up his/her hair."
                    )
                }
            }
            .map { Any() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById<AppCompatTextView>(R.id.title)
    }
}
