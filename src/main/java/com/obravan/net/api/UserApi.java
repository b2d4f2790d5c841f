/*
 * Retrofit declarations for the app's backend: SMS-code login, home banner, games, players, votes,
 * orders, messages and followed players. Each method returns an RxJava Observable that sends its
 * HTTP request when subscribed and parses the response into the named entity type. The paths have
 * no leading slash, so they are appended to the base URL's path instead of replacing it.
 */
package com.obravan.net.api;

import com.obravan.entity.BaseEntity;
import com.obravan.entity.FollowChangeEntity;
import com.obravan.entity.GameDetailEntity;
import com.obravan.entity.GamePlayerPicEntity;
import com.obravan.entity.GamePlayerVideoEntity;
import com.obravan.entity.HomeBannerEntity;
import com.obravan.entity.HomeGameListEntity;
import com.obravan.entity.LoginBean;
import com.obravan.entity.LoginResEntity;
import com.obravan.entity.LoverListEntity;
import com.obravan.entity.MessageChangeEntity;
import com.obravan.entity.OrderEntity;
import com.obravan.entity.OrderResult;
import com.obravan.entity.PlayerDetailVoteEntity;
import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.PlayerListEntity;
import com.obravan.entity.PlayerPicEntity;
import com.obravan.entity.PlayerVoteEntity;
import com.obravan.entity.RankEntity;
import com.obravan.entity.ServiceEntity;
import com.obravan.entity.SmsResEntity;
import com.obravan.entity.StarRankEntity;
import com.obravan.entity.UnreadMsgEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    @GET("app/code")
    Observable<SmsResEntity> smsSend(@Query("phone") String phone, @Query("region") String region);

    /**
     * LoginBean is serialized into the request body by the converter the Retrofit instance was
     * built with.
     */
    @POST("app/login")
    Observable<LoginResEntity> login(@Body LoginBean loginBean);

    @GET("app/home/banner")
    Observable<HomeBannerEntity> getBanner();

    /**
     * Returns the same entity type as login, so user data from both calls can be handled the same
     * way.
     */
    @GET("app/getUserInfo")
    Observable<LoginResEntity> getUserIno();

    @GET("app/star/rank")
    Observable<StarRankEntity> getStarRankList();

    @GET("app/game/list")
    Observable<HomeGameListEntity> getGameList(@Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize);

    @GET("app/service/list")
    Observable<ServiceEntity> getService();

    /**
     * The id replaces {gameId} in the path and is URL-encoded by default. Each map entry becomes a
     * query parameter, so {"pageNo":"1"} adds ?pageNo=1.
     */
    @GET("app/game/{gameId}/user/list")
    Observable<PlayerListEntity> getGamePlayerList(@Path("gameId") String id,
                                             @QueryMap Map<String,String> map);

    /**
     * Same path and query pattern as the player list, but parsed as a RankEntity.
     */
    @GET("app/game/{gameId}/user/top")
    Observable<RankEntity> getGamePlayerTopList(@Path("gameId") String id,
                                                    @QueryMap Map<String,String> map);

    @GET("app/game/user/{id}/fellow")
    Observable<FollowChangeEntity> follow(@Path("id") String id);

    @GET("app/game/user/{id}")
    Observable<PlayerInfoEntity> getGamePlayerDetailInfo(@Path("id") String id);

    @GET("app/game/user/{id}/pictures")
    Observable<PlayerPicEntity> getPlayerPicturesList(@Path("id") String id);

    @GET("app/game/user/{id}/votes")
    Observable<PlayerDetailVoteEntity> getPlayerVotesList(@Path("id") String id);

    /**
     * The player id goes in the path and the vote details in the request body.
     */
    @POST("app/game/user/{id}/vote")
    Observable<BaseEntity> onVotePlayer(@Path("id") String id, @Body PlayerVoteEntity playerVoteEntity);

    @GET("app/game/{gameId}/scenes/pictures")
    Observable<GamePlayerPicEntity> getGamePicturesList(@Path("gameId") String gameId);

    @GET("app/game/{gameId}/scenes/videos")
    Observable<GamePlayerVideoEntity> getGameVideoList(@Path("gameId") String gameId);

    @POST("app/order/create")
    Observable<OrderResult>
    sendOrder(@Body OrderEntity order);

    @GET("app/game/{id}")
    Observable<GameDetailEntity> getGameDetail(@Path("id") String id);

    @GET("app/logout")
    Observable<BaseEntity>
    logout();

    @GET("app/user/messages")
    Observable<UnreadMsgEntity>
    getMessageList(@QueryMap Map<String,String> map);

    /**
     * The message state change is requested with a GET on the message id, as is deletion below.
     */
    @GET("app/message/{id}/viewed")
    Observable<MessageChangeEntity>
    changeMessageState(@Path("id") String id);

    @GET("app/message/{id}/deleted")
    Observable<MessageChangeEntity>
    deleteMessage(@Path("id") String id);

    /**
     * Map entries become query parameters, in the same way as the game player list.
     */
    @GET("app/user/mylovers")
    Observable<LoverListEntity>
    getMyloversList(@QueryMap Map<String,String> map);

    /**
     * Shares PlayerListEntity with the game player list, so both responses must have the same
     * shape.
     */
    @GET("app/announcement/user/list")
    Observable<PlayerListEntity> getArtistList(
            @QueryMap Map<String,String> map);
}
