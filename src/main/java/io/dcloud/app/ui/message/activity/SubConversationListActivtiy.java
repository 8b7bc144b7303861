/*
 * Hosts the RongCloud IM kit's sub-conversation list fragment in the rong_content frame and titles
 * the screen from the launching intent. The fragment is added first, so the list appears even when
 * the intent carries no data URI. The title then comes from that URI's "type" query parameter.
 * Tapping the back area calls onBackPressed.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.utils.ToolbarUtils;
import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.SubConversationListFragment;
import io.rong.imkit.widget.adapter.SubConversationListAdapter;

public class SubConversationListActivtiy extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.toolbar_convenience)
    Toolbar mToolbarConvenience;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rong_content)
    FrameLayout mRongContent;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subconversationlist;
    }

    @Override
    protected void initView() {
        ToolbarUtils.initToolbar(this, mToolbarConvenience);
        /**
         * 显示SubConversationListFragment
         */
        SubConversationListFragment fragment = new SubConversationListFragment();
        // The adapter is built from the IM kit's shared RongContext instance.
        fragment.setAdapter(new SubConversationListAdapter(RongContext.getInstance()));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.rong_content, fragment);
        // commit schedules the transaction, so the fragment is attached asynchronously rather than
        // at this line.
        fragmentTransaction.commit();

        /**
         * 设置ToolBar标题
         */
        Intent intent = getIntent();
        // Without a data URI, the title keeps whatever the layout defines; the fragment has
        // already been added above.
        if (intent.getData() == null) return;
        String type = intent.getData().getQueryParameter("type");
        // A missing "type" leaves the title unchanged; matching is exact and case-sensitive, so
        // "?type=group" selects the group title while "Group" or "customer" fall through to the
        // default one.
        if (type != null) {
            if (type.equals("group")) {
                mTvTitle.setText(R.string.de_actionbar_sub_group);
            } else if (type.equals("private")) {
                mTvTitle.setText(R.string.de_actionbar_sub_private);
            } else if (type.equals("discussion")) {
                mTvTitle.setText(R.string.de_actionbar_sub_discussion);
            } else if (type.equals("system")) {
                mTvTitle.setText(R.string.de_actionbar_sub_system);
            } else {
                mTvTitle.setText(R.string.de_actionbar_sub_defult);
            }
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
