/*
 * Binds each group member row of friend_item from an AddressUser. The phone field carries the
 * member's role, the tag field carries the avatar URL, and the name fills the name view. Role "2"
 * shows the section header text and an owner badge. Role "1" hides the header and shows an admin
 * badge. Tapping the row passes the bound user to the FriendClickListener.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.H5D1FB38E.view.RoundImageView;

public class HeadAddressAdapter extends BaseQuickAdapter {
    private FriendClickListener friendClickListener;
    private int selectedIndex;




    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every item is cast to AddressUser, so the list must hold only that type.
        bindAddress(baseViewHolder, (AddressUser) o);
    }

    public HeadAddressAdapter() {
        super(R.layout.friend_item);
    }

    protected void bindAddress(BaseViewHolder holder, final AddressUser user) {

        TextView initial = (TextView) holder.getView(R.id.catalog);
        TextView tv_touxian= (TextView) holder.getView(R.id.touxian);

            //群成员身份
        if(user.getPhone().equals("2")) {
            //群主
            initial.setVisibility(View.VISIBLE);
            initial.setText("群主/管理员");
            tv_touxian.setBackgroundColor(Color.parseColor("#ff0000"));
            tv_touxian.setText("群主");
            tv_touxian.setVisibility(View.VISIBLE);
        }else if(user.getPhone().equals("1")) {
             //管理员
             initial.setVisibility(View.GONE);
             tv_touxian.setBackgroundColor(Color.parseColor("#FFE6CA09"));
             tv_touxian.setText("管理员");
             tv_touxian.setVisibility(View.VISIBLE);
         }


        // The tag holds the avatar URL here. While it loads the row shows a loading drawable, and
        // if loading fails it shows a default chatroom image.
        String avatarUrl=user.getTag();

        RoundImageView iv = (RoundImageView) holder.getView(R.id.frienduri);
        // 展示图像
        Glide.with(mContext).load(avatarUrl)
                .placeholder(R.drawable.ic_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_chatroom).dontAnimate()
                .into(iv);


        holder.setText(R.id.friendname, user.getName());
        LinearLayout item = (LinearLayout) holder.getView(R.id.frienditem);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // friendClickListener must be set before any row can be tapped.
                friendClickListener.onFriendClick(user);
            }
        });
    }

    public void setFriendClickListener(FriendClickListener friendClickListener) {
        this.friendClickListener = friendClickListener;
    }

    public interface FriendClickListener {
        void onFriendClick(AddressUser user);
    }


}
