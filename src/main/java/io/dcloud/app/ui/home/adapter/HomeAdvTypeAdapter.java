/*
 * Shows AdvTypeModel.DataBean entries in one list with two row layouts chosen by each entry's
 * getAdvertising() value: 0 uses index_tabtype_item and 1 uses info_advertising. The same value
 * picks the binding branch in bindAdvItem and the screen a tap opens, NewDetailActivity for 0 and
 * IndexGuanggaoDetailActivity for 1. Both branches pass detail_id, advertising and lx_id as String
 * extras.
 */
package io.dcloud.app.ui.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.AdvTypeModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.ui.home.activity.NewDetailActivity;
import io.dcloud.app.utils.ImageLoader;

public class HomeAdvTypeAdapter extends BaseQuickAdapter<AdvTypeModel.DataBean, BaseViewHolder> {


    public HomeAdvTypeAdapter() {
        // super(null) selects the list constructor, since null cannot be an int layout id; row
        // layouts come from the delegate instead.
        super(null);

        // The view type of each entry is just its getAdvertising() value; the delegate must be set
        // before getMultiTypeDelegate() is called below, because registration acts on this
        // instance.
        setMultiTypeDelegate(new MultiTypeDelegate<AdvTypeModel.DataBean>() {
            @Override
            protected int getItemType(AdvTypeModel.DataBean dataBean) {
                return getAdvertisingType(dataBean);
            }

            protected int getAdvertisingType(AdvTypeModel.DataBean dataBean) {
                return dataBean.getAdvertising();
            }

        });
        // Only types 0 and 1 get a layout, and bindAdvItem likewise binds nothing for any other
        // value.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.index_tabtype_item)
                .registerItemType(1, R.layout.info_advertising);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvTypeModel.DataBean item) {
        bindAdvItem(helper, item);
    }

    protected void bindAdvItem(BaseViewHolder helper, final AdvTypeModel.DataBean dataBean) {
        // Type 0 rows hide the index_tab_dianzan and index_tab_share views and fill the picture,
        // title, click count and comment count.
        if (dataBean.getAdvertising() == 0) {
            TextView index_tab_dianzan = helper.getView(R.id.index_tab_dianzan);
            index_tab_dianzan.setVisibility(View.GONE);
            TextView index_tab_share = helper.getView(R.id.index_tab_share);
            index_tab_share.setVisibility(View.GONE);
            ImageView index_tab_imageview = helper.getView(R.id.index_tab_imageview);
            ImageLoader.load(mContext, index_tab_imageview, dataBean.getLx_picture());
            ImageView info_jingbi = helper.getView(R.id.info_jingbi);
            // get是否收费() is an int here; 1 sets the xiangjingbi drawable, and any other value
            // clears the background so a recycled row does not keep the drawable of an earlier
            // entry.
            if (dataBean.get是否收费() == 1) {
                info_jingbi.setBackgroundResource(R.drawable.xiangjingbi);
            } else {
                info_jingbi.setBackground(null);
            }

            TextView index_tab_title = helper.getView(R.id.index_tab_title);
            index_tab_title.setText(dataBean.getLx_name());
            TextView index_tab_dianji = helper.getView(R.id.index_tab_dianji);
            // For a numeric count, appending "" turns it into text; an int passed straight to
            // TextView.setText would select the string-resource overload.
            index_tab_dianji.setText(dataBean.getNum() + "");
            TextView index_tab_comment = helper.getView(R.id.index_tab_comment);
            index_tab_comment.setText(dataBean.get评论数量() + "");
            LinearLayout ll = helper.getView(R.id.info_item);
            // dataBean is final so this listener reads the entry bound at this time; each bind
            // replaces the listener on the recycled view.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewDetailActivity.class);
                    // All three extras are put as Strings, e.g. a detailsid of 42 becomes "42".
                    intent.putExtra("detail_id", dataBean.getDetailsid() + "");
                    intent.putExtra("advertising", dataBean.getAdvertising() + "");
                    intent.putExtra("lx_id", dataBean.getLx_id() + "");
                    mContext.startActivity(intent);
                }
            });

        } else if (dataBean.getAdvertising() == 1) {
            TextView index_info_headitem_title = helper.getView(R.id.index_info_headitem_title);
            index_info_headitem_title.setText(dataBean.getLx_name());
            TextView index_info_dianji = helper.getView(R.id.index_info_dianji);
            index_info_dianji.setText(dataBean.getNum() + "");
            TextView index_info_comment = helper.getView(R.id.index_info_comment);
            index_info_comment.setText(dataBean.get评论数量() + "");
            ImageView image_info = helper.getView(R.id.image_info);
            if (dataBean.get是否收费() == 1) {
                image_info.setBackgroundResource(R.drawable.xiangjingbi);
            } else {
                image_info.setBackground(null);
            }

            ImageView index_info_headitem_imageview = helper.getView(R.id.index_info_headitem_imageview);
            ImageLoader.load(mContext, index_info_headitem_imageview, dataBean.getLx_picture());
            LinearLayout ll = helper.getView(R.id.ll_head);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Carries the same three String extras as the type 0 branch, only in a
                    // different order.
                    Intent intent = new Intent(mContext, IndexGuanggaoDetailActivity.class);
                    intent.putExtra("lx_id", dataBean.getLx_id() + "");
                    intent.putExtra("detail_id", dataBean.getDetailsid() + "");
                    intent.putExtra("advertising", dataBean.getAdvertising() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
