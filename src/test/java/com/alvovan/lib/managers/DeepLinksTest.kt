/*
 * An offer deep link handled without an activity must be accepted and must leave its offer id in
 * shared preferences. LibTestApp sets the managers up before the test and clears them after it.
 */
package com.alvovan.lib.managers

import com.alvovan.lib.LibTestApp
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.DeepLinkSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinksTest {
    @Before
    fun start() = LibTestApp.start()

    @After
    fun stop() = LibTestApp.stop()

    @Test
    fun anOfferLinkLeavesItsOfferPageForTheOfferScreen() {
        val link = AlvoVanApplication.DEEP_LINK_SCHEMA + "://offer/31"
        // init() builds the manager; the path segment after offer/ must be kept as the string 31.
        assertTrue(DeepLinksManager.init().handleLink(null, link, DeepLinkSource.INTERNAL))
        // read as OfferFragment reads it
        assertEquals("31", SharedPrefManager.getInstance().getStringOrNull("deep_link_offer_page_id"))
    }
}
