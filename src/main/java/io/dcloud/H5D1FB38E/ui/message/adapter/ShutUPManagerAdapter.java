/*
 * Casts each item to ShutUpManagerModel and hands it, with its row, to bindShutUp, which sets no
 * views, so each row shows its layout as inflated.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H5D1FB38E.model.ShutUpManagerModel;

import java.util.List;

public class ShutUPManagerAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindShutUp(baseViewHolder,(ShutUpManagerModel) o);
    }
    public ShutUPManagerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindShutUp(BaseViewHolder baseViewHolder, ShutUpManagerModel shutUpManagerModel) {

    }

}
