package io.dcloud.H5D1FB38E.model;

/**
 * Row of the group mute list (ShutUPManagerAdapter). The adapter binds nothing from it yet, so no
 * keys are mapped.
 */
public class ShutUpManagerModel {
}
