/*
 * Gson response whose "data" key holds a Game, exposed through BaseResponse's getData override.
 */
package com.alvovan.lib.feature.player.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

data class AlbumStructureResponse(@SerializedName("data") val game: Game) :
    BaseResponse() {

    override fun getData(): Game {
        return game
    }
}
