/*
 * Holds one user's profile and quiz statistics as static, process-wide fields, so a process has a
 * single user record no matter how many User objects exist. Every accessor is a plain read or
 * write with no validation and no derived values. The answer counters are stored separately, so
 * total_ans_q is not computed from the right, wrong and skip counts and can differ from their sum.
 * Until they are set, int fields read 0 and String fields read null.
 */
package com.galroria.quizapp.Model;

public class User {
    /**
     * id stays 0 until setId runs, so an unset id cannot be told apart from an id explicitly set
     * to 0.
     */
    private static int id;
    private static String user_name;
    private static String email;
    private static String phone;
    private static String referel_code;
    /**
     * points, refer_earn and earned_points are three separate counters; setting one never changes
     * the others.
     */
    private static int points;
    private static int refer_earn;
    private static int total_ans_q;
    private static int total_right_ans;
    private static int total_wrong_ans;
    private static int total_skip_ans;
    private static int earned_points;
    /**
     * claim_status is a plain int with no defined values here; any number passes through
     * setClaim_status unchanged.
     */
    private static int claim_status;
    private static int last_claim_points;
    /**
     * last_claim_date is kept as a String, so setting it involves no date parsing or format check.
     */
    private static String last_claim_date;
    private static String net_provider;


    public static int getId() {
        return id;
    }

    public static void setId(int id) {
        User.id = id;
    }

    public static int getTotal_ans_q() {
        return total_ans_q;
    }

    public static void setTotal_ans_q(int total_ans_q) {
        User.total_ans_q = total_ans_q;
    }

    public static int getTotal_right_ans() {
        return total_right_ans;
    }

    public static void setTotal_right_ans(int total_right_ans) {
        User.total_right_ans = total_right_ans;
    }

    public static int getTotal_wrong_ans() {
        return total_wrong_ans;
    }

    public static void setTotal_wrong_ans(int total_wrong_ans) {
        User.total_wrong_ans = total_wrong_ans;
    }

    public static int getTotal_skip_ans() {
        return total_skip_ans;
    }

    public static void setTotal_skip_ans(int total_skip_ans) {
        User.total_skip_ans = total_skip_ans;
    }

    public static int getEarned_points() {
        return earned_points;
    }

    public static int getClaim_status() {
        return claim_status;
    }

    public static void setClaim_status(int claim_status) {
        User.claim_status = claim_status;
    }

    public static void setEarned_points(int earned_points) {
        User.earned_points = earned_points;
    }

    public static int getLast_claim_points() {
        return last_claim_points;
    }

    public static void setLast_claim_points(int last_claim_points) {
        User.last_claim_points = last_claim_points;
    }

    public static String getLast_claim_date() {
        return last_claim_date;
    }

    public static void setLast_claim_date(String last_claim_date) {
        User.last_claim_date = last_claim_date;
    }

    public static String getNet_provider() {
        return net_provider;
    }

    public static void setNet_provider(String net_provider) {
        User.net_provider = net_provider;
    }


    public static String getUser_name() {
        return user_name;
    }

    public static void setUser_name(String user_name) {
        User.user_name = user_name;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        User.email = email;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        User.phone = phone;
    }

    public static String getReferel_code() {
        return referel_code;
    }

    public static void setReferel_code(String referel_code) {
        User.referel_code = referel_code;
    }

    public static int getPoints() {
        return points;
    }

    public static void setPoints(int points) {
        User.points = points;
    }

    public static int getRefer_earn() {
        return refer_earn;
    }

    public static void setRefer_earn(int refer_earn) {
        User.refer_earn = refer_earn;
    }
}
