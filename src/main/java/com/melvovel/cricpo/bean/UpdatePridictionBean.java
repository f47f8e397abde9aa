/*
 * Wraps a single UpdatePridiction record under data, with the inherited error, status and msg.
 * UpdatePridiction is a serializable set of 24 String fields with a getter and setter apiece. Each
 * of those names also appears in UnpalyedMatchBean.UnPlayedMatch, which adds eight more, from
 * isdisable to the team images. The two classes share no supertype, so moving a record from one to
 * the other means copying field by field.
 */
package com.melvovel.cricpo.bean;

import java.io.Serializable;

public class UpdatePridictionBean extends BaseResponse {
    UpdatePridiction data;

    /**
     * Returns the stored record, null until set, so callers check it before reading fields.
     */
    public UpdatePridiction getData() {
        return data;
    }

    public void setData(UpdatePridiction data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it can be written out without the outer bean, which is
     * not Serializable itself. No serialVersionUID is declared, so the computed one shifts
     * whenever fields or methods change, and instances serialized earlier then fail to read back.
     */
    public static class UpdatePridiction implements Serializable {
        String tournamentid;
        String matchid;
        String teamA;
        String teamAname;
        String teamBname;
        String teamB;
        String date_of_match;
        String time;
        String cutoff_time;
        /**
         * Capitalised field; its setter assigns without this. because the parameter name is
         * lowercase.
         */
        String Location;
        String team_won;
        /**
         * win and team_won are independent; neither one's accessors touch the other.
         */
        String win;
        String mom;
        /**
         * Numbers here are text, so comparing totalscore or totalwicket numerically needs parsing,
         * which throws NumberFormatException on empty or non-numeric text.
         */
        String totalscore;
        String totalwicket;
        String ques;
        /**
         * The first question's ques, anstype, choice and result1 are separate fields, mirrored by
         * a second set ending in 2, and nothing checks that a choice fits its question.
         */
        String anstype;
        String choice;
        String result1;
        String ques2;
        String anstype2;
        String choice2;
        String result2;
        /**
         * Stored and returned unchanged like the rest; no method here reads or derives it.
         */
        String mon_name;

        public String getTournamentid() {
            return tournamentid;
        }

        public void setTournamentid(String tournamentid) {
            this.tournamentid = tournamentid;
        }

        public String getMatchid() {
            return matchid;
        }

        public void setMatchid(String matchid) {
            this.matchid = matchid;
        }

        public String getTeamA() {
            return teamA;
        }

        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public String getTeamAname() {
            return teamAname;
        }

        public void setTeamAname(String teamAname) {
            this.teamAname = teamAname;
        }

        public String getTeamBname() {
            return teamBname;
        }

        public void setTeamBname(String teamBname) {
            this.teamBname = teamBname;
        }

        public String getTeamB() {
            return teamB;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public String getDate_of_match() {
            return date_of_match;
        }

        public void setDate_of_match(String date_of_match) {
            this.date_of_match = date_of_match;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCutoff_time() {
            return cutoff_time;
        }

        public void setCutoff_time(String cutoff_time) {
            this.cutoff_time = cutoff_time;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getTeam_won() {
            return team_won;
        }

        public void setTeam_won(String team_won) {
            this.team_won = team_won;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public String getTotalwicket() {
            return totalwicket;
        }

        public void setTotalwicket(String totalwicket) {
            this.totalwicket = totalwicket;
        }

        public String getQues() {
            return ques;
        }

        public void setQues(String ques) {
            this.ques = ques;
        }

        public String getAnstype() {
            return anstype;
        }

        public void setAnstype(String anstype) {
            this.anstype = anstype;
        }

        public String getChoice() {
            return choice;
        }

        public void setChoice(String choice) {
            this.choice = choice;
        }

        public String getResult1() {
            return result1;
        }

        public void setResult1(String result1) {
            this.result1 = result1;
        }

        public String getQues2() {
            return ques2;
        }

        public void setQues2(String ques2) {
            this.ques2 = ques2;
        }

        public String getAnstype2() {
            return anstype2;
        }

        public void setAnstype2(String anstype2) {
            this.anstype2 = anstype2;
        }

        public String getChoice2() {
            return choice2;
        }

        public void setChoice2(String choice2) {
            this.choice2 = choice2;
        }

        public String getResult2() {
            return result2;
        }

        public void setResult2(String result2) {
            this.result2 = result2;
        }

        public String getMon_name() {
            return mon_name;
        }

        public void setMon_name(String mon_name) {
            this.mon_name = mon_name;
        }
    }
}
