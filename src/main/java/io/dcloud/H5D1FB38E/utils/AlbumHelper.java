package io.dcloud.H5D1FB38E.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import io.dcloud.app.utils.ImageFolder;
import io.dcloud.app.utils.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's images from MediaStore, grouped by folder (bucket). The scan runs once and
 * is cached until a refresh is asked for.
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private ContentResolver resolver;
    private List<ImageFolder> folders;

    public static synchronized AlbumHelper getInstance() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (resolver == null) {
            resolver = context.getContentResolver();
        }
    }

    /**
     * The folders in order of their newest image, each with its images newest first.
     */
    public List<ImageFolder> getImageFolders(boolean refresh) {
        if (folders == null || refresh) {
            folders = queryImageFolders();
        }
        return folders;
    }

    private List<ImageFolder> queryImageFolders() {
        Map<String, ImageFolder> buckets = new LinkedHashMap<>();
        String[] columns = {
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(0);
                    ImageFolder folder = buckets.get(bucketId);
                    if (folder == null) {
                        folder = new ImageFolder();
                        folder.name = cursor.getString(1);
                        folder.images = new ArrayList<>();
                        buckets.put(bucketId, folder);
                    }
                    ImageItem item = new ImageItem();
                    item.imagePath = cursor.getString(2);
                    folder.images.add(item);
                    folder.count++;
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<>(buckets.values());
    }
}
