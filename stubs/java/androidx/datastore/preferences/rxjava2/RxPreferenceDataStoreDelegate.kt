// Stand-in for androidx.datastore:datastore-preferences-rxjava2 (not served by any registry): one
// RxDataStore of Preferences per name, made with the served preferences DataStore.
package androidx.datastore.preferences.rxjava2

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava2.RxDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Unlike the library's rxPreferencesDataStore, this stub takes no corruption handler, migrations
 * or scheduler, only the file name.
 */
fun rxPreferencesDataStore(name: String): ReadOnlyProperty<Context, RxDataStore<Preferences>> =
    object : ReadOnlyProperty<Context, RxDataStore<Preferences>> {
        private var instance: RxDataStore<Preferences>? = null

        override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<Preferences> =
            synchronized(this) {
                instance ?: RxDataStore(
                    PreferenceDataStoreFactory.create {
                        thisRef.applicationContext.preferencesDataStoreFile(name)
                    },
                ).also { instance = it }
            }
    }
