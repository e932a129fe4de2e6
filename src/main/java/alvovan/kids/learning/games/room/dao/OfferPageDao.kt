/*
 * Saves an offer page together with its server offers and loads it back with the offers attached.
 */
package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.OfferPageWithOffers
import com.alvovan.lib.data.entity.ServerOffer
import io.reactivex.Single

@Dao
abstract class OfferPageDao {
    /**
     * Runs both inserts in one transaction, so a failure leaves neither the offers nor the page
     * written.
     */
    @Transaction
    open fun insert(offerPage: OfferPage) {
        // Offers come first so each one carries this page's id before it is stored.
        insertOffersForOfferPage(offerPage)
        dbInsert(offerPage)
    }

    /**
     * Copies the offers loaded through the OfferPageWithOffers relation onto the page object and
     * emits that object.
     */
    fun getOfferPageWithOffersEagerlyLoaded(id: Int): Single<OfferPage> {
        return dbLoadOfferPage(id).map { page ->
            val offerPage = page.offerPage
            offerPage.offers = page.offers
            offerPage
        }
    }

    @Query("SELECT * FROM OfferPages WHERE id = :id")
    abstract fun dbLoadOfferPage(id: Int): Single<OfferPageWithOffers>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun dbInsert(offerPage: OfferPage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun dbInsertAll(serverOffers: List<ServerOffer>)

    private fun insertOffersForOfferPage(offerPage: OfferPage) {
        // A null offers list skips the offer insert entirely, and the page is still saved.
        offerPage.offers?.let {
            it.forEach { serverOffer ->
                serverOffer.offerPageId = offerPage.id
            }
            dbInsertAll(it)
        }
    }
}
