// Stand-in for the AMap services SDK's PoiItemDetail: the detail of a POI (a listener parameter
// type only; the stand-in search never produces one).
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
