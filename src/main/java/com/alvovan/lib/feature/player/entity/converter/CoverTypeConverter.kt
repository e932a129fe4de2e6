/*
 * Room stores a CoverTypeEnum as its integer value and rebuilds it through CoverTypeEnum.fromInt,
 * and a null passes through unchanged in both directions.
 */
package com.alvovan.lib.feature.player.entity.converter

import androidx.room.TypeConverter
import com.alvovan.lib.enums.CoverTypeEnum

class CoverTypeConverter {

    @TypeConverter
    fun fromCoverType(coverTypeEnum: CoverTypeEnum?): Int? {
        return coverTypeEnum?.value
    }

    @TypeConverter
    fun toCoverType(data: Int?): CoverTypeEnum? {
       return data?.let { CoverTypeEnum.fromInt(it) }
    }
}
