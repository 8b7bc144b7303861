/*
 * Shows a dialog with one line of text and a confirm button as soon as the object is constructed.
 * The constructor shows the AlertDialog first and then replaces its window content with the exit
 * layout, and it finds the title and confirm views in that window. Confirm dismisses the dialog
 * and then calls onConfirm, which does nothing here unless a subclass overrides it. The key
 * listener consumes every key and touches outside are ignored, so the user can close it only
 * through the confirm button.
 */
package io.dcloud.app.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.app.R;

public class ExitDialog implements View.OnClickListener {

    public TextView titleView;
    public TextView confirmView;
    Context context;
    String message;
    AlertDialog dialog;

    /**
     * Constructing builds and displays the dialog at once; showDialog is only needed to bring it
     * back after a dismissal.
     */
    public ExitDialog(Context context, String message) {
        this.context = context;
        this.message = message;
        dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout rLayout = (RelativeLayout) inflater.inflate(
                R.layout.dialog_exit, null);
        dialog.setView(rLayout);
        dialog.setOnKeyListener(keyListener);
        dialog.setCanceledOnTouchOutside(false);

        // The AlertDialog builds its own content on first show, so setting the window content
        // afterwards replaces it. The views found below come from this second inflation of
        // dialog_exit, not from rLayout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_exit);

        titleView = (TextView) window.findViewById(R.id.tv_inputdialog_title);
        confirmView = (TextView) window.findViewById(R.id.tv_inputdialog_confirm);

        confirmView.setOnClickListener(this);


        initMessage();
    }

    /**
     * 显示默认信息
     */
    private void initMessage() {
        setMessage(message);
    }

    /**
     * 设置弹窗内容
     */
    public void setMessage(String message) {
        // Appending "" makes a null message appear as the text "null" instead of passing null to
        // setText.
        titleView.setText(message + "");
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is registered with this listener. dismissDialog runs before
        // onConfirm, so the callback sees the dialog already closed.
        switch (v.getId()) {
            case R.id.tv_inputdialog_confirm:
                dismissDialog();
                onConfirm();
                break;
        }
    }

    /**
     * 让弹窗消失
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * 显示出来
     */
    public void showDialog() {
        dialog.show();
    }

    /**
     * 取消回调
     */
    public void onCancel() {

    }

    /**
     * 点击确认后的回调
     */
    public void onConfirm() {

    }

    /**
     * Returns true for every key code, the back-key case included, so all key events are consumed
     * and back never cancels the dialog.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    return true;
                default:
                    break;
            }
            return true;
        }
    };

}
