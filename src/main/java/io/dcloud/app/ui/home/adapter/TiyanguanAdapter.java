/*
 * Binds IndexTiyanguanModel items into product rows: an image from ipHostPort51 plus the picture
 * path, the name, a price with a currency sign and two decimals, and a bought count.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.IndexTiyanguanModel;
import io.dcloud.app.utils.ImageLoader;

public class TiyanguanAdapter extends BaseQuickAdapter {


    public TiyanguanAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        IndexTiyanguanModel item = (IndexTiyanguanModel) o;
        bindItem(baseViewHolder, item);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, IndexTiyanguanModel item) {
        ImageView imageView = baseViewHolder.getView(R.id.index_tiyanguan_image);
        ImageLoader.load(mContext, imageView, new ApiUrls().ipHostPort51 + item.get分类图片());
        baseViewHolder.setText(R.id.index_tiyanguan_title, item.get商品名称());
        // A price of "5" shows as ￥5.00; text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        baseViewHolder.setText(R.id.index_tiyanguan_price, "￥" + String.format("%.2f", Double.valueOf(item.get现价())));
        // TextUtils.isEmpty treats both null and "" as no purchases and shows 0 in their place.
        if (TextUtils.isEmpty(item.get已购人数())) {
            baseViewHolder.setText(R.id.index_tiyanguan_buynumber, "0" + "人已购买");
        } else {
            baseViewHolder.setText(R.id.index_tiyanguan_buynumber, item.get已购人数() + "人已购买");
        }
    }
}
