/*
 * Carries two lists alongside the inherited error, status and msg: data, a list of UnPlayedMatch
 * records, and slider, a list of TopRowBean entries. The lists are independent; nothing here links
 * a slider entry's matchid to a match in data. Each UnPlayedMatch is a serializable set of 32
 * String fields with a getter and setter apiece, covering match details, question and choice
 * fields, descriptive and reward fields, and team images.
 */
package com.melvovel.cricpo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both lists are null until set, so a caller must check each before iterating; getData and
 * getSlider return the stored lists themselves, not copies.
 */
public class UnpalyedMatchBean extends BaseResponse {
    List<UnPlayedMatch> data;
    List<TopRowBean> slider;

    public List<UnPlayedMatch> getData() {
        return data;
    }

    public void setData(List<UnPlayedMatch> data) {
        this.data = data;
    }

    public List<TopRowBean> getSlider() {
        return slider;
    }

    /**
     * Stores the list reference given, so later edits to the caller's list show through getSlider.
     */
    public void setSlider(List<TopRowBean> slider) {
        this.slider = slider;
    }

    /**
     * Static nested and Serializable, so an instance can be written out on its own without the
     * outer bean. With no serialVersionUID declared, the stream identifier is computed from the
     * class's fields and methods, so adding, removing or renaming one changes it, and instances
     * written before the change no longer read back.
     */
    public static class UnPlayedMatch implements Serializable {
        String tournamentid;
        String matchid;
        String teamA;
        String teamAname;
        String teamBname;
        String teamB;
        String date_of_match;
        String time;
        String cutoff_time;
        String Location;
        /**
         * team_won and win are separate fields with separate accessors; setting one leaves the
         * other as it was.
         */
        String team_won;
        String win;
        String mom;
        /**
         * Named totalscore and totalwicket here, unlike total_score and total_wickets in
         * PlayedMatch, so code moving values between the two types must map the names by hand.
         */
        String totalscore;
        String totalwicket;
        /**
         * The first question uses ques, anstype, choice and result1, and the second the same names
         * ending in 2; all are Strings, so a mix-up between the sets compiles silently.
         */
        String ques;
        String anstype;
        String choice;
        String result1;
        String ques2;
        String anstype2;
        String choice2;
        String result2;
        /**
         * A String, not a boolean, so any flag check is a text comparison done by the caller.
         */
        String isdisable;
        String mon_name;
        /**
         * amount and reward are text; arithmetic on them needs parsing first.
         */
        String amount;
        String reward;
        String type;
        String longdesc;

        public String getShortdesc() {
            return shortdesc;
        }

        public void setShortdesc(String shortdesc) {
            this.shortdesc = shortdesc;
        }

        public String getLongdesc() {
            return longdesc;
        }

        public void setLongdesc(String longdesc) {
            this.longdesc = longdesc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Declared between accessors, like teamAimg and teamBimg below; field position in the
         * class body has no effect on access.
         */
        String shortdesc;

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        String teamAimg;
        String teamBimg;

        public String getTeamAimg() {
            return teamAimg;
        }

        public void setTeamAimg(String teamAimg) {
            this.teamAimg = teamAimg;
        }

        public String getTeamBimg() {
            return teamBimg;
        }

        public void setTeamBimg(String teamBimg) {
            this.teamBimg = teamBimg;
        }

        public String getIsdisable() {
            return isdisable;
        }

        public void setIsdisable(String isdisable) {
            this.isdisable = isdisable;
        }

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

        /**
         * Returns the capitalised Location field; setLocation assigns it without this., since its
         * parameter is lowercase.
         */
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
