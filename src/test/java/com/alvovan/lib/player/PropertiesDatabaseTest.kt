/*
 * Stores two values under the key age and one under user in an in-memory properties database; two
 * rows must come back, so a repeated key is kept once.
 */
package com.alvovan.lib.player

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.managers.Property
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropertiesDatabaseTest {
    @Test
    fun eachPropertyKeyIsKeptOnce() {
        // allowMainThreadQueries, because the dao is called directly on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PropertiesDatabase::class.java)
            .allowMainThreadQueries().build()
        db.propertiesDao().put(Property("age", 4))
        db.propertiesDao().put(Property("age", 5))
        db.propertiesDao().put(Property("user"))
        // Sorted, because the rows' order is not what is checked.
        assertEquals(listOf("age", "user"), db.propertiesDao().get().map { it.key }.sorted())
        db.close()
    }
}
