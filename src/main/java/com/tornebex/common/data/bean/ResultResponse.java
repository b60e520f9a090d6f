package com.tornebex.common.data.bean;

import androidx.annotation.Nullable;

import com.tiamosu.fly.http.model.Response;

/**
 * One answer of the app's API, in its envelope {"code", "msg", "data"}: data is the "data" member
 * as JSON text (a string member as its text). The HTTP response it came from is kept, so a body
 * outside the envelope can still be read.
 */
public class ResultResponse {

    public static final int CODE_SUCCESS = 200;

    private final int code;
    @Nullable
    private final String msg;
    @Nullable
    private final String data;
    @Nullable
    private final Response<String> response;

    public ResultResponse(int code, @Nullable String msg, @Nullable String data, @Nullable Response<String> response) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.response = response;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public String getMsg() {
        return msg;
    }

    @Nullable
    public String getData() {
        return data;
    }

    @Nullable
    public Response<String> getResponse() {
        return response;
    }
}
