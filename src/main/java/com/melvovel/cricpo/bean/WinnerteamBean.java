package com.melvovel.cricpo.bean;

/**
 * One of the two teams a user can pick as the winner.
 */
public class WinnerteamBean {
    String teamid;
    String teamName;

    public WinnerteamBean(String teamid, String teamName) {
        this.teamid = teamid;
        this.teamName = teamName;
    }

    public String getTeamid() {
        return teamid;
    }

    public String getTeamName() {
        return teamName;
    }
}
