package com.dorromex.baselib.base.http;

/**
 * The envelope of every API answer: code, msg and the payload in data.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
