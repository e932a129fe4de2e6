/*
 * Gson-mapped server response whose "data" field becomes AlbumDetails, returned untyped through
 * getData and typed through getDetails.
 */
package com.alvovan.lib.server.responses;

import com.google.gson.annotations.SerializedName;
import com.alvovan.lib.server.entities.AlbumDetails;

public class AlbumDetailsResponse extends BaseResponse
{
    @SerializedName("data")
    private AlbumDetails details;

    @Override
    public Object getData()
    {
        return details;
    }

	public AlbumDetails getDetails() {
		return details;
	}
	
	

}
