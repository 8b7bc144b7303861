/*
 * Binds TiYanGuanModel items into rows with an image from ipHost plus the item's picture path, a
 * fixed button label, and a line that wraps the item's sign-up count in fixed text.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.TiYanGuanModel;
import io.dcloud.app.utils.ImageLoader;

public class TiYanGuanBigAdapter extends BaseQuickAdapter {

    public TiYanGuanBigAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        TiYanGuanModel tiYanGuanModel = (TiYanGuanModel) o;
        bindItem(baseViewHolder, tiYanGuanModel);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, TiYanGuanModel item) {
        ImageView imageView = baseViewHolder.getView(R.id.datuangou_img);
        // Uses ipHost, whereas TiYanGuanTeHuiAdapter and TiyanguanAdapter build image addresses
        // from ipHostPort51.
        ImageLoader.load(mContext, imageView, new ApiUrls().ipHost + item.get团购分类图());
        baseViewHolder.setText(R.id.button_join,"立即参加");
        baseViewHolder.setText(R.id.join_num,"已有"+item.get报名人数()+"人报名");
    }
}
