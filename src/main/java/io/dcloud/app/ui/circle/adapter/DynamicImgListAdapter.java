/*
 * Shows ValueHolder images in a list, loading each one from its getValue() URL. Tapping an image
 * opens BigImagePagerActivity with every URL in the adapter's data and the tapped image's index.
 */
package io.dcloud.app.ui.circle.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.hybrid.entity.ValueHolder;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.view.image.BigImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 动态图片列表
 */
public class DynamicImgListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder holder, Object item) {  //holder代表一个itemView  item代表itemView中的数据
        bindImage(holder, (ValueHolder) item);

    }

    public DynamicImgListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    protected void bindImage(final BaseViewHolder holder,
                             ValueHolder item) {
        // The full URL list is rebuilt from mData on every bind, so the pager always receives all
        // images in order.
        final List<String> urls = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            ValueHolder imgUrl = (ValueHolder) mData.get(i);
            urls.add(imgUrl.getValue());

        }

        ImageView iv = holder.getView(R.id.iv);
        ImageLoader.load(mContext, iv, item.getValue());

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Subtracting the header count turns a layout position into a data index: with one
                // header, position 3 becomes index 2. The cast requires mContext to be an
                // Activity.
                BigImagePagerActivity.start((Activity) mContext, (ArrayList<String>) urls, holder.getLayoutPosition() - getHeaderLayoutCount()); //图片详情


            }
        });

    }



}
