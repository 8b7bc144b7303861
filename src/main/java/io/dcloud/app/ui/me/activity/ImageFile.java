package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.utils.AlbumHelper;
import io.dcloud.app.utils.ActivityStack;
import io.dcloud.app.utils.BitmapLoader;
import io.dcloud.app.utils.ImageFolder;

import java.util.List;

/**
 * The album's folder list ("name (count)"); picking a folder goes back to the image grid
 * (AlbumActivity) with that folder's images, cancel drops the selection and closes the picker.
 */
public class ImageFile extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_camera_image_file);

        AlbumHelper helper = AlbumHelper.getInstance();
        helper.init(getApplicationContext());
        List<ImageFolder> folders = helper.getImageFolders(false);
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).name + "(" + folders.get(i).count + ")";
        }

        ListView fileList = (ListView) findViewById(R.id.file_list);
        fileList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageFile.this, AlbumActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("folder", position);
                startActivity(intent);
                finish();
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapLoader.selectedImages.clear();
                for (Activity activity : ActivityStack.activities) {
                    activity.finish();
                }
                ActivityStack.activities.clear();
                finish();
            }
        });
    }
}
