/*
 * Binds rows of LookPhotoUtils items so that tapping a row opens LookBigPhotoActivity with the
 * image URLs of all items, a phone number and the tapped row's index.
 */
package io.dcloud.app.ui.home.activity.convenience;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.app.ui.home.activity.LookBigPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class LookPhotoAdapter extends BaseQuickAdapter<LookPhotoUtils, BaseViewHolder> {
    /**
     * One field is shared by all rows and overwritten on every bind, so when a row is clicked it
     * holds the last item's tel.
     */
    String phone;

    public LookPhotoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LookPhotoUtils item) {
        final List<String> imgUrls = new ArrayList<>();
        // The URL list for the whole data set is rebuilt on each bind so that the viewer can page
        // through every image.
        for (int i = 0; i < mData.size(); i++) {
            imgUrls.add(mData.get(i).getImgUrl());
            phone = mData.get(i).gettel();
        }
        LinearLayout linearLayout=helper.getView(R.id.wanttopoint);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The data index is the layout position minus the header count; with one header,
                // position 3 opens image 2. mContext must be an Activity for this cast to work.
                LookBigPhotoActivity.startImagePagerActivity((Activity) mContext, (ArrayList<String>) imgUrls,phone,
                        helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
    }
}
