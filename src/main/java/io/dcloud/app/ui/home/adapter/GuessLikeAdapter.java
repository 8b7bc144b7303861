/*
 * Binds IndexvideoModel items into video rows: a subtitle, the thumbnail, the xiangjingbi icon
 * shown only when get是否收费() is the string "1", and three counters.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.IndexvideoModel;
import io.dcloud.app.utils.ImageLoader;

public class GuessLikeAdapter extends BaseQuickAdapter<IndexvideoModel, BaseViewHolder> {
    public GuessLikeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexvideoModel item) {
        bindGuessLikeItem(helper, item);
    }

    protected void bindGuessLikeItem(BaseViewHolder helper, IndexvideoModel videoModel) {
        helper.setText(R.id.video_subtitle, videoModel.getLx_name());
        ImageView index_rv_video_image = helper.getView(R.id.index_rv_video_image);
        // Unlike the adapters that add an ipHost prefix, this passes the picture value to
        // ImageLoader unchanged.
        ImageLoader.load(mContext, index_rv_video_image, videoModel.getLx_picture());
        ImageView jingbi = helper.getView(R.id.xiangjinbi_imageview1);
        // The drawable is set on every bind and both branches set visibility, so a recycled row
        // never keeps the earlier item's state: "1" shows the icon, while "0" or any other text
        // hides it.
        jingbi.setBackgroundResource(R.drawable.xiangjingbi);
        if (videoModel.get是否收费().equals("1")) {
            jingbi.setVisibility(View.VISIBLE);
        } else {
            jingbi.setVisibility(View.GONE);
        }
        helper.setText(R.id.index_rv_dianji, videoModel.getNum())
                .setText(R.id.index_rv_dianzan, videoModel.get点赞数量())
                .setText(R.id.index_rv_share, videoModel.get转发数量());
    }
}
