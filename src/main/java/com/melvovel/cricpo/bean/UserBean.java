package com.melvovel.cricpo.bean;

/**
 * The answer to sign-up and log-in: the user's id, name and session token.
 */
public class UserBean extends BaseResponse {
    User data;

    public User getData() {
        return data;
    }

    public static class User {
        String user_id;
        String name;
        String user_token;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getUser_token() {
            return user_token;
        }
    }
}
