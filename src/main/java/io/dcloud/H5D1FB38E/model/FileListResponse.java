package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Envelope {Code, Msg, Data} of groupFileListUrl, Data being one page of the group's files.
 */
public class FileListResponse {

    private int Code;
    private String Msg;
    private List<FileListModel> Data;

    public static FileListResponse objectFromData(String str) {

        return new Gson().fromJson(str, FileListResponse.class);
    }

    public static List<FileListResponse> arrayFileListResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<FileListResponse>>() {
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

    public List<FileListModel> getData() {
        return Data;
    }

    public void setData(List<FileListModel> Data) {
        this.Data = Data;
    }
}
