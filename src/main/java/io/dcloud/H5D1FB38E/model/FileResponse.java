package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Envelope {Code, Msg, Data} of groupFileDetailsUrl, Data being the group's latest notified file.
 */
public class FileResponse {

    private int Code;
    private String Msg;
    private FileListModel Data;

    public static FileResponse objectFromData(String str) {

        return new Gson().fromJson(str, FileResponse.class);
    }

    public static List<FileResponse> arrayFileResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<FileResponse>>() {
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

    public FileListModel getData() {
        return Data;
    }

    public void setData(FileListModel Data) {
        this.Data = Data;
    }
}
