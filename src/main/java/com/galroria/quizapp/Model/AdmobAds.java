/*
 * Holds one process-wide set of AdMob identifiers: an app id plus three banner and three
 * interstital unit ids. Every field and accessor is static, so a value set anywhere is read back
 * by every caller, and creating an AdmobAds instance gives no separate copy. Each getter returns
 * null until its setter has run, and each setter stores whatever it receives, null or empty
 * included.
 */
package com.galroria.quizapp.Model;

public class AdmobAds {
    /**
     * These fields are written only through the setters below, and nothing here checks their
     * format or the order in which they are set.
     */
    private static String app_id;
    private static  String banner_1;
    private static String banner_2;
    private static String banner_3;
    private static String  interstital_1;
    private static String interstital_2;
    private static String interstital_3;

    public static String getApp_id() {
        return app_id;
    }

    public static void setApp_id(String app_id) {
        AdmobAds.app_id = app_id;
    }

    public static String getBanner_1() {
        return banner_1;
    }

    public static void setBanner_1(String banner_1) {
        AdmobAds.banner_1 = banner_1;
    }

    public static String getBanner_2() {
        return banner_2;
    }

    public static void setBanner_2(String banner_2) {
        AdmobAds.banner_2 = banner_2;
    }

    public static String getBanner_3() {
        return banner_3;
    }

    public static void setBanner_3(String banner_3) {
        AdmobAds.banner_3 = banner_3;
    }

    public static String getInterstital_1() {
        return interstital_1;
    }

    public static void setInterstital_1(String interstital_1) {
        AdmobAds.interstital_1 = interstital_1;
    }

    public static String getInterstital_2() {
        return interstital_2;
    }

    public static void setInterstital_2(String interstital_2) {
        AdmobAds.interstital_2 = interstital_2;
    }

    public static String getInterstital_3() {
        return interstital_3;
    }

    public static void setInterstital_3(String interstital_3) {
        AdmobAds.interstital_3 = interstital_3;
    }
}
