/*
 * Lets the user pick one of three group kinds before creating a group chat. It holds the pick as a
 * type id and a label and passes both to CreatGroupActivity. initView preselects the lin_busines
 * row. Each click on a row restyles all three icon-and-text pairs so only the chosen one shows its
 * pressed drawable and dark text, and overwrites typeid and grouptype. The next button sends
 * whatever those two fields hold at that moment, so the last row tapped wins.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class SelectGroupTypeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lin_busines)
    LinearLayout lin_busines;
    @BindView(R.id.lin_government)
    LinearLayout lin_government;
    @BindView(R.id.lin_life)
    LinearLayout lin_life;

    @BindView(R.id.Creat_BusinessGroup_image)
    ImageView imageView_bussines;
    @BindView(R.id.Creat_BusinessGroup)
    TextView tv_bussines;
    @BindView(R.id.Creat_GovernmentGroup_image)
    ImageView imageView_GovernmentGroup;
    @BindView(R.id.Creat_GovernmentGroup)
    TextView tv_government;
    @BindView(R.id.Creat_LifeGroup_image)
    ImageView imageView_life;
    @BindView(R.id.Creat_LifeGroup)
    TextView tv_life;
    @BindView(R.id.Creat_GroupType_next)
    TextView tv_next;


    private boolean flag = true;
    /**
     * Changed only in initView and the row branches of onClick. The values "1", "2" and "3" belong
     * to the lin_busines, lin_government and lin_life rows in that order, and grouptype always
     * changes together with this field.
     */
    String typeid;
    String grouptype;

    @Override
    protected int getLayoutId() {
        return R.layout.selectgrouptypeactivity;
    }

    @Override
    protected void initView() {

        // The starting state repeats the lin_busines branch of onClick. The screen therefore opens
        // with a visible selection, and the next button never sends null extras even if no row is
        // tapped.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("创建群聊");
        imageView_bussines.setBackgroundResource(R.drawable.ic_business_group_perss);
        tv_bussines.setTextColor(Color.parseColor("#333333"));
        typeid="1";
        grouptype="商务群";
        lin_busines.setOnClickListener(this);
        lin_government.setOnClickListener(this);
        lin_life.setOnClickListener(this);
        tv_next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each row branch resets all three pairs rather than only the old and new ones, because
        // the previous choice is not stored. For example, going from lin_life to lin_government
        // reverts the life icon only because the government branch sets it back explicitly.
        switch (v.getId()) {
            case R.id.Creat_GroupType_next:
                // The extra keys "typeid" and "grouptype" are the names the receiving activity has
                // to read.
                Intent intent = new Intent(SelectGroupTypeActivity.this, CreatGroupActivity.class);
                intent.putExtra("typeid", typeid);
                intent.putExtra("grouptype",grouptype);
                startActivity(intent);
                break;

            case R.id.lin_busines:
                imageView_bussines.setBackgroundResource(R.drawable.ic_business_group_perss);
                tv_bussines.setTextColor(Color.parseColor("#333333"));
                imageView_GovernmentGroup.setBackgroundResource(R.drawable.ic_administrative_group);
                tv_government.setTextColor(Color.parseColor("#aaaaaa"));
                imageView_life.setBackgroundResource(R.drawable.ic_life_group);
                tv_life.setTextColor(Color.parseColor("#aaaaaa"));
                typeid="1";
                grouptype="商务群";
                break;
            case R.id.lin_government:
                imageView_GovernmentGroup.setBackgroundResource(R.drawable.ic_administrative_group_press);
                tv_government.setTextColor(Color.parseColor("#333333"));
                imageView_bussines.setBackgroundResource(R.drawable.ic_business_group);
                tv_bussines.setTextColor(Color.parseColor("#aaaaaa"));
                imageView_life.setBackgroundResource(R.drawable.ic_life_group);
                tv_life.setTextColor(Color.parseColor("#aaaaaa"));
                typeid="2";
                grouptype="行政群";
                break;
            case R.id.lin_life:
                imageView_life.setBackgroundResource(R.drawable.ic_life_group_press);
                tv_life.setTextColor(Color.parseColor("#333333"));
                imageView_bussines.setBackgroundResource(R.drawable.ic_business_group);
                tv_bussines.setTextColor(Color.parseColor("#aaaaaa"));
                imageView_GovernmentGroup.setBackgroundResource(R.drawable.ic_administrative_group);
                tv_government.setTextColor(Color.parseColor("#aaaaaa"));
                typeid="3";
                grouptype="生活群";
                break;
            // Any other view id is ignored, so registering this listener on further views has no
            // effect until a case is added here.
            default:
                break;
        }
    }

}
