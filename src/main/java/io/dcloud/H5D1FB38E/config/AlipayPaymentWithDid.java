package io.dcloud.H5D1FB38E.config;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import io.dcloud.app.AppDataCache;

/**
 * Alipay app payment. The order string is built unsigned: the app holds no signing key, so there
 * is no sign (and no sign_type) in it. Blocks until the payment page returns, so it must run on a
 * worker thread.
 */
public class AlipayPaymentWithDid {

    /**
     * Pays price (yuan) for subject/body and returns the outcome as
     * "resultStatus={..};result={..};memo={..}", which PayResult parses. The out_trade_no is the
     * order id saved in AppDataCache.getOrder() (taken for this one order), or a new one.
     */
    public static String pay(Activity activity, String subject, String body, String price) {
        String orderId = AppDataCache.getOrder().getOrderId();
        AppDataCache.getOrder().setOrderId(null);
        if (TextUtils.isEmpty(orderId)) {
            orderId = newTradeNo();
        }
        String orderInfo = buildOrderInfo(subject, body, price, orderId);
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        return "resultStatus={" + valueOf(result, "resultStatus")
                + "};result={" + valueOf(result, "result")
                + "};memo={" + valueOf(result, "memo") + "}";
    }

    /**
     * The app-pay order string: URL-encoded key=value pairs in key order.
     */
    private static String buildOrderInfo(String subject, String body, String price, String tradeNo) {
        JSONObject bizContent = new JSONObject();
        try {
            bizContent.put("out_trade_no", tradeNo);
            bizContent.put("product_code", "QUICK_MSECURITY_PAY");
            bizContent.put("subject", subject == null ? "" : subject);
            bizContent.put("body", body == null ? "" : body);
            bizContent.put("total_amount", price == null ? "" : price);
            bizContent.put("timeout_express", "30m");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return "biz_content=" + encode(bizContent.toString())
                + "&charset=utf-8"
                + "&method=alipay.trade.app.pay"
                + "&timestamp=" + encode(timestamp)
                + "&version=1.0";
    }

    /** Time to the second plus four random digits, e.g. "0612153045" + "0427". */
    private static String newTradeNo() {
        String time = new SimpleDateFormat("MMddHHmmss", Locale.US).format(new Date());
        return time + String.format(Locale.US, "%04d", new Random().nextInt(10000));
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String valueOf(Map<String, String> result, String key) {
        String value = result == null ? null : result.get(key);
        return value == null ? "" : value;
    }
}
