/*
 * Lets the user pick group members to make admins. The group comes in the intent extras, and its
 * members are fetched with one POST, filtered, and sorted into a checkable list with a letter
 * sidebar. The finish button then posts the chosen ids. The list holds the displayed rows and
 * list2 holds every loaded member for the search box to filter. array and checkPositionlist record
 * checked rows by their position in the list, so a search that rebuilds the list also clears both.
 */
package io.dcloud.app.ui.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.H5D1FB38E.model.FriendModel;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.rong.imkit.mention.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 *         设置管理员的界面
 */
public class SetAdminActivity extends BaseActivity implements View.OnClickListener{
	//标题
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	/**
	 * The finish button; a click on it submits the selection.
	 */
	@BindView(R.id.idea_send)
	TextView rightEnter;
	//搜索
	@BindView(R.id.et_search)
	EditText et_search;
	@BindView(R.id.iv_search)
	ImageView iv_serch;
	//显示没有朋友的提示
	@BindView(R.id.dis_show_no_friend)
	TextView mNoFriends;
	
	//添加群友的列表
	@BindView(R.id.dis_friendlistview)
	RecyclerView mListView;
	//显示当前选中的索引字母
	@BindView(R.id.dis_dialog)
	TextView tv_dialog;
	//显示字母的索引
	@BindView(R.id.dis_sidrbar)
	SideBar sidrbar;
	private Bundle bundle;
	private GroupDetailModel beanData;
	
	private StartDiscussionAdapter adapter;
	/**
	 * Sent as the pageSize request field, so up to this many members come back in the one page
	 * requested.
	 */
	private int pageSize=200;
	
	private String groupPhone;
	/**
	 * Checked members keyed by their data position. Its size is the selection count and its values
	 * give the ids that are sent.
	 */
	private SparseArray<AddressUser> array = new SparseArray<>();
	private List<AddressUser> list; //将要显示到列表当中的转化模型集合
	
	//总共所有的数据
	private List<AddressUser> list2 = new ArrayList<>();
	/**
	 * Data positions of checked rows, used to restore each checkbox when a recycled row view is
	 * bound again.
	 */
	private List<Integer> checkPositionlist=new ArrayList<>();

	private String groupId;//群id

	/**
	 * Read from the "total" extra, which defaults to 0 if absent, and added to the selection size
	 * when checked against the limit of ten.
	 */
	private int mTotal;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_admin;
    }

    @Override
    protected void initView() {

        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("设置管理员");
        
        bundle=getIntent().getExtras();
		mTotal=bundle.getInt("total");
		// The serializable "data" group model must be in the extras; if it is missing, beanData is
		// null and getId throws before any request is made.
		beanData=(GroupDetailModel) bundle.getSerializable("data");
		groupId=beanData.getId();
		groupPhone=beanData.getMyuser_id();
		LogUtils.d(groupPhone);
		rightEnter.setText("完成");
		rightEnter.setOnClickListener(this);

		//设置字母拖动
		sidrbar.setTextView(tv_dialog);
		adapter=new StartDiscussionAdapter();
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mListView.setLayoutManager(manager);
		mListView.setAdapter(adapter);
		
		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				if(null!=adapter){
					// Scrolls to the first row whose sort letter matches the touched letter; -1
					// means no member starts with it, so the list stays where it is.
					int position=adapter.getPositionForSection(s);
					if (position!=-1) {
						mListView.scrollToPosition(position);
					}
				}
			}
		});
		
		loadData(1, beanData.getId());
		//editext的搜索监听
		editTextSearchListener();
    }

	
	private void editTextSearchListener() {
		//通过edittext动态过滤列表完成搜索
				et_search.addTextChangedListener(new TextWatcher() {
					//只用到afterTextChanged(),但是onTextChanged, beforeTextChanged 这两个函数都需要重写，不过可以空着。
					@Override
					public void onTextChanged(CharSequence sqC, int arg1, int arg2,
							int arg3) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Filters on every edit, so each keystroke rebuilds the list and drops the
						// current selection.
						search();
					}
				});
			}

			/**
			 * 搜索到需要的结果，添加到list中，然后刷新适配器
			 */
			private void search() {
			 //搜索框需要做搜索的内容
			 String content = et_search.getText().toString().trim();
			 // 数据尚未加载时没有可过滤的列表
			 if (list == null) {
				 // Before the first successful load, list is null and there is nothing to filter.
				 return;
			 }
			 list.clear();
			 for (int i = 0; i < list2.size(); i++) {
			 AddressUser friend = list2.get(i);
			 String pinyin="";
			 pinyin += friend.getName();
			 // String.contains is a case-sensitive substring test; a query that trims to empty
			 // matches every member and brings back the full list.
			 if(friend.getName().contains(content) ||pinyin.contains(content)){
				 list.add(friend);
			 }
			 }
			 Collections.sort(list);
			 // Rows move after filtering, so position-keyed selections are cleared rather than
			 // left pointing at other members.
			 checkPositionlist.clear();
			 array.clear();
			 adapter.notifyDataSetChanged();
		}

		/**
		 * 加载数据
		 * @param pags 页数
		 * @param groups 群ID
		 */
		private void loadData(final int pags,final String groups) {
			// 获取当前群成员
			StringRequest	request = new StringRequest(new ApiUrls().groupManageListUrl, RequestMethod.POST);
			request.add("groupid", groups);//groupId
			// The page field is always "1"; the pags argument only decides below whether the rows
			// replace or extend the adapter data.
			request.add("page","1");//获取的页数
			request.add("pageSize", pageSize);
			request.add("type", "TX");
			request(1, request, new ResponseCallback<String>() {

				@Override
				public void onSucceed(int what, Response<String> response) {
					String joinResult = response.get();
					// When the body is exactly this literal, nothing is parsed and the list is
					// left as it was.
					if (!joinResult.equals("[{\"jieg\":\"0\"}]")) {
						List<FriendModel> friends = FriendModel.arrayFriendModelFromData(response.get());//得到字母列表好友模型的数据
						for(int i=0;i<friends.size();i++){
							if(friends.get(i).getGroup_Administration().equals("2")){
								// Removing an entry shifts the next member into slot i, so i steps
								// back to check it too; for markers "2","2","1", both leading
								// entries go and only the "1" member stays.
								friends.remove(i);
								i--;
							}
						}
						
						list = new ArrayList<>();
						for (int i = 0; i < friends.size(); i++) {
							//每个实例加一个tag,代表头像的地址
							list.add(new AddressUser(friends.get(i).getUser_full_name(),new ApiUrls().ipHost+friends.get(i).getLx_picture(),friends.get(i).getPhone(),friends.get(i).getLx_hy_id(),friends.get(i).getGroup_Administration()));
							// list2 gets its own copies and is not cleared here, so a second load
							// adds to what search filters.
							list2.add(new AddressUser(friends.get(i).getUser_full_name(),new ApiUrls().ipHost+friends.get(i).getLx_picture(),friends.get(i).getPhone(),friends.get(i).getLx_hy_id(),friends.get(i).getGroup_Administration()));
						}
						// AddressUser's own ordering sets the row order, and getPositionForSection
						// relies on it to find the first row of each letter.
						Collections.sort(list);
						
						if (pags == 1) {
							adapter.setNewData(list);
						}
						if (pags > 1) {
							adapter.addData(list);
						}

						//如果没有数据源就不显示出来字母
						if(adapter.getData().size()!=0){
							// The sidebar is only made visible once the adapter holds rows.
							sidrbar.setVisibility(View.VISIBLE);
						}
					}

				}

				@Override
				public void onFailed(int what, Response<String> response) {
					Toast.makeText(SetAdminActivity.this, "加载群成员失败", Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		protected void onResume() {
			super.onResume();
			if(tv_dialog!=null){
				// Clears any letter left showing in the popup view when the screen comes back.
				tv_dialog.setVisibility(View.INVISIBLE);
			}
		}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.idea_send:
				if(array.size()==0){
					ToastBuilder.instance.showShortText("请至少选择一位好友").show();
				} else if (array.size() + mTotal > 10) {
					Toast.makeText(this, "添加失败，最多添加十个管理员", Toast.LENGTH_SHORT).show();
				} else {
					String friendIds = null;
					// Walks positions from 0 to the list size and joins the detail of each checked
					// member with commas in list order; details A at position 1 and B at position
					// 4 give "A,B".
					for (int i = 0; i < list.size(); i++) {
						AddressUser item = array.get(i);
						if (item != null) {
							if (friendIds == null) {
								friendIds = item.getDetail();
							} else {
								friendIds += "," + item.getDetail();
							}
						}
					}

					//点击完成，将选中的设为管理员
					setAdmin(friendIds);
				}

			break;


			default:
				break;


		}
			
	}


	private void setAdmin(String friendIds) {
	    StringRequest request = new StringRequest(new ApiUrls().groupManageAddUrl, RequestMethod.POST);
	    request.add("groupid",groupId);
	    request.add("friendid",friendIds);
	    request.add("groupAdministration","1");
	    request(1, request, new ResponseCallback<String>() {
	        @Override
	        public void onSucceed(int what, Response<String> response) {
	            Toast.makeText(SetAdminActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
	            // Reports result code 1001, with no data, to the calling screen before this one
	            // closes.
	            setResult(1001,null);
	            finish();
	        }

	        @Override
	        public void onFailed(int what, Response<String> response) {
	            Toast.makeText(SetAdminActivity.this, "设置管理员失败", Toast.LENGTH_SHORT).show();
	        }
	    });
	
}


	/**
	 * 创建适配器
	 */
	class StartDiscussionAdapter extends BaseQuickAdapter<AddressUser,BaseViewHolder> {
		public StartDiscussionAdapter(){
			super(R.layout.item_start_discussion);
		}
		@Override
		protected void convert(final BaseViewHolder helper, final AddressUser item) {
		    String catalog = item.getSortLetter();
			TextView catlog = (TextView)helper. getView(R.id.dis_catalog);
			//设置字母
			if(helper.getLayoutPosition()- getHeaderLayoutCount() ==getPositionForSection(catalog)) {
				catlog.setVisibility(View.VISIBLE);
				catlog.setText(item.getSortLetter().toUpperCase());
			}else{
				catlog.setVisibility(View.GONE);
			}

			String url_tag= item.getTag();
			//设置头像
			ImageView image = (ImageView)helper. getView(R.id.dis_frienduri);
			// Avatars skip the disk cache, so each bind fetches the image again, and are cropped
			// to the view with rounded corners of radius 30.
			Glide.with(mContext).
					load(url_tag).
					diskCacheStrategy(DiskCacheStrategy.NONE).
					centerCrop().
					bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.ALL)).// 圆角
					dontAnimate().
					into(image);

			//设置名字
			helper.setText(R.id.dis_friendname,item.getName());
			//设置checkbox
			final CheckBox checkBox = (CheckBox) helper.getView(R.id.dis_select);
			//用标签标记当前position
			checkBox.setTag(new Integer(helper.getLayoutPosition() - getHeaderLayoutCount()));

			// 解决复选框界面错位问题
			if (checkPositionlist!=null) {
				// Rows are recycled, so the checked state is set from checkPositionlist on every
				// bind rather than kept from the previous member.
				if (checkPositionlist.contains(new Integer(helper.getLayoutPosition() - getHeaderLayoutCount()))){
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}
			}else{
				checkBox.setChecked(false);
			}
			// Each bind attaches a new listener, which adds or removes this row's position in both
			// selection records and skips duplicates.
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {
					if (isChecked) {
						if (!checkPositionlist.contains(checkBox.getTag())) {
							checkPositionlist.add(new Integer(helper.getLayoutPosition() - getHeaderLayoutCount()));//变成列表上的位置
							array.put(helper.getLayoutPosition() - getHeaderLayoutCount(), item);
						}
					} else {
						if (checkPositionlist.contains(checkBox.getTag())) {
							// The tag is an Integer object, so this calls remove(Object) and
							// deletes the matching value, not the element at that index.
							checkPositionlist.remove(checkBox.getTag());
							array.remove(helper.getLayoutPosition() - getHeaderLayoutCount());
						}
					}
				}
			});
		}

	/**
	 * 根据分类的首字母获取其第一次出现的位置，没有时返回-1
	 */
 	public int getPositionForSection(String s) {
 		// Scans the adapter data in order, comparing sort letters without regard to case, and
 		// returns the first matching index or -1.
 		for (int i = 0; i < mData.size(); i++) {
 			String sortStr = mData.get(i).getSortLetter();
 			if (s.equalsIgnoreCase(sortStr)) {
 				return i;
 			}
 		}
 		return -1;
 	}
 }
	

}
