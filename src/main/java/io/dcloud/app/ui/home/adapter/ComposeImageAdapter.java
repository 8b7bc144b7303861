/*
 * Shows the images picked for a post as RecyclerView rows followed by one add footer. Binding an
 * image row compresses its file with Luban and hands the result to Glide for that row. The row's
 * delete icon removes the media and calls DeleteListener, and the footer calls
 * FooterClickListener. addMedias appends picks up to a total of five, and getItemCount and
 * getItemViewType together decide whether and where the footer appears. getMedias returns the live
 * list and setMedias replaces it, so outside code and the adapter share one list.
 */
package io.dcloud.app.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.dcloud.app.R;
import io.dcloud.app.utils.ToastBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ComposeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder; any other value
     * would make onCreateViewHolder return a null holder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private ArrayList<BaseMedia> medias = new ArrayList<>();
    private Context context;
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    private View currentView;
    private FooterClickListener footerListener;
    private DeleteListener deleteListener;
    
    public ComposeImageAdapter(Context context){
        this.context = context;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_ITEM) {
            currentView = LayoutInflater.from(context).inflate(R.layout.compose_idea_img_item, parent, false);
            holder = new ItemViewHolder(currentView);
        }else if(viewType == TYPE_FOOTER) {
            currentView = LayoutInflater.from(context).inflate(R.layout.compose_idea_img_footerview, parent, false);
            holder = new FooterViewHolder(currentView);
        }
        return holder;
    }

    public ArrayList<BaseMedia> getMedias(){
        return medias;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemViewHolder) {
            // The path is stored on the holder so the asynchronous compression callback can check
            // whether the holder still shows this image.
            final String path = medias.get(position).getPath();
            ((ItemViewHolder)holder).path = path;
            // Compression finishes after bind returns, so onSuccess may arrive once the holder has
            // been rebound. onStart and onError do nothing, so a failed compression leaves the row
            // without the new image.
            top.zibin.luban.Luban.with(context).load(new File(path)).setCompressListener(new top.zibin.luban.OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // A holder rebound to another image meanwhile keeps that one.
                    if (!path.equals(((ItemViewHolder)holder).path)) {
                        return;
                    }
                    // Glide caches both source and result on disk, and the default drawable shows
                    // while loading and on failure.
                    Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.message_image_default).error(R.drawable.message_image_default).dontAnimate().into(((ItemViewHolder)holder).imageView);
                }

                @Override
                public void onError(Throwable e) {

                }
            }).launch();

            ((ItemViewHolder)holder).deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time. The full rebind after removal
                    // refreshes the captured positions, and drops the footer with the last image.
                    medias.remove(position);
                    notifyDataSetChanged();
                    // Called with no null check, so setDeleteListener must have been called before
                    // any delete tap.
                    deleteListener.deleteViewClick();
                }
            });
        } else if(holder instanceof FooterViewHolder) {
            ((FooterViewHolder)holder).addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Likewise, setFooterListener must have been called before the footer is
                    // tapped.
                    footerListener.OnFooterViewClick();
                }
            });
        }
    }
    
    // the add footer is shown while there are fewer than 9 images
    @Override
    public int getItemCount() {
        // Worked cases: 3 medias give 4 rows, the last being the footer; exactly 9 give 9 rows and
        // no footer; 0 or more than 9 give no rows at all, so an empty list shows not even the add
        // footer.
        if(medias != null && medias.size() > 0 && medias.size() < 9){
            return medias.size() + 1;
        } else {
            if(medias != null && medias.size() == 9){
                return medias.size();
            } else {
                return 0;
            }
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        // The slot just past the last image is the footer: with 3 medias, positions 0 to 2 are
        // items and 3 is TYPE_FOOTER. With 9 medias, position 9 is never asked for, since
        // getItemCount stops at 9.
        return medias.size() > 0 && position == medias.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * The caller's list becomes the adapter's own without a copy and without a change
     * notification.
     */
    public void setMedias(ArrayList<BaseMedia> list){
        this.medias = list;
    }

    
    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        
        public ImageView imageView;
        public ImageView deleteView;
        /**
         * Path last bound to this holder, compared against in the compression callback.
         */
        public String path;
        public ItemViewHolder(View view) {
            super(view);
            imageView = (ImageView)view.findViewById(R.id.imageitem);
            deleteView = (ImageView)view.findViewById(R.id.deleteitem);
        }
        
    }
    
    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        
        public ImageView addView;
        public FooterViewHolder(View view) {
            super(view);
            addView = (ImageView)view.findViewById(R.id.addpic);
        }
        
    }
    
    public void setFooterListener(FooterClickListener listener){
        this.footerListener = listener;
    }
    
    public void setDeleteListener(DeleteListener listener){
        this.deleteListener = listener;
    }
    
    public interface FooterClickListener{
        public void OnFooterViewClick();
    }
    
    public interface DeleteListener{
        public void deleteViewClick();
    }

    public void addMedias(List<BaseMedia> list) {
        // The limit counts held plus new images: with 3 held, adding 2 passes (5) but adding 3
        // fails (6). A failing batch is rejected whole and only a short toast is shown.
        if (list.size() + medias.size() <= 5) {
            if (list.size() > 0) {
                if (medias == null) {
                    medias = new ArrayList<>();
                }
                medias.addAll(list);
            }
            // Rebinds every row, as the footer appears with the first images. An empty list still
            // notifies.
            notifyDataSetChanged();
        }else {
            ToastBuilder.instance.showShortText("不能超过5张").show();
        }
    }
    
}
