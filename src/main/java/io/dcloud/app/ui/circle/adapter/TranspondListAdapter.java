/*
 * Binds a list of forwarding users; each row shows the name and a round avatar from the server
 * host plus the relative image path, with no click handling.
 */
package io.dcloud.app.ui.circle.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.TranspondModel;
import io.dcloud.app.utils.ImageLoader;

public class TranspondListAdapter extends BaseQuickAdapter<TranspondModel, BaseViewHolder> {
    public TranspondListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TranspondModel item) {
        bindItem(helper, item);
    }

    /**
     * Mirrors the avatar and name part of the feed adapter's binding.
     */
    protected void bindItem(final BaseViewHolder holder, final TranspondModel model) {
        ImageView head = holder.getView(R.id.iv_head);
        ImageLoader.loadCircle(mContext, head, new ApiUrls().ipHost + model.getHead_img());
        holder.setText(R.id.tv_name, model.getUser_name());
    }
}
