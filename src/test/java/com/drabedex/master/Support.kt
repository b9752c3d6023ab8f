package com.drabedex.master

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until check holds (Glide, coroutines and DiffUtil finish off it). */
fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!check() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("condition not met in time", check())
}

/** The next activity that activity started, checked to be of the expected class. */
inline fun <reified A : Activity> Activity.started(): Intent {
    val intent = shadowOf(this).nextStartedActivity
    assertTrue("started ${intent?.component}", intent?.component?.className == A::class.java.name)
    return intent
}
