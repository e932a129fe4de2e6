/*
 * LibTestApp.start() before and stop() after each test provide the app instance, Koin's
 * RemoteLogger and the managers. The repository is wired by hand over an in-memory Room dao and
 * the Retrofit client, and a helper subscribes to getConfigurations and waits for its single
 * result.
 */
package com.alvovan.lib.data.source

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.LibTestApp
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.network.Retrofit
import com.alvovan.lib.data.source.local.LibraryLocalDataSource
import com.alvovan.lib.data.source.remote.LibraryRemoteDataSource
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.event.Event
import com.alvovan.lib.room.AppDatabase
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.Parameters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The configurations job: the library repository fetches them from the server stand-in, applies
 * the experiment parameters, reports the experiments it was placed in, and serves the result from
 * its cache afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigurationsJobTest {
    /**
     * Must run before the repository is built, because the logger comes from Koin and the
     * analytics instance comes from this start.
     */
    @Before
    fun start() = LibTestApp.start()

    /**
     * Clears the process-wide managers and stops Koin, so the next test's startKoin does not find
     * a context already started.
     */
    @After
    fun stop() = LibTestApp.stop()

    /**
     * TestObserver subscription: test() records each value and error the call emits.
     */
    private fun LibraryRepository.configurations(): ConfigurationsResponse {
        val observer = getConfigurations(freshInstall = true).test()
        // Also waits on errors, so a failing fetch ends the wait at once and assertNoErrors
        // reports it instead of a timeout.
        LibTestApp.waitUntil { observer.valueCount() + observer.errorCount() > 0 }
        // single() demands exactly one emission.
        return observer.assertNoErrors().values().single()
    }

    @Test
    fun serverConfigurationsSetTheExperimentParametersAndAreFetchedOnce() {
        // A fresh in-memory database per test, with nothing cached, so the first call has to reach
        // the server.
        val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build().albumStoreDao()
        val logger = KoinJavaComponent.get<RemoteLogger>(RemoteLogger::class.java)
        val parameters = Parameters()
        val repository = LibraryRepository(LibraryLocalDataSource(dao), LibraryRemoteDataSource(dao, Retrofit.buildTtkRetrofitRequests(logger)), parameters, logger)
        val events = mutableListOf<Event>()
        // Collects every analytics event emitted from here on.
        AlvoVanApplication.getAnalytics().eventStream.subscribe { events.add(it) }

        val first = repository.configurations()
        assertEquals(listOf("en", "es", "fr"), first.data!!.languages.map { it.abbreviation })
        assertEquals(Parameters.OnboardingRateUsMode.DisableOnboardingRateUs, Parameters.OnboardingRateUsMode.getCurrentValue(parameters))
        assertTrue(parameters.inExperiment)
        // One event, for the one experiment entered, with onboarding_rate_us as its
        // experiment-name property.
        assertEquals(listOf("onboarding_rate_us"), events.map { it.params[AlvoVanApplication.getStr(com.alvovan.lib.R.string.prop_experiment_name)] })

        // The second call returns the same object, served from the cache, and reports no
        // experiment again, so the event count stays 1.
        assertSame(first, repository.configurations())
        assertEquals(1, events.size)
    }
}
