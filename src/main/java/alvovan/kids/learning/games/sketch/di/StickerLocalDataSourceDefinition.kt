/*
 * Koin factory function that builds a StickerLocalDataSource with no arguments.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.local.StickerLocalDataSource

internal object StickerLocalDataSourceDefinition : (Scope, ParametersHolder) -> StickerLocalDataSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StickerLocalDataSource {
        // This definition depends on no other definition, so it resolves regardless of what else
        // is registered.
        return StickerLocalDataSource()
    }
}
