/*
 * Supplies a vlayout DelegateAdapter section that lists every Tab1InformationModel.DataBean entry
 * in one of two layouts, chosen by the entry's advertising value. getItemViewType() maps
 * advertising to a view type, and createItemHolder() inflates the matching layout. bindItem() then
 * branches on the same advertising value, so it only looks up view ids that exist in the inflated
 * layout. Plain items open NewDetailActivity and advertising items open
 * IndexGuanggaoDetailActivity, and both pass detail_id, lx_id and advertising as string extras.
 */
package io.dcloud.app.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.Tab1InformationModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.activity.NewDetailActivity;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class InformationAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutRes = -1;
    private int itemType = -1;
    List<Tab1InformationModel.DataBean> dataList;

    public InformationAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, List<Tab1InformationModel.DataBean> dataList, int itemType) {
        this.context = context;
        this.dataList = dataList;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutRes;
        this.itemType = itemType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder() only builds BaseViewHolder instances.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    /**
     * Types 0 and 1 come from getItemViewType(). The two layouts hold different view ids, so each
     * branch of bindItem() depends on the matching layout having been inflated here.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int type) {
        View view = null;
        BaseViewHolder holder = null;
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.index_tabtype_item, parent, false);
            holder = new BaseViewHolder(view);
        } else if (type == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.info_advertising, parent, false);
            holder = new BaseViewHolder(view);
        }
        return holder;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        // This branch must agree with getItemViewType(), which reads the same field: an entry with
        // advertising 0 was given index_tabtype_item, so only that layout's ids are looked up
        // below.
        if (dataList.get(position).getAdvertising() == 0) {
            ((TextView) holder.getView(R.id.index_tab_dianzan)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.index_tab_share)).setVisibility(View.GONE);
            ImageView image = holder.getView(R.id.index_tab_imageview);
            ImageLoader.load(context, image, dataList.get(position).getLx_picture());

            ImageView xiangjinbii = holder.getView(R.id.info_jingbi);
            // Holders are recycled, so the badge is set or cleared on every bind. Without the null
            // branch, an item whose 是否收费 is not 1 could keep the badge from a paid item shown
            // earlier in the same view.
            if (dataList.get(position).get是否收费() == 1) {
                xiangjinbii.setBackgroundResource(R.drawable.xiangjingbi);
            } else {
                xiangjinbii.setBackground(null);
            }
            ((TextView) holder.getView(R.id.index_tab_title)).setText(dataList.get(position).getLx_name());
            ((TextView) holder.getView(R.id.index_tab_dianji)).setText(dataList.get(position).getNum() + "");
            ((TextView) holder.getView(R.id.index_tab_comment)).setText(dataList.get(position).get评论数量() + "");
            ((LinearLayout) holder.getView(R.id.info_item)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This branch runs only for advertising 0, so the advertising extra is always
                    // the String "0".
                    Intent intent = new Intent(context, NewDetailActivity.class);
                    intent.putExtra("detail_id", dataList.get(position).getDetailsid() + "");
                    intent.putExtra("lx_id", dataList.get(position).getLx_id() + "");
                    intent.putExtra("advertising", dataList.get(position).getAdvertising() + "");
                    context.startActivity(intent);
                }
            });
        } else if (dataList.get(position).getAdvertising() == 1) {
            ((TextView) holder.getView(R.id.index_info_headitem_title)).setText(dataList.get(position).getLx_name());
            ((TextView) holder.getView(R.id.index_info_dianji)).setText(dataList.get(position).getNum() + "");
            ((TextView) holder.getView(R.id.index_info_comment)).setText(dataList.get(position).get评论数量() + "");
            ImageView imageView = ((ImageView) holder.getView(R.id.image_info));
            // The same recycle rule as the plain branch applies: the background is cleared
            // whenever 是否收费 is not 1.
            if (dataList.get(position).get是否收费() == 1) {
                imageView.setBackgroundResource(R.drawable.xiangjingbi);
            } else {
                imageView.setBackground(null);
            }
            ImageView imageHead = ((ImageView) holder.getView(R.id.index_info_headitem_imageview));
            ImageLoader.load(context, imageHead, dataList.get(position).getLx_picture());
            ((LinearLayout) holder.getView(R.id.ll_head)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This branch runs only for advertising 1, so the advertising extra sent here
                    // is always "1".
                    Intent intent = new Intent(context, IndexGuanggaoDetailActivity.class);
                    intent.putExtra("detail_id", "" + dataList.get(position).getDetailsid());
                    intent.putExtra("advertising", "" + dataList.get(position).getAdvertising());
                    intent.putExtra("lx_id", "" + dataList.get(position).getLx_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    // 0: information item, 1: advertising item, -1: unsupported
    @Override
    public int getItemViewType(int position) {
        // getAdvertising() is read again on each call. For an entry at position 3 with advertising
        // 1, this returns 1, and createItemHolder() then inflates info_advertising.
        if (dataList.get(position).getAdvertising() == 0) {
            return 0;
        } else if (dataList.get(position).getAdvertising() == 1) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        // Unlike HotspotAdapter and VideoAdapter2, no cap of four applies here; every list entry
        // is counted.
        return dataList.size();
    }
}
