/*
 * Checks that SingleLiveEvent delivers each value once to an always-resumed lifecycle owner, and
 * how UiText resolves plain text, formatted resources and its empty value.
 */
package com.welvovia.claire.core.android

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.welvovia.claire.R
import com.welvovia.claire.core.views.UiText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own application class, so none of its start-up runs for
 * these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    /**
     * Resumed from the start, so observers added to it are active at once and each value reaches
     * them synchronously.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueIsDeliveredOnceAndNotReplayedToALaterObserver() {
        val event = SingleLiveEvent<String?>()
        val first = mutableListOf<String?>()
        val later = mutableListOf<String?>()
        event.observe(owner) { first += it }
        event.value = "navigate"
        event.observe(owner) { later += it }
        // call() sends null, which reaches only the first observer; the later one receives neither
        // the earlier value nor this one.
        event.call()

        assertEquals(listOf("navigate", null), first)
        assertEquals(emptyList<String?>(), later)
    }

    @Test
    fun uiTextResolvesPlainTextAndFormattedResources() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("plain", UiText.DynamicString("plain").asString(context))
        assertEquals("Hello Ada", UiText.StringResource(R.string.home_title, "Ada").asString(context))
        assertEquals("", UiText.empty.asString(context))
    }
}
