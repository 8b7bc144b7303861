/*
 * Supplies one section of a vlayout DelegateAdapter: up to four cards built from
 * Tab1HostpotModel.DataBean entries and placed by the LayoutHelper passed in. Every position
 * reports the single viewType given to the constructor, so createItemHolder() inflates layoutRes
 * for each card. bindItem() then fills the image, badge, title, click count and comment count from
 * the entry at that position. Tapping a card opens one of two detail activities, chosen by the
 * entry's advertising value, and passes its ids as string extras.
 */
package io.dcloud.app.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.Tab1HostpotModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.activity.NewDetailActivity;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class HotspotAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutRes = -1;
    private int viewType = -1;

    List<Tab1HostpotModel.DataBean> dataList;

    public HotspotAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, List<Tab1HostpotModel.DataBean> dataList, int viewType) {
        this.context = context;
        this.dataList = dataList;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutRes;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder() only ever builds BaseViewHolder instances.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    /**
     * getItemViewType() always returns viewType, so every holder this section asks for matches and
     * gets layoutRes inflated.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int type) {
        return type == viewType
                ? new BaseViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false))
                : null;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        ImageView imageView = holder.getView(R.id.index_rv_video_image);
        ImageLoader.load(context, imageView, dataList.get(position).getLx_picture());
        ImageView xiangiingb = holder.getView(R.id.xiangjinbi_imageview1);
        // The background is set on every bind, and visibility is set to VISIBLE only when 是否收费 is 1.
        // For other 是否收费 values the view is hidden.
        xiangiingb.setBackgroundResource(R.drawable.xiangjingbi);
        if (dataList.get(position).get是否收费() == 1) {
            xiangiingb.setVisibility(View.VISIBLE);
        } else {
            xiangiingb.setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.video_subtitle))
                .setText(dataList.get(position).getLx_name());
        ((TextView) holder.getView(R.id.index_rv_dianji)).setText(dataList.get(position).getNum() + "");
        ((TextView) holder.getView(R.id.index_rv_comment)).setText(dataList.get(position).get评论数量() + "");
        // The share counter is hidden on every bind, so a recycled holder never shows it either.
        holder.getView(R.id.index_rv_share).setVisibility(View.GONE);
        // The listener uses the position captured at bind time but reads dataList when tapped, so
        // it acts on whatever entry sits at that index at click time.
        holder.getView(R.id.video_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Advertising 0 opens NewDetailActivity; any other value, such as 1 or 2, opens
                // IndexGuanggaoDetailActivity.
                if (dataList.get(position).getAdvertising() == 0) {
                    intent = new Intent(context, NewDetailActivity.class);
                } else {
                    intent = new Intent(context, IndexGuanggaoDetailActivity.class);
                }
                // Each extra is built by string concatenation, so a detail id of 42 arrives as the
                // String "42", not as an int.
                intent.putExtra("detail_id", "" + dataList.get(position).getDetailsid());
                intent.putExtra("advertising", "" + dataList.get(position).getAdvertising());
                intent.putExtra("lx_id", "" + dataList.get(position).getLx_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same value, which matches the single layout that
        // createItemHolder() inflates.
        return viewType;
    }

    /**
     * This reports at most four cards, limited by the list size. Entries beyond the fourth are
     * never shown.
     */
    @Override
    public int getItemCount() {
        return Math.min(4, dataList.size());
    }
}
