/*
 * Supplies one vlayout DelegateAdapter section of up to four video cards built from
 * Tab1VideoModel.DataBean entries. Every position reports the constructor's viewType, so
 * createItemHolder() inflates layoutRes for each card. bindItem() fills the thumbnail, play icon,
 * title, click count and comment count. Every tap opens IndexGuanggaoDetailActivity, whatever the
 * entry's advertising value, and passes lx_id, detail_id and advertising as string extras.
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
import io.dcloud.H5D1FB38E.model.Tab1VideoModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class VideoAdapter2 extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutRes = -1;
    private int viewType = -1;
    List<Tab1VideoModel.DataBean> dataList;

    public VideoAdapter2(Context context, LayoutHelper layoutHelper, int layoutRes, List<Tab1VideoModel.DataBean> dataList, int viewType) {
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
        // The cast holds because createItemHolder() only builds BaseViewHolder instances.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int type) {
        // getItemViewType() always returns viewType, so every holder requested for this section
        // gets layoutRes inflated.
        return type == viewType
                ? new BaseViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false))
                : null;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        ImageView imageView = holder.getView(R.id.index_rv_video_image);
        ImageLoader.load(context, imageView, dataList.get(position).getLx_picture());
        ImageView xiangiingb = holder.getView(R.id.xiangjinbi_imageview1);
        ImageView play = holder.getView(R.id.play_iv);
        // The play icon is set and the badge hidden on every bind, so a recycled holder always
        // shows the same icons. The entry's 是否收费 value is never read here.
        play.setImageResource(R.drawable.play_video);
        xiangiingb.setVisibility(View.GONE);

        ((TextView) holder.getView(R.id.video_subtitle))
                .setText(dataList.get(position).getLx_name());
        ((TextView) holder.getView(R.id.index_rv_dianji)).setText(dataList.get(position).getNum() + "");
        ((TextView) holder.getView(R.id.index_rv_comment)).setText(dataList.get(position).get评论数量() + "");
        // The position is captured at bind time, but dataList is read only when the card is
        // tapped.
        holder.getView(R.id.video_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2;
                intent2 = new Intent(context, IndexGuanggaoDetailActivity.class);
                intent2.putExtra("lx_id", "" + dataList.get(position).getLx_id());
                // Concatenation turns each id into a string, so a detail id of 7 is sent as "7".
                intent2.putExtra("detail_id", "" + dataList.get(position).getDetailsid());
                intent2.putExtra("advertising", "" + dataList.get(position).getAdvertising());
                context.startActivity(intent2);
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
     * This reports at most four cards, and never more than dataList holds.
     */
    @Override
    public int getItemCount() {
        return Math.min(4, dataList.size());
    }
}
