/*
 * Pulls resultStatus out of a semicolon-separated payment result string.
 */
package com.obravan.entity;

/**
 * 支付宝支付结果，解析 "resultStatus={9000};memo={...};result={...}" 中的 resultStatus
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                // Takes the text between the first "={" and the last "}", so "resultStatus={9000}"
                // gives 9000; if no part starts with resultStatus, the field stays null.
                resultStatus = part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
