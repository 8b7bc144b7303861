/*
 * Binds GroupDetailModel rows for a group list: the group name, the group type in the intro field,
 * and the group picture loaded through ImageLoader.loadWithChatroomError.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.RoundImageView;

public class ChildAdapter extends BaseQuickAdapter<GroupDetailModel, BaseViewHolder> {

    public ChildAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailModel item) {
        RoundImageView rivhead = (RoundImageView) helper.getView(R.id.iv_head);
        TextView tvname = (TextView) helper.getView(R.id.tv_name);
        TextView tvnumber = (TextView) helper.getView(R.id.tv_pnum);
        TextView tvjieshao = (TextView) helper.getView(R.id.tv_jieshao);

        tvname.setText(item.getGroup_name());
        // The count field is cleared on every bind, so a recycled row never keeps text from an
        // earlier item.
        tvnumber.setText("");
        tvjieshao.setText(item.getGroup_type());

        ImageLoader.loadWithChatroomError(mContext, rivhead, item.getGroup_picture());

    }
}
