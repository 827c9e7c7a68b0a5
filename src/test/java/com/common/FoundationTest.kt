/*
 * Checks the shared building blocks under Robolectric: use cases and their Result wrapper,
 * one-shot events, LiveData that drops repeated values, observable data holders, and the mapping
 * of network exceptions to messages. Immediate runs every scheduled task inline, so a use case
 * finishes inside the call that starts it. Only work posted to the main looper needs the looper
 * drained before its result is read.
 */
package com.common

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.amazonaws.AmazonServiceException
import com.common.data.DataHolder
import com.common.data.DefaultDataHolder
import com.common.data.DistinctLiveData
import com.common.domain.Scheduler
import com.common.domain.UseCase
import com.common.extensions.lifecycle.postEvent
import com.common.models.Event
import com.common.models.EventObserver
import com.common.models.Result
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.network.AmazonNetworkErrorHandler
import com.common.network.CustomNetworkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class FoundationTest {

    /**
     * All three methods run the task at once on the calling thread, and postDelayedToMainThread
     * ignores the delay.
     */
    private object Immediate : Scheduler {
        override fun execute(task: () -> Unit) = task()
        override fun postToMainThread(task: () -> Unit) = task()
        override fun postDelayedToMainThread(delay: Long, task: () -> Unit) = task()
    }

    private class Halve : UseCase<Int, Int>(Immediate) {
        override fun execute(parameters: Int): Int {
            // An odd input throws, and the use case is expected to turn that into a Result.Error
            // carrying the message "odd".
            require(parameters % 2 == 0) { "odd" }
            return parameters / 2
        }
    }

    @Test
    fun useCaseWrapsValuesAndFailuresInResult() {
        // executeNow returns the Result directly: 4 halves to 2.
        val ok = Halve().executeNow(4)
        assertTrue(ok.isSuccess())
        assertEquals(2, ok.getData())

        val failed = Halve().executeNow(3)
        assertTrue(failed.isError())
        assertEquals("odd", failed.getError().message)

        val live = MutableLiveData<Result<Int>>()
        // Invoking with a LiveData delivers the Result there instead of returning it.
        Halve()(3, live)
        // Drains the main looper so that anything posted to it has reached live before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(live.value!!.isError())
    }

    @Test(expected = ClassCastException::class)
    fun getDataOfAnErrorThrows() {
        // getData is only for a Success; on an Error it throws ClassCastException rather than
        // returning null.
        Result.Error(IllegalStateException()).getData()
    }

    @Test
    fun eventIsDeliveredOnceButCanBePeeked() {
        val seen = mutableListOf<String>()
        val live = MutableLiveData<Event<String>>()
        val observer = EventObserver<String> { seen += it }
        live.observeForever(observer)
        live.postEvent("first")
        shadowOf(Looper.getMainLooper()).idle()
        // Delivers the same Event a second time, yet seen still holds a single "first", so the
        // content is handed out only once.
        observer.onChanged(live.value)
        assertEquals(listOf("first"), seen)
        // After the content has been handled, getContentIfNotHandled gives null, while peekContent
        // still returns the value.
        assertNull(live.value!!.getContentIfNotHandled())
        assertEquals("first", live.value!!.peekContent())
    }

    @Test
    fun distinctLiveDataDropsEqualValues() {
        val live = DistinctLiveData<Int>()
        var count = 0
        // No value is set yet, so registering does not call the observer, and count tracks only
        // the three sets.
        live.observeForever { count++ }
        live.value = 1
        live.value = 1
        live.value = 2
        // The second 1 equals the current value and is dropped, so 1, 1, 2 makes two calls.
        assertEquals(2, count)
    }

    @Test
    fun dataHolderTellsListenersUntilRemoved() {
        val holder = DefaultDataHolder("a@b.c")
        val seen = mutableListOf<String?>()
        val listener = object : DataHolder.OnDataChangeListenerSimple<String>() {
            override fun handleData(data: String?) {
                seen += data
            }
        }
        holder.addOnDataChangeListener(listener)
        // This is the only set made while the listener is registered, so seen ends with one entry.
        holder.data = ""
        holder.removeOnDataChangeListener(listener)
        holder.data = "x"
        assertEquals(listOf<String?>(""), seen)
        assertEquals("x", holder.data)
    }

    @Test(expected = IllegalStateException::class)
    fun emptyDataHolderThrowsOnRead() {
        // Reading data before any was given throws IllegalStateException.
        DefaultDataHolder<String>().data
    }

    @Test
    fun networkErrorsBecomeReadableMessages() {
        val handler = AmazonNetworkErrorHandler("default", "offline")
        // The UnknownHostException sits two causes deep, yet it still yields the offline message.
        val offline = AmazonServiceException("x", RuntimeException(UnknownHostException()))
        assertEquals("offline", handler.getMessage(offline))
        // A service exception with no network cause yields its own message.
        assertEquals("denied", handler.getMessage(AmazonServiceException("denied")))
        assertEquals("offline", handler.getMessage(UnknownHostException()))
        assertEquals("custom", handler.getMessage(CustomNetworkException("custom")))
        // Any other exception gives the default text, even when it has a message of its own.
        assertEquals("default", handler.getMessage(IllegalStateException("boom")))
        // With neither a matching type nor a message, the answer is still non-empty.
        assertFalse(handler.getMessage(IllegalStateException()).isEmpty())
    }
}
