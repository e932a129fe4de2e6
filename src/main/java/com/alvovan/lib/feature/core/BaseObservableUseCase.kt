package com.alvovan.lib.feature.core

import io.reactivex.Observable

/**
 * A contract for all observable use cases.
 * @param P: input parameters.
 * @param R: result of the use case
 */
interface BaseObservableUseCase<P, R> {

    /**
     * Use case executor.
     * @param values: params for use case.
     * @return use case result [R]
     */
    fun execute(values: P): Observable<R>
}
