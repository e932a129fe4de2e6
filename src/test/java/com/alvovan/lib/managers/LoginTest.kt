/*
 * A helper turns LoginManager's callbacks into one string per attempt. The first test checks that
 * a Retrofit request is refused before signing in and succeeds afterwards, and that a repeat
 * sign-in is reported as already signed in. The second checks the messages for a wrong password
 * and for an unknown user.
 */
package com.alvovan.lib.managers

import com.alvovan.lib.LibTestApp
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.network.Retrofit
import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.server.common.ServerError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signing in through the hand-built client against the server stand-in, and the session it opens
 * as the Retrofit client's requests carry it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginTest {
    @Before
    fun start() = LibTestApp.start()

    @After
    fun stop() = LibTestApp.stop()

    /**
     * Maps each callback to a string; alreadyLoggedOut leaves the result null, so a call ending
     * there times out in waitUntil.
     */
    private fun login(user: String, password: String): String {
        var result: String? = null
        LoginManager.getInstance().login(user, password, object : LoginListener {
            override fun onRequestSucceed(data: Any?) { result = "signed in" }
            override fun onRequestError(error: ServerError) { result = error.message }
            override fun alreadyLoggedIn() { result = "already signed in" }
            override fun alreadyLoggedOut() {}
        })
        LibTestApp.waitUntil { result != null }
        return result!!
    }

    @Test
    fun signingInKeepsTheAccountAndItsSessionOpensTheAccountsPages() {
        // A Retrofit Single sends a new request on each subscription, so this one, built before
        // signing in, is subscribed twice and carries whatever session exists each time.
        val enrolled = Retrofit.buildTtkRetrofitRequests(KoinJavaComponent.get(com.alvovan.lib.logger.RemoteLogger::class.java)).getEnrolledCourses()
        // onErrorReturn turns any failure into "refused", so this only proves the request does not
        // succeed without a session.
        assertTrue(enrolled.map { it.result }.onErrorReturn { "refused" }.blockingGet() == "refused")

        assertEquals("signed in", login("parent@example.com", "secret123"))
        val account = LoginManager.getInstance().currentAccount
        assertEquals("Pat", account.first_name)
        assertTrue(account.token.isNotEmpty())
        // The same Single now succeeds, so requests made after the login carry its session.
        assertEquals("success", enrolled.blockingGet().result)
        assertEquals("already signed in", login("parent@example.com", "secret123"))
    }

    @Test
    fun aRefusedSignInGivesTheReasonTheServerNamesAndKeepsNoAccount() {
        assertEquals(AlvoVanApplication.getStr(R.string.the_password_you_entered_is_incorrect_please_try_again), login("parent@example.com", "wrong"))
        assertEquals(AlvoVanApplication.getStr(R.string.incorrect_email_username), login("nobody@example.com", "secret123"))
        // Neither failed attempt leaves an account behind.
        assertNull(LoginManager.getInstance().currentAccount)
    }
}
