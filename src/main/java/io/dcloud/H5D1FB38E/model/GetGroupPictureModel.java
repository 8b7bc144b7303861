/*
 * Reads one record of six String fields (RowNum, id, lx_picture, lx_time, group_id and totalCount)
 * from JSON with Gson, or an array of such records. totalCount sits on each record rather than on
 * a wrapper, so in an array parse every element carries whatever value the JSON gives it. A caller
 * needing a number must parse it, e.g. Integer.parseInt("12") gives 12.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetGroupPictureModel {

    private String RowNum;
    private String id;
    private String lx_picture;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    private String lx_time;
    private String group_id;
    private String totalCount;

    public static GetGroupPictureModel objectFromData(String str) {

        return new Gson().fromJson(str, GetGroupPictureModel.class);
    }

    public static List<GetGroupPictureModel> arrayGetGroupPictureModelFromData(String str) {

        // The TypeToken subclass keeps the element type past erasure. Without it Gson would build
        // generic maps, not GetGroupPictureModel objects.
        Type listType = new TypeToken<ArrayList<GetGroupPictureModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLx_picture() {
        return lx_picture;
    }

    public void setLx_picture(String lx_picture) {
        this.lx_picture = lx_picture;
    }

    public String getLx_time() {
        return lx_time;
    }

    public void setLx_time(String lx_time) {
        this.lx_time = lx_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
