/* Stand-in for RongCloud IMKit's FileMessageItemProvider (not served by any registry): draws a file
 * message as its name and size; a tap opens the file preview through the
 * <package>.intent.action.openfile intent (extra "FileMessage"), which the app's manifest routes to
 * its preview screen. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.FileMessage;

@ProviderTag(messageContent = FileMessage.class)
public class FileMessageItemProvider extends IContainerItemProvider.MessageProvider<FileMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return new TextView(context);
    }

    @Override
    public void bindView(View v, int position, FileMessage content, UIMessage message) {
        ((TextView) v).setText(content.getName() + " " + Formatter.formatShortFileSize(v.getContext(), content.getSize()));
    }

    @Override
    public Spannable getContentSummary(FileMessage data) {
        return new SpannableString("[文件] " + data.getName());
    }

    @Override
    public void onItemClick(View view, int position, FileMessage content, UIMessage message) {
        Context context = view.getContext();
        Intent intent = new Intent(context.getPackageName() + ".intent.action.openfile").setPackage(context.getPackageName());
        intent.putExtra("FileMessage", content);
        context.startActivity(intent);
    }
}
