/*
 * Builds a bottom-anchored multi-choice list dialog. The builder feeds strings into a private
 * adapter that keeps a parallel list of checked flags. Tapping a row flips its flag and redraws
 * the check mark. The footer button dismisses the dialog, gathers the checked rows in list order
 * and hands them to the caller. Row toggling and the footer action are wired only by
 * setOnConfirmListener, so it must be called for the dialog to be usable.
 */
package io.dcloud.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListDialogs {
    /**
     * items and indexes line up one to one. For example, checking rows 0 and 2 of [a, b, c] gives
     * ([a, c], [0, 2]).
     */
    public interface OnMultiChoiceListener {
        void onChoice(List<String> items, List<Integer> indexes);
    }

    public static class MultiChoiceDialogBuilder {
        private Context context;
        private Dialog dialog;
        private View view;
        private ChoiceDialogViews views;
        private WindowManager windowManager;
        private DisplayMetrics metrics;
        private ChoiceAdapter adapter;
        /**
         * Rebuilt on every footer click, so earlier results are never reused.
         */
        private List<String> selectedItems;
        private List<Integer> selectedIndexes;

        public MultiChoiceDialogBuilder(Context context) {
            this.context = context;
            initDialog();
        }

        public MultiChoiceDialogBuilder setTitle(CharSequence title) {
            views.title.setText(title);
            return this;
        }

        public MultiChoiceDialogBuilder setTitle(CharSequence title, int color) {
            views.title.setText(title);
            views.title.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /**
         * Appends to the adapter rather than replacing its contents, so calling it twice lists
         * both sets.
         */
        public MultiChoiceDialogBuilder setItems(List<String> items) {
            adapter.addItems(items);
            // At 10 or more rows the list is fixed at 65% of the screen height, for example 1300
            // px on a 2000 px tall display, and it scrolls beyond that. Below 10 rows the layout's
            // own height applies.
            if (adapter.getCount() >= 10) {
                views.list.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        /**
         * Wraps the array with Arrays.asList and then appends it in the same way as the list
         * overload.
         */
        public MultiChoiceDialogBuilder setItems(String[] items) {
            adapter.addItems(Arrays.asList(items));
            if (adapter.getCount() >= 10) {
                views.list.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        public MultiChoiceDialogBuilder addItem(String item) {
            adapter.addItem(item);
            if (adapter.getCount() >= 10) {
                views.list.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        /**
         * Installs both the row toggle and the footer handler. Without this call, taps on rows
         * change nothing.
         */
        public MultiChoiceDialogBuilder setOnConfirmListener(final OnMultiChoiceListener listener) {
            views.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Flips the flag at the tapped position. setChecked notifies the adapter, so
                    // the check mark updates immediately.
                    adapter.setChecked(position, !adapter.getChecked().get(position));
                }
            });
            views.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the selection is gathered, even when no listener is
                    // set.
                    dismiss();
                    if (listener != null) {
                        selectedItems = new ArrayList<>();
                        selectedIndexes = new ArrayList<>();
                        for (int i = 0; i < adapter.getCount(); i ++) {
                            if (adapter.getChecked().get(i)) {
                                selectedItems.add(adapter.getItem(i).toString());
                                selectedIndexes.add(i);
                            }
                        }
                        // The listener is skipped when nothing is checked, so the caller sees no
                        // callback for an empty selection even though the dialog has closed.
                        if (selectedItems != null && selectedItems.size() > 0) {
                            listener.onChoice(selectedItems, selectedIndexes);
                        }
                    }
                }
            });
            return this;
        }

        /**
         * The window is 95% of the screen width and sits at the bottom. It is lifted by 2.5% of
         * the width, for example 27 px on a 1080 px wide screen.
         */
        private void initDialog() {
            dialog = new Dialog(context, R.style.EasyListDialogStyle);
            view = LayoutInflater.from(context).inflate(R.layout.layout_easy_list_dialog, null);
            dialog.setContentView(view);
            views = new ChoiceDialogViews(view);
            metrics = new DisplayMetrics();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (metrics.widthPixels * 0.95);
            lp.gravity = Gravity.BOTTOM;
            lp.y =(int) (metrics.widthPixels * 0.025);
            dialog.getWindow().setAttributes(lp);

            adapter = new ChoiceAdapter(context);
            views.list.setAdapter(adapter);
            // The footer button gets a fixed label here, and that label is used regardless of any
            // title set later.
            views.cancel.setText("完成");
        }

        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        class ChoiceDialogViews {
            TextView title;
            TextView cancel;
            ListView list;

            public ChoiceDialogViews(View view) {
                title = (TextView) view.findViewById(R.id.dialog_title);
                cancel = (TextView) view.findViewById(R.id.dialog_cancel);
                list = (ListView) view.findViewById(R.id.dialog_list);
            }
        }
    }

    /**
     * items and checked are parallel lists. Every add path appends one false for each item so that
     * index i in both lists refers to the same row.
     */
    private static class ChoiceAdapter extends BaseAdapter {
        private Context context;
        private List<String> items;
        private List<Boolean> checked;

        public ChoiceAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
            checked = new ArrayList<>();
        }

        public ChoiceAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
            checked = new ArrayList<>();
        }

        /**
         * Replaces the items and resets every flag to false, keeping both lists the same length.
         */
        public void setItems(List<String> items) {
            this.items = items;
            checked.clear();
            for (int i = 0; i < items.size(); i++) {
                checked.add(false);
            }
            notifyDataSetChanged();
        }

        /**
         * The index must lie within the current item count, otherwise List.set throws.
         */
        public void setChecked(int index, boolean checked) {
            this.checked.set(index, checked);
            notifyDataSetChanged();
        }

        public List<String> getItems() {
            return items;
        }

        public List<Boolean> getChecked() {
            return checked;
        }

        public void addItems(List<String> items) {
            this.items.addAll(items);
            for (int i = 0; i < items.size(); i++) {
                checked.add(false);
            }
            notifyDataSetChanged();
        }

        public void addItem(String item) {
            this.items.add(item);
            checked.add(false);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns zero for a null item list, so the ListView shows an empty list instead of
            // failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses recycled row views through the holder stored in the view's tag. The check mark is
         * set on every call, so a recycled row never keeps a stale mark.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ChoiceItemViews views;
            if (view == null) {
                view= LayoutInflater.from(context).inflate(R.layout.item_multiple_choice_dialog, viewGroup, false);
                views = new ChoiceItemViews(view);
                view.setTag(views);
            } else {
                views = (ChoiceItemViews) view.getTag();
            }

            views.title.setText(items.get(i));
            if (checked.get(i)) {
                views.choice.setVisibility(View.VISIBLE);
            } else {
                views.choice.setVisibility(View.GONE);
            }

            return view;
        }

        class ChoiceItemViews {
            TextView title;
            TextView choice;

            public ChoiceItemViews(View view) {
                title = (TextView) view.findViewById(R.id.item_title);
                choice = (TextView) view.findViewById(R.id.item_choice);
            }
        }
    }
}
