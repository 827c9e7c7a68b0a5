/*
 * Shows a looping GIF for one tutorial page and replays a page-specific text animation each time
 * the GIF restarts. onCreateView finds the gif view, and onViewCreated reads the page index and
 * measures the GIF's duration. startAnimation then schedules a repeating cycle that reloads the
 * image, restarts the text animation and waits that duration before the next cycle. Both
 * subscriptions are held in fields and disposed in onDestroyView.
 */
package com.ralrivan.common.ui.tutorials.pages

import android.graphics.Movie
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ralrivan.common.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import pl.droidsonroids.gif.GifImageView

import timber.log.Timber

abstract class TutorialBasePageFragment : Fragment() {

    private lateinit var img: GifImageView
    private var index = 0
    abstract val gifResId: Int
    abstract val layoutId: Int

    /**
     * Length of one GIF loop in milliseconds, read in onViewCreated; it is the pause between
     * repeat cycles.
     */
    private var gifDuration = 0L

    private var repeatTextAnimationDisposable: Disposable? = null
    private var textAnimationDisposable: Disposable? = null

    abstract val textAnimationObservable: Observable<Any>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mView = inflater.inflate(layoutId, container, false)
        img = mView.findViewById(R.id.gifView)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be created with an arguments bundle, or the non-null assertion throws.
        index = arguments!!.getInt(INDEX_ARG)

        val openRawResource = resources.openRawResource(gifResId)
        val movie = openRawResource.use { Movie.decodeStream(it) }
        gifDuration = movie.duration().toLong()

        if (arguments!!.getBoolean(START_ANIMATION_ARG, false)) {
            startAnimation()
        }
    }

    override fun onDestroyView() {
        stopAnimation()
        stopTextAnimation()
        super.onDestroyView()
    }

    fun startAnimation() {
        // Disposing the previous loop first keeps repeated calls from running two cycles at once.
        stopAnimation()

        repeatTextAnimationDisposable = Observable.fromCallable {
            Timber.i("startAnimation: index=$index, duration=$gifDuration")
            img.setImageResource(gifResId)
            // start text animation
            startTextAnimation()
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .delay(gifDuration, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .repeat()
            .subscribe()
    }

    private fun stopAnimation() {
        repeatTextAnimationDisposable?.dispose()
        repeatTextAnimationDisposable = null
    }

    private fun startTextAnimation() {
        // Each cycle cancels the previous text sequence, so a slow one cannot overlap the next.
        stopTextAnimation()

        textAnimationDisposable = textAnimationObservable
            .subscribe()
    }

    private fun stopTextAnimation() {
        textAnimationDisposable?.dispose()
        textAnimationDisposable = null
    }
}
