/*
 * Drives the income step. initView wires the six option images to one click handler and picks the
 * header picture from the sex in AppDataCache. Each click turns the view id into an income code
 * held in selection, passes it to setIncome and then opens RegisterActivity5.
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

public class RegisterActivity4 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.shouru1)
    ImageView shouru1;

    /**
     * There is no shouru2 field; the six options are shouru1 and shouru3 to shouru7.
     */
    @BindView(R.id.shouru3)
    ImageView shouru3;

    @BindView(R.id.shouru4)
    ImageView shouru4;

    @BindView(R.id.shouru5)
    ImageView shouru5;

    @BindView(R.id.shouru6)
    ImageView shouru6;

    @BindView(R.id.shouru7)
    ImageView shouru7;
    @BindView(R.id.head_shouru)
    ImageView head_shouru;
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
        return R.layout.fragment_register4;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("");
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        shouru1.setOnClickListener(this);
        shouru3.setOnClickListener(this);
        shouru4.setOnClickListener(this);
        shouru5.setOnClickListener(this);
        shouru6.setOnClickListener(this);
        shouru7.setOnClickListener(this);
        // A match on the stored sex value shows man_head; any other value shows girl_head.
        if (AppDataCache.getInstance().getSex().equals("男")) {
            head_shouru.setImageResource(R.drawable.man_head);
        } else {
            head_shouru.setImageResource(R.drawable.girl_head);
        }
    }

    @Override
    public void onClick(View view) {
        // The label is overwritten by the option's code, which is what gets stored
        switch (view.getId()) {
            // The codes for shouru1 to shouru7 are 1, 2, 20, 21, 22 and 23; example: tapping
            // shouru5 stores "21".
            case R.id.shouru1:
                selection = "4000元以下";
                selection = "1";
                break;
            case R.id.shouru3:
                selection = "4001-6000元";
                selection = "2";
                break;
            case R.id.shouru4:
                selection = "6001-10000元";
                selection = "20";
                break;
            case R.id.shouru5:
                selection = "10001-20000元";
                selection = "21";
                break;
            case R.id.shouru6:
                selection = "20001-50000元";
                selection = "22";
                break;
            case R.id.shouru7:
                selection = "50001以上";
                selection = "23";
                break;
        }
        // Only the six option views call onClick and each has a case, so the code just picked is
        // what gets stored.
        AppDataCache.getInstance().setIncome(selection);
        // Opened only after setIncome, so the cache already holds the income code.
        startActivity(RegisterActivity5.class);
    }
}
