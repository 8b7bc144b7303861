package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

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

    public int getCode() {
        return Code;
    }

    public FileListModel getData() {
        return Data;
    }
}
