/*
 * Renders location messages in the chat list as a map snapshot with the place name over it, and
 * opens a map preview on tap. newView inflates the item layout and stores a holder in the view's
 * tag. bindView reads that holder back, so it works only on views made by newView.
 * getContentSummary gives a fixed localized label for the conversation list.
 */
package io.dcloud.H5D1FB38E.ui.message.module.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.dcloud.app.R;
import io.dcloud.app.ui.message.activity.AMapPreviewActivity;
import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.LocationMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * 位置消息
 */
@ProviderTag(messageContent = LocationMessage.class, showReadState = true)
public class LocationMessageProvider extends LocationMessageItemProvider {

    @Override
    public View newView(Context context, ViewGroup group) {
        View result = LayoutInflater.from(context).inflate(R.layout.rc_item_location_message, null);
        LocationViewHolder holder = new LocationViewHolder();
        holder.image = (AsyncImageView) result.findViewById(R.id.rc_img);
        holder.content = (TextView) result.findViewById(R.id.rc_content);
        holder.layout = (FrameLayout) result.findViewById(R.id.rc_layout);
        // bindView relies on this tag to reach the three child views without looking them up
        // again.
        result.setTag(holder);
        return result;
    }

    /**
     * 点击时，如果存在高德定位库则打开高德地图预览
     */
    @Override
    public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {
        try {
            // Class.forName throws when the class is not on the classpath. A missing library
            // therefore lands in the catch block below, which only logs, instead of starting the
            // preview.
            if (Class.forName("com.amap.api.netlocation.AMapNetworkLocationClient") != null) {
                Intent intent = new Intent(view.getContext(), AMapPreviewActivity.class);
                // The whole message content, a LocationMessage, is passed as the location extra
                // for the preview screen.
                intent.putExtra("location", message.getContent());
                view.getContext().startActivity(intent);
            }
        } catch (Exception e2) {
            RLog.i("LocationMessageItemProvider", "Not default AMap Location");
            e2.printStackTrace();
        }
    }

    @Override
    public void bindView(View v, int position, LocationMessage content, UIMessage message) {
        LocationViewHolder holder = (LocationViewHolder) v.getTag();
        Uri uri = content.getImgUri();
        RLog.d("LocationMessageItemProvider", "uri = " + uri);
        // Only local file URIs are loaded into the image; any other scheme, or a null URI, shows
        // the default drawable instead.
        if (uri != null && uri.getScheme().equals("file")) {
            holder.image.setResource(uri);
        } else {
            holder.image.setDefaultDrawable();
        }

        // Keeps the text view's existing width from its current layout params but lets its height
        // wrap the text.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(holder.content.getLayoutParams().width, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the text to the bottom of the bubble.
        lp.gravity = Gravity.BOTTOM;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.layout.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
            lp.leftMargin = 0;
            // Sent bubbles get a right margin of 12 dp converted to pixels: at density 2.0 that is
            // 24 px. The left margin is cleared.
            lp.rightMargin = (int) (12.0f * v.getResources().getDisplayMetrics().density);
            holder.content.setLayoutParams(lp);
        } else {
            // Received bubbles use an 8.5 dp left margin with the right margin cleared. The cast
            // truncates, so density 2.0 gives 17 px and density 1.5 gives 12 px from 12.75.
            lp.leftMargin = (int) (8.5 * v.getResources().getDisplayMetrics().density);
            lp.rightMargin = 0;
            holder.content.setLayoutParams(lp);
            holder.layout.setBackgroundResource(R.drawable.rc_ic_bubble_no_left);
        }

        holder.content.setText(content.getPoi());
    }

    @Override
    public Spannable getContentSummary(LocationMessage locationMessage) {
        // The message argument is ignored; every location message gets the same summary string.
        return new SpannableString(RongContext.getInstance().getResources().
                getString(R.string.rc_message_content_location));
    }

    private static class LocationViewHolder {
        AsyncImageView image;
        TextView content;
        FrameLayout layout;
    }
}
