/*
 * Koin factory function that builds a DrawingDataStore from the Android context that Koin was
 * started with.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data_store.DrawingDataStore

internal object DrawingDataStoreDefinition : (Scope, ParametersHolder) -> DrawingDataStore {

    /**
     * Throws if Koin was started without androidContext.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DrawingDataStore =
        DrawingDataStore(scope.androidContext())
}
