/*
 * Defines a Rong IM media message for a short video, holding the file's name, size in bytes,
 * extension, a thumbnail image address, local and remote URIs, extra text and sender info. The
 * message moves two ways. encode and the byte-array constructor turn it into a UTF-8 JSON object
 * and back, so they must use the same keys. writeToParcel and the Parcel constructor pass it
 * between Android components, so they must keep the same field order. obtain builds a new message
 * from a local file, reading the name and size from disk.
 */
package io.dcloud.H5D1FB38E.ui.message.module.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件消息
 */
@MessageTag(value = "RC:LittleVideoMsg", flag = 3)
public class LittleVideoMessage extends MediaMessageContent {

    private static final String TAG = "LittleVideoMsg";

    /**
     * Neither encoding nor parceling writes this field, so its value is lost on both paths.
     */
    public int progress;
    /**
     * 文件名
     */
    private String mName;
    /**
     * 文件大小
     */
    private long mSize;
    /**
     * 文件扩展名
     */
    private String mType;
    /**
     * Kept as a plain string rather than a Uri, and stored in JSON under the key "imageUrl".
     */
    private String mImageUri;

    /**
     * 获取文件名
     *
     * @return 文件名
     */
    public String getName() {
        return mName;
    }

    /**
     * 设置文件名
     *
     * @param name 文件名
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * 获取文件大小
     *
     * @return 文件大小
     */
    public long getSize() {
        return mSize;
    }

    /**
     * 设置文件大小
     *
     * @param size 文件大小
     */
    public void setSize(long size) {
        mSize = size;
    }

    /**
     * 获取文件类型
     *
     * @return 文件类型
     */
    public String getType() {
        return mType;
    }

    /**
     * 设置文件类型
     *
     * @param type 文件类型
     */
    public void setType(String type) {
        // A null or empty type becomes "bin". The Parcel constructor always calls this, so an
        // unparceled message never has a null type. The JSON constructor calls it only when the
        // key "type" is present.
        if (!TextUtils.isEmpty(type)) {
            mType = type;
        } else {
            mType = "bin";
        }
    }

    /**
     * 获取文件的服务器地址
     *
     * @return 文件的服务器地址
     */
    public Uri getFileUrl() {
        // The file URL is the base class's media URL, so this and setMediaUrl read and write one
        // shared value. encode stores it under "fileUrl".
        return getMediaUrl();
    }

    /**
     * 设置文件的服务器地址
     *
     * @param fileUrl 文件的服务器地址
     */
    public void setFileUrl(Uri fileUrl) {
        setMediaUrl(fileUrl);
    }


    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }

    @Override
    public byte[] encode() {
        // Empty-string fields are left out, but size is always written, even when it is 0. If a
        // JSONException occurs, it is logged and the partly filled object is still returned.
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(mName)) {
                jsonObj.put("name", mName);
            }

            jsonObj.put("size", mSize);

            if (!TextUtils.isEmpty(mType)) {
                jsonObj.put("type", mType);
            }
            if (!TextUtils.isEmpty(mImageUri)) {
                jsonObj.put("imageUrl", mImageUri);
            }

            if (getLocalPath() != null)
                jsonObj.put("localPath", getLocalPath().toString());
            if (getMediaUrl() != null)
                jsonObj.put("fileUrl", getMediaUrl().toString());

            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());

            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

        } catch (JSONException e) {
            RLog.e("FileMessage", "JSONException " + e.getMessage());
        }

        try {
            // Null is returned only when the UTF-8 charset is unavailable.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return null;
    }


    /**
     * Reads the keys that encode writes, each one only if it is present. The reads run in a fixed
     * order, so a JSONException stops at that point and leaves every later field unset. For
     * example, a non-numeric "size" makes getLong throw, so type, paths, image, extra and user are
     * never read.
     */
    public LittleVideoMessage(byte[] data) {

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }

            if (jsonObj.has("size")) {
                setSize(jsonObj.getLong("size"));
            }

            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }

            if (jsonObj.has("localPath")) {
                setLocalPath(Uri.parse(jsonObj.optString("localPath")));
            }

            if (jsonObj.has("fileUrl")) {
                setFileUrl(Uri.parse(jsonObj.optString("fileUrl")));
            }

            if (jsonObj.has("imageUrl")) {
                setImageUri(jsonObj.optString("imageUrl"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("FileMessage", "JSONException " + e.getMessage());
        }
    }

    private LittleVideoMessage() {
    }

    /**
     * The name and size come from the file on disk. The type is not set here and stays null until
     * setType is called.
     */
    private LittleVideoMessage(File file, Uri uri) {
        setLocalPath(uri);
        mName = file.getName();
        mSize = file.length();
    }


    /**
     * 根据本地文件 Uri 构建消息实例。
     *
     * @param uri 本地文件 Uri，须以 file 开头。
     * @return 消息实例；文件不存在时为 null。
     */
    public static LittleVideoMessage obtain(Uri uri) {
        LittleVideoMessage content = null;
        if (uri != null && uri.toString().startsWith("file")) {
            File file = new File(uri.toString().substring(7));
            if (file.exists() && file.isFile()) {
                content = new LittleVideoMessage(file, uri);
            }
        }
        return content;

    }


    /**
     * Each parcel is delegated to the Parcel constructor, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<LittleVideoMessage> CREATOR = new Parcelable.Creator<LittleVideoMessage>() {

        @Override
        public LittleVideoMessage createFromParcel(Parcel source) {
            return new LittleVideoMessage(source);
        }

        @Override
        public LittleVideoMessage[] newArray(int size) {
            return new LittleVideoMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is extra, name, size, type, local path, file URL, image URI, user. The Parcel
        // constructor reads in exactly this order, so changing one without the other misreads
        // every later field.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getSize());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getFileUrl());
        ParcelUtils.writeToParcel(dest, getImageUri());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }


    public LittleVideoMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setSize(ParcelUtils.readLongFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setFileUrl(ParcelUtils.readFromParcel(in, Uri.class));
        setImageUri(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public List<String> getSearchableWord() {
        // Only the name is searchable. When the name is null the list is empty.
        List<String> wordList = new ArrayList<String>();

        if (mName != null)
            wordList.add(mName);
        return wordList;
    }
}
