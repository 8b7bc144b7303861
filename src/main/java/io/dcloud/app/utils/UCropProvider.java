package io.dcloud.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.c_2;

public class UCropProvider implements com.bilibili.boxing.a.b {

    @Override
    public void a(Context context, Fragment fragment, @NonNull BoxingCropOption option, @NonNull String uri, int requestCode) {
        // The raw path becomes a file-scheme URI for the crop source.
        Uri imageUri = new Uri.Builder().scheme("file")   // 设置为文件类型
                .appendPath(uri)
                .build();

        c_2.a_2 options = new c_2.a_2();

        options.k(Color.parseColor("#FF6664"));
        options.a(Bitmap.CompressFormat.PNG);     // 输出图片格式
        options.d(true);

        options.a(option.e(), option.d());
        options.a(1.0f, 1.0f);


        // The source URI and option.f() go in, and the crop is launched for requestCode.
        c_2.a(imageUri, option.f()) // 设置源文件和目标文件
                .a(options)
                .a(context, fragment, requestCode);
    }

    /**
     * resultCode is not checked. This returns the output URI only when the intent is non-null and
     * c_2.c(intent) is null; otherwise it returns null.
     */
    @Override
    public Uri a(int resultCode, Intent intent) {
        if (intent != null) {
            if (c_2.c(intent) == null) {
                return c_2.a(intent);
            }
        }
        return null;
    }
}
