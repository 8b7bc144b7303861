package io.dcloud.common.DHInterface;

/**
 * 标记接口，ReflectDispatcher实现了它
 * */
public interface MarkerInterface {

}
