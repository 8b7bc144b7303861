/*
 * Drives the age step of the registration flow. initView wires all ten option views to one click
 * handler and picks the header picture from the sex already held in AppDataCache. onClick keeps at
 * most one option highlighted: every branch sets the visibility of all ten views itself, so an
 * earlier pick never carries over. Only a plain view's branch writes an age and moves on. Tapping
 * a highlighted twin only restores all five pairs to their plain look.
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

/**
 * Second registration step. Each of the five age options is drawn as a pair of views: a plain one
 * and its "_h" twin. Picking a plain view stores that option's age code through
 * AppDataCache.getInstance() and opens RegisterActivity3.
 */
public class RegisterActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Plain form of the first age option; tapping it selects the option and leaves the screen.
     */
    @BindView(R.id.iv_b01)
    ImageView iv_b01;

    @BindView(R.id.iv_b02)
    ImageView iv_b02;

    @BindView(R.id.iv_b03)
    ImageView iv_b03;

    @BindView(R.id.iv_b04)
    ImageView iv_b04;

    @BindView(R.id.iv_b05)
    ImageView iv_b05;

    /**
     * Twin that onClick shows in place of iv_b01 once the first option is picked; tapping it
     * clears the highlight without storing anything.
     */
    @BindView(R.id.iv_b01_h)
    ImageView iv_b01_h;

    @BindView(R.id.iv_b02_h)
    ImageView iv_b02_h;

    @BindView(R.id.iv_b03_h)
    ImageView iv_b03_h;

    @BindView(R.id.iv_b04_h)
    ImageView iv_b04_h;

    @BindView(R.id.iv_b05_h)
    ImageView iv_b05_h;
    /**
     * Header picture, set in initView from the stored sex.
     */
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    /**
     * Made transparent in initView, so only its back icon shows.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected View getLayoutView() {
        // No prebuilt view is returned; the layout is supplied only as the resource id in
        // getLayoutId.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold all twelve ids bound above, or the required lookups in
        // RegisterActivity2_ViewBinding fail.
        return R.layout.fragment_register2;
    }

    @Override
    protected void initView() {
        // Every line here dereferences bound fields, so the binding must already have filled them.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Blanks the shared title view, so this step shows no title text.
        getmCustomTitleTextView().setText("");
        // ARGB with zero alpha, so the toolbar is fully transparent over the layout behind it.
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        // Plain views and twins share this activity as listener; onClick tells them apart only by
        // view id.
        iv_b01.setOnClickListener(this);
        iv_b01_h.setOnClickListener(this);
        iv_b02.setOnClickListener(this);
        iv_b02_h.setOnClickListener(this);
        iv_b03.setOnClickListener(this);
        iv_b03_h.setOnClickListener(this);
        iv_b04.setOnClickListener(this);
        iv_b04_h.setOnClickListener(this);
        iv_b05.setOnClickListener(this);
        iv_b05_h.setOnClickListener(this);
        // A match on the stored sex value shows man_head; any other value shows girl_head.
        if (AppDataCache.getInstance().getSex().equals("男")) {
            iv_sex.setImageResource(R.drawable.man_head);
        } else {
            iv_sex.setImageResource(R.drawable.girl_head);
        }
    }

    @Override
    public void onClick(View view) {
        // Each case writes all ten visibilities, so the result does not depend on which option was
        // highlighted before.
        switch (view.getId()) {
            // Example: tapping iv_b01 hides it, shows iv_b01_h, resets pairs two to five to plain,
            // then hands "3" to setAge as its last call.
            case R.id.iv_b01:
                iv_b01.setVisibility(View.GONE);
                iv_b01_h.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                // The label is passed first and the numeric code second, so the code is the last
                // value given to setAge.
                AppDataCache.getInstance().setAge("18岁以下");
                AppDataCache.getInstance().setAge("3");
                // Called only after the age is written, so the cache already holds the choice when
                // the next step opens.
                startActivity(RegisterActivity3.class);
                break;
            // Deselect case: all five pairs return to plain, setAge is not called and whatever age
            // was written earlier stays in the cache.
            case R.id.iv_b01_h:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                break;
            case R.id.iv_b02:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.GONE);
                iv_b02_h.setVisibility(View.VISIBLE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                AppDataCache.getInstance().setAge("19到28岁");
                // The codes for options one to five are 3, 4, 5, 18 and 19; they are not
                // consecutive, so take each from its case rather than from the option's position.
                AppDataCache.getInstance().setAge("4");
                startActivity(RegisterActivity3.class);
                break;
            case R.id.iv_b02_h:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                break;
            case R.id.iv_b03:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.GONE);
                iv_b03_h.setVisibility(View.VISIBLE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                AppDataCache.getInstance().setAge("29到38岁");
                AppDataCache.getInstance().setAge("5");
                startActivity(RegisterActivity3.class);
                break;
            case R.id.iv_b03_h:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                break;
            case R.id.iv_b04:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.GONE);
                iv_b04_h.setVisibility(View.VISIBLE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                AppDataCache.getInstance().setAge("39到48岁");
                AppDataCache.getInstance().setAge("18");
                startActivity(RegisterActivity3.class);
                break;
            case R.id.iv_b04_h:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                break;
            case R.id.iv_b05:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.GONE);
                iv_b05_h.setVisibility(View.VISIBLE);
                AppDataCache.getInstance().setAge("49岁以上");
                AppDataCache.getInstance().setAge("19");
                startActivity(RegisterActivity3.class);
                break;
            // Same reset as the other twin cases; a view id outside the ten matches no case and
            // changes nothing.
            case R.id.iv_b05_h:
                iv_b01_h.setVisibility(View.GONE);
                iv_b01.setVisibility(View.VISIBLE);
                iv_b02.setVisibility(View.VISIBLE);
                iv_b02_h.setVisibility(View.GONE);
                iv_b03.setVisibility(View.VISIBLE);
                iv_b03_h.setVisibility(View.GONE);
                iv_b04.setVisibility(View.VISIBLE);
                iv_b04_h.setVisibility(View.GONE);
                iv_b05.setVisibility(View.VISIBLE);
                iv_b05_h.setVisibility(View.GONE);
                break;
        }
    }
}
