package app.ui.quotes

import android.content.Intent
import com.telralin.rumiquotes.MainActivity
import com.telralin.rumiquotes.ui.activities.RoutingActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import y5.y_2
import y5.z_2
import kotlin.coroutines.ContinuationInterceptor

class RoutingNavigator(private val activity: RoutingActivity) {
    suspend fun invokeSuspend() {
        // Resumed by the interceptor's delay support, or by the default one.
        suspendCancellableCoroutine<Unit> { continuation ->
            val interceptor = continuation.context[ContinuationInterceptor]
            val delay = interceptor as? z_2 ?: y_2.a
            delay.v(continuation)
        }
        // This runs only after the suspension resumes. If the coroutine is cancelled first,
        // MainActivity is never started.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing removes the routing screen, so Back does not return to it.
        activity.finish()
    }
}
