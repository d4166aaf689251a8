/*
 * App id, key and CP id strings kept as compile-time constants.
 */
package com.garnemex.jiaxiaotingche.vivo;

public class Config {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY  =  "YOUR_APP_KEY";
    public static final  String CP_ID = "YOUR_CP_ID";



}
