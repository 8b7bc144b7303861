package io.dcloud.H5D1FB38E.model;

/**
 * Reply of saving a group introduction; ret_code "0" saved, "1" failed.
 * Only the BaseModel keys are read.
 */
public class GroupIntroductModel extends BaseModel {
}
