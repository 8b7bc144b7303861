package io.dcloud.app.ui.message.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择@的群成员. Started by ConversationActivity when "@" is typed, with the extras targetId (the
 * group id) and conversationType (its int value). Lists the group's members, as the group members
 * provider that ConversationActivity set reports them, without the current user; a tap mentions
 * that member in the conversation and closes the screen.
 */
public class MentionedActivity extends BaseActivity {

    private final List<UserInfo> mMembers = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mentioned;
    }

    @Override
    protected void initView() {
        getmCustomTitleTextView().setText("选择提醒的人");
        mTargetId = getIntent().getStringExtra("targetId");
        mConversationType = Conversation.ConversationType.setValue(
                getIntent().getIntExtra("conversationType", 0));

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView lvMembers = (ListView) findViewById(R.id.lv_members);
        lvMembers.setAdapter(mAdapter);
        lvMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongMentionManager.getInstance().mentionMember(mConversationType, mTargetId,
                        mMembers.get(position).getUserId());
                finish();
            }
        });

        RongIM.IGroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        if (provider != null) {
            provider.getGroupMembers(mTargetId, new RongIM.IGroupMemberCallback() {
                @Override
                public void onGetGroupMembersResult(List<UserInfo> members) {
                    showMembers(members);
                }
            });
        }
    }

    private void showMembers(List<UserInfo> members) {
        // The app's chat user id is the phone number.
        String myId = PreferenceStore.getInstance().getString("phone", "");
        mMembers.clear();
        mAdapter.clear();
        for (UserInfo member : members) {
            if (!myId.equals(member.getUserId())) {
                mMembers.add(member);
                mAdapter.add(member.getName());
            }
        }
    }
}
