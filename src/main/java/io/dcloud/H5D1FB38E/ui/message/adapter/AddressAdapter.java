/*
 * Binds AddressUser rows into the friend_item layout for a contact list. Each row shows an avatar
 * loaded by ImageLoader and the name. Only the first row of each sort letter also shows that
 * letter in uppercase as a header. The header test compares the row's data index with
 * positionOfCatalog, which scans mData from the start. A tap on the row goes to the listener
 * registered through setOnFriendClickListener.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.RoundImageView;

public class AddressAdapter extends BaseQuickAdapter<AddressUser, BaseViewHolder> {

    private OnFriendClickListener onFriendClickListener;
    private int currentIndex;

    public AddressAdapter() {
        super(R.layout.friend_item);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressUser item) {
        // 得到sortKey
        String currentSortKey = item.getSortLetter();

        // 得到catalog的实际位置
        int currentIndex = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Subtracting the header count turns the adapter position into an mData index. Example:
        // letters A, A, B have indexes 0, 1, 2. The B row maps to 2 and positionOfCatalog gives 2,
        // so its header shows. The second A row is 1 but gets 0, so its header is hidden. Headers
        // mark groups correctly only when equal letters are adjacent in mData.
        final int indexOfCatalog = positionOfCatalog(currentSortKey);

        //判断是否第一次出现
        TextView tvCatalog = helper.getView(R.id.catalog);
        if (currentIndex == indexOfCatalog) {
            tvCatalog.setVisibility(View.VISIBLE);
            tvCatalog.setText(item.getSortLetter().toUpperCase());
        } else {
            tvCatalog.setVisibility(View.GONE);
        }

        String pic = item.getTag();
        RoundImageView rivfriend = helper.getView(R.id.frienduri);

        ImageLoader.load(mContext, rivfriend, pic);

        helper.setText(R.id.friendname, item.getName());

        LinearLayout ll = helper.getView(R.id.frienditem);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setOnFriendClickListener must be
                // called before any row can be tapped.
                onFriendClickListener.onFriendClick(item);
            }
        });
    }

    /**
     * A linear scan on every call, so each bound row costs O(n). Matching ignores case, catalog
     * must not be null, and -1 means no row has the letter.
     */
    public int positionOfCatalog(String catalog) {
        for (int i = 0; i < mData.size(); i++) {
            if (catalog.equalsIgnoreCase(mData.get(i).getSortLetter())) {
                return i;
            }
        }
        return -1;
    }

    public void setOnFriendClickListener(OnFriendClickListener listener) {
        this.onFriendClickListener = listener;
    }

    public interface OnFriendClickListener {
        void onFriendClick(AddressUser user);
    }
}
