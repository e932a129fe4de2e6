/*
 * Two singleton states that say whether the billing client is connected.
 */
package alvovan.kids.learning.games.data.source.local

sealed class BillingClientConnection {
    object Connected : BillingClientConnection()
    object Disconnected : BillingClientConnection()
}
