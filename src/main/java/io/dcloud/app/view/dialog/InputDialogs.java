/*
 * Shows a modal text-input dialog that is configured through a chained builder. The builder's
 * constructor inflates the layout, binds its views and sizes the window straight away, so every
 * setter can be called right after construction and before show(). The positive-button variants
 * pass the trimmed input to the caller's listener through the clicked view's tag. Color arguments
 * are color resource ids that are resolved through ContextCompat.getColor.
 */
package io.dcloud.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.app.R;

public class InputDialogs {
    /**
     * Each builder owns exactly one Dialog and one inflated view, and every setter returns the
     * same builder so calls can be chained and ended with show().
     */
    public static class InputDialogBuilder {
        private Context context;
        private Dialog dialog;
        private View view;
        /**
         * Holds the views looked up in initDialog, so it is non-null from the end of the
         * constructor onwards.
         */
        private InputDialogViews views;

        /**
         * Calls initDialog at once, which is why views and dialog are never null inside the
         * setters.
         */
        public InputDialogBuilder(Activity activity) {
            this.context = activity;
            initDialog();
        }

        public InputDialogBuilder setTitle(CharSequence title) {
            views.title.setText(title);
            return this;
        }

        /**
         * The color argument is a color resource id, not an ARGB value, and it is resolved against
         * the dialog's context.
         */
        public InputDialogBuilder setTitle(CharSequence title, int color) {
            views.title.setText(title);
            views.title.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /**
         * Takes a string resource id, so an int here is never shown as a number.
         */
        public InputDialogBuilder setTitle(int textResId) {
            views.title.setText(textResId);
            return this;
        }

        public InputDialogBuilder setTitle(int textResId, int color) {
            views.title.setText(textResId);
            views.title.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /**
         * Pre-fills the editable field. The user can change this text, and the changed text is
         * what the positive button reports.
         */
        public InputDialogBuilder setInputText(CharSequence text) {
            views.input.setText(text);
            return this;
        }

        public InputDialogBuilder setInputText(CharSequence text, int color) {
            views.input.setText(text);
            views.input.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        public InputDialogBuilder setInputText(int textResId) {
            views.input.setText(textResId);
            return this;
        }

        public InputDialogBuilder setInputText(int textResId, int color) {
            views.input.setText(textResId);
            views.input.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        public InputDialogBuilder setHint(CharSequence hint) {
            views.input.setHint(hint);
            return this;
        }

        public InputDialogBuilder setHint(CharSequence hint, int color) {
            views.input.setHint(hint);
            views.input.setHintTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        public InputDialogBuilder setHint(int textResId) {
            views.input.setHint(textResId);
            return this;
        }

        public InputDialogBuilder setHint(int textResId, int color) {
            views.input.setHint(textResId);
            views.input.setHintTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /**
         * Expects InputType flags and replaces whatever input type the layout declares.
         */
        public InputDialogBuilder setInputType(int inputType) {
            views.input.setInputType(inputType);
            return this;
        }

        public InputDialogBuilder setLines(int lines) {
            views.input.setLines(lines);
            return this;
        }

        /**
         * Replaces every filter on the field with this single length filter, so typing stops at
         * the limit. For example, 6 cuts off a seventh character.
         */
        public InputDialogBuilder setMaxLength(int length) {
            views.input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
            return this;
        }

        public InputDialogBuilder setMaxLines(int maxLines) {
            views.input.setMaxLines(maxLines);
            return this;
        }

        /**
         * The dialog is dismissed before the listener runs. The listener must read the entered
         * text from view.getTag() as a String, for example "  abc " arrives as "abc", and an empty
         * field arrives as "".
         */
        public InputDialogBuilder setPositiveButton(CharSequence text, final View.OnClickListener listener) {
            views.positive.setVisibility(View.VISIBLE);
            views.positive.setText(text);
            views.positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        // The tag is set only when a listener exists, because nothing else reads
                        // it.
                        view.setTag(views.input.getText().toString().trim());
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * Same contract as setPositiveButton, but without the dismiss, so the caller must call
         * dismiss() once it accepts the input, which allows validation failures to leave the
         * dialog open.
         */
        public InputDialogBuilder setPositiveButtonKeepOpen(CharSequence text, final View.OnClickListener listener) {
            views.positive.setVisibility(View.VISIBLE);
            views.positive.setText(text);
            views.positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        view.setTag(views.input.getText().toString().trim());
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setPositiveButton(CharSequence text, final View.OnClickListener listener, int color) {
            views.positive.setVisibility(View.VISIBLE);
            views.positive.setText(text);
            views.positive.setTextColor(ContextCompat.getColor(context, color));
            views.positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        view.setTag(views.input.getText().toString().trim());
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * The negative button dismisses and then calls the listener. It attaches no tag, so the
         * input is not reported.
         */
        public InputDialogBuilder setNegativeButton(CharSequence text, final View.OnClickListener listener) {
            views.negative.setVisibility(View.VISIBLE);
            views.negative.setText(text);
            views.negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setNegativeButton(CharSequence text, final View.OnClickListener listener, int color) {
            views.negative.setVisibility(View.VISIBLE);
            views.negative.setText(text);
            views.negative.setTextColor(ContextCompat.getColor(context, color));
            views.negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setCancelable(boolean flag) {
            dialog.setCancelable(flag);
            return this;
        }

        public InputDialogBuilder setCanceledOnTouchOutside(boolean flag) {
            dialog.setCanceledOnTouchOutside(flag);
            return this;
        }

        /**
         * Exposes the underlying Dialog for configuration that the builder does not cover.
         */
        public Dialog getDialog() {
            return dialog;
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

        /**
         * The views are bound before setContentView, and the window width is set afterwards, on
         * the window's current attributes.
         */
        private void initDialog() {
            dialog = new Dialog(context, R.style.EasyDialogStyle);
            view = LayoutInflater.from(context).inflate(R.layout.layout_input_dialog, null);
            views = new InputDialogViews(view);

            dialog.setContentView(view);
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The width is 80% of the screen, so a 1080 px wide display gives an 864 px dialog.
            lp.width = (int) (metrics.widthPixels * 0.8);
            dialog.getWindow().setAttributes(lp);
        }

        class InputDialogViews {
            TextView title;
            TextView positive;
            TextView negative;
            EditText input;
            LinearLayout layout;

            public InputDialogViews(View view) {
                title = (TextView) view.findViewById(R.id.dialog_title);
                input = (EditText) view.findViewById(R.id.dialog_message);
                positive = (TextView) view.findViewById(R.id.dialog_positive);
                negative = (TextView) view.findViewById(R.id.dialog_negative);
                layout = (LinearLayout) view.findViewById(R.id.dialog_layout);
            }
        }
    }
}
