package io.dcloud.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.dcloud.app.R;

/**
 * Tells a visitor (tourist login, no account) that the action needs a login. The login button
 * calls doTry, which callers override to open LoginActivity; cancel just closes the dialog.
 */
public class TouristDialog extends Dialog implements View.OnClickListener {

    public TouristDialog(Context context) {
        super(context, R.style.EasyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tourist);
        findViewById(R.id.tourist_cancel).setOnClickListener(this);
        findViewById(R.id.tourist_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tourist_login:
                doTry();
                // Also closes the dialog for overrides that do not call super.doTry().
                dismiss();
                break;
            case R.id.tourist_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Called when the visitor chooses to log in; closes the dialog.
     */
    public void doTry() {
        dismiss();
    }
}
