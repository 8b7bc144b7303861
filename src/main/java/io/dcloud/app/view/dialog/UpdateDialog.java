/*
 * Builds the version-upgrade dialog: an icon, a title, a message and up to two buttons, at 80% of
 * the screen width. The constructor creates the dialog with the EasyDialogStyle theme and binds
 * every child view at once. Each setter then writes into a live view and returns the builder for
 * chaining. The button setters mark which buttons exist, and show() uses those marks to reveal one
 * or two divider lines before showing. A button click always dismisses the dialog before the
 * caller's listener runs.
 */
package io.dcloud.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.app.R;

/**
 * 版本升级弹出框
 */
public class UpdateDialog {

    /**
     * One builder wraps one Dialog for its whole life; show() after dismiss() redisplays the same
     * views with their current text.
     */
    public static class UpdateDialogBuilder {
        private Context mContext;
        private Dialog mDialog;
        private View mView;
        private UpdateDialogViewHolder mHolder;
        /**
         * Raised by the button setters and never lowered; only show() reads them.
         */
        private boolean hasPositive = false;
        private boolean hasNegative = false;

        /**
         * initView runs before the constructor returns, so every setter can rely on mDialog and
         * mHolder being set.
         */
        public UpdateDialogBuilder(Activity context) {
            this.mContext = context;
            initView();
        }

        /**
         * Replaces the icon image with the given drawable resource.
         */
        public UpdateDialogBuilder setIcon(@DrawableRes int resId){
            mHolder.icon.setImageResource(resId);
            return this;
        }

        public UpdateDialogBuilder setTitle(CharSequence title) {
            mHolder.titleView.setText(title);
            return this;
        }

        /**
         * colorId names a color resource, resolved with ContextCompat.getColor against the
         * builder's context.
         */
        public UpdateDialogBuilder setTitle(CharSequence title, int colorId) {
            mHolder.titleView.setText(title);
            mHolder.titleView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }


        /**
         * String-resource overload; setMessage2 below sets the message the same way.
         */
        public UpdateDialogBuilder setMessage(@StringRes int messageId) {
            mHolder.messageView.setText(messageId);
            return this;
        }

        /**
         * Resource-id overload of the colored title setter.
         */
        public UpdateDialogBuilder setTitle(@StringRes int titleId, int colorId) {
            mHolder.titleView.setText(titleId);
            mHolder.titleView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        public UpdateDialogBuilder setMessage(CharSequence message) {
            mHolder.messageView.setText(message);
            return this;
        }

        public UpdateDialogBuilder setMessage(CharSequence message, int colorId) {
            mHolder.messageView.setText(message);
            mHolder.messageView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        /**
         * Identical in effect to setMessage(int): both set the message from a string resource.
         */
        public UpdateDialogBuilder setMessage2(@StringRes int message) {
            mHolder.messageView.setText(message);
            return this;
        }


        public UpdateDialogBuilder setMessage(@StringRes int messageId, int colorId) {
            mHolder.messageView.setText(messageId);
            mHolder.messageView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        /**
         * Shows the button and records it for the divider logic in show(). On click the dialog is
         * dismissed first, then the listener runs if it is non-null, so passing null gives a
         * close-only button. A later call replaces the text and the handler.
         */
        public UpdateDialogBuilder setPositiveButton(CharSequence message, final View.OnClickListener listener) {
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
         * As the two-argument version, plus a text color from a color resource.
         */
        public UpdateDialogBuilder setPositiveButton(CharSequence message, final View.OnClickListener listener, int colorId) {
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
         * Negative button. Once both buttons are set, show() reveals the divider between them.
         */
        public UpdateDialogBuilder setNegativeButton(CharSequence message, final View.OnClickListener listener) {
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

        /**
         * Negative button with a text color from a color resource.
         */
        public UpdateDialogBuilder setNegativeButton(CharSequence message, final View.OnClickListener listener, int colorId) {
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
         * Passing false keeps the back key from cancelling; this also applies after the dialog is
         * already shown.
         */
        public UpdateDialogBuilder setCancelable(boolean cancel) {
            mDialog.setCancelable(cancel);
            return this;
        }

        public UpdateDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * Gives direct access to the dialog for settings or listeners that the builder does not
         * wrap.
         */
        public Dialog getDialog() {
            return mDialog;
        }

        /**
         * line1 is revealed when any button is set, line2 only when both are. For example, a
         * negative button alone reveals line1 only. Nothing here hides a divider, so one revealed
         * earlier stays visible.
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
         * Closes the dialog without calling any button listener.
         */
        public void dismiss() {
            if (mDialog != null)
                mDialog.dismiss();
        }

        /**
         * Creates the themed dialog, inflates layout_update_dialog with no parent, binds the
         * holder to it and installs that view as the dialog content.
         */
        private void initView() {
            mDialog = new Dialog(mContext, R.style.EasyDialogStyle);
            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_update_dialog, null);
            mHolder = new UpdateDialogViewHolder(mView);
            mDialog.setContentView(mView);

            // Width is taken from the default display in pixels. For example, a 720-pixel-wide
            // screen gives (int)(720 * 0.8) = 576 pixels. The height keeps its existing window
            // attribute.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = (int) (dm.widthPixels * 0.8); //设置宽度
            mDialog.getWindow().setAttributes(params);
        }

        /**
         * Holds each child view found once by id; a field is null if the layout lacks that id.
         */
        class UpdateDialogViewHolder {
            ImageView icon;
            TextView titleView;
            TextView messageView;
            TextView positiveView;
            TextView negativeView;
            FrameLayout layout;
            View line1;
            View line2;

            public UpdateDialogViewHolder(View view) {
                icon = (ImageView)view.findViewById(R.id.dialog_icon);
                titleView = ((TextView) view.findViewById(R.id.dialog_title));
                messageView = ((TextView) view.findViewById(R.id.dialog_message));
                positiveView = ((TextView) view.findViewById(R.id.dialog_positive));
                negativeView = ((TextView) view.findViewById(R.id.dialog_negative));
                layout = (FrameLayout) view.findViewById(R.id.dialog_layout);
                line1 = view.findViewById(R.id.dialog_line1);
                line2 = view.findViewById(R.id.dialog_line2);
            }
        }
    }

}
