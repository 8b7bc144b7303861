/*
 * Binds referrer-detail rows by writing the item's full name, phone and Zc_time value into three
 * text views of a shared row layout, and logs Zc_time for each bound row.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.TuijianranDetailModel;
import io.dcloud.app.utils.LogUtils;

public class TuijianrenDetailAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be the nested RecommenderDetailedBean, not the outer TuijianranDetailModel;
        // any other type fails this cast.
        convertReferrerDetail(holder, (TuijianranDetailModel.RecommenderDetailedBean) item);
    }

    public TuijianrenDetailAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void convertReferrerDetail(BaseViewHolder holder, TuijianranDetailModel.RecommenderDetailedBean item) {
        holder.setText(R.id.lebaoshouyi_time, item.getUser_full_name());
        holder.setText(R.id.lebaoshouyi_number, item.getPhone());
        holder.setText(R.id.goneTextview, item.getZc_time());
        LogUtils.d(item.getZc_time()+"时间");
    }
}
