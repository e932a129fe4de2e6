package com.alvovan.lib.server.responses

/**
 * In some cases we have a need to call the API subscribe/load functions without wanting the results.
 * In those cases, we have a response object here that can be used. This is the IgnoredResponse. The
 * data is meaningless. This response is empty
 */
class IgnoredBaseResponse : BaseResponse() {
    /**
     * Returns a fixed 0 so callers always get a value they can discard.
     */
    override fun getData(): Any? = 0
}
