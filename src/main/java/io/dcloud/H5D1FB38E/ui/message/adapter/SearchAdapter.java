/*
 * Binds group search results. Each row shows the group's avatar, name, number, parent group and
 * introduction.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.SearchModule;
import io.dcloud.H5D1FB38E.view.RoundImageView;

public class SearchAdapter extends BaseQuickAdapter
{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items are cast to SearchModule.DataBean, so the list must hold only that type.
        bindGroup(baseViewHolder, (SearchModule.DataBean) o);
    }
    public SearchAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindGroup(BaseViewHolder baseViewHolder, SearchModule.DataBean dataBean) {

                RoundImageView iv=(RoundImageView) baseViewHolder.getView(R.id.iv_head);

                TextView name=(TextView)baseViewHolder.getView(R.id.tv_name);

                // The number is appended to an empty string before setText, so it is shown as text
                // and not taken as a resource id.
                TextView num=(TextView)baseViewHolder.getView(R.id.tv_pnum);

                TextView jieshao=(TextView)baseViewHolder.getView(R.id.tv_jieshao);

                TextView muqun=(TextView)baseViewHolder.getView(R.id.muqun);

                //群名
               name.setText(dataBean.getSub_name());
                //群编号
               num.setText(dataBean.getNumber()+"");
        // A parent id that is null, or whose text is "0", counts as no parent group. Any other id
        // shows the parent's name from getMot_name.
        if (dataBean.getParent_id()==null||dataBean.getParent_id().toString().equals("0")){
            muqun.setText("母群：无");
        }else {
            muqun.setText("母群："+dataBean.getMot_name());
        }
               //群简介
               jieshao.setText(dataBean.getGroup_type());
        //图片显示
        Glide.with(mContext).load(dataBean.getGroup_picture())
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .placeholder( R.drawable.ic_image_loading )
                .error( R.drawable.default_chatroom )
                .dontAnimate()
                .into(iv);

    }
}
