/*
 * Builds a modal dialog with a title, a message and up to two buttons, and shows it at 80% of the
 * screen width. The constructor creates the dialog and binds its child views at once. Each setter
 * therefore writes straight into a live view and returns the builder for chaining. Button setters
 * record which buttons are in use, and show() reads those records to reveal the divider lines just
 * before the dialog appears. Every button click dismisses the dialog before the caller's listener
 * runs.
 */
package io.dcloud.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.app.R;

/**
 * Only a holder for the builder; all state lives in a builder instance.
 */
public class EasyDialog {


    /**
     * Each builder owns exactly one Dialog, created in its constructor, so calling show() again
     * reuses the same dialog and the same views.
     */
    public static class EasyDialogBuilder {
        private Context mContext;
        private Dialog mDialog;
        private View mView;
        /**
         * Child views looked up once from the inflated layout; every text, color and button setter
         * goes through it.
         */
        private EasyDialogViewHolder mHolder;
        /**
         * Set by the button setters and never cleared again; show() uses these two flags to decide
         * which divider lines become visible.
         */
        private boolean hasPositive = false;
        private boolean hasNegative = false;

        /**
         * initView runs here, so mDialog and mHolder are non-null before any setter can be called.
         */
        public EasyDialogBuilder(Activity context) {
            this.mContext = context;
            initView();
        }

        public EasyDialogBuilder setTitle(CharSequence message) {
            mHolder.titleView.setText(message);
            return this;
        }

        /**
         * colorId is a color resource id, resolved through ContextCompat.getColor against the
         * builder's context, not a packed ARGB value.
         */
        public EasyDialogBuilder setTitle(CharSequence message, int colorId) {
            mHolder.titleView.setText(message);
            mHolder.titleView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        /**
         * Resource-id overload: the TextView looks up the string itself.
         */
        public EasyDialogBuilder setTitle(@StringRes int messageId) {
            mHolder.titleView.setText(messageId);
            return this;
        }

        public EasyDialogBuilder setTitle(@StringRes int messageId, int colorId) {
            mHolder.titleView.setText(messageId);
            mHolder.titleView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        public EasyDialogBuilder setMessage(CharSequence message) {
            mHolder.messageView.setText(message);
            return this;
        }

        public EasyDialogBuilder setMessage(CharSequence message, int colorId) {
            mHolder.messageView.setText(message);
            mHolder.messageView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        public EasyDialogBuilder setMessage(@StringRes int messageId) {
            mHolder.messageView.setText(messageId);
            return this;
        }

        public EasyDialogBuilder setMessage(@StringRes int messageId, int colorId) {
            mHolder.messageView.setText(messageId);
            mHolder.messageView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        /**
         * Makes the button visible and records it for show(). The click wrapper dismisses the
         * dialog first and then calls the listener if one was given, so a null listener gives a
         * button that only closes the dialog. Calling this again replaces both the text and the
         * click handler.
         */
        public EasyDialogBuilder setPositiveButton(CharSequence message, final View.OnClickListener listener) {
            mHolder.positiveView.setVisibility(View.VISIBLE);
            hasPositive = true;
            mHolder.positiveView.setText(message);
            mHolder.positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null)
                        listener.onClick(v);
                }
            });
            return this;
        }

        /**
         * Same as the two-argument version, plus a text color taken from a color resource.
         */
        public EasyDialogBuilder setPositiveButton(CharSequence message, final View.OnClickListener listener, int colorId) {
            mHolder.positiveView.setVisibility(View.VISIBLE);
            hasPositive = true;
            mHolder.positiveView.setText(message);
            mHolder.positiveView.setTextColor(ContextCompat.getColor(mContext, colorId));
            mHolder.positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null)
                        listener.onClick(v);
                }
            });
            return this;
        }

        /**
         * Negative counterpart; hasNegative, together with hasPositive, decides whether the second
         * divider is shown.
         */
        public EasyDialogBuilder setNegativeButton(CharSequence message, final View.OnClickListener listener) {
            mHolder.negativeView.setVisibility(View.VISIBLE);
            hasNegative = true;
            mHolder.negativeView.setText(message);
            mHolder.negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null)
                        listener.onClick(v);
                }
            });
            return this;
        }

        public EasyDialogBuilder setNegativeButton(CharSequence message, final View.OnClickListener listener, int colorId) {
            mHolder.negativeView.setVisibility(View.VISIBLE);
            hasNegative = true;
            mHolder.negativeView.setText(message);
            mHolder.negativeView.setTextColor(ContextCompat.getColor(mContext, colorId));
            mHolder.negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null)
                        listener.onClick(v);
                }
            });
            return this;
        }

        /**
         * Delegates to the dialog; false stops the back key from cancelling it. It works before or
         * after show().
         */
        public EasyDialogBuilder setCancelable(boolean cancel) {
            mDialog.setCancelable(cancel);
            return this;
        }

        public EasyDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * Exposes the underlying dialog for listeners or settings the builder does not wrap.
         */
        public Dialog getDialog() {
            return mDialog;
        }

        /**
         * line1 appears when at least one button exists, line2 only when both exist. For example,
         * with only a positive button, line1 is shown and line2 keeps its layout visibility.
         * Visibility is only ever set to VISIBLE here, so a divider shown once stays shown.
         */
        public void show() {
            if (mDialog != null) {
                if (hasPositive || hasNegative)
                    mHolder.line1.setVisibility(View.VISIBLE);
                if (hasPositive && hasNegative)
                    mHolder.line2.setVisibility(View.VISIBLE);
                mDialog.show();
            }
        }

        /**
         * Closes the dialog without running any button listener.
         */
        public void dismiss() {
            if (mDialog != null)
                mDialog.dismiss();
        }

        /**
         * Creates the dialog with the EasyDialogStyle theme, inflates the layout with no parent,
         * binds the view holder from it and installs that same view as the dialog content.
         */
        private void initView() {
            mDialog = new Dialog(mContext, R.style.EasyDialogStyle);
            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_easy_dialog, null);
            mHolder = new EasyDialogViewHolder(mView);
            mDialog.setContentView(mView);

            // Width comes from the default display's size in pixels. For example, a
            // 1080-pixel-wide screen gives (int)(1080 * 0.8) = 864 pixels. The height is left as
            // the window attributes already had it.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = (int) (dm.widthPixels * 0.8); //设置宽度
            mDialog.getWindow().setAttributes(params);
        }

        /**
         * Caches each child view by id; a field stays null if the layout has no view with that id.
         */
        class EasyDialogViewHolder {
            TextView titleView;
            TextView messageView;
            TextView positiveView;
            TextView negativeView;
            LinearLayout layout;
            View line1;
            View line2;

            public EasyDialogViewHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.dialog_title);
                messageView = (TextView) view.findViewById(R.id.dialog_message);
                positiveView = (TextView) view.findViewById(R.id.dialog_positive);
                negativeView = (TextView) view.findViewById(R.id.dialog_negative);
                layout = (LinearLayout) view.findViewById(R.id.dialog_layout);
                line1 = view.findViewById(R.id.dialog_line1);
                line2 = view.findViewById(R.id.dialog_line2);
            }
        }
    }



}
