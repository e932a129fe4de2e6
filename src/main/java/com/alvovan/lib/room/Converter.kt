package com.alvovan.lib.room

import androidx.room.TypeConverter

import com.alvovan.lib.enums.CoverTypeEnum

class Converter {

    // Inline and get Int from an Enum
    private inline fun <reified T : Enum<T>> T.toInt() = this.ordinal

    // Inline and get an Enum of type <T : Enum<T>> from value Int
    private inline fun <reified T : Enum<T>> toEnum(index : Int) : T = enumValues<T>()[index]


    @TypeConverter
    fun categoriesToInt(value : CoverTypeEnum?) : Int = value?.toInt() ?: 0

    @TypeConverter
    fun intToCategories(value : Int) : CoverTypeEnum = toEnum(value)



}
