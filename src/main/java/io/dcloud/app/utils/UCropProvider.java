package io.dcloud.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;

public class UCropProvider implements com.bilibili.boxing.loader.IBoxingCrop {

    @Override
    public void onStartCrop(Context context, Fragment fragment, @NonNull BoxingCropOption option, @NonNull String uri, int requestCode) {
        // The raw path becomes a file-scheme URI for the crop source.
        Uri imageUri = new Uri.Builder().scheme("file")   // 设置为文件类型
                .appendPath(uri)
                .build();

        UCrop.Options options = new UCrop.Options();

        options.setToolbarColor(Color.parseColor("#FF6664"));
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);     // 输出图片格式
        options.setHideBottomControls(true);

        options.withMaxResultSize(option.getMaxWidth(), option.getMaxHeight());
        options.withAspectRatio(1.0f, 1.0f);


        // The source URI and option.getDestination() go in, and the crop is launched for requestCode.
        UCrop.of(imageUri, option.getDestination()) // 设置源文件和目标文件
                .withOptions(options)
                .start(context, fragment, requestCode);
    }

    /**
     * resultCode is not checked. This returns the output URI only when the intent is non-null and
     * UCrop.getError(intent) is null; otherwise it returns null.
     */
    @Override
    public Uri onCropFinish(int resultCode, Intent intent) {
        if (intent != null) {
            if (UCrop.getError(intent) == null) {
                return UCrop.getOutput(intent);
            }
        }
        return null;
    }
}
