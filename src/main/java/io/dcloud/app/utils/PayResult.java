package io.dcloud.app.utils;

/**
 * The result of an Alipay payment, parsed from the raw string
 * "resultStatus={9000};result={...};memo={...}". resultStatus "9000" means paid, "8000" that the
 * payment is being confirmed; anything else that it was not paid.
 */
public class PayResult {

    private final String raw;
    private String resultStatus;
    private String result;

    public PayResult(String raw) {
        this.raw = raw;
        parseResult();
    }

    /**
     * Fills resultStatus and result from the raw string (the constructor already does this).
     * Missing parts stay null. Parts are split only at a ";" that starts the next known key, so a
     * ";" inside a value does not cut it.
     */
    public void parseResult() {
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";(?=(resultStatus|result|memo)=\\{)")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result=")) {
                result = valueOf(part, "result");
            }
        }
    }

    /** The text between "key={" and the last "}". */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf('}');
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
