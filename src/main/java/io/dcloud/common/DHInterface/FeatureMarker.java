package io.dcloud.common.DHInterface;

/**
 * 标记接口
 * */
public interface FeatureMarker {

}
