/*
 * Koin factory function that builds a DrawingLocalDataSource and takes its single constructor
 * argument from the same scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.local.DrawingLocalDataSource

internal object DrawingLocalDataSourceDefinition : (Scope, ParametersHolder) -> DrawingLocalDataSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DrawingLocalDataSource {
        // The argument's type is inferred from the constructor parameter, and Koin throws if
        // nothing matching is registered.
        return DrawingLocalDataSource(scope.get())
    }
}
