/*
 * Binds VideoModel.DataBean items into rows with a cover image loaded from the front-page value,
 * the name, and two counts shown as text.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.VideoModel;
import io.dcloud.app.utils.ImageLoader;

public class VideoAdapter extends BaseQuickAdapter {

    public VideoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        VideoModel.DataBean dataBean = (VideoModel.DataBean) o;
        bindItem(baseViewHolder,dataBean);
    }

    protected void bindItem(BaseViewHolder baseViewHolder,VideoModel.DataBean dataBean) {
        ImageView imgIcon = baseViewHolder.getView(R.id.video_image);
        // The front-page value is passed to ImageLoader without a host prefix, unlike the ranking
        // adapters.
        ImageLoader.load(mContext,imgIcon,dataBean.getFrontPage());

        baseViewHolder.setText(R.id.video_content,dataBean.getLx_name());
        // Concatenating with "" turns each count into a String whatever its type, so setText
        // always receives text.
        baseViewHolder.setText(R.id.video_look,dataBean.getNumber()+"");
        baseViewHolder.setText(R.id.video_comment,dataBean.get评论数量()+"");
    }
}
