/*
 * Exposes internet connectivity as LiveData for UI observers. The value is seeded from the
 * RequestsManager flag, then updated by each item from the connection use case stream. viewResumed
 * re-reads the flag after a screen comes back. onCleared disposes the stream subscription before
 * the base cleanup.
 */
package com.alvovan.lib.feature.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.common.RxDisposingVm
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.player.usecase.GetConnectionUseCase
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class ConnectionAwareVm: RxDisposingVm(), KoinComponent {

    val networkState = MutableLiveData<Boolean>()
    private val getConnectionUseCase: GetConnectionUseCase by inject()
    private lateinit var networkDisposable: Disposable

    init {
        networkState.postValue(RequestsManager.getInstance().isConnectedToInternet)
        // postValue makes updates safe from any thread; if several arrive before the main thread
        // runs, observers see only the last. The error handler does nothing, so a failed stream
        // simply stops updating.
        networkDisposable = getConnectionUseCase.execute()
                .subscribe(
                        { this.networkState.postValue(it) },
                        {}
                )
    }

    override fun onCleared() {
        networkDisposable.dispose()
        super.onCleared()
    }

    open fun viewResumed() {
        networkState.postValue(RequestsManager.getInstance().isConnectedToInternet)
    }
}
