/* Stand-in for the Boxing picker (not served by any registry): the outcome of loading a raw image. */
package com.bilibili.boxing.loader;

public interface IBoxingCallback {

    void onSuccess();

    void onFail(Throwable t);
}
