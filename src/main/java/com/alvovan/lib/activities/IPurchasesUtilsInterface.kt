package com.alvovan.lib.activities

import android.app.Activity
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Single

interface IPurchasesUtilsInterface{
    fun isUserHasPurchases(): Single<Boolean>
    fun getOffers(skuList: MutableList<String>, type: ProductType): Single<List<StoreOffer>>?
    fun purchaseGameGoogle(activity: Activity?, sku: String?, price: String?, priceCurrencyCode: String?, purchaseType: ProductType) : Single<MutableList<Permission>>
    fun purchaseGame(sku: String?, price: String?, priceCurrencyCode: String?, purchaseType: ProductType) : Single<MutableList<Permission>>

    fun restorePurchases(): Single<MutableList<Permission>>

    fun onPostCreate()

        fun onResume()

        /**
         * The listener receives sku, price, currency code and product type, the same arguments
         * purchaseGame takes.
         */
        fun onCreate(listener: ((String?, String?, String?, ProductType?) -> Single<MutableList<Permission>>)?, activityString:String)

        fun onDestroy(activityString:String)

}
