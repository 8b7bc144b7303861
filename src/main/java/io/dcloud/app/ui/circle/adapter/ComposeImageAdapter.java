/*
 * Backs the image grid on a compose screen. Each picked media item is compressed with Luban and
 * then shown through Glide, and one add-picture footer cell follows the images. The list holds at
 * most nine items. addMedia refuses, with a toast, any batch that would go past nine, and at
 * exactly nine the footer is dropped. Deleting an image removes it, redraws the grid and notifies
 * the DeleteClickListener, while tapping the footer notifies the FooterClickListener. The host
 * reads the current selection back through getMediaList.
 */
package io.dcloud.app.ui.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import io.dcloud.app.R;
import io.dcloud.app.utils.ToastBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ComposeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view types returned by getItemViewType; for any other value onCreateViewHolder
     * returns null.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_FOOTER = TYPE_IMAGE + 1;

    /**
     * Holds only the most recently inflated row; each holder keeps its own view reference.
     */
    private View itemView;
    private FooterClickListener footerClickListener;
    private DeleteClickListener deleteClickListener;
    private Context context;
    /**
     * Starts empty, so getItemCount reports 0 and not even the footer shows until media is added.
     */
    private ArrayList<BaseMedia> mediaList = new ArrayList<>();

    public ComposeImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_IMAGE) {
            itemView = LayoutInflater.from(context).inflate(R.layout.compose_idea_img_item, parent, false);
            viewHolder = new ImageViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            itemView = LayoutInflater.from(context).inflate(R.layout.compose_idea_img_footerview, parent, false);
            viewHolder = new FooterViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * Returns the live field itself, so changes the caller makes to it show up on the next redraw.
     */
    public ArrayList<BaseMedia> getMediaList() {
        return mediaList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageViewHolder) {
            // Recording the path on the holder before compression starts gives the asynchronous
            // callback a value to compare against.
            final String path = mediaList.get(position).getPath();
            ((ImageViewHolder) holder).path = path;
            // 压缩图片后再显示
            Luban.with(context).load(new File(path)).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // A holder rebound to another image meanwhile keeps that one.
                    if (!path.equals(((ImageViewHolder) holder).path)) {
                        return;
                    }
                    // Both disk and memory caches are skipped, so each bind decodes the freshly
                    // compressed file; the default message image covers loading and failure alike.
                    Glide
                            .with(context)
                            .load(file)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .thumbnail(0.5f)
                            .placeholder(R.drawable.message_image_default)
                            .error(R.drawable.message_image_default)
                            .dontAnimate()
                            .into(((ImageViewHolder) holder).imageView);
                }

                // On a compression failure nothing is loaded into the holder's image view.
                @Override
                public void onError(Throwable e) {

                }
            }).launch();

            ((ImageViewHolder) holder).deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when this row was bound, then redraws
                    // everything so the footer and the remaining indices are recomputed.
                    mediaList.remove(position);
                    notifyDataSetChanged();
                    // Requires setDeleteClickListener to have been called before any delete tap.
                    deleteClickListener.deleteViewClick();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).addPicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    footerClickListener.OnFooterViewClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 items give 5 cells (4 images plus the footer), 9 items give 9 cells with no
        // footer, and an empty list gives 0.
        if (mediaList != null && mediaList.size() > 0 && mediaList.size() < 9)
            return mediaList.size() + 1;
        else if (mediaList != null && mediaList.size() == 9)
            return mediaList.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 items position 4 is the footer. With 9 items position 9 is never asked for
        // because the count is 9, so every cell is an image.
        return (mediaList.size() > 0 && position == mediaList.size()) ? TYPE_FOOTER : TYPE_IMAGE;
    }

    /**
     * Replaces the backing list by reference without notifying, so the caller has to trigger a
     * refresh.
     */
    public void setMediaList(ArrayList<BaseMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setFooterClickListener(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Example: 7 held plus 3 new is 10, which is refused with a toast and leaves the list
     * unchanged; 7 plus 2 is accepted. An empty batch still triggers a redraw.
     */
    public void addMedia(List<BaseMedia> mediaList) {
        if (mediaList.size() + this.mediaList.size() <= 9) {
            if (mediaList.size() > 0) {
                if (this.mediaList == null) {
                    this.mediaList = new ArrayList<>();
                }
                this.mediaList.addAll(mediaList);
            }
            notifyDataSetChanged();
        } else {
            ToastBuilder.instance.showShortText("不能超过9张").show();
        }
    }

    /**
     * Called after an image has been removed and the grid redrawn.
     */
    public interface DeleteClickListener {
        void deleteViewClick();
    }

    /**
     * Called when the footer is tapped; the adapter itself opens no picker, so the host must
     * supply media through addMedia.
     */
    public interface FooterClickListener {
        void OnFooterViewClick();
    }

    protected class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        /**
         * Path of the item last bound to this holder, checked by the compression callback.
         */
        public String path;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageitem);
            deleteView = (ImageView) itemView.findViewById(R.id.deleteitem);
        }
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        public ImageView addPicView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            addPicView = (ImageView) itemView.findViewById(R.id.addpic);
        }
    }
}
