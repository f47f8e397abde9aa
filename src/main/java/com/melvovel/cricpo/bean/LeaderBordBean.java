package com.melvovel.cricpo.bean;

import java.util.List;

/**
 * One page of the leaderboard, already in rank order.
 */
public class LeaderBordBean extends BaseResponse {
    List<LeaderBord> data;

    public List<LeaderBord> getData() {
        return data;
    }

    public static class LeaderBord {
        String name;
        /**
         * Text, as the row shows it with setText.
         */
        String score;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
