/*
 * The fields are filled from the rewards response by Gson, which ApiClient registers as its
 * converter and which matches each field name to a JSON key. Each name, the capitalised Location
 * included, must equal the server's key exactly. A renamed field stays null without any error. The
 * object only exposes getters.
 */
package com.melvovel.cricpo.bean;

import java.util.List;

/**
 * One page of the rewards the user won: the match, the points and the coupon.
 */
public class RewardsMatchBean extends BaseResponse {
    /**
     * Stays null when the response has no data key.
     */
    List<RewardsBean> data;

    public List<RewardsBean> getData() {
        return data;
    }

    public static class RewardsBean {
        /**
         * The capital L matches the response key. Renaming the getter is harmless; renaming the
         * field is not.
         */
        String Location;
        String date_of_match;
        String time;
        String teamAimg;
        String teamBimg;
        /**
         * Kept as text exactly as sent, like every other field here.
         */
        String s_totalpoints;
        String reward;
        String amount;
        String type;
        String code;
        String longdesc;

        public String getLocation() {
            return Location;
        }

        public String getDate_of_match() {
            return date_of_match;
        }

        public String getTime() {
            return time;
        }

        public String getTeamAimg() {
            return teamAimg;
        }

        public String getTeamBimg() {
            return teamBimg;
        }

        public String getS_totalpoints() {
            return s_totalpoints;
        }

        public String getReward() {
            return reward;
        }

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public String getLongdesc() {
            return longdesc;
        }
    }
}
