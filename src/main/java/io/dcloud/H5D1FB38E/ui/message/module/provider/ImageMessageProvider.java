/*
 * Replaces the image message row with a bubble that holds a thumbnail and an upload progress
 * label, and opens a picture pager through an implicit intent when the row is tapped. newView
 * stores an ImageViewHolder in the view's tag, and bindView casts that tag back, so both methods
 * rely on the same holder type.
 */
package io.dcloud.H5D1FB38E.ui.message.module.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.app.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

@ProviderTag(messageContent = ImageMessage.class, showProgress = false, showReadState = true)
public class ImageMessageProvider extends ImageMessageItemProvider {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_image_message, null);
        ImageViewHolder holder = new ImageViewHolder();
        holder.progressText = (TextView) view.findViewById(R.id.rc_msg);
        holder.image = (AsyncImageView) view.findViewById(R.id.rc_img);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        if (content != null) {
            // The activity is found by its action string only, and setPackage limits the match to
            // this app's own package; the whole Message object is passed, not just the image
            // content.
            Intent intent = new Intent("io.dcloud.imkit.intent.action.picturepagerview");
            intent.setPackage(view.getContext().getPackageName());
            intent.putExtra("message", message.getMessage());
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public void bindView(View v, final int position, ImageMessage content, final UIMessage message) {
        ImageViewHolder holder = (ImageViewHolder) v.getTag();
        // Picks the right-hand bubble for sent images and the left-hand bubble for received ones.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            v.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
        } else {
            v.setBackgroundResource(R.drawable.rc_ic_bubble_no_left);
        }

        holder.image.setResource(content.getThumUri());
        int progress = message.getProgress();
        Message.SentStatus sentStatus = message.getSentStatus();
        // The percentage shows only while the message is still sending and below 100, for example
        // progress 42 shows "42%"; at 100 or in any other state the label is hidden.
        if (sentStatus.equals(Message.SentStatus.SENDING) && progress < 100) {
            holder.progressText.setText(progress + "%");
            holder.progressText.setVisibility(View.VISIBLE);
        } else {
            holder.progressText.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        // The summary text comes from a string resource read through RongContext, so it follows
        // the device language.
        return new SpannableString(RongContext.getInstance().getResources().getString(R.string.rc_message_content_image));
    }

    private static class ImageViewHolder {
        TextView progressText;
        AsyncImageView image;
    }
}
