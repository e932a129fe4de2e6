/*
 * Describes one layer as Gson parses it from JSON, mixing explicitly mapped keys with properties
 * that use their own names as keys.
 */
package com.alvovan.lib.feature.player.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.alvovan.lib.data.network.MisprintBoolAdapter

/**
 * interactiveToggleShow is read through MisprintBoolAdapter instead of Gson's built-in boolean
 * parsing, and interactiveLayerSound is nullable with no default.
 */
data class Layer (

	@SerializedName("InteractiveLoopType") var interactiveLoopType : Int = 0,
	@SerializedName("InteractiveShowType") var interactiveShowType : Int = 0,
	@SerializedName("filename") var fileName : String = "",
	@JsonAdapter(MisprintBoolAdapter::class)
	var interactiveToggleShow : Boolean = false,
	var interactiveLayerSound : String?,
	var type : String = "",
	var frame : String = "",
	var transform : List<Double> = emptyList(),
	var info : String = "",
	var width : Double = 0.0,
	var height : Double = 0.0
)
