/*
 * Holds error, status and msg for the response beans that extend it, exposed only through getters.
 */
package com.melvovel.cricpo.bean;

public class BaseResponse {
    /**
     * With no setters, these fields are filled only by code in this package or by reflection;
     * status reads 0 when never set, the same as an explicit 0.
     */
    String error;
    int status;
    String msg;

    public String getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
