package com.alvovan.lib.feature.core

import io.reactivex.Single

/**
 * A contract for all single use cases, without params.
 */
interface NoParametersBaseUseCase<R> {

    /**
     * Use case executor
     * @return use case result [R]
     */
    fun execute(): Single<R>
}
