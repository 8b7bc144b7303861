/* Stand-in for RongCloud IMLib's FileMessage (not served by any registry): a file with its name,
 * size and extension, a local file and its uploaded URL. The wire form carries the URL, not the
 * sender's local file. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import java.io.File;

import org.json.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:FileMsg", flag = 3)
public class FileMessage extends MediaMessageContent {

    private String name;
    private long size;
    private String type;

    private FileMessage(File file, Uri uri) {
        setLocalPath(uri);
        name = file.getName();
        size = file.length();
    }

    /** Reads what encode wrote. */
    public FileMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        name = json.optString("name", null);
        size = json.optLong("size");
        type = json.optString("type", null);
        if (json.has("fileUrl")) {
            setMediaUrl(Uri.parse(json.optString("fileUrl")));
        }
        setExtra(json.optString("extra", null));
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        }
    }

    private FileMessage(Parcel in) {
        name = ParcelUtils.readFromParcel(in);
        size = ParcelUtils.readLongFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /** A message for a local file:// uri; null when the uri is not an existing file. */
    public static FileMessage obtain(Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return null;
        }
        File file = new File(uri.getPath());
        return file.isFile() ? new FileMessage(file, uri) : null;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        return Json.encode(json -> {
            json.putOpt("name", name);
            json.put("size", size);
            json.putOpt("type", type);
            json.putOpt("fileUrl", getMediaUrl() == null ? null : getMediaUrl().toString());
            json.putOpt("extra", getExtra());
        }, getJSONUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, size);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel source) {
            return new FileMessage(source);
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
