// Stand-in for androidx.datastore:datastore-rxjava2 (not served by any registry): the RxJava 2
// face of a DataStore, handing on to the served DataStore and kotlinx-coroutines-rx2.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class RxDataStore<T : Any>(private val delegate: DataStore<T>) {
    fun data(): Flowable<T> = delegate.data.asFlowable(Dispatchers.IO)

    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(Dispatchers.IO) { delegate.updateData { transform.apply(it).await() } }
}
