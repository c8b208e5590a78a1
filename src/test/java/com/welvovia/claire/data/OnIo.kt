package com.welvovia.claire.data

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] on Dispatchers.IO while the test thread keeps idling the paused main looper (the account
 * manager answers there), for up to 20 s; rethrows what the block threw.
 */
fun <T> onIo(block: suspend CoroutineScope.() -> T): T {
    val job = CoroutineScope(Dispatchers.IO).async(block = block)
    val end = System.currentTimeMillis() + 20_000
    while (!job.isCompleted && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    check(job.isCompleted) { "timed out" }
    return runBlocking { job.await() }
}
