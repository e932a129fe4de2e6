package com.alvovan.lib.feature.core

import io.reactivex.Single

/**
 * A contract for all single use cases.
 * @param P: input parameters.
 * @param R: result of the use case execution.
 */
interface BaseUseCase<P, R> {

    /**
     * Use case executor.
     * @param values: params for use case.
     * @return use case result [R]
     */
    fun execute(values: P): Single<R>
}
