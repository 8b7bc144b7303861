/*
 * Shows the weekly ranking together with the current user's own weekly figure. initView attaches a
 * RankAdapter and starts two independent POSTs. Request 1 fetches the first page of ten ranked
 * entries: up to three fill a header, which is then added to the adapter, and the entries from the
 * fourth on become list items. Request 2, sent only when a user_id is stored, fetches that user's
 * figure. The user's name and picture always come from preferences. The two responses update
 * separate views, so they may arrive in either order.
 */
package io.dcloud.H5D1FB38E.ui.home.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import io.dcloud.app.ui.home.adapter.RankAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CircleImageView;

import java.util.List;

public class WeekRankFragment extends BaseFragment {
    @BindView(R.id.no_rank)
    TextView tv_norank;
    @BindView(R.id.my_headimg)
    CircleImageView image_head;
    @BindView(R.id.my_name)
    TextView tv_name;
    @BindView(R.id.my_jifen)
    TextView tv_jifen;

    @BindView(R.id.rank_view)
    RecyclerView recyclerView;

    @BindView(R.id.rea)
    RelativeLayout relativeLayout;

    @BindView(R.id.lin)
    LinearLayout lin;

    /**
     * Overwritten by each ranking response and trimmed of the header entries before being given to
     * the adapter.
     */
    List<IndexWeekRankModel> rankList;
    private Activity activity;
    /**
     * Receives both the header view and the entries after the first three.
     */
    RankAdapter adapter;
    /**
     * Inflated in loadRankList before the request so the callback can fill it.
     */
    private View headerView;
    @Override
    protected int getLayoutId() {
        // Every @BindView id in this class must exist in this layout, because each binding lookup
        // is required.
        return R.layout.rankall;
    }

    @Override
    protected void initView() {
        activity = getActivity();
        // The adapter is attached before either request starts, since the ranking callback writes
        // to it.
        adapter = new RankAdapter(R.layout.rank_item_new);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(manager);
            // The two requests are independent; loadMyRank does not wait for the ranking.
            loadRankList();
            loadMyRank();
    }

    @Override

    protected void loadData() {

    }

    /**
     * Fills the personal row: the figure comes from the server, while the name and picture come
     * from preferences.
     */
    private void loadMyRank() {
        String user_id = PreferenceStore.getInstance().getString("user_id", "");
        // A missing or empty user id hides the personal block and sends no request.
        if (TextUtils.isEmpty(user_id)) {
            lin.setVisibility(View.GONE);
        } else {
            StringRequest request = new StringRequest(new ApiUrls().weekBenefitUrl, RequestMethod.POST);
            // The server receives the stored user id under the key "hyid".
            request.add("hyid", user_id);
            networkRequest(2, request, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    JsonParser jsonParser = new JsonParser();
                    // The whole body is parsed only to learn its shape (object or array).
                    JsonElement jsonElement = jsonParser.parse(response.get());
                    // An object body is treated as having no figure, so the display shows 0.
                    if (jsonElement.isJsonObject()) {
                        tv_jifen.setText("0");
                    }
                    // For an array body, the figure is the first text between `p_money":"` and the
                    // next quote; %.0f rounds it to a whole number, for example "12.6" becomes 13.
                    if (jsonElement.isJsonArray()) {
                        StringExtractor stringExtractor = new StringExtractor();
                        String extratString = stringExtractor.extract(response.get(), "p_money\":\"", "\"");
                        double strDou = Double.parseDouble(extratString);
                        String res = String.format("%.0f", strDou);
                        tv_jifen.setText(res);
                    }
                    // Set for both body shapes, from stored preferences rather than from the
                    // response.
                    tv_name.setText(PreferenceStore.getInstance().getString("full_name", ""));
                    ImageLoader.load(getContext(), image_head, new ApiUrls().ipHost + PreferenceStore.getInstance().getString("picture", ""));
                }

                // A failed request leaves the personal row as the layout defines it.
                @Override
                public void onFailed(int what, Response<String> response) {

                }
            });
        }
    }

    private void loadRankList() {
        // Inflated with no parent; it is attached only by addHeaderView.
        headerView = LayoutInflater.from(activity).inflate(R.layout.rank_head_item, null);
        StringRequest request = new StringRequest(new ApiUrls().weekRankUrl, RequestMethod.POST);
        // Asks for page 1 with 10 per page; a full page shows three people in the header and seven
        // in the list.
        request.add("pageSize", 10);
        request.add("page", 1);
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                rankList = IndexWeekRankModel.arrayIndexWeekRankModelFromData(response.get());

                // Each index is read only when the response holds that entry.
                CircleImageView view = (CircleImageView) headerView.findViewById(R.id.head1);
                // Every index is guarded by size, so with fewer than three entries the unused
                // slots keep their layout defaults.
                if (rankList.size() > 0) ImageLoader.load(getContext(), view, new ApiUrls().ipHost + rankList.get(0).getLx_picture());
                CircleImageView view2 = (CircleImageView) headerView.findViewById(R.id.head2);
                if (rankList.size() > 1) ImageLoader.load(getContext(), view2, new ApiUrls().ipHost + rankList.get(1).getLx_picture());
                CircleImageView view3 = (CircleImageView) headerView.findViewById(R.id.head3);
                if (rankList.size() > 2) ImageLoader.load(getContext(), view3, new ApiUrls().ipHost + rankList.get(2).getLx_picture());

                if (rankList.size() > 0) ((TextView) headerView.findViewById(R.id.name1)).setText(rankList.get(0).getUser_full_name());
                if (rankList.size() > 1) ((TextView) headerView.findViewById(R.id.name2)).setText(rankList.get(1).getUser_full_name());
                if (rankList.size() > 2) ((TextView) headerView.findViewById(R.id.name3)).setText(rankList.get(2).getUser_full_name());

                // The header amounts use getJine.
                if (rankList.size() > 0) ((TextView) headerView.findViewById(R.id.jifen1)).setText(rankList.get(0).getJine());
                if (rankList.size() > 1) ((TextView) headerView.findViewById(R.id.jifen2)).setText(rankList.get(1).getJine());
                if (rankList.size() > 2) ((TextView) headerView.findViewById(R.id.jifen3)).setText(rankList.get(2).getJine());

                // Added on every successful response, even one with no entries.
                adapter.addHeaderView(headerView);
                // Example: with ten entries, three removals at index 0 leave the entries ranked
                // fourth to tenth.
                if (rankList.size() >= 3) {
                    for (int i=0; i< 3; i++){
                        rankList.remove(0);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    for (int i=0; i< rankList.size(); i++){
                        rankList.remove(i);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Appends the trimmed list below the header.
                adapter.addData(rankList);

            }

            // Failures are ignored.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}
