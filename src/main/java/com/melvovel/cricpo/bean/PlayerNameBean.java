package com.melvovel.cricpo.bean;

import java.util.List;

/**
 * The players of both teams of a match, for the man of the match picker.
 */
public class PlayerNameBean extends BaseResponse {
    List<PlayerName> data;

    public List<PlayerName> getData() {
        return data;
    }

    public static class PlayerName {
        String player_id;
        String player_name;
        String team_name;

        public String getPlayer_id() {
            return player_id;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public String getTeam_name() {
            return team_name;
        }
    }
}
