// Stand-in for the shrunk Room flow builder (room-ktx CoroutinesRoom.createFlow); m collects it.
package t3

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.Callable

class a_2<T>(private val flow: Flow<T>) {
    suspend fun m(collector: FlowCollector<T>) = flow.collect(collector)

    companion object {
        @JvmStatic
        fun <T> e(db: RoomDatabase, tables: Array<String>, callable: Callable<T>): a_2<T> =
            a_2(CoroutinesRoom.createFlow(db, false, tables, callable))
    }
}
