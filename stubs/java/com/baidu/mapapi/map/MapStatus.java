/* Stand-in for the Baidu map SDK (not served by any registry): the map's state, as handed to
   BaiduMap.OnMapStatusChangeListener (which the stand-in never calls). */
package com.baidu.mapapi.map;

public class MapStatus {
}
