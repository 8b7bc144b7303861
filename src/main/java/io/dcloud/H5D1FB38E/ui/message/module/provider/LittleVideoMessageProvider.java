/*
 * Shows short-video messages as a thumbnail with a play button and, on tap, either plays the video
 * or downloads it first. newView keeps the context, creates the shared save folder under
 * FileUtils2's root directory and stores a view holder in the tag. bindVideoView decodes the
 * Base64 thumbnail, sets the progress label and play button from the send status, and wires the
 * play button. A click stores the message name in the shared fileName field, checks that the
 * resulting path stays inside the save folder, then plays the video if the file exists or
 * downloads it with NoHttp while a circular progress view tracks the transfer.
 */
package io.dcloud.H5D1FB38E.ui.message.module.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.download.SimpleDownloadListener;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.ui.message.activity.VideoRecordPlayActivity;
import io.dcloud.H5D1FB38E.ui.message.adapter.CustomCircleProgress;
import io.dcloud.H5D1FB38E.ui.message.module.message.LittleVideoMessage;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.FileUtils2;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.utils.BitmapUtil;

import java.io.File;
import java.io.IOException;

@ProviderTag(messageContent = LittleVideoMessage.class,
        showProgress = false, showReadState = true)
public class LittleVideoMessageProvider extends IContainerItemProvider.MessageProvider<LittleVideoMessage> {

    private static final String TAG = "LittleVideoMessageItemProvider";
    private Context context;
    /**
     * Folder where videos are saved, set in newView; the click handler and the download both build
     * file paths from it, so newView must run before any click.
     */
    private String saveDir;
    /**
     * Shared by every bound row and overwritten on each click, which is why downloadVideo copies
     * it into a local value before starting.
     */
    private String fileName = "";

    /**
     * Holds the label for the upload percentage, the thumbnail, the play button and the circular
     * download progress view.
     */
    private static class LittleVideoViewHolder {
        TextView progressText;
        AsyncImageView image; // 显示视频图片
        ImageView playButton;
        CustomCircleProgress progress;
    }

    @Override
    public void bindView(View view, int position, LittleVideoMessage content, UIMessage message) {
        bindVideoView(view, position, content, message);
    }

    @Override
    public Spannable getContentSummary(LittleVideoMessage data) {
        return buildContentSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, LittleVideoMessage data, UIMessage message) {
        handleItemClick(view, position, data, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.little_video_message, null);
        LittleVideoViewHolder holder = new LittleVideoViewHolder();
        holder.progressText = (TextView) view.findViewById(R.id.rc_msg);
        holder.image = (AsyncImageView) view.findViewById(R.id.rc_img);
        holder.playButton = (ImageView) view.findViewById(R.id.iv_play);
        holder.progress = (CustomCircleProgress) view.findViewById(R.id.circleProgress);
        view.setTag(holder);

        // Creates the save folder on every new view if it is missing, so later downloads have a
        // target directory.
        File file = new File(FileUtils2.getRootDir() + "/xiangjian");
        if (!file.exists()) {
            file.mkdirs();
        }
        saveDir = FileUtils2.getRootDir() + "/xiangjian";
        return view;
    }

    public void bindVideoView(View view, int position, final LittleVideoMessage message, final UIMessage uiMessage) {
        final LittleVideoViewHolder holder = (LittleVideoViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            view.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
        } else {
            view.setBackgroundResource(R.drawable.rc_ic_bubble_no_left);
        }

        // The message carries its thumbnail as a Base64 string rather than a URI, so it is decoded
        // into a Bitmap on every bind.
        Bitmap videoMessageBitmap = BitmapUtil.getBitmapFromBase64(message.getImageUri());
        holder.image.setImageBitmap(videoMessageBitmap);
        int progress = uiMessage.getProgress();
        Message.SentStatus sentStatus = uiMessage.getSentStatus();
        // While sending and below 100 percent the label shows, for example "37%", and the play
        // button is hidden; otherwise the label is hidden and the play button shows.
        if (sentStatus.equals(Message.SentStatus.SENDING) && progress < 100) {
            holder.progressText.setText(progress + "%");
            holder.progressText.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.GONE);
        } else {
            holder.progressText.setVisibility(View.GONE);
            holder.playButton.setVisibility(View.VISIBLE);
        }
        // Runs after the block above, so a canceled, failed or destroyed message hides the play
        // button even though that block had just shown it.
        if (sentStatus.equals(Message.SentStatus.CANCELED) || sentStatus.equals(Message.SentStatus.FAILED)
                || sentStatus.equals(Message.SentStatus.DESTROYED)) {
            holder.playButton.setVisibility(View.GONE);
        }
        // The listener captures this row's message and holder, so each bind replaces the previous
        // row's listener on a recycled view.
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName = message.getName();
                File file = new File(saveDir + "/" + fileName);
                // Refuses to play or download when the name leads outside the save folder, for
                // example a name such as "../x", and shows a failure toast instead.
                if (!isInsideSaveDir(file)) {
                    ToastBuilder.instance.showShortText("下载失败").show();
                    return;
                }
                // The existing file only decides whether to play; the URL passed is the local path
                // for sent videos and the remote file URL for received ones, not the file in the
                // save folder.
                if (file.exists()) {
                    Intent intent = new Intent(context, VideoRecordPlayActivity.class);
                    if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                        intent.putExtra("URL", message.getLocalPath().toString());
                    } else {
                        intent.putExtra("URL", message.getFileUrl().toString());
                    }
                    intent.putExtra("flag", true);
                    context.startActivity(intent);
                } else {
                    // Starts the download when the video is not on disk yet; a later click finds
                    // the file and plays it.
                    downloadVideo(message.getFileUrl().toString(), holder.progress, holder.playButton);
                }
            }
        });
    }

    /**
     * Produces "[小视频]" followed by a space and the video name, so the conversation list shows
     * which video was sent.
     */
    public Spannable buildContentSummary(LittleVideoMessage data) {
        StringBuilder stringBuilder = new StringBuilder();
        String name = data.getName();
        stringBuilder.append("[小视频]").append(" ").append(name);
        return new SpannableString(stringBuilder);
    }

    /**
     * Taps on the row itself do nothing; playback is reached only through the play button
     * listener.
     */
    public void handleItemClick(View view, int position, LittleVideoMessage data, UIMessage message) {
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, so a name cannot slip out
     * of the folder through relative segments; any IOException counts as outside.
     */
    private boolean isInsideSaveDir(File file) {
        try {
            String base = new File(saveDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            // Adding the separator means the file must sit under the folder, and a sibling folder
            // whose name merely starts with the same text does not match.
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载小视频
     *
     * @param uri
     */
    private void downloadVideo(String uri, final CustomCircleProgress progress, final ImageView playButton) {
        // Copied so that clicks on other rows, which overwrite fileName, cannot change the name
        // used for this download or its cleanup.
        final String downloadName = fileName;
        // The file is requested with POST and written to the save folder under the copied name.
        DownloadRequest request = new DownloadRequest(uri, RequestMethod.POST, saveDir, downloadName, false, true);
        // Each download gets its own queue, which is stopped in onFinish, onDownloadError or onCancel.
        final DownloadQueue queue = NoHttp.newDownloadQueue();
        // The value 2 is the request's what code, which NoHttp hands back to each callback below.
        queue.add(2, request, new SimpleDownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                super.onDownloadError(what, exception);
                // Deletes any partial file so a later click does not find it and try to play an
                // incomplete video.
                new File(saveDir + "/" + downloadName).delete();
                playButton.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                ToastBuilder.instance.showShortText("下载失败").show();
                queue.stop();
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                super.onStart(what, isResume, rangeSize, responseHeaders, allCount);
                progress.setStatus(CustomCircleProgress.Status.Starting);
                playButton.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int what, int progress2, long fileCount, long speed) {
                super.onProgress(what, progress2, fileCount, speed);
                // The callback's progress2 parameter is named so to avoid shadowing the captured
                // progress view it is written into.
                progress.setProgress(progress2);
                Log.e("pro", progress2 + "%");
            }

            @Override
            public void onFinish(int what, String filePath) {
                super.onFinish(what, filePath);
                // On completion the progress view is hidden and the play button shown again, so
                // the next click finds the file and plays it.
                progress.setStatus(CustomCircleProgress.Status.End);
                progress.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                queue.stop();
            }

            // Restores the play button and deletes the partial file just as the error path does,
            // before stopping the queue.
            @Override
            public void onCancel(int what) {
                playButton.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                new File(saveDir + "/" + downloadName).delete();
                super.onCancel(what);
                queue.stop();
            }
        });
    }
}
