package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder): the answer to an address-to-point
 * search, which the app never starts; present for the listener's signature.
 */
public class GeocodeResult {
}
