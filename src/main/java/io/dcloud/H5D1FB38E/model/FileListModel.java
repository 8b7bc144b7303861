package io.dcloud.H5D1FB38E.model;

import java.io.Serializable;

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

    public int getId() {
        return id;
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

    public String getLocalPath() {
        return localPath;
    }

    public String getQiniuName() {
        return qiniuName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUploadUser() {
        return uploadUser;
    }

    public int getDownLoadNum() {
        return downLoadNum;
    }

    public String getDownloadType() {
        return downloadType;
    }

    public int getSettype() {
        return settype;
    }
}
