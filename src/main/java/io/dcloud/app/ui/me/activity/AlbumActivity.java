/*
 * Lets the user pick device images from a grid, showing every folder from AlbumHelper or only the
 * folder whose index arrives in the "folder" extra. Selections live in the static
 * BitmapLoader.selectedImages list, capped at ActivityStack.limit, and the finish button shows
 * "count/limit". Cancel clears the selection, finish keeps it, back returns to ImageFile and
 * preview opens GalleryActivity. Both of those reuse the launching intent, so its extras travel
 * with them.
 */
package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.ui.me.adapter.ImageGridAdapter;
import io.dcloud.app.utils.ActivityStack;
import io.dcloud.H5D1FB38E.utils.AlbumHelper;
import io.dcloud.app.utils.BitmapLoader;
import io.dcloud.app.utils.ImageFolder;
import io.dcloud.app.utils.ImageItem;
import io.dcloud.app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是用于进行图片浏览时的界面
 */
public class AlbumActivity extends Activity {

	// 显示手机里的所有图片的列表控件
	private GridView gridView;
	// 当手机里没有图片时，提示用户没有图片的控件
	private TextView tv;
	// 返回按钮
	private Button back;
	// 取消按钮
	private Button cancel;
	// 预览按钮
	private Button preview;
	// 完成按钮
	private Button okButton;
	// 启动该Activity的Intent
	private Intent intent;
	// 用来加载图片的Adapter
	private ImageGridAdapter gridImageAdapter;
	// 内容列表
	public static List<ImageFolder> contentList;
	// 手机里的所有图片
	private ArrayList<ImageItem> dataList;
	private AlbumHelper helper;
	private Context mContext;
	/**
	 * Placeholder image decoded on each onCreate into a static field.
	 */
	public static Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialised first because every layout, view, drawable and string here is fetched
		// through ResourceHelper by name.
		ResourceHelper.init(getBaseContext());
		setContentView(ResourceHelper.getLayoutId("plugin_camera_album"));

		// Adds this screen to the shared static activity list.
		ActivityStack.activities.add(this);
		mContext = this;
		Resources res = getResources();

		bitmap = BitmapFactory.decodeResource(res, ResourceHelper.getDrawableId("plugin_camera_no_pictures"));

		// Order matters: init creates the adapter, buttons and preview view that initListener and
		// isShowOkBt use.
		init();
		initListener();
		isShowOkBt();
	}

	private void init() {

		helper = AlbumHelper.getInstance();
		helper.init(getApplicationContext());
		contentList = helper.getImageFolders(false);


		// The folder picked in ImageFile, or every folder when none was picked.
		int folder = getIntent().getIntExtra("folder", -1);
		dataList = new ArrayList<ImageItem>();
		for (int i = 0; i < contentList.size(); i++) {
			// With the default -1 every folder's images are concatenated in folder order; with
			// folder 2 only the third folder's images are shown.
			if (folder < 0 || folder == i) {
				dataList.addAll(contentList.get(i).images);
			}
		}

		back = (Button)findViewById(ResourceHelper.getViewId("back"));

		cancel = (Button) findViewById(ResourceHelper.getViewId("cancel"));
		cancel.setOnClickListener(new AlbumActivity.CancelListener());
		back.setOnClickListener(new AlbumActivity.BackListener());

		preview = (Button) findViewById(ResourceHelper.getViewId("preview"));
		preview.setOnClickListener(new AlbumActivity.PreviewListener());
		// The launching intent is kept and later retargeted, so extras such as "folder" carry over
		// to ImageFile and GalleryActivity.
		intent = getIntent();

		gridView = (GridView) findViewById(ResourceHelper.getViewId("myGrid"));
		// The adapter gets the shared selection list along with the images to show.
		gridImageAdapter = new ImageGridAdapter(AlbumActivity.this, dataList,
				BitmapLoader.selectedImages);
		gridView.setAdapter(gridImageAdapter);
		tv = (TextView) findViewById(ResourceHelper.getViewId("myText"));
		// The grid shows the text view in its place when the image list is empty.
		gridView.setEmptyView(tv);
		okButton = (Button) findViewById(ResourceHelper.getViewId("ok_button"));

		 // With 3 images chosen and a limit of 9, the label reads the finish string followed by
		 // "(3/9)".
		 okButton.setText(ResourceHelper.getString("finish")+ "(" + BitmapLoader.selectedImages.size()
				 + "/" + ActivityStack.limit +")");

	}

	private void initListener() {

		gridImageAdapter
				.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {

					public void onItemClick(final ToggleButton toggleButton, int position,
											boolean isChecked, Button chooseBt) {
						// At the cap any tap unchecks the toggle and hides its mark; an already
						// selected image is removed (9 of 9 becomes 8 of 9), while an unselected
						// one only shows the limit toast.
						if (BitmapLoader.selectedImages.size() >= ActivityStack.limit) {
							toggleButton.setChecked(false);
							chooseBt.setVisibility(View.GONE);
							if (!removeOneData(dataList.get(position))) {
								Toast.makeText(AlbumActivity.this, ResourceHelper.getString("only_choose_num"),
										200).show();
							}
						} else {

							// Below the cap the toggle state decides whether the image is added to
							// or removed from the shared list, and the label is updated either
							// way.
							if (isChecked) {
								chooseBt.setVisibility(View.VISIBLE);
								BitmapLoader.selectedImages.add(dataList.get(position));
								okButton.setText(ResourceHelper.getString("finish")+"(" + BitmapLoader.selectedImages.size() + "/" + ActivityStack.limit +")");
							} else {
								BitmapLoader.selectedImages.remove(dataList.get(position));
								chooseBt.setVisibility(View.GONE);
								okButton.setText(ResourceHelper.getString("finish") + "(" + BitmapLoader.selectedImages.size() + "/" + ActivityStack.limit +")");
							}
							isShowOkBt();
						}
					}
				});

		okButton.setOnClickListener(new AlbumActivity.AlbumSendListener());

	}

	/**
	 * 取消已选照片
	 */
	private boolean removeOneData(ImageItem imageItem) {
		// Membership and removal rely on ImageItem equality, and false means nothing was selected
		// to drop.
		if (BitmapLoader.selectedImages.contains(imageItem)) {
			BitmapLoader.selectedImages.remove(imageItem);
			okButton.setText(ResourceHelper.getString("finish") + "(" + BitmapLoader.selectedImages.size() + "/" + ActivityStack.limit +")");
			return true;
		}
		return false;

	}

	/**
	 * 判断是否显示完成按钮
	 */
	public void isShowOkBt() {
		// Any selection makes preview and finish clickable with white text; with none both are
		// unclickable and greyed.
		if (BitmapLoader.selectedImages.size() > 0) {
			okButton.setText(ResourceHelper.getString("finish") + "(" + BitmapLoader.selectedImages.size() + "/" + ActivityStack.limit +")");
			preview.setPressed(true);
			okButton.setPressed(true);
			preview.setClickable(true);
			okButton.setClickable(true);
			okButton.setTextColor(Color.WHITE);
			preview.setTextColor(Color.WHITE);
		} else {
			okButton.setText(ResourceHelper.getString("finish") +"(" + BitmapLoader.selectedImages.size() + "/" + ActivityStack.limit +")");
			preview.setPressed(false);
			preview.setClickable(false);
			okButton.setPressed(false);
			okButton.setClickable(false);
			okButton.setTextColor(Color.parseColor("#E1E0DE"));
			preview.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	/**
	 * 取消按钮的监听
	 */
	private class CancelListener implements OnClickListener {// 取消按钮的监听

		public void onClick(View v) {
			// The static selection is emptied so it does not carry over to the next opening of the
			// picker.
			if(!BitmapLoader.selectedImages.isEmpty()){
				BitmapLoader.selectedImages.clear();
			}
			finish();

		}

	}

	/**
	 * 返回按钮监听
	 */
	private class BackListener implements OnClickListener {// 返回按钮监听

		public void onClick(View v) {
			// Returns to the folder list, carrying the original extras.
			intent.setClass(AlbumActivity.this, ImageFile.class);
			startActivity(intent);
			finish();
		}

	}

	/**
	 * 监听返回按钮
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key behaves like the back button and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK)// 按了返回键则跳转到ImageFile
		{
			intent.setClass(AlbumActivity.this, ImageFile.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 完成按钮的监听
	 */
	private class AlbumSendListener implements OnClickListener {// 完成按钮的监听
		public void onClick(View v) {
			// Unlike cancel, finishing leaves BitmapLoader.selectedImages as chosen.
			overridePendingTransition(R.anim.activity_translate_in,
					R.anim.activity_translate_out);
			finish();

		}

	}

	/**
	 * 预览按钮的监听
	 */
	private class PreviewListener implements OnClickListener {
		public void onClick(View v) {
			// Preview opens only with at least one selection, passing "position" as the string
			// "1".
			if (BitmapLoader.selectedImages.size() > 0) {
				intent.putExtra("position", "1");
				intent.setClass(AlbumActivity.this, GalleryActivity.class);
				startActivity(intent);
			}
		}

	}

	@Override
	protected void onRestart() {
		// The shared selection may have changed while another screen was in front, so the button
		// state is recomputed on return.
		isShowOkBt();
		super.onRestart();
	}
}
