/*
 * Binds GroupUserListModel rows: the member's full name, and an avatar that Glide loads from the
 * server host joined with the row's picture path.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.GroupUserListModel;
import io.dcloud.H5D1FB38E.view.RoundImageView;

import java.util.List;

public class AdminAdapter extends BaseQuickAdapter<GroupUserListModel, BaseViewHolder> {

    private Context context;

    public AdminAdapter(int layoutResId, @Nullable List<GroupUserListModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupUserListModel item) {
        helper.setText(R.id.text, item.getUser_full_name());
        // The URL is plain concatenation, so getLx_picture must be a path relative to ipHost. Disk
        // caching is off, a failed load shows the default portrait, and dontAnimate puts the image
        // in place with no fade.
        Glide.with(context).load(new ApiUrls().ipHost + item.getLx_picture())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.rc_ic_def_coversation_portrait)
                .dontAnimate()
                .into((RoundImageView) helper.getView(R.id.dis_frienduri));

    }
}
