/*
 * Base ViewModel that ties Rx subscriptions to its own lifetime. Every subscribeDisposing variant
 * here passes the class's one shared CompositeDisposable to the imported subscribeDisposing
 * extension, so clearing that container in onCleared ends all of them together. Subclasses can
 * write source.subscribeDisposing(...) or pass the source as the first argument.
 */
package com.alvovan.lib.common

import androidx.lifecycle.ViewModel
import com.alvovan.lib.extensions.subscribeDisposing
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class RxDisposingVm: ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * clear() disposes every held subscription but leaves the container usable, and onCleared runs
     * when the ViewModel is discarded.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }

    /**
     * As a member extension this compiles to a JVM method that takes the Observable first. That is
     * the same signature as the source-first overload, which is why that overload has a JvmName.
     */
    fun <T> Observable<T>.subscribeDisposing(
        onNext: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = this.subscribeDisposing(compositeDisposable, onNext, onError, onComplete)

    fun <T> Single<T>.subscribeDisposing(
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ): Disposable = this.subscribeDisposing(compositeDisposable, onSuccess, onError)

    /**
     * The same, with the source as the first argument.
     */
    @JvmName("subscribeDisposingObservable")
    fun <T> subscribeDisposing(
        observable: Observable<T>,
        onNext: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = observable.subscribeDisposing(onNext, onError, onComplete)

    /**
     * The JvmName keeps this overload apart from the Single member extension above, which compiles
     * to the same JVM signature.
     */
    @JvmName("subscribeDisposingSingle")
    fun <T> subscribeDisposing(
        single: Single<T>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ): Disposable = single.subscribeDisposing(onSuccess, onError)
}
