/*
 * Registers one shared purchase service with Koin, bound to the purchases interface type.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.activities.IPurchasesUtilsInterface
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.local.PurchaseService

object FlavorModule {

    val module: Module
        get() = module {
            // Because of the cast, callers must request the interface, not the concrete class.
            single { PurchaseService(androidContext(), get(), get()) as IPurchasesUtilsInterface }
        }
}
