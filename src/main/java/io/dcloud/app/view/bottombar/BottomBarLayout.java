package io.dcloud.app.view.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.hybrid.entity.ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the main screen. Each tab shows an icon over its name, and a red badge with an
 * unread count when one is set. An ItemBean describes a tab: name is the label, normalIcon the icon
 * resource when not selected and selectedIcon the icon resource when selected. The first tab starts
 * selected; tapping a tab selects it and reports its position.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<ItemBean> tabs = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private int selected;
    private OnItemClickListener onItemClickListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        updateSelection();
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        updateSelection();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTabList(List<ItemBean> tabList) {
        removeAllViews();
        tabs.clear();
        icons.clear();
        titles.clear();
        badges.clear();
        tabs.addAll(tabList);
        for (int i = 0; i < tabs.size(); i++) {
            addView(createItem(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selected = 0;
        updateSelection();
    }

    /**
     * Shows count in the badge of tab position; an empty count or "0" hides the badge.
     */
    public void setUnreadCount(int position, String count) {
        TextView badge = badges.get(position);
        boolean show = count != null && count.length() > 0 && !"0".equals(count);
        badge.setText(show ? count : "");
        badge.setVisibility(show ? VISIBLE : GONE);
    }

    private View createItem(final int position) {
        int dp4 = dp(4);
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, dp4, 0, dp4);

        FrameLayout iconFrame = new FrameLayout(getContext());
        ImageView icon = new ImageView(getContext());
        iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp4, 0, dp4, 0);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        badgeBackground.setCornerRadius(dp(8));
        badge.setBackground(badgeBackground);
        badge.setVisibility(GONE);
        // The badge sits over the top right corner of the icon.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.RIGHT);
        iconFrame.addView(badge, badgeParams);
        item.addView(iconFrame, new LayoutParams(dp(48), dp(28)));

        TextView title = new TextView(getContext());
        title.setText(tabs.get(position).getName());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                updateSelection();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        icons.add(icon);
        titles.add(title);
        badges.add(badge);
        return item;
    }

    private void updateSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            ItemBean tab = tabs.get(i);
            boolean isSelected = i == selected;
            icons.get(i).setImageResource(isSelected ? tab.getSelectedIcon() : tab.getNormalIcon());
            titles.get(i).setTextColor(isSelected ? selectTextColor : normalTextColor);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
