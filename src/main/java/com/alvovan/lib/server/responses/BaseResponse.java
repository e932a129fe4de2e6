/*
 * Base for Gson-mapped server responses: reads the shared "result" field, and each subclass
 * exposes its own payload through getData.
 */
package com.alvovan.lib.server.responses;

import com.google.gson.annotations.SerializedName;

public abstract class BaseResponse
{

    public abstract Object getData();

	@SerializedName("result")
    private String mResult;

    public String getResult()
    {
        return mResult;
    }

    @Override
    public String toString()
    {
        return "BaseResponse{mResult='" + mResult + "'}";
    }

}
