package io.dcloud.app.ui.message.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Base64;

import io.dcloud.app.R;
import io.dcloud.app.ui.message.activity.PrivateRedPacketActivity;
import io.dcloud.app.ui.message.activity.RecordVideoActivity;
import io.dcloud.app.ui.message.activity.SendAdvertisingActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.hybrid.entity.ChatConfig;
import io.dcloud.H5D1FB38E.ui.message.activity.VideoRecordPlayActivity;
import io.dcloud.H5D1FB38E.ui.message.module.message.LittleVideoMessage;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * The chat input bar's plugins: the kit's default ones plus 红包 (private and group chats), 广告红包
 * (group chats) and 小视频. Each click first points ChatConfig at the conversation (title = its
 * target id, type, targetId = this user's id), which the red-packet screens send to.
 */
public class MessagePluginModuleProvider extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = super.getPluginModules(conversationType);
        if (conversationType == Conversation.ConversationType.PRIVATE
                || conversationType == Conversation.ConversationType.GROUP) {
            plugins.add(new RedPacketPlugin());
        }
        if (conversationType == Conversation.ConversationType.GROUP) {
            plugins.add(new AdRedPacketPlugin());
        }
        plugins.add(new LittleVideoPlugin());
        return plugins;
    }

    private static void pointChatConfigAt(RongExtension extension) {
        ChatConfig.type = extension.getConversationType();
        ChatConfig.title = extension.getTargetId();
        // The app's chat user id is the phone number.
        ChatConfig.targetId = PreferenceStore.getInstance().getString("phone", "");
    }

    /**
     * PrivateRedPacketActivity's "Type": "1" for a group packet, "2" for a private one.
     */
    static class RedPacketPlugin implements IPluginModule {

        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, android.R.drawable.ic_dialog_email);
        }

        @Override
        public String obtainTitle(Context context) {
            return "红包";
        }

        @Override
        public void onClick(Fragment currentFragment, RongExtension extension) {
            pointChatConfigAt(extension);
            Intent intent = new Intent(currentFragment.getActivity(), PrivateRedPacketActivity.class);
            intent.putExtra("Type",
                    extension.getConversationType() == Conversation.ConversationType.GROUP ? "1" : "2");
            currentFragment.startActivity(intent);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }

    static class AdRedPacketPlugin implements IPluginModule {

        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
        }

        @Override
        public String obtainTitle(Context context) {
            return "广告红包";
        }

        @Override
        public void onClick(Fragment currentFragment, RongExtension extension) {
            pointChatConfigAt(extension);
            currentFragment.startActivity(new Intent(currentFragment.getActivity(), SendAdvertisingActivity.class));
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }

    /**
     * Records a clip (RecordVideoActivity) and, when it comes back to be used, sends it with a
     * base64 JPEG thumbnail to the conversation it was recorded for.
     */
    static class LittleVideoPlugin implements IPluginModule {

        private static final int REQUEST_RECORD = 1;

        private Conversation.ConversationType conversationType;
        private String targetId;

        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, R.drawable.play_video);
        }

        @Override
        public String obtainTitle(Context context) {
            return "小视频";
        }

        @Override
        public void onClick(Fragment currentFragment, RongExtension extension) {
            pointChatConfigAt(extension);
            conversationType = extension.getConversationType();
            targetId = extension.getTargetId();
            extension.startActivityForPluginResult(
                    new Intent(currentFragment.getActivity(), RecordVideoActivity.class), REQUEST_RECORD, this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_RECORD || resultCode != VideoRecordPlayActivity.RESULT_USE_VIDEO
                    || data == null) {
                return;
            }
            String path = data.getStringExtra("URL");
            // obtain takes a file: uri and gives null when the file is gone.
            LittleVideoMessage content = LittleVideoMessage.obtain(Uri.parse("file://" + path));
            if (content == null) {
                return;
            }
            content.setImageUri(thumbnailOf(path));
            RongIM.getInstance().sendMediaMessage(Message.obtain(targetId, conversationType, content),
                    null, null, (IRongCallback.ISendMediaMessageCallback) null);
        }

        /**
         * The clip's first frame as base64 JPEG, or null when none can be read.
         */
        private static String thumbnailOf(String path) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            bitmap.recycle();
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
