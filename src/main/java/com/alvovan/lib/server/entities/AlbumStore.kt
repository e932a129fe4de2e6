/*
 * Models a store listing: Gson fills in price, play count, rank and likes around a nested album.
 * The ModelBase overrides expose that album's name, cover, description and author, turning nulls
 * into empty strings.
 */
package com.alvovan.lib.server.entities

import com.google.gson.annotations.SerializedName

open class AlbumStore : ModelBase() {
    @SerializedName("pk")
    var pk: Long = 0
    @SerializedName("play_count")
    var playCount: Long = 0
    @SerializedName("is_free")
    var isFree: Boolean = false
    /**
     * Starts as an empty Album, so the getters can read album.fields before any JSON is applied.
     */
    @SerializedName("album")
    var album = Album()
    @SerializedName("price")
    var price: Float = 0f
    @SerializedName("public")
    var isPublic: Boolean = false
    @SerializedName("rank")
    var rank: Int = 0
    @SerializedName("likes_count")
    var likesCount: Int = 0
    @SerializedName("apple_product_id")
    var appleProductId: String="";

    var curriculumColor: Int = 0
    var isViewed: Boolean = false

    override fun toString(): String {
        return "AlbumStore{" +
                "album=" + album +
                ", playCount=" + playCount +
                ", isFree=" + isFree +
                ", pk=" + pk +
                ", price=" + price +
                ", appleProductId='" + appleProductId + '\'' +
                ", public=" + isPublic +
                ", rank=" + rank +
                ", likesCount=" + likesCount +
                '}'
    }

    /**
     * Returns null when the album has no author.
     */
    override fun getModelAuthorId(): Long? = album.fields.user?.userPk

    override fun getGameName(): String = album.fields.name ?: ""

    override fun getAuthorFullName(): String = album.fields.user?.fullName ?: ""

    override fun getAuthorAvatar(): String = album.fields.user?.picture ?: ""

    override fun getCoverImage(): String = album.fields.coverImage ?: ""
    override fun getDescription(): String = album.fields.description ?: ""

    /**
     * Both store ids return this listing's pk, while getAlbumPk returns the nested album's own pk,
     * which is a separate number.
     */
    override fun getAlbumStorePk(): Long = pk

    override fun getProductId(): Long = pk

    override fun getAlbumPk(): Long = album.fields.pk
    override fun getIsViewed(): Boolean  =isViewed
    override fun setIsViewed(isViewed: Boolean) {
        this.isViewed = isViewed
    }
}
