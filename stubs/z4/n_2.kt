// Stand-in for the shrunk coroutine builders (kotlinx.coroutines) and DiffUtil.calculateDiff.
package z4

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object n_2 {
    /** A scope running on the given context. */
    @JvmStatic
    fun d(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** launch with the default start; a null context adds nothing to the scope's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun u(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun i(callback: DiffUtil.Callback): d1.n_2 = d1.n_2(DiffUtil.calculateDiff(callback))
}
