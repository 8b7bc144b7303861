/*
 * Shows a six-digit payment password keypad anchored at the bottom of the screen. The ten digit
 * labels are shuffled each time the views are created. Each digit tap reveals one more dot and
 * appends the tapped label to a comma-separated string, and delete removes the last entry. When
 * the sixth digit lands, the string is delivered to the listener on the main thread after a short
 * delay. A link opens the forgot-password screen.
 */
package io.dcloud.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.app.App;
import io.dcloud.app.R;
import io.dcloud.app.ui.me.activity.ForgetPayPwdActivity;

import java.util.ArrayList;

public class SecurityDialog extends Dialog implements View.OnClickListener {
    // 0 to 9 buttons
    private Button     zeroButton;
    private Button     oneButton;
    private Button     twoButton;
    private Button     threeButton;
    private Button     fourButton;
    private Button     fiveButton;
    private Button     sixButton;
    private Button     sevenButton;
    private Button     eightButton;
    private Button     nineButton;

    // delete button
    private LinearLayout deleteButton;

    // password dots
    private ImageView  dot1;
    private ImageView  dot2;
    private ImageView  dot3;
    private ImageView  dot4;
    private ImageView  dot5;
    private ImageView  dot6;

    // forget password
    private TextView forgetPwdView;

    // input complete listener
    private OnInputCompleteListener listener;

    private TextView title;

    // dots
    private ArrayList<ImageView> dots = new ArrayList<>();

    // entered digits, separated by commas
    private String password = "";

    // input count
    private int inputCount;

    /**
     * Layout and listeners are set up in onCreate, so the views exist only once the dialog is
     * first shown.
     */
    public SecurityDialog(Context context) {
        super(context, R.style.SercurityDialogTheme);
    }

    public void setListener(OnInputCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * The window is made as wide as the screen and pinned to the bottom. initViews must run before
     * bindListeners, because bindListeners uses the fields that initViews fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_security_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        wmlp.width = widthPixels;
        wmlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wmlp);
        initViews();
        bindListeners();
    }

    // bind listeners for buttons
    private void bindListeners() {
        zeroButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        forgetPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the forgot-password Activity from the dialog's context and leaves the
                // dialog open.
                Intent intent = new Intent(getContext(), ForgetPayPwdActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    // init views
    private void initViews() {
        zeroButton = (Button) findViewById(R.id.button0);
        oneButton = (Button) findViewById(R.id.button1);
        twoButton = (Button) findViewById(R.id.button2);
        threeButton = (Button) findViewById(R.id.button3);
        fourButton = (Button) findViewById(R.id.button4);
        fiveButton = (Button) findViewById(R.id.button5);
        sixButton = (Button) findViewById(R.id.button6);
        sevenButton = (Button) findViewById(R.id.button7);
        eightButton = (Button) findViewById(R.id.button8);
        nineButton = (Button) findViewById(R.id.button9);
        // The button fields keep their positional names, but their labels come from the shuffled
        // array, so a button's shown digit does not match its name.
        int[] indexes = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        shuffle(indexes);
        zeroButton.setText(String.valueOf(indexes[0]));
        oneButton.setText(String.valueOf(indexes[1]));
        twoButton.setText(String.valueOf(indexes[2]));
        threeButton.setText(String.valueOf(indexes[3]));
        fourButton.setText(String.valueOf(indexes[4]));
        fiveButton.setText(String.valueOf(indexes[5]));
        sixButton.setText(String.valueOf(indexes[6]));
        sevenButton.setText(String.valueOf(indexes[7]));
        eightButton.setText(String.valueOf(indexes[8]));
        nineButton.setText(String.valueOf(indexes[9]));
        deleteButton = (LinearLayout) findViewById(R.id.button_del);

        dot1 = (ImageView) findViewById(R.id.pwd_1);
        dot2 = (ImageView) findViewById(R.id.pwd_2);
        dot3 = (ImageView) findViewById(R.id.pwd_3);
        dot4 = (ImageView) findViewById(R.id.pwd_4);
        dot5 = (ImageView) findViewById(R.id.pwd_5);
        dot6 = (ImageView) findViewById(R.id.pwd_6);
        dots.add(dot1);
        dots.add(dot2);
        dots.add(dot3);
        dots.add(dot4);
        dots.add(dot5);
        dots.add(dot6);

        forgetPwdView = (TextView) findViewById(R.id.forgetpwd_tv);
    }

    /**
     * Swaps each of the first nine slots with a random slot in 0 to 9. Math.random() below 1 keeps
     * the index at 9 or less.
     */
    private void shuffle(int[] arr){
        for(int i=0;i<arr.length-1;i++){
            swap(arr, i, (int) (Math.random()*arr.length));
        }
    }

    private void swap(int[] arr,int i,int j){
        // The early return is required because the add-and-subtract swap zeroes a value when both
        // indexes match. For example, 4 becomes 8, then 8 - 8 = 0.
        if(i==j) return;
        arr[i] += arr[j];
        arr[j] = arr[i] - arr[j];
        arr[i] -= arr[j];
    }

    @Override
    public void onClick(View v) {
        // The delete button is the only non-digit view with this listener, so every other id is
        // treated as a digit.
        if (v.getId() == R.id.button_del) {
            // delete button clicked
            if (inputCount == 0) {
                return;
            }
            inputCount--;
            if (inputCount == 0) {
                password = password.substring(0, 0);
            } else {
                // Removes the last digit and its comma, for example "3,7,1" becomes "3,7". The
                // count-0 branch clears the single remaining digit, and deleting at count 0
                // returns earlier.
                password = password.substring(0, password.length() - 2);
            }
            updateDots(inputCount);
        } else {
            // Digit taps after the sixth are ignored, so the listener cannot fire a second time
            // from extra taps.
            if (inputCount >= 6) {
                return;
            }
            inputCount++;
            // inputCount is incremented before appendDigit because appendDigit uses it to decide
            // whether to add a comma.
            updateDots(inputCount);
            // append the pressed digit
            appendDigit(v);
        }
        // Checked after every click. The click that brings the count to six fires the
        // listener.
        if (inputCount >= 6) {
            // input complete
            new Thread() {
                // Sleeps off the main thread so the sixth dot can draw, then posts the callback to
                // the main handler. The password is read when the post runs, not when the tap
                // happened.
                @Override
                public void run() {
                    // delay 100ms
                    SystemClock.sleep(100);
                    if (listener != null) {
                        App.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.inputComplete(password);
                            }
                        });
                    }
                }
            }.start();
        }
    }

    // append digit to password
    private void appendDigit(View v) {
        // A comma is added before every digit except the first. For example, taps on 3, 7 and 1
        // give "3,7,1".
        if (inputCount > 1) {
            password = password + ",";
        }
        password = password + ((Button) v).getText();
    }

    // show dots according to the input count
    private void updateDots(int count) {
        // The first count dots are shown and the rest are gone, so count 2 shows dots 1 and 2
        // only.
        for (int i = 0; i < dots.size(); i++) {
            if (i < count) {
                dots.get(i).setVisibility(View.VISIBLE);
            } else {
                dots.get(i).setVisibility(View.GONE);
            }
        }
    }

    // interface definition when complete input password
    public interface OnInputCompleteListener {
        /**
         * Receives the six digits as comma-separated labels, for example "5,0,9,2,2,8".
         */
        void inputComplete(String password);
    }

}
