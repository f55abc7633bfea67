/*
 * Parses a raw payment result string into resultStatus and result; memo is never kept. A null
 * input leaves both fields null.
 */
package com.fendatix.dk.bean;

/**
 * 支付宝支付结果，格式：resultStatus={..};memo={..};result={..}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult != null) {
            resultStatus = getValue(rawResult, "resultStatus");
            result = getValue(rawResult, "result");
        }
    }

    /**
     * Finds key={ and takes the text up to the next }; or, if there is none, up to the last }.
     * Example: in resultStatus={abc};memo={};result={ok}, resultStatus gives abc, and result, with
     * no }; after it, ends at the last } and gives ok. A missing key gives null, and a value with
     * no closing brace at all comes back empty.
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = content.indexOf("};", start);
        return content.substring(start, end >= 0 ? end : Math.max(start, content.lastIndexOf('}')));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
