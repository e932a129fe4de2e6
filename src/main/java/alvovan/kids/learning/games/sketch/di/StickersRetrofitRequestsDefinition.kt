/*
 * Koin factory function that supplies StickersRetrofitRequests by calling the builder on
 * StickersRetrofit rather than resolving anything from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.network.StickersRetrofit
import alvovan.kids.learning.games.sketch.data.network.StickersRetrofitRequests

internal object StickersRetrofitRequestsDefinition : (Scope, ParametersHolder) -> StickersRetrofitRequests {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StickersRetrofitRequests {
        // Each call invokes the builder again; nothing here caches its result.
        return StickersRetrofit.buildStickersRetrofitRequests()
    }
}
