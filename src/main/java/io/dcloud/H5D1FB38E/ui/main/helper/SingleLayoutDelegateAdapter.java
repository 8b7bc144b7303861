/*
 * A vlayout delegate sub-adapter that shows a fixed number of rows, all with one view type and one
 * layout resource, arranged by the LayoutHelper given at construction. Holders are created here.
 * Subclasses fill them by overriding bindViewHolder, which does nothing by default.
 */
package io.dcloud.H5D1FB38E.ui.main.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

public class SingleLayoutDelegateAdapter extends DelegateAdapter.Adapter {

    private Context context;

    private LayoutHelper layoutHelper;

    private int layoutId = -1;

    private int itemCount = -1;

    private int viewType = -1;


    public SingleLayoutDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType) {
        this.context = context;
        this.itemCount = itemCount;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever builds BaseViewHolder instances.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only the configured type gets a holder and any other type gets null. getItemViewType
        // reports this same type for every position, so rows of this adapter always match.
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context)
                    .inflate(layoutId, parent, false));
        }
        return null;
    }


    public void bindViewHolder(BaseViewHolder holder, int position){
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
