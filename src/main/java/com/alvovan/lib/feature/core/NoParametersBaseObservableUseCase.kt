package com.alvovan.lib.feature.core

import io.reactivex.Observable

/**
 * A contract for all observable use cases, without params.
 * @param R: result of the use case
 */
interface NoParametersBaseObservableUseCase<R> {

    /**
     * Use case executor.
     * @return use case result [R].
     */
    fun execute(): Observable<R>
}
