// Stand-in for the shrunk default delay: resumes on the main looper once the splash time is over.
package y5

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume

object y_2 {
    const val SPLASH_MILLIS = 2000L

    @JvmField
    val a: z_2 = object : z_2 {
        override fun v(continuation: kotlinx.coroutines.CancellableContinuation<Unit>) {
            val resume = Runnable { continuation.resume(Unit) }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(resume, SPLASH_MILLIS)
            continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
        }
    }
}
