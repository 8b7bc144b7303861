package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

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

    public int getCode() {
        return Code;
    }

    public List<FileListModel> getData() {
        return Data;
    }
}
