/*
 * Holds one account record as decoded from JSON by Gson, with getters and setters that read and
 * replace each field. Each private String field is bound to a JSON key through @SerializedName and
 * marked with @Expose. Besides the user's own counters, the same object carries point values,
 * reward amounts, app version text and ad unit strings, so one response fills all of them. Every
 * value, counts and points included, is kept as text, so callers parse numbers themselves.
 * Implementing Serializable lets the whole object go through Java object serialization.
 */
package com.galroria.quizapp.VolleyModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasicModel implements Serializable {
    /**
     * Typed as String even where the server may send a number: Gson's String adapter accepts a
     * JSON number and stores its text, so 42 arrives as "42".
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * The annotation, not the field name, decides the key, so renaming the Java field is harmless
     * while changing this string breaks decoding unless the JSON changes too.
     */
    @Expose
    @SerializedName("referel_code")
    private String referelCode;
    @Expose
    @SerializedName("points")
    private String points;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("net_provider")
    private String netProvider;
    /**
     * Stored as text rather than boolean, so callers test it by string content. Compare with
     * equals, because == on Strings compares references and can fail for equal text.
     */
    @Expose
    @SerializedName("banned")
    private String banned;
    @Expose
    @SerializedName("refer_earn")
    private String referEarn;
    @Expose
    @SerializedName("last_claim_points")
    private String lastClaimPoints;
    /**
     * Kept as the raw string from the response; no date parsing happens here, so any format checks
     * fall to the caller.
     */
    @Expose
    @SerializedName("last_claim_date")
    private String lastClaimDate;
    @Expose
    @SerializedName("earned_points")
    private String earnedPoints;
    @Expose
    @SerializedName("claim")
    private String claim;
    /**
     * The answer counters are text, so they must be parsed before arithmetic.
     * Integer.parseInt("12") gives 12, but a null field, which a missing key leaves, makes
     * parseInt throw NumberFormatException.
     */
    @Expose
    @SerializedName("total_q_ans")
    private String totalQAns;
    @Expose
    @SerializedName("total_right_ans")
    private String totalRightAns;
    @Expose
    @SerializedName("total_wrong_ans")
    private String totalWrongAns;
    @Expose
    @SerializedName("total_skip_ans")
    private String totalSkipAns;
    @Expose
    @SerializedName("right_ans_points")
    private String rightAnsPoints;
    @Expose
    @SerializedName("wrong_ans_points")
    private String wrongAnsPoints;
    @Expose
    @SerializedName("skip_ans_points")
    private String skipAnsPoints;
    @Expose
    @SerializedName("timer_points")
    private String timerPoints;
    @Expose
    @SerializedName("fifty_fifty_points")
    private String fiftyFiftyPoints;
    @Expose
    @SerializedName("daily_earn_points")
    private String dailyEarnPoints;
    /**
     * Unlike its neighbours this key is camelCase, so the JSON must carry exactly
     * "twoxTimerPoints" for the field to be filled.
     */
    @Expose
    @SerializedName("twoxTimerPoints")
    private String twoxTimerPoints;
    @Expose
    @SerializedName("refer_points")
    private String referPoints;
    @Expose
    @SerializedName("first_reward")
    private String firstReward;
    @Expose
    @SerializedName("second_reward")
    private String secondReward;
    @Expose
    @SerializedName("third_reward")
    private String thirdReward;
    /**
     * The three _rs keys sit beside first_reward, second_reward and third_reward but are decoded
     * independently; nothing here ties an entry in one group to one in the other.
     */
    @Expose
    @SerializedName("first_reward_rs")
    private String firstRewardRs;
    @Expose
    @SerializedName("second_reward_rs")
    private String secondRewardRs;
    @Expose
    @SerializedName("third_reward_rs")
    private String thirdRewardRs;
    @Expose
    @SerializedName("app_version")
    private String appVersion;
    @Expose
    @SerializedName("app_id")
    private String appId;
    /**
     * The banner and interstital values are copied from the response as plain strings; this class
     * neither checks nor transforms them.
     */
    @Expose
    @SerializedName("banner_1")
    private String banner1;
    @Expose
    @SerializedName("banner_2")
    private String banner2;
    @Expose
    @SerializedName("banner_3")
    private String banner3;
    @Expose
    @SerializedName("interstital_1")
    private String interstital1;
    @Expose
    @SerializedName("interstital_2")
    private String interstital2;
    @Expose
    @SerializedName("interstital_3")
    private String interstital3;
    /**
     * Declared last and passed as the last constructor argument, although its getter and setter
     * come first among the methods.
     */
    @Expose
    @SerializedName("ad_click_points")
    private String adClickPoints;
    /**
     * Fixes the serial version so bytes written by Java serialization still read back after
     * compatible edits. Without it the JVM derives one from the class shape, and adding a field
     * would make older stored bytes fail with InvalidClassException. Being static, it is not
     * written to JSON, since Gson skips static fields by default.
     */
    private static final long serialVersionUID = -3299819821221169119L;

    /**
     * Gson uses a no-argument constructor when one exists. Any key absent from the JSON leaves its
     * field null, so every getter here may return null.
     */
    public BasicModel() {
    }

    /**
     * Copies each argument into the field of the same name. All parameters are Strings, so two
     * swapped arguments still compile and silently land in the wrong fields; callers must follow
     * this exact order.
     */
    public BasicModel(String id, String userName, String email, String referelCode, String points, String phone, String netProvider, String banned, String referEarn, String lastClaimPoints, String lastClaimDate, String earnedPoints, String claim, String totalQAns, String totalRightAns, String totalWrongAns, String totalSkipAns, String rightAnsPoints, String wrongAnsPoints, String skipAnsPoints, String timerPoints, String fiftyFiftyPoints, String dailyEarnPoints, String twoxTimerPoints, String referPoints, String firstReward, String secondReward, String thirdReward, String firstRewardRs, String secondRewardRs, String thirdRewardRs, String appVersion, String appId, String banner1, String banner2, String banner3, String interstital1, String interstital2, String interstital3,String adClickPoints) {
        this.id = id;
        this.userName = userName;
        this.email = email;
        this.referelCode = referelCode;
        this.points = points;
        this.phone = phone;
        this.netProvider = netProvider;
        this.banned = banned;
        this.referEarn = referEarn;
        this.lastClaimPoints = lastClaimPoints;
        this.lastClaimDate = lastClaimDate;
        this.earnedPoints = earnedPoints;
        this.claim = claim;
        this.totalQAns = totalQAns;
        this.totalRightAns = totalRightAns;
        this.totalWrongAns = totalWrongAns;
        this.totalSkipAns = totalSkipAns;
        this.rightAnsPoints = rightAnsPoints;
        this.wrongAnsPoints = wrongAnsPoints;
        this.skipAnsPoints = skipAnsPoints;
        this.timerPoints = timerPoints;
        this.fiftyFiftyPoints = fiftyFiftyPoints;
        this.dailyEarnPoints = dailyEarnPoints;
        this.twoxTimerPoints = twoxTimerPoints;
        this.referPoints = referPoints;
        this.firstReward = firstReward;
        this.secondReward = secondReward;
        this.thirdReward = thirdReward;
        this.firstRewardRs = firstRewardRs;
        this.secondRewardRs = secondRewardRs;
        this.thirdRewardRs = thirdRewardRs;
        this.appVersion = appVersion;
        this.appId = appId;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.banner3 = banner3;
        this.interstital1 = interstital1;
        this.interstital2 = interstital2;
        this.interstital3 = interstital3;
        this.adClickPoints=adClickPoints;
    }

    /**
     * Like every getter here, returns the stored text as is, with no parsing and no default for
     * null.
     */
    public String getAdClickPoints() {
        return adClickPoints;
    }

    public void setAdClickPoints(String adClickPoints) {
        this.adClickPoints = adClickPoints;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReferelCode() {
        return referelCode;
    }

    public void setReferelCode(String referelCode) {
        this.referelCode = referelCode;
    }

    /**
     * Returns points as text. A new total goes back through setPoints as a String, e.g.
     * String.valueOf(120 + 5) stores "125".
     */
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNetProvider() {
        return netProvider;
    }

    public void setNetProvider(String netProvider) {
        this.netProvider = netProvider;
    }

    public String getBanned() {
        return banned;
    }

    public void setBanned(String banned) {
        this.banned = banned;
    }

    public String getReferEarn() {
        return referEarn;
    }

    public void setReferEarn(String referEarn) {
        this.referEarn = referEarn;
    }

    public String getLastClaimPoints() {
        return lastClaimPoints;
    }

    public void setLastClaimPoints(String lastClaimPoints) {
        this.lastClaimPoints = lastClaimPoints;
    }

    public String getLastClaimDate() {
        return lastClaimDate;
    }

    public void setLastClaimDate(String lastClaimDate) {
        this.lastClaimDate = lastClaimDate;
    }

    public String getEarnedPoints() {
        return earnedPoints;
    }

    public void setEarnedPoints(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public String getTotalQAns() {
        return totalQAns;
    }

    public void setTotalQAns(String totalQAns) {
        this.totalQAns = totalQAns;
    }

    public String getTotalRightAns() {
        return totalRightAns;
    }

    public void setTotalRightAns(String totalRightAns) {
        this.totalRightAns = totalRightAns;
    }

    public String getTotalWrongAns() {
        return totalWrongAns;
    }

    public void setTotalWrongAns(String totalWrongAns) {
        this.totalWrongAns = totalWrongAns;
    }

    public String getTotalSkipAns() {
        return totalSkipAns;
    }

    public void setTotalSkipAns(String totalSkipAns) {
        this.totalSkipAns = totalSkipAns;
    }

    public String getRightAnsPoints() {
        return rightAnsPoints;
    }

    public void setRightAnsPoints(String rightAnsPoints) {
        this.rightAnsPoints = rightAnsPoints;
    }

    public String getWrongAnsPoints() {
        return wrongAnsPoints;
    }

    public void setWrongAnsPoints(String wrongAnsPoints) {
        this.wrongAnsPoints = wrongAnsPoints;
    }

    public String getSkipAnsPoints() {
        return skipAnsPoints;
    }

    public void setSkipAnsPoints(String skipAnsPoints) {
        this.skipAnsPoints = skipAnsPoints;
    }

    public String getTimerPoints() {
        return timerPoints;
    }

    public void setTimerPoints(String timerPoints) {
        this.timerPoints = timerPoints;
    }

    public String getFiftyFiftyPoints() {
        return fiftyFiftyPoints;
    }

    public void setFiftyFiftyPoints(String fiftyFiftyPoints) {
        this.fiftyFiftyPoints = fiftyFiftyPoints;
    }

    public String getDailyEarnPoints() {
        return dailyEarnPoints;
    }

    public void setDailyEarnPoints(String dailyEarnPoints) {
        this.dailyEarnPoints = dailyEarnPoints;
    }

    public String getTwoxTimerPoints() {
        return twoxTimerPoints;
    }

    public void setTwoxTimerPoints(String twoxTimerPoints) {
        this.twoxTimerPoints = twoxTimerPoints;
    }

    public String getReferPoints() {
        return referPoints;
    }

    public void setReferPoints(String referPoints) {
        this.referPoints = referPoints;
    }

    public String getFirstReward() {
        return firstReward;
    }

    public void setFirstReward(String firstReward) {
        this.firstReward = firstReward;
    }

    public String getSecondReward() {
        return secondReward;
    }

    public void setSecondReward(String secondReward) {
        this.secondReward = secondReward;
    }

    public String getThirdReward() {
        return thirdReward;
    }

    public void setThirdReward(String thirdReward) {
        this.thirdReward = thirdReward;
    }

    public String getFirstRewardRs() {
        return firstRewardRs;
    }

    public void setFirstRewardRs(String firstRewardRs) {
        this.firstRewardRs = firstRewardRs;
    }

    public String getSecondRewardRs() {
        return secondRewardRs;
    }

    public void setSecondRewardRs(String secondRewardRs) {
        this.secondRewardRs = secondRewardRs;
    }

    public String getThirdRewardRs() {
        return thirdRewardRs;
    }

    public void setThirdRewardRs(String thirdRewardRs) {
        this.thirdRewardRs = thirdRewardRs;
    }

    /**
     * Returns the version text unchanged; any comparison with the running app's version is left to
     * the caller.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBanner1() {
        return banner1;
    }

    public void setBanner1(String banner1) {
        this.banner1 = banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public void setBanner2(String banner2) {
        this.banner2 = banner2;
    }

    public String getBanner3() {
        return banner3;
    }

    public void setBanner3(String banner3) {
        this.banner3 = banner3;
    }

    public String getInterstital1() {
        return interstital1;
    }

    public void setInterstital1(String interstital1) {
        this.interstital1 = interstital1;
    }

    public String getInterstital2() {
        return interstital2;
    }

    public void setInterstital2(String interstital2) {
        this.interstital2 = interstital2;
    }

    public String getInterstital3() {
        return interstital3;
    }

    public void setInterstital3(String interstital3) {
        this.interstital3 = interstital3;
    }

    /**
     * Reads only the static constant, so it returns the same value whatever object or JSON is
     * involved.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
