/*
 * Declares a ModelBase subclass that adds no members of its own.
 */
package com.alvovan.lib.data.entity

import com.alvovan.lib.server.entities.ModelBase

class SketchMetadata : ModelBase()
