/*
 * Koin factory function that builds a DrawingRepository over the DrawingLocalDataSource resolved
 * from the same scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.data.source.local.DrawingLocalDataSource

internal object DrawingRepositoryDefinition : (Scope, ParametersHolder) -> DrawingRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DrawingRepository {
        // The explicit type argument ties this definition to DrawingLocalDataSource, so a
        // definition for that type must be registered before this one is resolved.
        return DrawingRepository(scope.get<DrawingLocalDataSource>())
    }
}
