/*
 * Checked exception type with the four standard Exception constructors; the fixed serialVersionUID
 * keeps its serialized form compatible.
 */
package io.dcloud.hybrid.manager;

/**
 * 网络异常
 */

public class HttpException extends Exception {

    private static final long serialVersionUID = 4010634120321127684L;

    public HttpException() {
    }

    public HttpException(String detailMessage, Throwable e) {
        super(detailMessage, e);
    }

    public HttpException(String msg) {
        super(msg);
    }

    public HttpException(Throwable e) {
        super(e);
    }

}
