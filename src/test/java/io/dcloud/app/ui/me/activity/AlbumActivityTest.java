package io.dcloud.app.ui.me.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import io.dcloud.app.R;
import io.dcloud.app.utils.ActivityStack;
import io.dcloud.app.utils.BitmapLoader;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /** Puts a picture into the device's media store (Robolectric's keeps the given folder id). */
    private static void image(String name, String folder) {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        image.put(MediaStore.Images.Media.RELATIVE_PATH, folder + "/");
        image.put(MediaStore.Images.Media.BUCKET_ID, folder);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /** Taps the grid's cell at the position. */
    private static void tap(GridView grid, int position) {
        click(grid.getAdapter().getView(position, null, grid).findViewById(R.id.toggle_button));
    }

    @Test
    public void theDevicesImagesArePickedUpToTheLimitPreviewedAndFoldersListedAndPicked() {
        image("a.jpg", "DCIM");
        image("b.jpg", "DCIM");
        image("c.jpg", "Download");
        BitmapLoader.selectedImages.clear();
        ActivityStack.setLimit(2);

        AlbumActivity album = launch(AlbumActivity.class);
        GridView grid = album.findViewById(R.id.myGrid);
        Button done = album.findViewById(R.id.ok_button);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("完成(0/2)", done.getText().toString());
        tap(grid, 0);
        tap(grid, 2);
        assertEquals("完成(2/2)", done.getText().toString());
        tap(grid, 1);
        waitForToast("已达到可选图片的上限");
        assertEquals(Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(2)), BitmapLoader.selectedImages);

        click(album, R.id.preview);
        GalleryActivity gallery = launch(started(GalleryActivity.class));
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.gallery_title)).getText().toString());

        click(album, R.id.back);
        Intent folders = started(ImageFile.class);
        ListView list = launch(folders).findViewById(R.id.file_list);
        assertEquals(new HashSet<>(Arrays.asList("DCIM(2)", "Download(1)")),
                new HashSet<>(Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1))));
        assertTrue(album.isFinishing());
        // A picked folder's grid shows its images alone.
        int download = Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1)).indexOf("Download(1)");
        list.performItemClick(null, download, download);
        GridView folder = launch(started(AlbumActivity.class)).findViewById(R.id.myGrid);
        assertEquals(1, folder.getAdapter().getCount());
    }
}
