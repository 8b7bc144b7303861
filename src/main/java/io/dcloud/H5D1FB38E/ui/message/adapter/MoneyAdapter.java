/*
 * Binds coin packages as rows. Each row shows a money amount with a yuan suffix and the coins it
 * buys. A package is reported to the FocusListener when its row gains focus.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.hybrid.entity.CoinItem;

import java.util.List;

public class MoneyAdapter extends BaseQuickAdapter {


    private FocusListener focusListener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items are cast to CoinItem, so the list must hold only that type.
        bindMoney(baseViewHolder, (CoinItem) o);
    }
    public MoneyAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindMoney(BaseViewHolder baseViewHolder,  final CoinItem coinItem) {
        baseViewHolder.setText(R.id.tv_top, coinItem.getMoney() + "元");
        baseViewHolder.setText(R.id.tv_bottom, coinItem.getCoin() + "享金币");
        final LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll);

        linearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus reports the item; losing focus does nothing. The listener
                // must be set before any row can take focus.
                if(hasFocus) {
                    focusListener.onFocusListener(coinItem);
                }
            }
        });
    }

    public interface FocusListener {
        void onFocusListener(CoinItem item);
    }

    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }
}
