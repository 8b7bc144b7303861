/*
 * Binds TiyanguanTeHuiModel items into product rows: an image from ipHostPort51 plus the picture
 * path, the name, the subtitle, the current price to two decimals, and a bought count that falls
 * back to 0 when empty.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.TiyanguanTeHuiModel;
import io.dcloud.app.utils.ImageLoader;

public class TiYanGuanTeHuiAdapter extends BaseQuickAdapter {

    public TiYanGuanTeHuiAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        TiyanguanTeHuiModel item = (TiyanguanTeHuiModel) o;
        bindItem(baseViewHolder, item);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, TiyanguanTeHuiModel item) {
        ImageView imageView = baseViewHolder.getView(R.id.tiyanguan_item_image);
        // The picture path is appended to ipHostPort51, not ipHost.
        ImageLoader.load(mContext, imageView, new ApiUrls().ipHostPort51 + item.get分类图片());
        baseViewHolder.setText(R.id.tiyanguan_item_title, item.get商品名称());
        baseViewHolder.setText(R.id.tiyanguan_item_subtitle, item.get副标题());
        // The price text must parse as a double; "19.9" shows as 19.90.
        baseViewHolder.setText(R.id.tiyanguan_item_price, String.format("%.2f", Double.valueOf(item.get现价())));
        // An empty count shows as 0; calling equals on the getter's result requires it to be
        // non-null.
        if (item.get已购人数().equals("")) {
            baseViewHolder.setText(R.id.tiyanguan_item_buy, "0" + "人已购买");
        } else {
            baseViewHolder.setText(R.id.tiyanguan_item_buy, item.get已购人数() + "人已购买");
        }
    }
}
