/*
 * Carries a list of match records under data, alongside the error, status and msg fields inherited
 * from BaseResponse. Each PlayedMatch is a flat set of 35 String fields: team and schedule
 * details, the match outcome, a p_ group and an s_ group. They are filled through the all-args
 * constructor and then read or changed through paired getters and setters. Nothing is computed
 * here; scores and points stay as text, so any arithmetic or comparison happens in the caller
 * after parsing.
 */
package com.melvovel.cricpo.bean;

import java.util.List;

/**
 * Adds only the data list to the inherited fields; data stays null until set, so check getData
 * before iterating.
 */
public class PlayedMatchBean extends BaseResponse {
    List<PlayedMatch> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list also
     * change this bean's data.
     */
    public List<PlayedMatch> getData() {
        return data;
    }

    /**
     * Keeps the reference passed in, so a later edit to the caller's list shows through getData;
     * passing null clears the data.
     */
    public void setData(List<PlayedMatch> data) {
        this.data = data;
    }

    /**
     * Static nested, so a PlayedMatch can be built without a PlayedMatchBean instance and carries
     * no hidden reference to one.
     */
    public static class PlayedMatch {
        String tournamentid;
        String matchid;
        String teamA;
        String teamAname;
        String teamBname;
        String teamAimg;
        String teamBimg;
        String teamB;
        /**
         * date_of_match, time and cutoff_time are plain text that is never parsed or compared in
         * this class.
         */
        String date_of_match;
        String time;
        String cutoff_time;
        /**
         * Capitalised, unlike its neighbours; getLocation and setLocation map to it, and the
         * constructor parameter is the lowercase location.
         */
        String Location;
        /**
         * Two String fields declared on one line.
         */
        String team_won, team_won_name;
        /**
         * Held as text, so reading total_score or total_wickets as a number needs Integer.parseInt
         * or similar, which throws NumberFormatException on empty or non-numeric text.
         */
        String total_score;
        String total_wickets;
        String mom;
        String ques;
        String ques2;
        String result;
        String result2;

        /**
         * The p_ group of seven fields is set only through the constructor or its own setters; no
         * method here links it to the outcome fields above.
         */
        String p_win;
        String p_win_name;
        String p_mom;
        String p_totalscore;
        String p_totalwicket;
        String p_ques1ans;
        String p_ques2ans;

        /**
         * The s_ group of seven fields; s_totalpoints is stored as given and is never recomputed
         * from the other s_ values.
         */
        String s_teamwon;
        String s_totalscore;
        String s_twpoint;
        String s_mom;
        String s_q1point;
        String s_q2point;
        String s_totalpoints;

        /**
         * Assigns each of the 35 parameters to the field of the same name, following the field
         * order, so teamB comes after teamAimg and teamBimg rather than next to teamA. Because
         * every parameter is a String, the compiler cannot catch swapped arguments: passing
         * teamB's value in the teamAimg slot compiles and stores it as an image. With no
         * no-argument constructor, each creation site must supply all 35 values, using null for
         * any unknown.
         */
        public PlayedMatch(String tournamentid, String matchid, String teamA, String teamAname, String teamBname, String teamAimg, String teamBimg, String teamB, String date_of_match, String time, String cutoff_time, String location, String team_won, String team_won_name, String total_score, String total_wickets, String mom, String ques, String ques2, String result, String result2, String p_win, String p_win_name, String p_mom, String p_totalscore, String p_totalwicket, String p_ques1ans, String p_ques2ans, String s_teamwon, String s_totalscore, String s_twpoint, String s_mom, String s_q1point, String s_q2point, String s_totalpoints) {
            this.tournamentid = tournamentid;
            this.matchid = matchid;
            this.teamA = teamA;
            this.teamAname = teamAname;
            this.teamBname = teamBname;
            this.teamAimg = teamAimg;
            this.teamBimg = teamBimg;
            this.teamB = teamB;
            this.date_of_match = date_of_match;
            this.time = time;
            this.cutoff_time = cutoff_time;
            // No this. is needed here: the field is Location and the parameter is location, so the
            // names differ by case.
            Location = location;
            this.team_won = team_won;
            this.team_won_name = team_won_name;
            this.total_score = total_score;
            this.total_wickets = total_wickets;
            this.mom = mom;
            this.ques = ques;
            this.ques2 = ques2;
            this.result = result;
            this.result2 = result2;
            this.p_win = p_win;
            this.p_win_name = p_win_name;
            this.p_mom = p_mom;
            this.p_totalscore = p_totalscore;
            this.p_totalwicket = p_totalwicket;
            this.p_ques1ans = p_ques1ans;
            this.p_ques2ans = p_ques2ans;
            this.s_teamwon = s_teamwon;
            this.s_totalscore = s_totalscore;
            this.s_twpoint = s_twpoint;
            this.s_mom = s_mom;
            this.s_q1point = s_q1point;
            this.s_q2point = s_q2point;
            this.s_totalpoints = s_totalpoints;
        }

        /**
         * Image accessors store and return the text as given; nothing checks that it is a usable
         * path or URL.
         */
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

        /**
         * Keeps the raw text; no format is enforced, so callers comparing schedules must parse it
         * themselves.
         */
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

        public String getTeam_won() {
            return team_won;
        }

        /**
         * team_won and team_won_name are independent fields; setting one does not update the
         * other, so callers keep them consistent.
         */
        public void setTeam_won(String team_won) {
            this.team_won = team_won;
        }

        public String getTeam_won_name() {
            return team_won_name;
        }

        public void setTeam_won_name(String team_won_name) {
            this.team_won_name = team_won_name;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getTotal_wickets() {
            return total_wickets;
        }

        public void setTotal_wickets(String total_wickets) {
            this.total_wickets = total_wickets;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getQues() {
            return ques;
        }

        public void setQues(String ques) {
            this.ques = ques;
        }

        public String getQues2() {
            return ques2;
        }

        public void setQues2(String ques2) {
            this.ques2 = ques2;
        }

        /**
         * result and result2 are separate fields; nothing here ties either one to ques or ques2.
         */
        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getResult2() {
            return result2;
        }

        public void setResult2(String result2) {
            this.result2 = result2;
        }

        public String getP_win() {
            return p_win;
        }

        /**
         * The p_ setters, like the rest, accept null and empty text without complaint.
         */
        public void setP_win(String p_win) {
            this.p_win = p_win;
        }

        public String getP_win_name() {
            return p_win_name;
        }

        public void setP_win_name(String p_win_name) {
            this.p_win_name = p_win_name;
        }

        public String getP_mom() {
            return p_mom;
        }

        public void setP_mom(String p_mom) {
            this.p_mom = p_mom;
        }

        public String getP_totalscore() {
            return p_totalscore;
        }

        public void setP_totalscore(String p_totalscore) {
            this.p_totalscore = p_totalscore;
        }

        public String getP_totalwicket() {
            return p_totalwicket;
        }

        public void setP_totalwicket(String p_totalwicket) {
            this.p_totalwicket = p_totalwicket;
        }

        public String getP_ques1ans() {
            return p_ques1ans;
        }

        public void setP_ques1ans(String p_ques1ans) {
            this.p_ques1ans = p_ques1ans;
        }

        public String getP_ques2ans() {
            return p_ques2ans;
        }

        public void setP_ques2ans(String p_ques2ans) {
            this.p_ques2ans = p_ques2ans;
        }

        public String getS_teamwon() {
            return s_teamwon;
        }

        public void setS_teamwon(String s_teamwon) {
            this.s_teamwon = s_teamwon;
        }

        public String getS_totalscore() {
            return s_totalscore;
        }

        public void setS_totalscore(String s_totalscore) {
            this.s_totalscore = s_totalscore;
        }

        public String getS_twpoint() {
            return s_twpoint;
        }

        public void setS_twpoint(String s_twpoint) {
            this.s_twpoint = s_twpoint;
        }

        public String getS_mom() {
            return s_mom;
        }

        public void setS_mom(String s_mom) {
            this.s_mom = s_mom;
        }

        public String getS_q1point() {
            return s_q1point;
        }

        public void setS_q1point(String s_q1point) {
            this.s_q1point = s_q1point;
        }

        public String getS_q2point() {
            return s_q2point;
        }

        public void setS_q2point(String s_q2point) {
            this.s_q2point = s_q2point;
        }

        public String getS_totalpoints() {
            return s_totalpoints;
        }

        /**
         * Overwrites the stored total as given; changing any other s_ field afterwards leaves this
         * value as it was.
         */
        public void setS_totalpoints(String s_totalpoints) {
            this.s_totalpoints = s_totalpoints;
        }
    }
}
