/*
 * Carries a list of Ruels records under data, plus the inherited error, status and msg. Each Ruels
 * holds 16 String fields with a getter and setter apiece: an id, a tournament_id, several score,
 * wicket and question values, and two remarks. Nothing is computed or validated; every value is
 * stored and returned as given, and any numeric use needs parsing by the caller.
 */
package com.melvovel.cricpo.bean;

import java.util.List;

public class RuelsBean extends BaseResponse {
    List<Ruels> data;

    /**
     * Returns the stored list, not a copy, and null until data has been set.
     */
    public List<Ruels> getData() {
        return data;
    }

    public void setData(List<Ruels> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: an instance needs an enclosing RuelsBean, as in bean.new Ruels(),
     * and holds a reference to it.
     */
    public class Ruels {
        String id;
        String tournament_id;
        String teamwon;
        String totalscore;
        /**
         * The numeric suffixes are part of the field names; each of these is a separate String
         * with its own accessors and no link to totalscore.
         */
        String totalscore10;
        String totalscore50;
        String totalwicket0;
        String totalwicket2;
        String totalwicket4;
        String mom;
        /**
         * These four start with a capital letter, so their setters assign without this., while the
         * accessors keep the usual bean casing.
         */
        String Ques1right;
        String Ques1wrong;
        String Ques2right;
        String Ques2wrong;
        String remarks_1;

        public String getRemarks_1() {
            return remarks_1;
        }

        public void setRemarks_1(String remarks_1) {
            this.remarks_1 = remarks_1;
        }

        public String getRemarks_2() {
            return remarks_2;
        }

        public void setRemarks_2(String remarks_2) {
            this.remarks_2 = remarks_2;
        }

        /**
         * Declared after its accessors, which still reach it, since field position in the class
         * body does not matter.
         */
        String remarks_2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTournament_id() {
            return tournament_id;
        }

        public void setTournament_id(String tournament_id) {
            this.tournament_id = tournament_id;
        }

        public String getTeamwon() {
            return teamwon;
        }

        public void setTeamwon(String teamwon) {
            this.teamwon = teamwon;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public String getTotalscore10() {
            return totalscore10;
        }

        public void setTotalscore10(String totalscore10) {
            this.totalscore10 = totalscore10;
        }

        public String getTotalscore50() {
            return totalscore50;
        }

        public void setTotalscore50(String totalscore50) {
            this.totalscore50 = totalscore50;
        }

        public String getTotalwicket0() {
            return totalwicket0;
        }

        public void setTotalwicket0(String totalwicket0) {
            this.totalwicket0 = totalwicket0;
        }

        public String getTotalwicket2() {
            return totalwicket2;
        }

        public void setTotalwicket2(String totalwicket2) {
            this.totalwicket2 = totalwicket2;
        }

        public String getTotalwicket4() {
            return totalwicket4;
        }

        public void setTotalwicket4(String totalwicket4) {
            this.totalwicket4 = totalwicket4;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getQues1right() {
            return Ques1right;
        }

        public void setQues1right(String ques1right) {
            Ques1right = ques1right;
        }

        public String getQues1wrong() {
            return Ques1wrong;
        }

        public void setQues1wrong(String ques1wrong) {
            Ques1wrong = ques1wrong;
        }

        public String getQues2right() {
            return Ques2right;
        }

        public void setQues2right(String ques2right) {
            Ques2right = ques2right;
        }

        public String getQues2wrong() {
            return Ques2wrong;
        }

        public void setQues2wrong(String ques2wrong) {
            Ques2wrong = ques2wrong;
        }
    }

}
