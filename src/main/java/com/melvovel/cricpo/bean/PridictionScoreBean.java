/*
 * Wraps a single PridictionScore record under data, with the inherited error, status and msg, and
 * gives getters and setters for its six String fields: user_name, userrank, userid, totalpoints,
 * tournament_id and top_score.
 */
package com.melvovel.cricpo.bean;

public class PridictionScoreBean extends BaseResponse {
    PridictionScore data;

    public PridictionScore getData() {
        return data;
    }

    public void setData(PridictionScore data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing bean, as in bean.new
     * PridictionScore(), and each instance keeps a reference to that bean.
     */
    public class PridictionScore {
        String user_name,userrank;
        String userid;
        String totalpoints;
        String tournament_id;

        public String getUserrank() {
            return userrank;
        }

        public void setUserrank(String userrank) {
            this.userrank = userrank;
        }

        public String getTop_score() {
            return top_score;
        }

        public void setTop_score(String top_score) {
            this.top_score = top_score;
        }

        /**
         * Declared after its accessors; a field's position in the class body does not affect them.
         */
        String top_score;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTotalpoints() {
            return totalpoints;
        }

        public void setTotalpoints(String totalpoints) {
            this.totalpoints = totalpoints;
        }

        public String getTournament_id() {
            return tournament_id;
        }

        public void setTournament_id(String tournament_id) {
            this.tournament_id = tournament_id;
        }
    }
}
