/* Stand-in for the Boxing picker (not served by any registry): starts the picking screen and reads
 * the picked files from its result. */
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.util.ArrayList;

public class Boxing {
    /** int: how many files the picking screen may return. */
    public static final String EXTRA_MAX_COUNT = "com.bilibili.boxing.max_count";
    /** ArrayList of String: the paths of the picked files. */
    public static final String EXTRA_RESULT = "com.bilibili.boxing.result";
    /** Uri: where the crop of the one picked image is written; absent for no crop. */
    public static final String EXTRA_CROP = "com.bilibili.boxing.crop";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        intent = new Intent(context, cls).putExtra(EXTRA_MAX_COUNT, config.getMaxCount());
        if (config.getCropOption() != null) {
            intent.putExtra(EXTRA_CROP, config.getCropOption().getDestination());
        }
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths == null) {
            return null;
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (String path : paths) {
            medias.add(new ImageMedia(new File(path)));
        }
        return medias;
    }
}
