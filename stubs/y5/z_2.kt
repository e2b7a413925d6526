// Stand-in for the shrunk coroutine delay support: v resumes a continuation after the splash time.
package y5

import kotlinx.coroutines.CancellableContinuation

interface z_2 {
    fun v(continuation: CancellableContinuation<Unit>)
}
