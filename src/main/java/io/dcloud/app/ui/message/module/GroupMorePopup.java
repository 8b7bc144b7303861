package io.dcloud.app.ui.message.module;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import io.dcloud.app.R;

/**
 * Bottom menu of the group detail screen: one action button (btn_exit) labelled with what the user
 * may do with the group (join, leave, dissolve) and a cancel button. The action click goes to the
 * given listener.
 */
public class GroupMorePopup extends PopupWindow {

    public GroupMorePopup(String label, Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_group_more, null);
        Button btnExit = (Button) menuView.findViewById(R.id.btn_exit);
        btnExit.setText(label);
        btnExit.setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background: a touch outside the menu or the back key closes it.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
