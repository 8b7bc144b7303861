/*
 * Shows a dialog with an avatar, a name and a wish text, and reports a tap on the open area to a
 * listener. The constructor stores the data and sets the theme. onCreate, which runs on first
 * show, inflates the layout, binds the four views through ButterKnife, dims the background and
 * fills in the data. setListener must be called before the open area can be tapped, because the
 * click handler calls the listener without a null check.
 */
package io.dcloud.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.app.R;
import io.dcloud.app.utils.ImageLoader;

public class RedPacketDialog extends Dialog {
    private Context context;
    private String avatarUrl;
    private String name;
    private String wish;
    /**
     * Assigned by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.ll_open)
    LinearLayout ll_open;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_wish)
    TextView tv_wish;

    public RedPacketDialog(@NonNull Context context, String avatarUrl, String name, String wish) {
        super(context);
        this.context = context;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.wish = wish;
        // The theme is set in the constructor, before onCreate inflates the layout.
        getContext().setTheme(android.R.style.Theme_InputMethod);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpacket_dialog, null);
        setContentView(view);
        // Binds the annotated fields to views inside this inflated view rather than the window's
        // decor view.
        ButterKnife.bind(this,view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Replaces every window flag with dim-behind alone; 0.5 darkens the screen behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);


        // The avatar URL is loaded into iv_head as a circular image.
        ImageLoader.loadCircle(context,iv_head,avatarUrl);
        tv_name.setText(name);
        tv_wish.setText(wish);
        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOpen();
            }
        });


    }

    private OnOpenListener listener;

    public void setListener(OnOpenListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a tap on the open area. The dialog stays open after the tap, so closing it is
     * up to the listener.
     */
    public interface OnOpenListener {
        void  onOpen();
    }


}
