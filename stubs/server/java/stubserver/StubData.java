// Stand-in for the app's server, written for local runs and tests: the model of data.json.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Everything the stub server knows; read from and written back to data.json with Gson. */
class StubData {
    String tournament_id;
    String tournament_name;
    List<Team> teams = new ArrayList<Team>();
    List<Player> players = new ArrayList<Player>();
    List<Match> matches = new ArrayList<Match>();
    /** Passed through as-is; scoring uses the last entry. */
    List<LinkedHashMap<String, String>> rules = new ArrayList<LinkedHashMap<String, String>>();
    List<Slide> slider = new ArrayList<Slide>();
    List<User> users = new ArrayList<User>();
    List<Prediction> predictions = new ArrayList<Prediction>();

    static class Team {
        String id;
        String name;
        /** Relative to the base URL, e.g. "images/team1.png". */
        String image;
    }

    static class Player {
        String id;
        String name;
        String team_id;
    }

    static class Match {
        String id;
        String teamA;
        String teamB;
        String date_of_match;   // yyyy-MM-dd
        String time;            // HH:mm:ss
        String cutoff_time;     // yyyy-MM-dd HH:mm:ss
        String Location;
        String ques;
        String anstype;         // "choice" or "text"
        String choice;          // "Yes,No"
        String ques2;
        String anstype2;
        String choice2;
        Coupon coupon;
        Result result;          // null while the match is not played
    }

    static class Coupon {
        String shortdesc;
        String longdesc;
        String reward;
        String amount;
        String type;            // "code" (voucher) or e.g. "cash"
        String code;
    }

    static class Result {
        String team_won;        // team id
        String total_score;
        String total_wickets;
        String mom;             // player id
        String result1;
        String result2;
    }

    static class Slide {
        String img_id;
        String image_name;
        String matchid;
    }

    static class User {
        String id;
        String mobile;
        String password;
        String name;
        String token;
        String device_token;
        String device_id;
    }

    static class Prediction {
        String user_id;
        String match_id;
        String win;             // team id
        String totalscore;
        String totalwicket;
        String mom;             // player id
        String result1;
        String result2;
    }
}
