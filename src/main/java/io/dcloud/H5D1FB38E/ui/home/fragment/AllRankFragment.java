/*
 * Shows a ranking screen. initView attaches a RankAdapter to the RecyclerView, then starts two
 * requests. The ranking reply puts its first three entries into a header view and gives the rest
 * to the adapter as rows. The second request fills the current user's own score, picture and name.
 * That request is skipped, and the lin section hidden, when no user_id is stored. Both requests go
 * through networkRequest from BaseFragment, and their callbacks write straight into the bound
 * views.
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
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.IndexWeekRankModel;
import io.dcloud.app.ui.home.adapter.RankAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.H5D1FB38E.view.CircleImageView;

import java.util.List;

/**
 *  排行榜
 */

public class AllRankFragment extends BaseFragment {


    @BindView(R.id.rea)
    RelativeLayout relativeLayout;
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
    /**
     * Set in initView, then used as the context for the layout manager and for inflating the
     * header.
     */
    private Activity activity;
    /**
     * Created in initView; the ranking callback later gives it the header and the list rows.
     */
    RankAdapter adapter;
    @BindView(R.id.lin)
    LinearLayout lin;

    @Override
    protected int getLayoutId() {
        return R.layout.rankall;
    }

    /**
     * The adapter must exist before loadRankList runs, because its callback adds the header and
     * the list rows to it.
     */
    @Override
    protected void initView() {
        activity = getActivity();
        adapter = new RankAdapter(R.layout.rank_item_new);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        loadRankList();
        initData();
        loadMyRank();
    }

    private void initData() {
    }

    /**
     * Holds the parsed ranking reply; the header entries are removed from it before it is handed
     * to the adapter.
     */
    List<IndexWeekRankModel> rankList;
    /**
     * Inflated again on each loadRankList call; it is attached only when addHeaderView runs in the
     * callback.
     */
    private View headerView;

    /**
     * Fetches page 1 of the overall ranking, 10 entries. Entries 0 to 2, where present, fill the
     * header with picture, name and score. The rest become list rows.
     */
    private void loadRankList() {
        // Inflated with a null parent, so the view stays detached until the adapter takes it as a
        // header.
        headerView = LayoutInflater.from(activity).inflate(R.layout.rank_head_item, null);
        StringRequest request = new StringRequest(new ApiUrls().totalRankUrl, RequestMethod.POST);
        request.add("pageSize",10);
        request.add("page",1);
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                rankList = IndexWeekRankModel.arrayIndexWeekRankModelFromData(response.get());

                CircleImageView image1 = (CircleImageView) headerView.findViewById(R.id.head1);
                // The picture URL is ipHost followed by the entry's getLx_picture path.
                if(rankList.size() > 0) ImageLoader.load(getContext(),image1,new ApiUrls().ipHost+rankList.get(0).getLx_picture());
                CircleImageView image2 = (CircleImageView) headerView.findViewById(R.id.head2);
                if(rankList.size() > 1) ImageLoader.load(getContext(),image2,new ApiUrls().ipHost+rankList.get(1).getLx_picture());
                CircleImageView image3 = (CircleImageView) headerView.findViewById(R.id.head3);
                if(rankList.size() > 2) ImageLoader.load(getContext(),image3,new ApiUrls().ipHost+rankList.get(2).getLx_picture());

                TextView tv_name1 = (TextView) headerView.findViewById(R.id.name1);
                if(rankList.size() > 0) tv_name1.setText(rankList.get(0).getUser_full_name());
                TextView tv_name2 = (TextView) headerView.findViewById(R.id.name2);
                if(rankList.size() > 1) tv_name2.setText(rankList.get(1).getUser_full_name());
                TextView tv_name3 = (TextView) headerView.findViewById(R.id.name3);
                if(rankList.size() > 2) tv_name3.setText(rankList.get(2).getUser_full_name());

                TextView tv_jifen1 = (TextView) headerView.findViewById(R.id.jifen1);
                // getJine is parsed with Double.valueOf and printed with no decimals, so "1234.6"
                // shows as "1235". Text that is not a number makes Double.valueOf throw.
                if(rankList.size() > 0) tv_jifen1.setText(String.format("%.0f",Double.valueOf(rankList.get(0).getJine())));
                TextView tv_jifen2 = (TextView) headerView.findViewById(R.id.jifen2);
                if(rankList.size() > 1) tv_jifen2.setText(String.format("%.0f",Double.valueOf(rankList.get(1).getJine())));
                TextView tv_jifen3 = (TextView) headerView.findViewById(R.id.jifen3);
                if(rankList.size() > 2) tv_jifen3.setText(String.format("%.0f",Double.valueOf(rankList.get(2).getJine())));

                // The header is added before any rows, so the top three appear above the rest of
                // the list.
                adapter.addHeaderView(headerView);
                // With three or more entries, index 0 is removed three times, so rows start at the
                // fourth entry. A reply of 10 entries leaves 7 rows.
                if(rankList.size() >=3){
                    for (int j = 0; j <3 ; j++) {
                        rankList.remove(0);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    for (int j = 0; j <rankList.size() ; j++) {
                        rankList.remove(j);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Whatever remains after the removals is appended as rows below the header.
                adapter.addData(rankList);
            }

            @Override
            public void onFailed(int i, Response<String> response) {

            }
        });
    }



    @Override
    protected void loadData() {

    }

    /**
     * Reads user_id from PreferenceStore; an empty value means no request is sent.
     */
    private void loadMyRank() {
        String user_id = PreferenceStore.getInstance().getString("user_id", "");
        if(TextUtils.isEmpty(user_id)){
            lin.setVisibility(View.GONE);
        }else{
            StringRequest request = new StringRequest(new ApiUrls().totalBenefitUrl, RequestMethod.POST);
            // The stored user_id is sent under the parameter name hyid.
            request.add("hyid",user_id);
            networkRequest(1, request, new ResponseCallback<String>() {
                @Override
                public void onSucceed(int i, Response<String> response) {
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(response.get());
                    // The body is parsed only to check its shape. An array reply has its p_money
                    // value pulled from the raw text by StringExtractor and printed with no
                    // decimals, so "88.4" shows as "88". An object reply shows "0". Any other
                    // shape leaves tv_jifen as it was.
                    if(element.isJsonArray()){
                        StringExtractor extractor = new StringExtractor();
                        String str = extractor.extract(response.get(), "p_money\":\"", "\"");
                        String jifen = String.format("%.0f", Double.valueOf(str));
                        tv_jifen.setText(jifen);
                    }else if(element.isJsonObject()){
                        tv_jifen.setText("0");
                    }
                    // Picture and name come from stored preferences, not from the reply, and are
                    // set whatever shape the body has. With no stored picture, the URL is ipHost
                    // alone.
                    ImageLoader.load(getContext(),image_head,new ApiUrls().ipHost + PreferenceStore.getInstance().getString("picture", ""));
                    tv_name.setText(PreferenceStore.getInstance().getString("full_name", ""));
                }

                @Override
                public void onFailed(int i, Response<String> response) {

                }
            });
        }

    }

}
