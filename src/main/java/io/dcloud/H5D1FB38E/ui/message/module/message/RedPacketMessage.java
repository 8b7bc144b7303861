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
 * 红包消息：a red packet sent into a private or group chat. Same wire form as AdRedPacketMessage
 * without the advertisement picture. The tag value is the message type identifier on the wire.
 */
@MessageTag(value = "RCD:RedPackerMsg", flag = 3)
public class RedPacketMessage extends MessageContent {

    private String Bribery_ID;
    private String content;   //红包金额
    private String Bribery_Name; //红包名称
    private String Bribery_Num; //红包数量
    private String Bribery_Message; // 红包附加信息
    private String Bribery_Pic;  // 红包图片路径

    @Override
    public byte[] encode() {
        // Null or empty fields are left out; the keys are the ones the byte[] constructor reads.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(content)) {
                jsonObj.put("money", content);
            }
            if (!TextUtils.isEmpty(Bribery_ID)) {
                jsonObj.put("redPackerid", Bribery_ID);
            }
            if (!TextUtils.isEmpty(Bribery_Name)) {
                jsonObj.put("Bribery_Name", Bribery_Name);
            }
            if (!TextUtils.isEmpty(Bribery_Message)) {
                jsonObj.put("message", Bribery_Message);
            }
            if (!TextUtils.isEmpty(Bribery_Num)) {
                jsonObj.put("num", Bribery_Num);
            }
            if (!TextUtils.isEmpty(Bribery_Pic)) {
                jsonObj.put("pic", Bribery_Pic);
            }
            if (getJSONUserInfo() != null) {
                // Sender info is nested under "bribery".
                jsonObj.put("bribery", getJSONUserInfo());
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

    protected RedPacketMessage() {
    }

    /**
     * 获取红包消息实例。
     *
     * @param mBribery_ID      红包id
     * @param mBribery_Name    红包昵称
     * @param mBribery_Message 红包感言
     * @param mContent         红包金额
     * @param mBribery_Num     红包数量
     * @param mBribery_Pic     红包图片地址
     */
    public static RedPacketMessage obtain(String mBribery_ID, String mBribery_Name, String mBribery_Message,
                                          String mContent, String mBribery_Num, String mBribery_Pic) {
        RedPacketMessage message = new RedPacketMessage();
        message.Bribery_ID = mBribery_ID;
        message.Bribery_Name = mBribery_Name;
        message.Bribery_Message = mBribery_Message;
        message.content = mContent;
        message.Bribery_Num = mBribery_Num;
        message.Bribery_Pic = mBribery_Pic;
        return message;
    }

    /**
     * Keys missing from the JSON leave their fields null; a malformed body leaves the fields read
     * so far.
     */
    public RedPacketMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("money")) {
                content = jsonObj.optString("money");
            }
            if (jsonObj.has("redPackerid")) {
                Bribery_ID = jsonObj.optString("redPackerid");
            }
            if (jsonObj.has("Bribery_Name")) {
                Bribery_Name = jsonObj.optString("Bribery_Name");
            }
            if (jsonObj.has("message")) {
                Bribery_Message = jsonObj.optString("message");
            }
            if (jsonObj.has("num")) {
                Bribery_Num = jsonObj.optString("num");
            }
            if (jsonObj.has("pic")) {
                Bribery_Pic = jsonObj.optString("pic");
            }
            if (jsonObj.has("bribery")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("bribery")));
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
        ParcelUtils.writeToParcel(dest, Bribery_ID);
        ParcelUtils.writeToParcel(dest, Bribery_Name);
        ParcelUtils.writeToParcel(dest, Bribery_Message);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, Bribery_Num);
        ParcelUtils.writeToParcel(dest, Bribery_Pic);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public RedPacketMessage(Parcel in) {
        Bribery_ID = ParcelUtils.readFromParcel(in);
        Bribery_Name = ParcelUtils.readFromParcel(in);
        Bribery_Message = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        Bribery_Num = ParcelUtils.readFromParcel(in);
        Bribery_Pic = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<RedPacketMessage> CREATOR = new Creator<RedPacketMessage>() {

        @Override
        public RedPacketMessage createFromParcel(Parcel source) {
            return new RedPacketMessage(source);
        }

        @Override
        public RedPacketMessage[] newArray(int size) {
            return new RedPacketMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getBribery_ID() {
        return Bribery_ID;
    }

    public String getBribery_Name() {
        return Bribery_Name;
    }

    public String getBribery_Message() {
        return Bribery_Message;
    }

    public String getBribery_Num() {
        return Bribery_Num;
    }

    public String getBribery_Pic() {
        return Bribery_Pic;
    }
}
