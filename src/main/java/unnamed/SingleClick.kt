package unnamed

import android.os.SystemClock
import android.view.View

/** Runs block on a click, ignoring further clicks that come within interval milliseconds of it. */
fun View.singleClick(interval: Long = 500, block: (View) -> Unit) {
    var next = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now >= next) {
            next = now + interval
            block(it)
        }
    }
}
