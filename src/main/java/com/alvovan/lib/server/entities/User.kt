/*
 * Holds a user record that Gson maps by the serialized names and that is also Parcelable.
 * writeToParcel writes the seven constructor fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order to rebuild a User, so the two lists must stay aligned. Body
 * fields such as tokens, rank, counts and flags are not written to the parcel, so a User rebuilt
 * from a parcel has them at their initial values.
 */
package com.alvovan.lib.server.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class User(@SerializedName("user_pk") var userPk: Long, @SerializedName("picture") var picture: String,
           @SerializedName("first_name") var firstName: String, @SerializedName("last_name") var lastName: String,
           @SerializedName("bio") var bio: String, @SerializedName("username") var userName: String,
           @SerializedName("cover_photo") var coverPhoto: String) : Parcelable {

    @SerializedName("facebook_id")
    var facebookId: Long = 0

    @SerializedName("plays_count")
    var playsCount: Long = 0

    @SerializedName("certified")
    var certified: Boolean = false

    @SerializedName("rank")
    var rank: Int = 0

    @SerializedName("old_token")
    var oldToken: String? = null

    @SerializedName("new_token")
    var newToken: String? = null


    @SerializedName("token")
    var token: String? = null

    @SerializedName("is_followed")
    var isFollowed = false

    /**
     * Joins with a single space, so an empty lastName gives a trailing space, e.g. "Ann ".
     */
    val fullName: String
        get() = firstName + " " + lastName

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the constructor fields, one Long and then six Strings, in the exact order
     * createFromParcel reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.userPk)
        dest.writeString(this.picture)
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        dest.writeString(this.bio)
        dest.writeString(this.userName)
        dest.writeString(this.coverPhoto)
    }

    override fun toString(): String {
        return "User{" +
                "mUserPk=" + userPk +
                ", mPicture='" + picture + '\'' +
                ", mFirstName='" + firstName + '\'' +
                ", mLastName='" + lastName + '\'' +
                ", mBio='" + bio + '\'' +
                ", facebookId=" + facebookId +
                ", mUserName='" + userName + '\'' +
                ", mCoverPhoto='" + coverPhoto + '\'' +
                ", playsCount=" + playsCount +
                ", rank=" + rank +
                ", oldToken=" + oldToken +
                ", newToken=" + newToken +
                ", mToken=" + token +
                '}'
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads in the same order as writeToParcel; reordering either side would shift values into
         * the wrong fields.
         */
        override fun createFromParcel(source: Parcel): User {
            return User(
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
