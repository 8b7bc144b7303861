/* Stand-in for the citypicker library's CityPicker (not served by any registry): a PopupWindow at
   the bottom of the activity with three NumberPickers (province / city / district) over a small
   built-in list of areas, with Cancel and OK. OK calls onSelected(province, city, district,
   area code), Cancel calls onCancel. The builder's text size/colour, visible item count and item
   padding are not applied (NumberPicker does not offer them). */
package com.lljjcoder.citypickerview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPicker {
    /** province, city, district, area code */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区", "110101"},
            {"北京市", "北京市", "西城区", "110102"},
            {"贵州省", "贵阳市", "南明区", "520102"},
            {"贵州省", "贵阳市", "云岩区", "520103"},
            {"贵州省", "贵阳市", "花溪区", "520111"},
            {"贵州省", "贵阳市", "观山湖区", "520115"},
    };

    private final Builder builder;
    private final PopupWindow popup;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final boolean[] cyclic;
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private CityPicker(Builder builder) {
        this.builder = builder;
        cyclic = new boolean[]{builder.provinceCyclic, builder.cityCyclic, builder.districtCyclic};
        Context context = builder.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button ok = new Button(context);
        ok.setText("确定");
        cancel.setTextColor(Color.parseColor(builder.titleTextColor));
        ok.setTextColor(Color.parseColor(builder.titleTextColor));
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            pickers[i] = new NumberPicker(context);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(column + 1, null);
                }
            });
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundPop);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fill(0, new String[]{builder.province, builder.city, builder.district});
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener != null) {
                    String[] area = AREAS[matching(2).get(pickers[2].getValue())];
                    listener.onSelected(area[0], area[1], area[2], area[3]);
                }
            }
        });
    }

    /** Rows of AREAS that agree with the current choice in the first `columns` pickers. */
    private List<Integer> matching(int columns) {
        List<Integer> rows = new ArrayList<Integer>();
        for (int r = 0; r < AREAS.length; r++) {
            boolean same = true;
            for (int c = 0; c < columns; c++) {
                same &= AREAS[r][c].equals(values(c)[pickers[c].getValue()]);
            }
            if (same) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** Names offered by picker `column`, given the choice in the pickers before it. */
    private String[] values(int column) {
        List<String> names = new ArrayList<String>();
        for (int r : matching(column)) {
            if (column == 2 || !names.contains(AREAS[r][column])) {
                names.add(AREAS[r][column]);
            }
        }
        return names.toArray(new String[0]);
    }

    /** Refills the pickers from `column` on, choosing the given names (or the first). */
    private void fill(int column, String[] chosen) {
        for (int c = column; c < 3; c++) {
            String[] names = values(c);
            NumberPicker picker = pickers[c];
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            int index = chosen == null ? -1 : Arrays.asList(names).indexOf(chosen[c]);
            picker.setValue(Math.max(index, 0));
            picker.setWrapSelectorWheel(cyclic[c]);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        popup.showAtLocation(((Activity) builder.context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private String titleTextColor = "#000000";
        private int backgroundPop = Color.TRANSPARENT;
        private String province = "";
        private String city = "";
        private String district = "";
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            return this;
        }

        public Builder titleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder backgroundPop(int backgroundPop) {
            this.backgroundPop = backgroundPop;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int textColor) {
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        public Builder visibleItemsCount(int visibleItemsCount) {
            return this;
        }

        public Builder itemPadding(int itemPadding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
