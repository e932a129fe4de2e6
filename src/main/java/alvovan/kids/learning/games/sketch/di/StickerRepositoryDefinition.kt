/*
 * Koin factory function that builds a StickerRepository from a local and a remote sticker data
 * source, both resolved from the same scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.StickerRepository
import alvovan.kids.learning.games.sketch.data.source.local.StickerLocalDataSource
import alvovan.kids.learning.games.sketch.data.source.remote.StickerRemoteDataSource

internal object StickerRepositoryDefinition : (Scope, ParametersHolder) -> StickerRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StickerRepository {
        // The arguments are passed by position, local before remote, so they must stay in the
        // order the constructor declares, and definitions for both types must be registered.
        return StickerRepository(
            scope.get<StickerLocalDataSource>(),
            scope.get<StickerRemoteDataSource>()
        )
    }
}
