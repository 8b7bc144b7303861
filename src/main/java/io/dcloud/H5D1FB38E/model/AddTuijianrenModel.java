package io.dcloud.H5D1FB38E.model;

/**
 * Reply of binding a referrer; ret_code "404", "1", "2" are refusals.
 * Only the BaseModel keys are read.
 */
public class AddTuijianrenModel extends BaseModel {
}
