/*
 * Carries a red-packet chat message with an ad image, converting it between the messaging SDK's
 * byte format and Android parcels. obtain fills the seven string fields. encode writes the
 * non-empty ones, plus the sender's user info, as a UTF-8 JSON object, and the byte[] constructor
 * reads them back by the same JSON keys. writeToParcel and the Parcel constructor, reached through
 * CREATOR, move the same fields plus user info in one fixed order, so the two lists must stay
 * aligned.
 */
package io.dcloud.H5D1FB38E.ui.message.module.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RCD:AdRedPackerMsg", flag = 3)
public class AdRedPacketMessage extends MessageContent {


    /**
     * Red-packet identifier; in JSON it travels under the key redPackerid, not under its field
     * name.
     */
    private String Bribery_ID;
    private String content;   //红包金额
    private String Bribery_Name; //红包名称
    private String Bribery_Num; //红包数量
    private String Bribery_Message; // 红包附加信息
    private String Bribery_Pic;  // 红包图片路径
    private String Ad_Pic;       // 自定义广告图片路径

    @Override
    public byte[] encode() {
        // A field is written only when TextUtils.isEmpty is false, so null and empty strings are
        // both left out. The byte[] constructor then leaves that field null, so an empty string
        // does not survive a round trip.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getContent())) {
                // JSON keys differ from field names: content goes out as money, Bribery_Message as
                // message, Bribery_Num as num, Bribery_Pic as pic and Ad_Pic as ad_pic. The byte[]
                // constructor must read exactly these keys.
                jsonObj.put("money", content);
            }

            if (!TextUtils.isEmpty(getBribery_ID())) {
                jsonObj.put("redPackerid", Bribery_ID);
            }

            if (!TextUtils.isEmpty(getBribery_Name())) {
                jsonObj.put("Bribery_Name", Bribery_Name);
            }

            if (!TextUtils.isEmpty(getBribery_Message())) {
                jsonObj.put("message", Bribery_Message);
            }

            if (!TextUtils.isEmpty(getBribery_Num())) {
                jsonObj.put("num", Bribery_Num);
            }

            if (!TextUtils.isEmpty(getBribery_Pic())) {
                jsonObj.put("pic", Bribery_Pic);
            }

            // The sender info, serialized by the base class, is nested as an object under bribery.
            // obtain never sets it, so it is present only after setUserInfo or after decoding a
            // message that carried it.
            if (this.getJSONUserInfo() != null) {
                jsonObj.put("bribery", this.getJSONUserInfo());
            }

            if (!TextUtils.isEmpty(getAd_Pic())) {
                jsonObj.put("ad_pic", Ad_Pic);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Returns null only if the platform rejects the UTF-8 charset name.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getEmotion(String str) {
        Pattern emoji = Pattern.compile(
                "\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = emoji.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    protected AdRedPacketMessage() {

    }

    /**
     * 获取红包消息实例。
     *
     * @param mBribery_ID       红包id
     * @param mBribery_Name     红包昵称
     * @param mBribery_Message  红包感言
     * @param mContent          红包金额
     * @param mBribery_Num      红包数量
     * @param mBribery_Pic      红包图片地址
     * @param mAd_Pic           自定义广告路径
     */
    public static AdRedPacketMessage obtain(String mBribery_ID, String mBribery_Name, String mBribery_Message, String mContent, String mBribery_Num, String mBribery_Pic, String mAd_Pic) {

        // User info is left unset here, so encoding this instance omits the bribery key until
        // setUserInfo is called.
        AdRedPacketMessage BriberyMessage = new AdRedPacketMessage();
        BriberyMessage.setBribery_ID(mBribery_ID);
        BriberyMessage.setBribery_Name(mBribery_Name);
        BriberyMessage.setBribery_Message(mBribery_Message);
        BriberyMessage.setContent(mContent);
        BriberyMessage.setBribery_Num(mBribery_Num);
        BriberyMessage.setBribery_Pic(mBribery_Pic);
        BriberyMessage.setAd_Pic(mAd_Pic);
        return BriberyMessage;
    }

    public AdRedPacketMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // 给当前对象的属性赋值
            if (jsonObj.has("money")) {
                // optString turns a non-string JSON value into text, so a numeric money of 5 is
                // stored as "5".
                setContent(jsonObj.optString("money"));
            }

            if (jsonObj.has("redPackerid")) {
                setBribery_ID(jsonObj.optString("redPackerid"));
            }

            if (jsonObj.has("Bribery_Name")) {
                setBribery_Name(jsonObj.optString("Bribery_Name"));
            }

            if (jsonObj.has("message")) {
                setBribery_Message(jsonObj.optString("message"));
            }

            if (jsonObj.has("num")) {
                setBribery_Num(jsonObj.optString("num"));
            }

            if (jsonObj.has("pic")) {
                setBribery_Pic(jsonObj.optString("pic"));
            }



            if (jsonObj.has("ad_pic")) {
                setAd_Pic(jsonObj.optString("ad_pic"));
            }

            // getJSONObject throws when bribery is not a JSON object. The empty catch swallows
            // that, so the string fields read above stay set while user info stays unset.
            if (jsonObj.has("bribery")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("bribery")));
            }

        } catch (JSONException e) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is ID, name, message, content, number, picture, ad picture, then user info.
        // The Parcel constructor reads in exactly this order, so a new field must go at the same
        // position in both.
        ParcelUtils.writeToParcel(dest, Bribery_ID);
        ParcelUtils.writeToParcel(dest, Bribery_Name);
        ParcelUtils.writeToParcel(dest, Bribery_Message);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, Bribery_Num);
        ParcelUtils.writeToParcel(dest, Bribery_Pic);
        ParcelUtils.writeToParcel(dest, Ad_Pic);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public AdRedPacketMessage(Parcel in) {
        setBribery_ID(ParcelUtils.readFromParcel(in));
        setBribery_Name(ParcelUtils.readFromParcel(in));
        setBribery_Message(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setBribery_Num(ParcelUtils.readFromParcel(in));
        setBribery_Pic(ParcelUtils.readFromParcel(in));
        setAd_Pic(ParcelUtils.readFromParcel(in));
        // Read last because writeToParcel writes user info last; the class argument tells
        // ParcelUtils what to rebuild.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 初始化 Creator。
     */
    public static final Creator<AdRedPacketMessage> CREATOR = new Creator<AdRedPacketMessage>() {

        @Override
        public AdRedPacketMessage createFromParcel(Parcel source) {
            // Android rebuilds the message through this static CREATOR, which hands the parcel to
            // the Parcel constructor.
            return new AdRedPacketMessage(source);
        }

        @Override
        public AdRedPacketMessage[] newArray(int size) {
            return new AdRedPacketMessage[size];
        }
    };



    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBribery_ID() {
        return Bribery_ID;
    }

    public void setBribery_ID(String mBribery_ID) {
        Bribery_ID = mBribery_ID;
    }

    public String getBribery_Name() {
        return Bribery_Name;
    }

    public void setBribery_Name(String mBribery_Name) {
        Bribery_Name = mBribery_Name;
    }

    public String getBribery_Message() {
        return Bribery_Message;
    }

    public void setBribery_Message(String mBribery_Message) {
        Bribery_Message = mBribery_Message;
    }

    public String getBribery_Num() {
        return Bribery_Num;
    }

    public void setBribery_Num(String mBribery_Num) {
        Bribery_Num = mBribery_Num;
    }

    public String getBribery_Pic() {
        return Bribery_Pic;
    }

    public void setBribery_Pic(String mBribery_Pic) {
        Bribery_Pic = mBribery_Pic;
    }

    public String getAd_Pic() {
        return Ad_Pic;
    }

    public void setAd_Pic(String mAd_Pic) {
        Ad_Pic = mAd_Pic;
    }

}
