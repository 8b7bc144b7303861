/*
 * Binds a list of a user's linked payout accounts and lets the user delete one. For one particular
 * account name, the row shows the whole card value with a fixed icon. For any other name, the
 * label is built from the card's last four characters, and the icon is loaded with Glide from the
 * item's bank URL, or taken from bundled drawables keyed by name when the URL is empty. The delete
 * button posts the account id to the delete endpoint. A response code of 0 removes the row and
 * clears cached bank preferences.
 */
package io.dcloud.app.ui.me.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.App;
import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.CarXianModel;
import io.dcloud.H5D1FB38E.model.SelectBangdingBankModel;
import io.dcloud.H5D1FB38E.utils.http.RequestManager2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;

public class SelectBangdingBankAdapter extends BaseQuickAdapter {

    private Object requestTag;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be SelectBangdingBankModel instances; any other type fails this cast when the
        // row is bound.
        convertBankCard(holder, (SelectBangdingBankModel) item);
    }

    public SelectBangdingBankAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void convertBankCard(final BaseViewHolder holder, final SelectBangdingBankModel item) {
        String cardNumber;
        cardNumber = item.getUb_card();
        ImageView iv = holder.getView(R.id.bank_image_item);
        // equals is called on getUb_name(), so the item's name must be non-null for binding to
        // proceed.
        if (item.getUb_name().equals("支付宝")) {
            holder.setText(R.id.bank_username_item, cardNumber);
            iv.setImageResource(R.drawable.zhifubao);
        } else {
            try {
                // Example: card "6222001234567890" yields "尾号7890银行卡". A card value shorter than
                // four characters makes substring throw, the catch below swallows it, and this
                // row's label and icon are left as they were.
                holder.setText(R.id.bank_username_item, "尾号" + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()) + "银行卡");
                // A non-empty bank URL takes priority over bundled drawables; a name outside the
                // five listed gets no icon set in this branch.
                if (TextUtils.isEmpty(item.getBank_url())) {
                    if (item.getUb_name().equals("工商银行")) {
                        iv.setImageResource(R.drawable.bank_gs);
                    } else if (item.getUb_name().equals("邮政银行")) {
                        iv.setImageResource(R.drawable.bank_yz);
                    } else if (item.getUb_name().equals("建设银行")) {
                        iv.setImageResource(R.drawable.bank_js);
                    } else if (item.getUb_name().equals("交通银行")) {
                        iv.setImageResource(R.drawable.bank_jt);
                    } else if (item.getUb_name().equals("中国银行")) {
                        iv.setImageResource(R.drawable.china_bank);
                    }
                } else {
                    Glide.with(mContext).load(item.getBank_url()).into(iv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.setText(R.id.bank_name_item, item.getUb_name());
        TextView delete_bankcard = holder.getView(R.id.delete_bankcard);
        delete_bankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringRequest request = new StringRequest(new ApiUrls().bankDeleteUrl, RequestMethod.POST);
                request.add("id", item.getUb_id());
                RequestManager2.getInstance().executeRequest((Activity) SelectBangdingBankAdapter.this.mContext, SelectBangdingBankAdapter.this.requestTag, 1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        LogUtils.d(response.get());
                        Gson gson = new Gson();
                        // The body is parsed as CarXianModel only to read its code: 0 counts as
                        // success, and any other code shows the retry message.
                        if (gson.fromJson(response.get(), CarXianModel.class).getCode() == 0) {
                            // The holder is captured at bind time, so its position is read when
                            // the response arrives. Header views are subtracted to get the data
                            // index, e.g. with one header, layout position 3 removes item 2.
                            SelectBangdingBankAdapter.this.remove(holder.getLayoutPosition() - SelectBangdingBankAdapter.this.getHeaderLayoutCount());
                            ToastBuilder.instance.showShortText("删除成功").show();
                            // The "bank", "bankNumber" and "username" keys are cleared after any
                            // successful delete, whichever row was removed.
                            PreferenceStore.getInstance(App.getContext(), "bank").remove("bank");
                            PreferenceStore.getInstance(App.getContext(), "bank").remove("bankNumber");
                            PreferenceStore.getInstance(App.getContext(), "bank").remove("username");
                        } else {
                            ToastBuilder.instance.showShortText("删除失败,请重试").show();
                        }
                        RequestManager2.getInstance().cancelAll();
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        RequestManager2.getInstance().cancelAll();
                    }
                });
            }
        });
    }
}
