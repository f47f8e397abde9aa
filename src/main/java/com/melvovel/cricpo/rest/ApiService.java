/*
 * Declares the app's HTTP calls as a Retrofit interface: each method is a form-url-encoded POST to
 * a path relative to the Retrofit base URL, and returns an RxJava Single that emits the response
 * parsed into its bean or signals an error. Most calls are scoped by a tournament_id field. The
 * match list, leaderboard and rewards calls also take a page number, so callers fetch long lists
 * one page at a time by raising it.
 */
package com.melvovel.cricpo.rest;

import com.melvovel.cricpo.bean.LeaderBordBean;
import com.melvovel.cricpo.bean.PlayedMatchBean;
import com.melvovel.cricpo.bean.PlayerNameBean;
import com.melvovel.cricpo.bean.PridictionScoreBean;
import com.melvovel.cricpo.bean.RewardsMatchBean;
import com.melvovel.cricpo.bean.RuelsBean;
import com.melvovel.cricpo.bean.UnpalyedMatchBean;
import com.melvovel.cricpo.bean.UpdatePridictionBean;
import com.melvovel.cricpo.bean.UserBean;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("user/user_register")
    Single<UserBean> register(@Field("user_id") String email,@Field("password") String password,@Field("name") String name,@Field("device_token") String device_token,@Field("device_id") String device_id);
    @FormUrlEncoded
    @POST("user/login")
    Single<UserBean> login(@Field("user_id") String email,@Field("password") String password,@Field("device_token") String device_token,@Field("device_id") String device_id);
    @FormUrlEncoded
    @POST("user/getplayerbyteam")
    Single<PlayerNameBean> getplayerbyteam(@Field("tournament_id") String tournament_id,@Field("match_id") String match_id);
    /**
     * Every prediction value, including numbers such as total score and wickets, is passed as a
     * String and sent unchanged as a form field, so callers must format them beforehand.
     */
    @FormUrlEncoded
    @POST("user/update_prediction")
    Single<UpdatePridictionBean> updatePridection(@Field("tournament_id") String tournament_id, @Field("match_id") String match_id, @Field("win") String win, @Field("totalscore") String totalscore, @Field("totalwicket") String totalwicket, @Field("mom") String mom, @Field("result1") String result1, @Field("result2") String result2);
    @FormUrlEncoded
    @POST("user/played_match")
    Single<PlayedMatchBean> getplayedmatches( @Field("tournament_id") String tournament_id,@Field("page") int page);
    @FormUrlEncoded
    @POST("user/unplayed_match")
    Single<UnpalyedMatchBean> getunplayedmatches(@Field("tournament_id") String tournament_id,@Field("page") int page);
    @FormUrlEncoded
    @POST("user/leaderboard")
    Single<LeaderBordBean> getleaderboaderd(@Field("tournament_id") String tournament_id,@Field("page") int page);
    @FormUrlEncoded
    @POST("user/prediction_points")
    Single<PridictionScoreBean> prediction_points(@Field("tournament_id") String tournament_id);
    @FormUrlEncoded
    @POST("user/Getrules")
    Single<RuelsBean> getrules(@Field("tournament_id") String tournament_id);
    @FormUrlEncoded
    @POST("user/myrewards")
    Single<RewardsMatchBean> getRewards( @Field("tournament_id") String tournament_id, @Field("page") int page);
}
