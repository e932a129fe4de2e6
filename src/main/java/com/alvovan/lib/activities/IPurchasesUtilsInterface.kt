/*
 * Declares the purchase contract: ownership checks, store offers for SKUs, and Google or generic
 * purchases plus restore, all as RxJava Singles, along with lifecycle hooks the host forwards.
 */
package com.alvovan.lib.activities

import android.app.Activity
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Single
import kotlin.jvm.functions.Function4

interface IPurchasesUtilsInterface{
    fun isUserHasPurchases(): Single<Boolean>
    fun getOffers(skuList: List<String>, type: ProductType): Single<List<StoreOffer>>
    fun purchaseGameGoogle(activity: Activity, sku: String, price: String?, priceCurrencyCode: String?, purchaseType: ProductType) : Single<List<Permission>>
    fun purchaseGame(sku: String, price: String?, priceCurrencyCode: String?, purchaseType: ProductType) : Single<List<Permission>>

    fun restorePurchases(): Single<List<Permission>>

    fun onPostCreate()

        fun onResume()

        /**
         * The listener takes sku, price, currency code and product type, the same inputs
         * purchaseGame uses, and returns the resulting permissions.
         */
        fun onCreate(listener: Function4<String?, String?, String?, ProductType, Single<List<Permission>>>, activityString:String?)

        fun onDestroy(activityString:String?)

}
