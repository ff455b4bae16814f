package com.dtk.lib_base.entity;

/**
 * The server's answer to every request: a status (ApiCode.SUCCESS or a failure), a message and
 * the data.
 */
public class BaseResult<T> {

    /**
     * Gson fills these fields by name from the response's JSON, so renaming a field breaks the
     * mapping.
     */
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
