package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One shared file of a group (GroupFile endpoints). Serializable because FileOpenActivity gets it
 * as the "info" extra. The keys are the ones groupFileAddUrl is sent; settype 0 marks a file the
 * group is notified of, downloadType "0" one not downloaded yet.
 */
public class FileListModel implements Serializable {

    private int id;
    private String fileName;
    private String fileSize;
    private String localPath;
    private String qiniuName;
    private String uploadTime;
    private String uploadUser;
    private int downLoadNum;
    private String downloadType;
    private int settype;

    public static FileListModel objectFromData(String str) {

        return new Gson().fromJson(str, FileListModel.class);
    }

    public static List<FileListModel> arrayFileListModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<FileListModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getQiniuName() {
        return qiniuName;
    }

    public void setQiniuName(String qiniuName) {
        this.qiniuName = qiniuName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getUploadUser() {
        return uploadUser;
    }

    public void setUploadUser(String uploadUser) {
        this.uploadUser = uploadUser;
    }

    public int getDownLoadNum() {
        return downLoadNum;
    }

    public void setDownLoadNum(int downLoadNum) {
        this.downLoadNum = downLoadNum;
    }

    public String getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(String downloadType) {
        this.downloadType = downloadType;
    }

    public int getSettype() {
        return settype;
    }

    public void setSettype(int settype) {
        this.settype = settype;
    }
}
