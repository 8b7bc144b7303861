package io.dcloud.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.app.App;

/**
 * App-wide toasts on the application context. {@link #instance} shows text toasts: showShortText
 * and showLongText show at once and return the builder, so a caller may restyle the same toast
 * with setBackgroundAndTextColor and show it again. new ToastBuilder(view) shows a toast with a
 * custom view. Work is done on the main thread; calls from other threads are posted to it.
 */
public class ToastBuilder {

    public static final ToastBuilder instance = new ToastBuilder();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Toast toast;

    private ToastBuilder() {
    }

    public ToastBuilder(final View view) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                toast = new Toast(App.getContext());
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public ToastBuilder showShortText(String text) {
        return showText(text, Toast.LENGTH_SHORT);
    }

    public ToastBuilder showLongText(String text) {
        return showText(text, Toast.LENGTH_LONG);
    }

    /**
     * The previous text toast is cancelled, so quick successive messages replace each other.
     */
    private ToastBuilder showText(final String text, final int duration) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(App.getContext(), text, duration);
                toast.show();
            }
        });
        return this;
    }

    public ToastBuilder setBackgroundAndTextColor(final int textColor, final int backgroundRes) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                View view = toast == null ? null : toast.getView();
                if (view != null) {
                    view.setBackgroundResource(backgroundRes);
                    TextView message = (TextView) view.findViewById(android.R.id.message);
                    if (message != null) {
                        message.setTextColor(textColor);
                    }
                }
            }
        });
        return this;
    }

    public void show() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.show();
                }
            }
        });
    }

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
