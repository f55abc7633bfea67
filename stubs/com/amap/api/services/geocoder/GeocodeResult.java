// Stand-in for the AMap services SDK's GeocodeResult: the answer to a forward geocode (a listener
// parameter type only; the stand-in never produces one).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
