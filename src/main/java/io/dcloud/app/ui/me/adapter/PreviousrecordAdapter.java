/*
 * Lists LeBaoShouyiModel entries as past periods, each showing p_time with a "期" suffix and a play
 * icon. Tapping the icon inflates previousrecord_popwindow into a new full-screen PopupWindow and
 * shows it below the row's previousrecord_location view. No field of the item is passed into the
 * popup.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.LeBaoShouyiModel;

public class PreviousrecordAdapter extends BaseQuickAdapter<LeBaoShouyiModel, BaseViewHolder> {

    public PreviousrecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeBaoShouyiModel item) {
        bindPreviousRecord(helper, item);
    }

    protected void bindPreviousRecord(BaseViewHolder helper, LeBaoShouyiModel item) {
        helper.setText(R.id.previousrecord_data, item.getP_time() + "期");

        // Declared final so the click listener can use this row's view as the anchor.
        final View location = helper.getView(R.id.previousrecord_location);
        ImageView dingxiang = helper.getView(R.id.previousrecord_push);
        dingxiang.setBackgroundResource(R.drawable.play_video);
        dingxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap inflates a new content view and builds a new window; nothing is reused
                // between taps.
                View contentView = LayoutInflater.from(mContext).inflate(
                        R.layout.previousrecord_popwindow, null);
                // Setting the third argument to true makes the popup focusable, so it receives key
                // events such as back.
                final PopupWindow popupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                        true);

                popupWindow.setTouchable(true);
                // 设置弹出窗体的背景
                popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));

                // 设置弹出窗体动画效果
                popupWindow.setAnimationStyle(R.style.pop_bottom);
                // Touches outside the popup do not dismiss it; with MATCH_PARENT in both
                // directions there is little outside area anyway.
                popupWindow.setOutsideTouchable(false);
                // Anchors the popup's top-left corner to the bottom-left corner of the location
                // view.
                popupWindow.showAsDropDown(location);


            }
        });

    }
}
