/*
 * Adds nothing to ModelBase, so instances differ from other entries only by type.
 */
package com.alvovan.lib.server.entities

open class GetMoreCoursesThumbnail : ModelBase()
