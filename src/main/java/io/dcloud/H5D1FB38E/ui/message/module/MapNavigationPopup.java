package io.dcloud.H5D1FB38E.ui.message.module;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import io.dcloud.app.R;

/**
 * Bottom menu of the location preview: navigate with Gaode, Baidu or Tencent maps (gaode_btn,
 * baidu_btn, tencent_btn, handled by the given listener) or cancel.
 */
public class MapNavigationPopup extends PopupWindow {

    public MapNavigationPopup(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_map_navigation, null);
        menuView.findViewById(R.id.gaode_btn).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.baidu_btn).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.tencent_btn).setOnClickListener(itemsOnClick);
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
