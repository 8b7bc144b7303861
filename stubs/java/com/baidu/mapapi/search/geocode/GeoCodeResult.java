/* Stand-in for the Baidu map SDK (not served by any registry): forward geocoding is never asked
   for, so no such result is made. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
