package com.obravan.entity;

/**
 * Common part of every server answer: resultCode ("00000" is success) and message.
 */
public class BaseEntity {
    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
