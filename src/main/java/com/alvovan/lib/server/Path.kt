package com.alvovan.lib.server

/**
 * A named storage path of the configurations, such as the bucket with id "publish_bucket".
 */
class Path(val id: String, val title: String)
