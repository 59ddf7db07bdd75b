package com.bralelio.zhineng.bean;

/**
 * DP 114, 115 or 120 changed. It carries nothing: the map data is read from the cached dps.
 */
public class MapDataBean {
}
