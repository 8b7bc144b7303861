/*
 * Binds the rows of a ranking list from IndexWeekRankModel items: an avatar from the server host
 * plus the picture path, the full name, and the jine amount rounded to a whole number. Rows at the
 * first five data positions also get a rank label from 1 to 5, each with its own fixed background
 * colour.
 */
package io.dcloud.app.ui.home.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.IndexWeekRankModel;
import io.dcloud.app.utils.ImageLoader;

public class MoreAllRankAdapter extends BaseQuickAdapter {

    public MoreAllRankAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be IndexWeekRankModel; any other type fails this cast.
        IndexWeekRankModel model = (IndexWeekRankModel) o;
        bindRankItem(baseViewHolder, model);
    }

    protected void bindRankItem (BaseViewHolder baseViewHolder, IndexWeekRankModel model) {
        ImageView imageView = baseViewHolder.getView(R.id.moreallrank_heagimg);
        // The picture field is a path appended to ipHost taken from a new ApiUrls.
        ImageLoader.load(mContext, imageView, new ApiUrls().ipHost + model.getLx_picture());
        baseViewHolder.setText(R.id.moreallrank_name, model.getUser_full_name());
        // getJine must parse as a double; "1234.6" shows as 1235, because %.0f rounds half up.
        baseViewHolder.setText(R.id.moreallrank_jifen, String.format("%.0f", Double.valueOf(model.getJine())));
        // Layout position minus the header count gives the data index, so headers do not shift the
        // ranking: with one header, layout position 1 is rank 1. Only indices 0 to 4 set the label
        // and colour here; other rows keep whatever the label view already holds.
        if (baseViewHolder.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            baseViewHolder.setText(R.id.all_tv_position, "1");

            TextView tvposition = baseViewHolder.getView(R.id.all_tv_position);
            tvposition.setBackgroundColor(Color.parseColor("#FF0000"));
        }
        if (baseViewHolder.getLayoutPosition() - getHeaderLayoutCount() == 1) {
            baseViewHolder.setText(R.id.all_tv_position, "2");

            TextView tvposition = baseViewHolder.getView(R.id.all_tv_position);
            tvposition.setBackgroundColor(Color.parseColor("#FFC125"));
        }
        if (baseViewHolder.getLayoutPosition() - getHeaderLayoutCount() == 2) {
            baseViewHolder.setText(R.id.all_tv_position, "3");

            TextView tvposition = baseViewHolder.getView(R.id.all_tv_position);
            tvposition.setBackgroundColor(Color.parseColor("#0000FF"));
        }
        if (baseViewHolder.getLayoutPosition() - getHeaderLayoutCount() == 3) {
            baseViewHolder.setText(R.id.all_tv_position, "4");

            TextView tvposition = baseViewHolder.getView(R.id.all_tv_position);
            tvposition.setBackgroundColor(Color.parseColor("#00EE00"));
        }
        if (baseViewHolder.getLayoutPosition() - getHeaderLayoutCount() == 4) {
            baseViewHolder.setText(R.id.all_tv_position, "5");

            TextView tvposition = baseViewHolder.getView(R.id.all_tv_position);
            tvposition.setBackgroundColor(Color.parseColor("#C4C4C4"));
        }
    }
}
