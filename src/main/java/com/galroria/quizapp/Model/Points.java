/*
 * Keeps quiz scoring values as static, process-wide state: a running total, the amount each answer
 * event is worth, three reward thresholds with matching amounts, and ad-click points. Most
 * per-event values start with built-in defaults, and any setter call replaces a default for every
 * later reader. Fields with no initializer start at 0 until they are set. Nothing here adds or
 * applies these values; it only stores and returns them, with no range or sign checks.
 */
package com.galroria.quizapp.Model;

public class Points {
    private static int totalPoint;
    /**
     * Default per-event amounts: a right answer adds 8, while wrong, skip, timer and fifty-fifty
     * default to negatives (-2, -1, -1, -1), so a setter given a positive value turns a cost into
     * a gain.
     */
    private static int rightAnsPoints = 8;
    private static int wrongAnsPoints = -2;
    private static int skipAnsPoints = -1;
    private static int timerPoints = -1;
    private static int fifty_fiftyPoints = -1;
    private static int dailyEarnPoints = 5;
    private static int refer_points = 25;
    /**
     * Reward thresholds default to ascending values (3200 < 6000 < 27500); the setters do not
     * enforce that order, so values set out of order are returned exactly as stored.
     */
    private static int first_reward = 3200;
    private static int second_reward = 6000;
    private static int third_reward = 27500;
    /**
     * two_x_timer defaults to -2, the same amount as wrongAnsPoints.
     */
    private static int two_x_timer = -2;
    /**
     * The _rs amounts and ad_click_points have no initializer, so each reads 0 until its setter
     * runs.
     */
    private static int first_reward_rs;
    private static int second_reward_rs;
    private static int third_reward_rs;
    private static int ad_click_points;

    public static int getTotalPoint() {
        return totalPoint;
    }

    public static int getAd_click_points() {
        return ad_click_points;
    }

    public static void setAd_click_points(int ad_click_points) {
        Points.ad_click_points = ad_click_points;
    }

    public static int getFirst_reward_rs() {
        return first_reward_rs;
    }

    public static void setFirst_reward_rs(int first_reward_rs) {
        Points.first_reward_rs = first_reward_rs;
    }

    public static int getSecond_reward_rs() {
        return second_reward_rs;
    }

    public static void setSecond_reward_rs(int second_reward_rs) {
        Points.second_reward_rs = second_reward_rs;
    }

    public static int getThird_reward_rs() {
        return third_reward_rs;
    }

    public static void setThird_reward_rs(int third_reward_rs) {
        Points.third_reward_rs = third_reward_rs;
    }

    public static int getRefer_points() {
        return refer_points;
    }

    public static void setRefer_points(int refer_points) {
        Points.refer_points = refer_points;
    }

    public static int getFirst_reward() {
        return first_reward;
    }

    public static void setFirst_reward(int first_reward) {
        Points.first_reward = first_reward;
    }

    public static int getSecond_reward() {
        return second_reward;
    }

    public static void setSecond_reward(int second_reward) {
        Points.second_reward = second_reward;
    }

    public static int getThird_reward() {
        return third_reward;
    }

    public static void setThird_reward(int third_reward) {
        Points.third_reward = third_reward;
    }

    public static int getTwo_x_timer() {
        return two_x_timer;
    }

    public static void setTwo_x_timer(int two_x_timer) {
        Points.two_x_timer = two_x_timer;
    }

    /**
     * Replaces the total outright rather than adding to it; to add 8 to a total of 100, a caller
     * must read 100 and then pass 108.
     */
    public static void setTotalPoint(int totalPoint) {
        Points.totalPoint = totalPoint;
    }

    public static void setRightAnsPoints(int rightAnsPoints) {
        Points.rightAnsPoints = rightAnsPoints;
    }

    public static void setWrongAnsPoints(int wrongAnsPoints) {
        Points.wrongAnsPoints = wrongAnsPoints;
    }

    public static void setSkipAnsPoints(int skipAnsPoints) {
        Points.skipAnsPoints = skipAnsPoints;
    }

    public static void setTimerPoints(int timerPoints) {
        Points.timerPoints = timerPoints;
    }

    public static void setFifty_fiftyPoints(int fifty_fiftyPoints) {
        Points.fifty_fiftyPoints = fifty_fiftyPoints;
    }

    public static void setDailyEarnPoints(int dailyEarnPoints) {
        Points.dailyEarnPoints = dailyEarnPoints;
    }


    /**
     * Returns the same totalPoint field as getTotalPoint, so both getters see every setTotalPoint
     * write.
     */
    public static int getTotalPoints() {
        return totalPoint;
    }

    public static int getRightAnsPoints() {
        return rightAnsPoints;
    }

    public static int getWrongAnsPoints() {
        return wrongAnsPoints;
    }

    public static int getSkipAnsPoints() {
        return skipAnsPoints;
    }

    public static int getTimerPoints() {
        return timerPoints;
    }

    public static int getDailyEarnPoints() {
        return dailyEarnPoints;
    }

    public static int getFifty_fiftyPoints() {
        return fifty_fiftyPoints;
    }
}
