/* Stand-in for the Boxing picker screen (not served by any registry): a screen without a view that
 * opens the system image picker and returns the picked images as files (content: URIs are copied
 * into the picker's cache folder). With a crop option, the one picked image is first handed to the
 * cropper registered with BoxingCrop, and the crop it writes is returned. */
package com.bilibili.boxing_impl.ui;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.MimeTypeMap;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.utils.BoxingFileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BoxingActivity extends FragmentActivity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;

    /** Receives the cropper's result (the cropper starts its screen from a fragment). */
    public static class CropHost extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Uri crop = BoxingCrop.getInstance().onCropFinish(resultCode, data);
            ArrayList<String> paths = new ArrayList<>();
            if (resultCode == RESULT_OK && crop != null) {
                paths.add(crop.getPath());
            }
            ((BoxingActivity) getActivity()).finishWith(paths);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            for (Uri uri : pickedUris(data)) {
                if (paths.size() == maxCount()) {
                    break;
                }
                try {
                    paths.add(toPath(uri));
                } catch (IOException e) {
                    // an unreadable pick is left out
                }
            }
        }
        Uri cropDestination = getIntent().getParcelableExtra(Boxing.EXTRA_CROP);
        if (cropDestination != null && paths.size() == 1) {
            CropHost host = new CropHost();
            getSupportFragmentManager().beginTransaction().add(host, "crop").commitNow();
            BoxingCrop.getInstance().onStartCrop(this, host, new BoxingCropOption(cropDestination), paths.get(0), REQUEST_CROP);
        } else {
            finishWith(paths);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, paths));
        }
        finish();
    }

    private int maxCount() {
        return getIntent().getIntExtra(Boxing.EXTRA_MAX_COUNT, 1);
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String toPath(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(BoxingFileHelper.getCacheDir(this),
                "pick_" + System.nanoTime() + "." + (extension != null ? extension : "jpg"));
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
