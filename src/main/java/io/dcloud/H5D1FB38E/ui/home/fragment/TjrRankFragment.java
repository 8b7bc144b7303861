/*
 * Shows a referral earnings ranking for the signed-in user. initView attaches a TuijianAdapter to
 * the RecyclerView, then loadRank sends one POST whose firstInvitationcode is the stored "phone"
 * preference. On success the parsed list fills a podium of up to three people. With one to three
 * entries the fixed top views in the fragment layout are filled. Otherwise that fixed block is
 * hidden, the first three go into a header view that was inflated before the request, and the
 * remaining entries are appended to the adapter. A failed request changes nothing on screen.
 */
package io.dcloud.H5D1FB38E.ui.home.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.TuijianrenModel;
import io.dcloud.app.ui.home.adapter.TuijianAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CircleImageView;

import java.util.List;

public class TjrRankFragment extends BaseFragment {

    @BindView(R.id.tjr_head1)
    CircleImageView head1;
    @BindView(R.id.tjr_name1)
    TextView name1;
    @BindView(R.id.tjr_jifen1)
    TextView jifen1;
    @BindView(R.id.tjr_head2)
    CircleImageView head2;
    @BindView(R.id.tjr_name2)
    TextView name2;
    @BindView(R.id.tjr_jifen2)
    TextView jifen2;
    @BindView(R.id.tjr_head3)
    CircleImageView head3;
    @BindView(R.id.tjr_name3)
    TextView name3;
    @BindView(R.id.tjr_jifen3)
    TextView jifen3;
    @BindView(R.id.tjr_recycleview)
    RecyclerView recyclerView;
    /**
     * Created in initView before any request, because the success callback adds the header and
     * data to it.
     */
    TuijianAdapter adapter;
    /**
     * Replaced by each successful response; in the header branch its first three entries are
     * removed before the rest are handed to addData.
     */
    List<TuijianrenModel> rankList;
    @BindView(R.id.linear_tjr)
    LinearLayout linear;
    /**
     * Taken from getActivity in initView and used as the context for the layout manager and for
     * inflating the header.
     */
    private Activity activity;
    /**
     * Inflated in loadRank before the request is sent, so the callback can fill it; it is added to
     * the adapter only in the header branch.
     */
    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.rank_tjr_activity;
    }

    @Override
    protected void initView() {
        activity = getActivity();
        adapter = new TuijianAdapter(R.layout.rank_item_new);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        loadRank();
    }

    @Override
    protected void loadData() {

    }

    private void loadRank() {
        // Inflated with no parent, so it stays detached until adapter.addHeaderView attaches it.
        headerView = LayoutInflater.from(activity).inflate(R.layout.rank_head_item, null);
        StringRequest request = new StringRequest(new ApiUrls().recommendProfitUrl, RequestMethod.POST);
        // The invitation code sent is the saved "phone" preference, or an empty string when none
        // is stored.
        request.add("firstInvitationcode", PreferenceStore.getInstance().getString("phone", ""));
        // Request id 1 comes back as "what" in the callbacks.
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                LogUtils.d(response.get());
                // The body is parsed before the emptiness check below, and the result is kept in
                // the shared field.
                rankList = TuijianrenModel.arrayTuijianrenModelFromData(response.get());
                // An empty body skips every view update.
                if (!response.get().equals("")) {

                    // Sizes 1 to 3 fill that many fixed slots in order; for example, two entries
                    // fill slots 1 and 2, and slot 3 keeps whatever the layout shows.
                    if (rankList.size() == 1) {
                        // Each image URL is ApiUrls.ipHost followed by the entry's picture path.
                        ImageLoader.load(getContext(), head1, new ApiUrls().ipHost + rankList.get(0).getLx_picture());
                        name1.setText(rankList.get(0).getUser_full_name());
                        jifen1.setText(rankList.get(0).getSymoney());

                    } else if (rankList.size() == 2) {

                        ImageLoader.load(getContext(), head1, new ApiUrls().ipHost + rankList.get(0).getLx_picture());
                        name1.setText(rankList.get(0).getUser_full_name());
                        jifen1.setText(rankList.get(0).getSymoney());

                        ImageLoader.load(getContext(), head2, new ApiUrls().ipHost + rankList.get(1).getLx_picture());
                        name2.setText(rankList.get(1).getUser_full_name());
                        jifen2.setText(rankList.get(1).getSymoney());

                    } else if (rankList.size() == 3) {
                        ImageLoader.load(getContext(), head1, new ApiUrls().ipHost + rankList.get(0).getLx_picture());
                        name1.setText(rankList.get(0).getUser_full_name());
                        jifen1.setText(rankList.get(0).getSymoney());

                        ImageLoader.load(getContext(), head2, new ApiUrls().ipHost + rankList.get(1).getLx_picture());
                        name2.setText(rankList.get(1).getUser_full_name());
                        jifen2.setText(rankList.get(1).getSymoney());

                        ImageLoader.load(getContext(), head3, new ApiUrls().ipHost + rankList.get(2).getLx_picture());
                        name3.setText(rankList.get(2).getUser_full_name());
                        jifen3.setText(rankList.get(2).getSymoney());
                    } else {
                        // More than three entries: the top three go into the list header
                        linear.setVisibility(View.GONE);
                        // Views are looked up in headerView, not the fragment layout, because the
                        // header belongs to the adapter and not to the bound views.
                        CircleImageView view = (CircleImageView) headerView.findViewById(R.id.head1);
                        ImageLoader.load(getContext(), view, new ApiUrls().ipHost + rankList.get(0).getLx_picture());
                        LogUtils.d(new ApiUrls().ipHost + rankList.get(0).getLx_picture());
                        ((TextView) headerView.findViewById(R.id.name1)).setText(rankList.get(0).getUser_full_name());
                        ((TextView) headerView.findViewById(R.id.jifen1)).setText(rankList.get(0).getSymoney());

                        CircleImageView view2 = (CircleImageView) headerView.findViewById(R.id.head2);
                        ImageLoader.load(getContext(), view2, new ApiUrls().ipHost + rankList.get(1).getLx_picture());
                        ((TextView) headerView.findViewById(R.id.name2)).setText(rankList.get(1).getUser_full_name());
                        ((TextView) headerView.findViewById(R.id.jifen2)).setText(rankList.get(1).getSymoney());

                        CircleImageView view3 = (CircleImageView) headerView.findViewById(R.id.head3);
                        ImageLoader.load(getContext(), view3, new ApiUrls().ipHost + rankList.get(2).getLx_picture());
                        ((TextView) headerView.findViewById(R.id.name3)).setText(rankList.get(2).getUser_full_name());
                        ((TextView) headerView.findViewById(R.id.jifen3)).setText(rankList.get(2).getSymoney());

                        // The header is added only after its three slots are filled.
                        adapter.addHeaderView(headerView);
                        // Example: with five entries, three removals at index 0 leave the fourth
                        // and fifth, which addData then shows below the header.
                        if (rankList.size() >= 3) {
                            for (int i = 0; i < 3; i++) {
                                rankList.remove(0);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            for (int i = 0; i < rankList.size(); i++) {
                                rankList.remove(i);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Receives the list with the header's entries already removed.
                        adapter.addData(rankList);
                    }
                }

            }

            // Failures are ignored; the views keep their layout defaults.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}
