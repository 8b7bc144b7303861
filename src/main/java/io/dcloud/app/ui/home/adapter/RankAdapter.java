/*
 * Binds ranking rows from IndexWeekRankModel items and highlights the row whose user_id matches
 * the user id read from PreferenceStore when the adapter is built. The first bind captures the
 * default text colours of the position, name and amount views. Every non-matching row gets those
 * colours back, so a recycled view that was highlighted before is reset.
 */
package io.dcloud.app.ui.home.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.IndexWeekRankModel;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.PreferenceStore;

public class RankAdapter extends BaseQuickAdapter {

    /**
     * Read once in the constructor; an empty value means no row is highlighted.
     */
    private String currentUserId;
    /**
     * Captured from the first bound row and reused for every later one, so all rows are taken to
     * share the same layout colours.
     */
    private ColorStateList defaultPositionColors;
    private ColorStateList defaultNameColors;
    private ColorStateList defaultJineColors;

    public RankAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        currentUserId = PreferenceStore.getInstance().getString("user_id", "");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        IndexWeekRankModel model = (IndexWeekRankModel) o;
        bindRankItem(baseViewHolder, model);
    }

    protected void bindRankItem(BaseViewHolder baseViewHolder, IndexWeekRankModel model) {
        // The position text is the model's row number, not the adapter position.
        baseViewHolder.setText(R.id.rank_position, model.getRowNum());
        // The capture runs before any highlight colour is set, so on the first bind it records the
        // layout's own colours.
        if (defaultPositionColors == null) {
            defaultPositionColors = ((TextView) baseViewHolder.getView(R.id.rank_position)).getTextColors();
            defaultNameColors = ((TextView) baseViewHolder.getView(R.id.rank_name)).getTextColors();
            defaultJineColors = ((TextView) baseViewHolder.getView(R.id.rank_jifen)).getTextColors();
        }

        ImageView imageView = baseViewHolder.getView(R.id.rank_headimg);
        ImageLoader.load(mContext, imageView, new ApiUrls().ipHost + model.getLx_picture());
        baseViewHolder.setText(R.id.rank_name, model.getUser_full_name());
        // Non-matching rows show jine as given, while the matching row below shows it rounded with
        // %.0f; "88.5" becomes 89 only on the user's own row.
        baseViewHolder.setText(R.id.rank_jifen, model.getJine());
        // The isEmpty guard stops an empty stored id from matching a model whose user_id is also
        // empty.
        if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(model.getUser_id())) {
            TextView tvposition = baseViewHolder.getView(R.id.rank_position);
            tvposition.setTextColor(Color.parseColor("#ff6644"));
            baseViewHolder.setText(R.id.rank_position,
                    model.getRowNum());

            TextView tvname = baseViewHolder.getView(R.id.rank_name);
            tvname.setTextColor(Color.parseColor("#ff6644"));
            baseViewHolder.setText(R.id.rank_name,
                    model.getUser_full_name());

            TextView tvjine= baseViewHolder.getView(R.id.rank_jifen);
            tvjine.setTextColor(Color.parseColor("#ff6644"));
            baseViewHolder.setText(R.id.rank_jifen, String.format("%.0f", Double.valueOf(model.getJine())));
        } else {
            ((TextView) baseViewHolder.getView(R.id.rank_position)).setTextColor(defaultPositionColors);
            ((TextView) baseViewHolder.getView(R.id.rank_name)).setTextColor(defaultNameColors);
            ((TextView) baseViewHolder.getView(R.id.rank_jifen)).setTextColor(defaultJineColors);
        }
    }
}
