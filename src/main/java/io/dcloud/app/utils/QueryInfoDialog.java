package io.dcloud.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.app.R;

/**
 * Bottom list dialog for one profile field (sex, age range, ...): the picked value is written
 * into the target TextView and the dialog closes.
 */
public class QueryInfoDialog extends Dialog implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    private final Activity activity;
    private final TextView target;
    private final String[] values;

    public QueryInfoDialog(Activity activity, TextView target, String[] values) {
        super(activity, R.style.EasyListDialogStyle);
        this.activity = activity;
        this.target = target;
        this.values = values;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_easy_list_dialog);

        TextView title = (TextView) findViewById(R.id.dialog_title);
        title.setText("请选择");
        ListView list = (ListView) findViewById(R.id.dialog_list);
        list.setAdapter(new ArrayAdapter<>(activity, R.layout.all_bank_layout_view_item,
                R.id.item_bank_name, values));
        list.setOnItemClickListener(this);
        TextView cancel = (TextView) findViewById(R.id.dialog_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(this);

        // 95% of the screen width along the bottom, like the other list dialogs.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.95);
        lp.gravity = Gravity.BOTTOM;
        lp.y = (int) (metrics.widthPixels * 0.025);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.setText(values[position]);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
