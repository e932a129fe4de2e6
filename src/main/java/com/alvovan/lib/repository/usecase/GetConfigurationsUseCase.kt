/*
 * Fetches configurations from the repository with freshInstall fixed to false. The request is
 * subscribed on the io scheduler and its result is delivered on the Android main thread;
 * repository errors pass through unchanged.
 */
package com.alvovan.lib.repository.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import com.alvovan.lib.server.ConfigurationsResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetConfigurationsUseCase(private val repository: LibraryRepository) : NoParametersBaseUseCase<ConfigurationsResponse> {

    override fun execute(): Single<ConfigurationsResponse> {
        return repository.getConfigurations(freshInstall = false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
