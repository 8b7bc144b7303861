package io.dcloud.H5D1FB38E.ui.message.module.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人通知：a friend request or answer, or a join-group request, pushed by the server as a system
 * message. Its fields are the ones the app posts to addFriendUrl: operation ("Request",
 * "AcceptResponse", "RejectResponse"; anything else is a join-group request), sourceUserId (the
 * asking or answering user's phone), targetUserId (the receiver's phone), message (the request
 * text, or the group id of a join-group request) and extra.
 */
@MessageTag(value = "RC:ContactNtf", flag = 3)
public class ContactMessage extends MessageContent {

    private String operation;
    private String sourceUserId;
    private String targetUserId;
    private String message;
    private String extra;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("operation", operation);
            jsonObj.putOpt("sourceUserId", sourceUserId);
            jsonObj.putOpt("targetUserId", targetUserId);
            if (!TextUtils.isEmpty(message)) {
                jsonObj.put("message", message);
            }
            if (!TextUtils.isEmpty(extra)) {
                jsonObj.put("extra", extra);
            }
            if (getJSONUserInfo() != null) {
                jsonObj.put("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keys missing from the JSON leave their fields null.
     */
    public ContactMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            operation = jsonObj.has("operation") ? jsonObj.optString("operation") : null;
            sourceUserId = jsonObj.has("sourceUserId") ? jsonObj.optString("sourceUserId") : null;
            targetUserId = jsonObj.has("targetUserId") ? jsonObj.optString("targetUserId") : null;
            message = jsonObj.has("message") ? jsonObj.optString("message") : null;
            extra = jsonObj.has("extra") ? jsonObj.optString("extra") : null;
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; user info goes last.
        ParcelUtils.writeToParcel(dest, operation);
        ParcelUtils.writeToParcel(dest, sourceUserId);
        ParcelUtils.writeToParcel(dest, targetUserId);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public ContactMessage(Parcel in) {
        operation = ParcelUtils.readFromParcel(in);
        sourceUserId = ParcelUtils.readFromParcel(in);
        targetUserId = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<ContactMessage> CREATOR = new Creator<ContactMessage>() {

        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };

    public String getOperation() {
        return operation;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getMessage() {
        return message;
    }
}
