/*
 * Drives the occupation step. initView wires the eight option images to one click handler and
 * picks the header picture from the sex stored in AppDataCache. Each click maps the view id to an
 * occupation code held in selection, logs it, passes it to setOccupation and opens
 * RegisterActivity4. Unlike the age step, no view is swapped when an option is picked.
 */
package io.dcloud.app.ui.main.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import io.dcloud.app.AppDataCache;
import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.LogUtils;

public class RegisterActivity3 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.zhiye1)
    ImageView zhiye1;

    @BindView(R.id.zhiye2)
    ImageView zhiye2;

    @BindView(R.id.zhiye3)
    ImageView zhiye3;

    @BindView(R.id.zhiye4)
    ImageView zhiye4;

    @BindView(R.id.zhiye5)
    ImageView zhiye5;

    @BindView(R.id.zhiye6)
    ImageView zhiye6;

    @BindView(R.id.zhiye7)
    ImageView zhiye7;

    /**
     * There is no zhiye8 field; the eight options are zhiye1 to zhiye7 plus zhiye9.
     */
    @BindView(R.id.zhiye9)
    ImageView zhiye9;
    @BindView(R.id.head_occ)
    ImageView head_occ;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Written only in onClick; it keeps its last value between clicks and is null until the first.
     */
    private String selection;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register3;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("");
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        zhiye1.setOnClickListener(this);
        zhiye2.setOnClickListener(this);
        zhiye3.setOnClickListener(this);
        zhiye4.setOnClickListener(this);
        zhiye5.setOnClickListener(this);
        zhiye6.setOnClickListener(this);
        zhiye7.setOnClickListener(this);
        // With this line all eight option views route to onClick, and each of them has a case
        // there.
        zhiye9.setOnClickListener(this);
        // A match on the stored sex value shows man_head; any other value shows girl_head.
        if (AppDataCache.getInstance().getSex().equals("男")) {
            head_occ.setImageResource(R.drawable.man_head);
        } else {
            head_occ.setImageResource(R.drawable.girl_head);
        }
    }

    @Override
    public void onClick(View view) {
        // The label is overwritten by the option's code, which is what gets stored
        switch (view.getId()) {
            case R.id.zhiye1:
                selection = "自由职业者";
                selection = "30";
                break;
            // Example: tapping zhiye2 leaves selection at "28", which is then logged and stored.
            case R.id.zhiye2:
                selection = "学生";
                selection = "28";
                break;
            case R.id.zhiye3:
                selection = "其他职业";
                selection = "31";
                break;
            case R.id.zhiye4:
                selection = "私营业主";
                selection = "29";
                break;
            case R.id.zhiye5:
                selection = "企业中高层管理人员";
                selection = "27";
                break;
            case R.id.zhiye6:
                selection = "企业职员";
                selection = "26";
                break;
            case R.id.zhiye7:
                selection = "科研单位员工";
                selection = "25";
                break;
            // The codes for zhiye1 to zhiye9 are 30, 28, 31, 29, 27, 26, 25 and 24; they do not
            // follow view order, so keep each code beside its case.
            case R.id.zhiye9:
                selection = "公务员";
                selection = "24";
                break;
        }
        // Only the eight option views call onClick and each has a case, so selection always holds
        // the code just picked.
        LogUtils.d(selection);
        AppDataCache.getInstance().setOccupation(selection);
        // Opened after setOccupation, so the cache already holds the code.
        startActivity(RegisterActivity4.class);
    }
}
