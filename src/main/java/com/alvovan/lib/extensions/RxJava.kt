/*
 * Subscribes Observables and Singles with optional callbacks and adds each Disposable to the given
 * CompositeDisposable, so disposing or clearing it ends them together.
 */
package com.alvovan.lib.extensions

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.subscribeDisposing(
    compositeDisposable: CompositeDisposable,
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable {
    // An error lambda is always passed, so with no onError an error is dropped instead of reaching
    // RxJava's global error handler.
    val disposable = this.subscribe(
        { onNext?.invoke(it) },
        { onError?.invoke(it) },
        { onComplete?.invoke() })
    compositeDisposable.add(disposable)
    return disposable
}

fun <T> Single<T>.subscribeDisposing(
    compositeDisposable: CompositeDisposable,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null
): Disposable {
    val disposable = subscribe(
        { onSuccess?.invoke(it) },
        { onError?.invoke(it) })
    compositeDisposable.add(disposable)
    return disposable
}
