/*
 * Lets the user switch ten interest tiles on and off and then submit the chosen set. Each click
 * inverts the tile's flag, swaps its image between the `_p` and `_n` drawables, and writes or
 * clears a numeric code in that tile's fixed slot of selectedTags. The next button joins the
 * non-null codes in slot order with commas. It stores the result through AppDataCache.setInterest
 * and opens RegisterActivity6, or shows a toast and stays when nothing is selected. initView uses
 * the bound view fields, so it must run after RegisterActivity5_ViewBinding has filled them.
 */
package io.dcloud.app.ui.main.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.AppDataCache;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ToastBuilder;

public class RegisterActivity5 extends BaseActivity implements View.OnClickListener {

    /**
     * Each flag starts false and only its own click case inverts it, so flag n always matches
     * whether slot n-1 of selectedTags is non-null.
     */
    private boolean guanzhu1Selected;
    private boolean guanzhu2Selected;
    private boolean guanzhu3Selected;
    private boolean guanzhu4Selected;
    private boolean guanzhu5Selected;
    private boolean guanzhu6Selected;
    private boolean guanzhu7Selected;
    private boolean guanzhu8Selected;
    private boolean guanzhu9Selected;
    private boolean guanzhu10Selected;

    /**
     * Slot i holds the code of tile i+1 while that tile is on, and null while it is off. Because
     * positions are fixed, the joined string lists codes in tile order, not click order.
     */
    private String[] selectedTags = new String[10];

    /**
     * These fields are filled by RegisterActivity5_ViewBinding from the layout, and set back to
     * null by its unbind.
     */
    @BindView(R.id.guanzhu1)
    ImageView guanzhu1;
    @BindView(R.id.guanzhu2)
    ImageView guanzhu2;
    @BindView(R.id.guanzhu3)
    ImageView guanzhu3;
    @BindView(R.id.guanzhu4)
    ImageView guanzhu4;
    @BindView(R.id.guanzhu5)
    ImageView guanzhu5;
    @BindView(R.id.guanzhu6)
    ImageView guanzhu6;
    @BindView(R.id.guanzhu7)
    ImageView guanzhu7;
    @BindView(R.id.guanzhu8)
    ImageView guanzhu8;
    @BindView(R.id.guanzhu9)
    ImageView guanzhu9;
    @BindView(R.id.guanzhu10)
    ImageView guanzhu10;
    @BindView(R.id.head_guanzhu)
    ImageView head;
    @BindView(R.id.next_guanzhu)
    Button next;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register5;
    }

    @Override
    protected void initView() {

        //设置返回键
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The title is blanked, and the alpha-zero colour makes the toolbar fully transparent, so
        // only the back icon shows.
        getmCustomTitleTextView().setText("");
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));

        // All ten tiles and the next button share this activity as listener, so onClick must tell
        // them apart by view id.
        guanzhu1.setOnClickListener(this);
        guanzhu2.setOnClickListener(this);
        guanzhu3.setOnClickListener(this);
        guanzhu4.setOnClickListener(this);
        guanzhu5.setOnClickListener(this);
        guanzhu6.setOnClickListener(this);
        guanzhu7.setOnClickListener(this);
        guanzhu8.setOnClickListener(this);
        guanzhu9.setOnClickListener(this);
        guanzhu10.setOnClickListener(this);
        next.setOnClickListener(this);
        // Only an exact match with the male literal selects man_head; any other cached value gets
        // girl_head. RegisterActivity6 makes the same choice.
        if (AppDataCache.getInstance().getSex().equals("男"))
            head.setImageResource(R.drawable.man_head);
        else
            head.setImageResource(R.drawable.girl_head);
    }

    @Override
    public void onClick(View view) {
        // Any id not listed in a case is ignored.
        switch (view.getId()) {
            case R.id.guanzhu1:
                // Toggling rather than setting true lets a second click on the same tile undo the
                // first.
                guanzhu1Selected = !guanzhu1Selected;
                if (guanzhu1Selected) {
                    selectedTags[0] = "汽车";
                    // The slot ends this branch holding the code string, "8" for this tile, and
                    // that code is what the next button joins.
                    selectedTags[0] = "8";
                    guanzhu1.setImageResource(R.drawable.guanzhu1_p);
                } else {
                    selectedTags[0] = null;
                    guanzhu1.setImageResource(R.drawable.guanzhu1_n);
                }
                break;
            case R.id.guanzhu2:
                guanzhu2Selected = !guanzhu2Selected;
                if (guanzhu2Selected) {
                    selectedTags[1] = "房地产";
                    selectedTags[1] = "9";
                    guanzhu2.setImageResource(R.drawable.guanzhu2_p);
                } else {
                    selectedTags[1] = null;
                    guanzhu2.setImageResource(R.drawable.guanzhu2_n);
                }
                break;
            case R.id.guanzhu3:
                guanzhu3Selected = !guanzhu3Selected;
                if (guanzhu3Selected) {
                    selectedTags[2] = "生活服务";
                    selectedTags[2] = "10";
                    guanzhu3.setImageResource(R.drawable.guanzhu3_p);
                } else {
                    selectedTags[2] = null;
                    guanzhu3.setImageResource(R.drawable.guanzhu3_n);
                }
                break;
            // Case order does not matter: tile 5 still writes slot 4 and tile 4 writes slot 3.
            case R.id.guanzhu5:
                guanzhu5Selected = !guanzhu5Selected;
                if (guanzhu5Selected) {
                    selectedTags[4] = "家居装饰";
                    selectedTags[4] = "11";
                    guanzhu5.setImageResource(R.drawable.guanzhu5_p);
                } else {
                    selectedTags[4] = null;
                    guanzhu5.setImageResource(R.drawable.guanzhu5_n);
                }
                break;
            case R.id.guanzhu4:
                guanzhu4Selected = !guanzhu4Selected;
                if (guanzhu4Selected) {
                    selectedTags[3] = "文化旅游";
                    selectedTags[3] = "17";
                    guanzhu4.setImageResource(R.drawable.guanzhu4_p);
                } else {
                    selectedTags[3] = null;
                    guanzhu4.setImageResource(R.drawable.guanzhu4_n);
                }
                break;
            case R.id.guanzhu6:
                guanzhu6Selected = !guanzhu6Selected;
                if (guanzhu6Selected) {
                    selectedTags[5] = "医疗健康";
                    selectedTags[5] = "16";
                    guanzhu6.setImageResource(R.drawable.guanzhu6_p);
                } else {
                    selectedTags[5] = null;
                    guanzhu6.setImageResource(R.drawable.guanzhu6_n);
                }
                break;
            case R.id.guanzhu7:
                guanzhu7Selected = !guanzhu7Selected;
                if (guanzhu7Selected) {
                    selectedTags[6] = "餐饮服务";
                    selectedTags[6] = "12";
                    guanzhu7.setImageResource(R.drawable.guanzhu7_p);
                } else {
                    selectedTags[6] = null;
                    guanzhu7.setImageResource(R.drawable.guanzhu7_n);
                }
                break;
            case R.id.guanzhu9:
                guanzhu9Selected = !guanzhu9Selected;
                if (guanzhu9Selected) {
                    selectedTags[8] = "金融服务";
                    selectedTags[8] = "13";
                    guanzhu9.setImageResource(R.drawable.guanzhu9_p);
                } else {
                    selectedTags[8] = null;
                    guanzhu9.setImageResource(R.drawable.guanzhu9_n);
                }
                break;
            case R.id.guanzhu10:
                guanzhu10Selected = !guanzhu10Selected;
                if (guanzhu10Selected) {
                    selectedTags[9] = "休息娱乐";
                    selectedTags[9] = "14";
                    guanzhu10.setImageResource(R.drawable.guanzhu10_p);
                } else {
                    selectedTags[9] = null;
                    guanzhu10.setImageResource(R.drawable.guanzhu10_n);
                }
                break;
            // Tile 8 writes slot 7, so its code "15" lands between tile 7's "12" and tile 9's "13"
            // in the joined string.
            case R.id.guanzhu8:
                guanzhu8Selected = !guanzhu8Selected;
                if (guanzhu8Selected) {
                    selectedTags[7] = "电子电器";
                    selectedTags[7] = "15";
                    guanzhu8.setImageResource(R.drawable.guanzhu8_p);
                } else {
                    selectedTags[7] = null;
                    guanzhu8.setImageResource(R.drawable.guanzhu8_n);
                }
                break;
            // Codes are read only when next is tapped, so toggles made before that are all
            // reflected.
            case R.id.next_guanzhu:
                String tags = null;
                // Worked example: with tiles 1, 3 and 8 on, slots 0, 2 and 7 hold "8", "10" and
                // "15", and tags becomes "8,10,15".
                for (int i = 0; i < selectedTags.length; ++i) {
                    if (selectedTags[i] != null) {
                        // The first non-null code starts the string, so there is no leading comma.
                        if (tags == null)
                            tags = selectedTags[i];
                        else
                            tags += "," + selectedTags[i];
                    }
                }
                LogUtils.d(tags);
                //检查是否有选项
                if (tags == null) {
                    // tags stays null only when every slot is null, meaning no tile is on.
                    ToastBuilder.instance.showShortText("请至少关注一个行业").show();
                } else {
                    // RegisterActivity6 later sends this cached string as Advertising_interest.
                    AppDataCache.getInstance().setInterest(tags);
                    startActivity(RegisterActivity6.class);
                }
                break;
        }
    }
}
