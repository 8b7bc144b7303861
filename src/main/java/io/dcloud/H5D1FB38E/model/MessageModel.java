/*
 * Parses a Code, Msg and Data response with Gson; because the class extends BaseModel, Gson also
 * fills fields inherited from that superclass from the same JSON.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageModel extends BaseModel {

    /**
     * A missing Code key leaves 0, and Data is read as a string, so a JSON object or array under
     * Data makes parsing throw.
     */
    private int Code;
    private String Msg;
    private String Data;

    public static MessageModel objectFromData(String str) {

        return new Gson().fromJson(str, MessageModel.class);
    }

    public static List<MessageModel> arrayMessageModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<MessageModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
