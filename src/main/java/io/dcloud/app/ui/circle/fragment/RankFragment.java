/*
 * Shows two top-five rank lists, weekly and total, plus the stored user's total and weekly income.
 * initView reads the user id and then starts four independent requests. Each callback fills only
 * its own adapter or TextView. Failures are ignored and leave the views as they were.
 */
package io.dcloud.app.ui.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.IndexWeekRankModel;
import io.dcloud.app.ui.home.adapter.MoreAllRankAdapter;
import io.dcloud.app.ui.home.adapter.MoreWeekRankAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;

import java.util.List;

public class RankFragment extends BaseFragment {

    @BindView(R.id.rank_all_recyclerView1)
    RecyclerView all_recyclerView;
    @BindView(R.id.rank_week_recyclerView1)
    RecyclerView week_recyclerView;

    @BindView(R.id.my_allshouyi_fragment)
    TextView tv_all;
    @BindView(R.id.my_weekshouyi_fragment)
    TextView tv_week;

    private MoreWeekRankAdapter weekAdapter;
    private MoreAllRankAdapter allAdapter;
    /**
     * Shared by both rank callbacks and overwritten by each, so it holds whichever rank response
     * was parsed last.
     */
    List<IndexWeekRankModel> rankList;

    /**
     * Read once in initView and sent as hyid in both income requests. It is empty if no user_id is
     * stored.
     */
    private String userId;

    @Override
    protected void initView() {
        // Must be set before loadIncome runs, because both income requests read it.
        userId = PreferenceStore.getInstance().getString("user_id", "");

        initWeekRank();
        initAllRank();
        loadIncome();
    }

    private void initAllRank() {
        allAdapter = new MoreAllRankAdapter(R.layout.moreallrank_item);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        all_recyclerView.setLayoutManager(manager);

        all_recyclerView.setAdapter(allAdapter);

        StringRequest stringRequest = new StringRequest(new ApiUrls().totalRankUrl, RequestMethod.POST);
        // Only the first page of five entries is fetched. There is no paging.
        stringRequest.add("pageSize", 5);
        stringRequest.add("page", 1);
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                rankList = IndexWeekRankModel.arrayIndexWeekRankModelFromData(response.get());
                // addData appends rather than replaces, so each initView adds another set of
                // entries.
                allAdapter.addData(rankList);

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    private void initWeekRank() {
        weekAdapter = new MoreWeekRankAdapter(R.layout.moreweekrank_item);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        week_recyclerView.setAdapter(weekAdapter);
        week_recyclerView.setLayoutManager(manager);

        StringRequest stringRequest = new StringRequest(new ApiUrls().weekRankUrl, RequestMethod.POST);
        stringRequest.add("pageSize", 5);
        stringRequest.add("page", 1);
        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                rankList = IndexWeekRankModel.arrayIndexWeekRankModelFromData(response.get());
                weekAdapter.addData(rankList);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

    }

    private void loadIncome() {
        StringRequest stringRequest1 = new StringRequest(new ApiUrls().totalBenefitUrl, RequestMethod.POST);
        //总收益
        stringRequest1.add("hyid", userId);
        // An array response carries p_money and is shown rounded. An object response is shown as
        // "0".
        networkRequest(1, stringRequest1, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                //if 数组
                JsonElement jsonElement = new JsonParser().parse(response.get());
                if (jsonElement.isJsonArray()) {
                    //解析Money
                    StringExtractor extractor = new StringExtractor();
                    // Takes the text between the first p_money":" and the next quote, which is the
                    // first element's value. For example, "123.6" is formatted with %.0f and shown
                    // as "124".
                    String moneyText = extractor.extract(response.get(), "p_money\":\"", "\"");
                    String money = String.format("%.0f", Double.valueOf(moneyText));
                    tv_all.setText(money);
                }

                if (jsonElement.isJsonObject()) {
                    tv_all.setText("0");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

        //本周收益
        StringRequest stringRequest = new StringRequest(new ApiUrls().weekBenefitUrl, RequestMethod.POST);
        stringRequest.add("hyid", userId);
        // Sent with request id 2; the total-income request uses 1. Results arrive in any order,
        // and each writes only its own TextView.
        networkRequest(2, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                JsonElement jsonElement = new JsonParser().parse(response.get());
                if (jsonElement.isJsonObject()) {
                    tv_week.setText("0");
                }

                if (jsonElement.isJsonArray()) {
                    //解析Money
                    StringExtractor extractor = new StringExtractor();
                    String moneyText = extractor.extract(response.get(), "p_money\":\"", "\"");
                    // Same rounding as the total: "0.4" is shown as "0".
                    String money = String.format("%.0f", Double.valueOf(moneyText));
                    tv_week.setText(money);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rankactivity;
    }

    @Override
    protected void loadData() {

    }

    public static RankFragment newInstance() {
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
