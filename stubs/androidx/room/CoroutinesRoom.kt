/*
 * Stand-in for room-ktx's CoroutinesRoom, which no registry here serves: only execute, which the
 * suspend methods of the DAO implementations call. It runs the database work on the database's
 * query executor (its transaction executor when inTransaction is set) and resumes the caller with
 * the result; inside a transaction that is already open on this thread it runs the work in place.
 */
package androidx.room

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }
    }
}
