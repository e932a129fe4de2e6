/*
 * Koin factory function that builds a StickerRemoteDataSource and fills its single constructor
 * argument from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.remote.StickerRemoteDataSource

internal object StickerRemoteDataSourceDefinition : (Scope, ParametersHolder) -> StickerRemoteDataSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StickerRemoteDataSource {
        // The argument's type is inferred from the constructor parameter.
        return StickerRemoteDataSource(scope.get())
    }
}
