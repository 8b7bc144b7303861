/*
 * Shows a title-less dialog using the same carinsurance_dialog layout and button ids as
 * CarInsuranceDialog, but its confirm button opens TjCarInsuranceActivity before closing. The
 * cancel button closes the dialog and sets enabled to false on the MainActivity that created it.
 * Width and height are fractions of the screen, set by chained setters before showing and applied
 * to the window when it is attached.
 */
package io.dcloud.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.app.R;
import io.dcloud.app.ui.home.activity.TjCarInsuranceActivity;
import io.dcloud.app.ui.main.activity.MainActivity;

public class TjCarInsuranceDialog extends Dialog implements
        View.OnClickListener {

    protected DisplayMetrics displayMetrics;
    protected float screenHeight;
    private TextView cancelView;
    private TextView confirmView;
    int dialogWidth;
    int dialogHeight;

    /**
     * context must be a MainActivity whenever the cancel button can be pressed, because onClick
     * casts it.
     */
    public TjCarInsuranceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TjCarInsuranceDialog(Context context) {
        this(context, R.style.register_dialog);
        this.context = context;
    }

    private LinearLayout buttonBar;
    private Context context;
    private float heightRatio = 1.0f;
    private float widthRatio = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.carinsurance_dialog);

        cancelView = (TextView) findViewById(R.id.carInsurance_cancl_tv);
        confirmView = (TextView) findViewById(R.id.carInsurance_get_tv);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);


        // show() creates the dialog before attaching its window, so onAttachedToWindow can rely on
        // these metrics.
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        screenHeight = displayMetrics.heightPixels;
        if (widthRatio != 1) {
            // dialogWidth and dialogHeight are only filled when a ratio differs from 1, and they
            // stay 0 at the default.
            dialogWidth = (int) (displayMetrics.widthPixels * widthRatio);
        }
        if (heightRatio != 1) {
            dialogHeight = (int) (displayMetrics.heightPixels * heightRatio);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window size is always taken from the ratios; the default 1.0 means the full screen
        // in pixels. Example: width 720 with ratio 0.9 gives 648.
        params.height = (int) (displayMetrics.heightPixels * heightRatio);
        params.width = (int) (displayMetrics.widthPixels * widthRatio);
        getWindow().setAttributes(params);
    }

    /**
     * Has an effect only before the window is attached, because onAttachedToWindow is where the
     * ratio is read.
     */
    public TjCarInsuranceDialog setHeightRatio(float ratio) {
        this.heightRatio = ratio;
        return this;
    }

    public TjCarInsuranceDialog setWidthRatio(float ratio) {
        this.widthRatio = ratio;
        return this;
    }

    public void applyWindowAnimation(int animation) {
        getWindow().setWindowAnimations(animation);
    }


    /**
     * Returns the dialog unchanged, serving only as a link in a call chain.
     */
    public TjCarInsuranceDialog apply() {
        return this;
    }


    public TjCarInsuranceDialog display() {
        this.show();
        return this;
    }

    private int pendingAction;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.carInsurance_get_tv:
                Intent intent = new Intent(getContext(), TjCarInsuranceActivity.class);
                getContext().startActivity(intent);
                this.dismiss();
                break;
            case R.id.carInsurance_cancl_tv:
                // After dismissing, the context is cast to MainActivity and its enabled flag is
                // cleared; any other context type throws ClassCastException at this point.
                this.dismiss();
                ((MainActivity) context).enabled = false;
                break;
        }
    }


}
