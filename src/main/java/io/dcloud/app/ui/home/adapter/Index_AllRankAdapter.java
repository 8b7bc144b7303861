/*
 * Binds IndexWeekRankModel entries into ranking rows of the index_allrank_* views: a picture whose
 * path is prefixed with ApiUrls ipHostPort51, the getUser_full_name() text, and the getJine()
 * amount rounded to a whole number.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.IndexWeekRankModel;
import io.dcloud.app.utils.ImageLoader;

public class Index_AllRankAdapter extends BaseQuickAdapter<IndexWeekRankModel, BaseViewHolder> {



    public Index_AllRankAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexWeekRankModel item) {
        bindAllRankItem(helper, item);
    }

    protected void bindAllRankItem(BaseViewHolder helper, IndexWeekRankModel weekRankModel) {
        ImageView index_allrank_image = helper.getView(R.id.index_allrank_image);
        ImageLoader.load(mContext, index_allrank_image, new ApiUrls().ipHostPort51 + weekRankModel.getLx_picture());
        helper.setText(R.id.index_allrank_name, weekRankModel.getUser_full_name());
        // "%.0f" prints no decimals and rounds half up, so 1234.5 shows "1235" and 99.4 shows
        // "99"; getJine() must be a float or double value for this format.
        helper.setText(R.id.index_allrank_jifen, String.format("%.0f", weekRankModel.getJine()));
    }
}
