/*
 * Mutable data holder for a structure, holding its settings and a list of Slide objects.
 */
package com.alvovan.lib.feature.player.entity

/**
 * Every parameter has a default, so Structure() with no arguments is valid.
 */
data class Structure (
    var pk:          Long                 = 0,
    var shuffleType: Int                  = 0,
    var musicFile:   String?              = null,
    var settings:    StructureSettings    = StructureSettings(),
    var slides:      List<Slide>          = emptyList<Slide>(),
    var version:     Int                  = 0
)
