/*
 * Builds native drawing commands for a 44px title bar (truncated title text, a bottom split line,
 * a back button) and sends each to the FeatureMgr through featureContext.processEvent as a
 * "nativeobj" action with a single-quoted array string parsed by JsonHelper. Sizes are worked out
 * in device pixels using webView.getScale(), then divided back to unscaled px for the options.
 * getViewKey separately gives a per-host key.
 */
package io.dcloud.common.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import io.dcloud.common.DHInterface.FeatureContext;
import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.WebViewHost;
import io.dcloud.common.adapter.util.DensityUtil;

import org.json.JSONObject;

public class NativeViewStyler {

    /**
     * 获取view的key，类型为2或4时使用hashcode做唯一key
     */
    public static String getViewKey(WebViewHost host) {
        if(host != null) {
            // Frame types 2 and 4 are keyed by the view's hashCode; every other type uses the
            // frame id. A null host yields null.
            if(2 == host.getFrameType() || 4 == host.getFrameType()) {
                return String.valueOf(host.getFrame().getView().hashCode());
            } else {
                return host.getFrame().getId();
            }
        }
        return null;
    }

    public static void drawTruncatedText(FeatureContext featureContext, IWebview webView, String text, String color, String textSize, String rid) {
        // totalWidth is in device pixels. For example, a 1080px screen at scale 3 gives 1080 - 528
        // = 552.
        float totalWidth = DensityUtil.getScreenWidth(webView.getContext()) - 88 * 2 * webView.getScale(); // 总宽度减去两侧各88px
        // The same width in unscaled px for the options, 184px in the example above.
        float width = totalWidth / webView.getScale();
        String drawText = text;
        Paint paint = new Paint();
        // A size such as "16px" is stripped to 16 and scaled to device pixels so it matches
        // totalWidth.
        paint.setTextSize(Float.valueOf(textSize.replaceAll("px",""))*webView.getScale()); // 设置字体大小
        float txtWidth = paint.measureText(text);
        int index = 1;
        // Each pass drops one more trailing character from the original text and appends "...",
        // until the measured width fits.
        while(totalWidth<txtWidth) {
            drawText = text.substring(0, text.length()-index)+"...";
            txtWidth = paint.measureText(drawText);
            index++;
        }
        Object[] obj = { webView, "nativeobj", "drawText" };
        // The text box starts at the fixed 88px left margin and spans the computed width at full
        // height.
        String options = "['" + rid + "','" + rid + "','" + drawText + "',{'top':'0px','left':'" + 88 + "px','width':'" + width + "px','height':'100%'},{'size':'" + textSize + "','color':'" + color + "'},'" + rid + "',null]";
        featureContext.processEvent(IMgr.MgrType.FeatureMgr, 1, new Object[]{obj[0], obj[1], obj[2], JsonHelper.createJSONArray(options)});
    }

    /**
     * 绘制切割线
     */
    public static void drawSplitLine(FeatureContext featureContext, IWebview webView, JSONObject optionArgs, String rid) {
        if(null == featureContext || null == webView || TextUtils.isEmpty(rid)) {
            return;
        }

        Object[] obj = { webView, "nativeobj", "view_drawRect" };
        String options = null;

        if(optionArgs == null) {
            // With no options, a zero-height black rectangle is drawn under the "_SplitLine_" id.
            options = "['" + rid + "','" + rid + "','rgba(0,0,0,1)',{'top':'0px','left':'0px','width':'100%','height':'0px'},'_SplitLine_" + rid + "',null]";
            featureContext.processEvent(IMgr.MgrType.FeatureMgr, 1, new Object[]{obj[0], obj[1], obj[2], JsonHelper.createJSONArray(options)});
            return;
        }

        // "#CCCCCC" applies only when the key is absent. An explicit empty color makes the method
        // return without drawing.
        String color = optionArgs.optString("color", "#CCCCCC");
        String height = optionArgs.optString("height");

        if(TextUtils.isEmpty(color)) {
            return;
        }

        if(TextUtils.isEmpty(height)) {
            height = "1px";
        }

        float totalHeight = 44 * webView.getScale();
        // The line sits at the bottom of the bar, so its top is the bar height minus the line
        // height. If parseSize gives 3 for "1px" at scale 3, h = 132 - 3 = 129 and top = 43px.
        float h = totalHeight - StyleParser.parseSize(height, DensityUtil.getScreenWidth(webView.getContext()), 0, webView.getScale());
        float top = h/webView.getScale();
        options = "['" + rid + "','" + rid + "','" + color + "',{'top':'" + top + "px','left':'0px','width':'100%','height':'" + height + "'},'_SplitLine_" + rid + "',null]";
        featureContext.processEvent(IMgr.MgrType.FeatureMgr, 1, new Object[]{obj[0], obj[1], obj[2], JsonHelper.createJSONArray(options)});
    }


    public static void updateTitleBackButton(FeatureContext featureContext, IWebview webView, JSONObject optionArgs, String rid, String oldColor) {

        if(null == featureContext || null == webView || TextUtils.isEmpty(rid)) {
            return;
        }

        Object[] obj = { webView, "nativeobj", "view_titleNView_back_remove" };
        String options = null;

        // With no options, only the remove action is sent.
        if(optionArgs == null) {
            options = "['" + rid + "','" + rid + "']";
            featureContext.processEvent(IMgr.MgrType.FeatureMgr, 1, new Object[]{obj[0], obj[1], obj[2], JsonHelper.createJSONArray(options)});
            return;
        }

        String color = optionArgs.optString("color");
        String pressedColor = optionArgs.optString("colorPressed");

        // When neither color is given, oldColor is used only if it is a 7-character "#RRGGBB"
        // value. Otherwise nothing is sent.
        if (TextUtils.isEmpty(color)&&TextUtils.isEmpty(pressedColor)) {
            if(!TextUtils.isEmpty(oldColor)&&oldColor.startsWith("#")) {
                if(7 == oldColor.length()) {
                    int c = StyleParser.parseColor(oldColor);
                    // 设置默认的颜色
                    pressedColor = "rgba("+Color.red(c)+","+Color.green(c)+","+Color.blue(c)+",0.3)";
                    color = oldColor;
                } else {
                    return;
                }
            } else {
                return;
            }
        } else if (!TextUtils.isEmpty(color)&&TextUtils.isEmpty(pressedColor)) {
            // 只有color没有colorPressed
            int c = StyleParser.parseColor(color);
            // The pressed color defaults to the normal color at 0.3 alpha, so "#FF0000" gives
            // "rgba(255,0,0,0.3)".
            pressedColor = "rgba("+Color.red(c)+","+Color.green(c)+","+Color.blue(c)+",0.3)";
        } else if (TextUtils.isEmpty(color)&&!TextUtils.isEmpty(pressedColor)) {
            // 有colorPressed没有color
            if(!TextUtils.isEmpty(oldColor)&&oldColor.startsWith("#")) {
                if(7 != oldColor.length()) {
                    return;
                }
            } else {
                return;
            }
            // Here oldColor has passed the same "#RRGGBB" check. When both colors are given, they
            // are used unchanged.
            color = oldColor;
        }

        options = "['" + rid + "','" + rid + "','" + color + "','" + pressedColor + "']";
        // The add action is sent instead of the remove action named in obj.
        featureContext.processEvent(IMgr.MgrType.FeatureMgr, 1, new Object[]{obj[0], obj[1], "view_titleNView_back_add", JsonHelper.createJSONArray(options)});
    }
}
