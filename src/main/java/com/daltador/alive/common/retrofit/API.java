/*
 * Declares the app's server endpoints as Retrofit service interfaces, one nested interface per
 * feature area; the outer API only serves as a namespace and declares no methods. Retrofit turns
 * each nested interface passed to create into a proxy. Calling a method builds a request from its
 * annotations, and the returned RxJava Observable sends that request when subscribed and emits the
 * converted reply once. Apart from AuthApi.accessToken and ServiceApi.downLoad, each method POSTs
 * a caller-built RequestBody to a path resolved against the Retrofit instance's base URL. The
 * interfaces hold no state and impose no call order.
 */
package com.daltador.alive.common.retrofit;

import com.daltador.alive.common.retrofit.module.ActiveValueModule;
import com.daltador.alive.common.retrofit.module.AddImageModule;
import com.daltador.alive.common.retrofit.module.AgentIncomeModule;
import com.daltador.alive.common.retrofit.module.AgentIncomeRecordModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.retrofit.module.AnchorLevelModule;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.common.retrofit.module.AssetListModule;
import com.daltador.alive.common.retrofit.module.AuthTokenModule;
import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BlackInfoModule;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.common.retrofit.module.BroadcastBigRewardModule;
import com.daltador.alive.common.retrofit.module.BsGameCodeModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.CatalogsModule;
import com.daltador.alive.common.retrofit.module.ChatLimitModule;
import com.daltador.alive.common.retrofit.module.ChatMuteModule;
import com.daltador.alive.common.retrofit.module.CheckImageModule;
import com.daltador.alive.common.retrofit.module.CheckTextModule;
import com.daltador.alive.common.retrofit.module.CheckTextNewModule;
import com.daltador.alive.common.retrofit.module.CheckTextReplaceModule;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.common.retrofit.module.ClubFollowListModule;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module.CommendListModule;
import com.daltador.alive.common.retrofit.module.CommendSendModule;
import com.daltador.alive.common.retrofit.module.CommendToListModule;
import com.daltador.alive.common.retrofit.module.ContactusListModule;
import com.daltador.alive.common.retrofit.module.CreateOrderModule;
import com.daltador.alive.common.retrofit.module.DistributionChildInfoModule;
import com.daltador.alive.common.retrofit.module.DistributionInfoModule;
import com.daltador.alive.common.retrofit.module.DistributionListModule;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
import com.daltador.alive.common.retrofit.module.EmailInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.common.retrofit.module.FansClubCardModule;
import com.daltador.alive.common.retrofit.module.FansClubExitInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubLastWeekRankModule;
import com.daltador.alive.common.retrofit.module.FansClubListModule;
import com.daltador.alive.common.retrofit.module.FansClubRankInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubRankListModule;
import com.daltador.alive.common.retrofit.module.FansClubRecordListModule;
import com.daltador.alive.common.retrofit.module.FansClubSelfRankInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;
import com.daltador.alive.common.retrofit.module.FriendsModule;
import com.daltador.alive.common.retrofit.module.GameListModule;
import com.daltador.alive.common.retrofit.module.GatewayModule;
import com.daltador.alive.common.retrofit.module.GiftResourceListModule;
import com.daltador.alive.common.retrofit.module.GradeRankModule;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveCreditModule;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import com.daltador.alive.common.retrofit.module.LiveMicSettingModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module.LiveRedEnvelopesGrabListModule;
import com.daltador.alive.common.retrofit.module.LiveRedEnvelopesRobbedModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.common.retrofit.module.LiveVoiceUserInfoModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.retrofit.module.LuckyBagConfigModule;
import com.daltador.alive.common.retrofit.module.LuckyBagListModule;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;
import com.daltador.alive.common.retrofit.module.LuckyBagOpenModule;
import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;
import com.daltador.alive.common.retrofit.module.LuckyNumInfoModule;
import com.daltador.alive.common.retrofit.module.LuckyNumOpenModule;
import com.daltador.alive.common.retrofit.module.LuckyNumRecordModule;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.common.retrofit.module.MissionInfoModule;
import com.daltador.alive.common.retrofit.module.MissionListModule;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentListModule;
import com.daltador.alive.common.retrofit.module.MomentCommentReplyListModule;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;
import com.daltador.alive.common.retrofit.module.MomentGiftModule;
import com.daltador.alive.common.retrofit.module.MomentGiftSendModule;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.common.retrofit.module.MomentTagListModule;
import com.daltador.alive.common.retrofit.module.MomentTopicModule;
import com.daltador.alive.common.retrofit.module.MultiPKInviteListModule;
import com.daltador.alive.common.retrofit.module.MultiPKStatusModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.OssTokenModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.PairCheckModule;
import com.daltador.alive.common.retrofit.module.PairFindBeginModule;
import com.daltador.alive.common.retrofit.module.PairFindModule;
import com.daltador.alive.common.retrofit.module.PairNationalityListModule;
import com.daltador.alive.common.retrofit.module.PartyUserListModule;
import com.daltador.alive.common.retrofit.module.PkInviteCenterSettingModule;
import com.daltador.alive.common.retrofit.module.PkStartModule;
import com.daltador.alive.common.retrofit.module.PopBannerModule;
import com.daltador.alive.common.retrofit.module.PowerListModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.RoleActiveListModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.RoomBannerModule;
import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.RoomCreateModule;
import com.daltador.alive.common.retrofit.module.RoomFamilyModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module.RoomOneModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.common.retrofit.module.ShareConfigModule;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.common.retrofit.module.StickersInfoModule;
import com.daltador.alive.common.retrofit.module.SystemNoticeModule;
import com.daltador.alive.common.retrofit.module.TagModule;
import com.daltador.alive.common.retrofit.module.TaskAddModule;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.common.retrofit.module.TaskCenterCompleteModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterTaskModule;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.retrofit.module.TeamAllUserModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.TeamListModule;
import com.daltador.alive.common.retrofit.module.TeamMembersModule;
import com.daltador.alive.common.retrofit.module.TeenListModule;
import com.daltador.alive.common.retrofit.module.TeenModule;
import com.daltador.alive.common.retrofit.module.TranslateModule;
import com.daltador.alive.common.retrofit.module.TreasureModule;
import com.daltador.alive.common.retrofit.module.UidxInfoModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.common.retrofit.module.UserCertificationInfo;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.common.retrofit.module.UserEarningsStatisModule;
import com.daltador.alive.common.retrofit.module.UserEnvelopesGrabListModule;
import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.common.retrofit.module.UserFaceAddModule;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.common.retrofit.module.UserGiftAchieveModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.common.retrofit.module.UserIncomeModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.UserInfoTaskModule;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.common.retrofit.module.UserLiveInfo2Module;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleModule;
import com.daltador.alive.common.retrofit.module.UserOrderModule;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;
import com.daltador.alive.common.retrofit.module.UserOrdersOtherListModule;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;
import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.common.retrofit.module.VerModule;
import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.common.retrofit.module.VideoChatInviteListModule;
import com.daltador.alive.common.retrofit.module.VideoChatStatusModule;
import com.daltador.alive.common.retrofit.module.VideoChatUserInfoModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.retrofit.module.VipBeanListModule;
import com.daltador.alive.common.retrofit.module.VipSignStatusModule;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 描述: 请求API
 */
public interface API {

    /*auth*/
    interface AuthApi {
        @POST("auth/access_token")
        Observable<AuthTokenModule> accessToken();
    }

    /*bs*/
    interface AssetApi {

        /**
         * Calls are grouped by feature rather than by path prefix: the four methods here go to
         * platform/, asset/ and client/ routes. None of the paths begins with a slash, so each is
         * resolved relative to the base URL. Retrofit requires that base URL to end in a slash, so
         * its path is kept as a prefix and the route is appended after it.
         */
        @POST("platform/getCode")
        Observable<BsGameCodeModule> gameBsCode(@Body RequestBody body);

        @POST("asset/list")
        Observable<AssetListModule> list(@Body RequestBody body);

        /**
         * client/ routes are also declared in ClientApi, UserApi and HomeApi. The host that
         * receives each one depends on the Retrofit instance its interface was created from, not
         * on the shared prefix.
         */
        @POST("client/gift-resource")
        Observable<GiftResourceListModule> giftResource(@Body RequestBody body);

        /**
         * Nothing is sent when this method is called. The request goes out on subscription, and
         * each further subscription issues a fresh HTTP call instead of replaying the earlier
         * GameListModule reply.
         */
        @POST("client/game-list")
        Observable<GameListModule> gameList(@Body RequestBody body);
    }

    /*commend*/
    interface CommendApi {
        /**
         * The same CommendListModule type is produced by UserApi.commendCollectList from
         * user/commend/collect/list. A field change in that model therefore alters how both
         * replies are parsed.
         */
        @POST("commend/list")
        Observable<CommendListModule> commendList(@Body RequestBody body);
    }

    /*teenager*/
    interface TeenApi {
        /**
         * TeenModule is the reply type here and for UserApi's teenUnlock, teenAdd and teenDel, so
         * all four responses must fit one model.
         */
        @POST("teen/check")
        Observable<TeenModule> check(@Body RequestBody body);

        /**
         * The name list also appears in AssetApi and RechargeApi without conflict, because each
         * nested interface is a separate type with its own Retrofit proxy.
         */
        @POST("teen/list")
        Observable<TeenListModule> list(@Body RequestBody body);
    }

    /**
     * Fan-club calls. Most target anchorInfo/ routes, but two go to rank/ and one to commonTask/,
     * so the interface name does not say which server route a method uses.
     */
    interface FansClubApi {
        /**
         * getInfo and getInfoForUser post to different routes but both parse into
         * FansClubInfoModule. A reply from either route has to match the shape that model expects.
         */
        @POST("anchorInfo/getAnchorFansInfo")
        Observable<FansClubInfoModule> getInfo(@Body RequestBody body);

        /**
         * Differs from getInfo only in its path. The caller picks the route, and the parsed type
         * is the same.
         */
        @POST("anchorInfo/getAnchorFansBaseInfo")
        Observable<FansClubInfoModule> getInfoForUser(@Body RequestBody body);

        /**
         * add and cancel form a pair on followAnchor and cancelFollowAnchor. Both are typed
         * EmptyModule, the shared type that many calls in these interfaces use in place of a
         * dedicated reply model.
         */
        @POST("anchorInfo/followAnchor")
        Observable<EmptyModule> add(@Body RequestBody body);

        /**
         * Because the Observable is typed on the body, Retrofit's RxJava adapter reports a non-2xx
         * status as an HttpException through onError, and a network failure as an IOException. A
         * subscriber that handles only onNext will not see either case.
         */
        @POST("anchorInfo/cancelFollowAnchor")
        Observable<EmptyModule> cancel(@Body RequestBody body);

        /**
         * The declaration has no path or query parameters, so the new name can only travel inside
         * the caller's RequestBody. The reply is parsed as EmptyModule.
         */
        @POST("anchorInfo/changeLampName")
        Observable<EmptyModule> modifyName(@Body RequestBody body);

        /**
         * Sent to getUserFansGroupInfo and parsed as FansClubExitInfoModule. Retrofit sends
         * exactly this path string, so match server-side routes against the path, not against the
         * method name.
         */
        @POST("anchorInfo/getUserFansGroupInfo")
        Observable<FansClubExitInfoModule> getFansClubExitInfo(@Body RequestBody body);

        /**
         * This call and getFansClubExitInfo hit neighbouring anchorInfo/getUser routes but parse
         * into different models, FansClubCardModule and FansClubExitInfoModule, so one cannot
         * stand in for the other.
         */
        @POST("anchorInfo/getUserFanBaseInfo")
        Observable<FansClubCardModule> getFansClubCardInfo(@Body RequestBody body);

        /**
         * One of the two FansClubApi calls under rank/ rather than anchorInfo/. Other rank/ routes
         * are declared in LiveApi and RankApi.
         */
        @POST("rank/getFansSelfRankInfo")
        Observable<FansClubSelfRankInfoModule> getFansClubSelfRankInfo(@Body RequestBody body);

        /**
         * Posts to getFirstWeekRankInfo and parses into FansClubLastWeekRankModule. The request
         * body is the only parameter, so any selection criteria must be carried there.
         */
        @POST("rank/getFirstWeekRankInfo")
        Observable<FansClubLastWeekRankModule> getFansClubLastWeekRankInfo(@Body RequestBody body);

        /**
         * Returns FansClubListModule, a model no other route in these interfaces uses.
         */
        @POST("anchorInfo/getUserFansGroupList")
        Observable<FansClubListModule> getFansClubList(@Body RequestBody body);

        /**
         * getTaskConfig and getTaskList both parse into FansClubTaskModule. The config reply and
         * the list reply must therefore fit one type, and a change to it affects both.
         */
        @POST("anchorInfo/getFansTaskConfig")
        Observable<FansClubTaskModule> getTaskConfig(@Body RequestBody body);

        @POST("anchorInfo/getFansTaskList")
        Observable<FansClubTaskModule> getTaskList(@Body RequestBody body);

        /**
         * The rank list comes back as FansClubRankListModule. The caller's own standing is fetched
         * separately by getMyRankInfo into FansClubRankInfoModule.
         */
        @POST("anchorInfo/getFansRankList")
        Observable<FansClubRankListModule> getRankList(@Body RequestBody body);

        @POST("anchorInfo/getUserFansRankInfo")
        Observable<FansClubRankInfoModule> getMyRankInfo(@Body RequestBody body);

        /**
         * Reads getFanGroupNoticeList into FansClubRecordListModule, so the method name and the
         * path word differ.
         */
        @POST("anchorInfo/getFanGroupNoticeList")
        Observable<FansClubRecordListModule> getRecordList(@Body RequestBody body);

        /**
         * Goes to commonTask/ and is typed EmptyModule. UserApi also posts to commonTask/ routes
         * such as getRedDot, reportWatchLive and the task-center calls, so both interfaces use
         * that route family.
         */
        @POST("commonTask/reportData")
        Observable<EmptyModule> reportData(@Body RequestBody body);
    }

    /*guardian*/
    interface GuardianApi {
        /**
         * Returns GuardianTopUpListModule. This is a different model from the GuardianListModule
         * returned by the user/guard, user/orders/guard and live/guard list calls.
         */
        @POST("guard/list")
        Observable<GuardianTopUpListModule> getList(@Body RequestBody body);
    }

    /**
     * Holds a single reporting call. Other client/ routes are declared in AssetApi, UserApi and
     * HomeApi.
     */
    interface ClientApi {
        /**
         * Typed EmptyModule. Subscribing again, for example through a retry operator, posts the
         * same report a second time, because each subscription creates a new call.
         */
        @POST("client/dataReport")
        Observable<EmptyModule> dataReport(@Body RequestBody body);

    }

    /**
     * Holds one log/ route. UserApi.reportEvent posts to log/event under the same prefix.
     */
    interface LogApi {
        @POST("log/install")
        Observable<EmptyModule> install(@Body RequestBody body);
    }

    /*medal*/
    interface MedalApi {
        /**
         * Returns MedalWearAllListModule. The next four medal/ calls, which target list, detail,
         * red-status and user-medal routes, all parse into MedalWearListModule, so any field added
         * to that shared model is looked for in all four replies.
         */
        @POST("medal/getUserMedalList")
        Observable<MedalWearAllListModule> getMedalAllList(@Body RequestBody body);

        @POST("medal/getMedalList")
        Observable<MedalWearListModule> getMedalList(@Body RequestBody body);

        @POST("medal/getMedalDetail")
        Observable<MedalWearListModule> getMedalDetail(@Body RequestBody body);

        @POST("medal/getRedStatus")
        Observable<MedalWearListModule> getRedStatus(@Body RequestBody body);

        @POST("medal/getUserMedal")
        Observable<MedalWearListModule> getUserMedal(@Body RequestBody body);

        @POST("  user/medal/use")
        Observable<EmptyModule> getUpdateUserMedal(@Body RequestBody body);

    }

    /*mission*/
    interface MissionApi {
        /**
         * The mission list lives here, while LiveApi declares the live/mission add, check and info
         * routes separately.
         */
        @POST("mission/list")
        Observable<MissionListModule> getList(@Body RequestBody body);

    }

    /*moment*/
    interface MomentApi {
        /**
         * Returns MomentInfoModule for a single moment. The list routes below use MomentListModule
         * instead.
         */
        @POST("moment/info")
        Observable<MomentInfoModule> info(@Body RequestBody body);

        /**
         * MomentListModule is the reply type of five routes: moment/list, moment/follow_list,
         * user/moment/list, user/family/moment/list and team/moment/list. A change to that model
         * must suit all of them.
         */
        @POST("moment/list")
        Observable<MomentListModule> list(@Body RequestBody body);

        @POST("moment/follow_list")
        Observable<MomentListModule> followList(@Body RequestBody body);

        /**
         * praiseAdd and praiseDel are a pair typed EmptyModule. Repeating either by resubscribing
         * sends a second request, because the Observable is cold.
         */
        @POST("moment/praise/add")
        Observable<EmptyModule> praiseAdd(@Body RequestBody body);

        @POST("moment/praise/del")
        Observable<EmptyModule> praiseDel(@Body RequestBody body);

        /**
         * Top-level comments use MomentCommentListModule, while replies under a comment come from
         * reply_list as MomentCommentReplyListModule. The two lists are parsed by different
         * models.
         */
        @POST("moment/comment/list")
        Observable<MomentCommentListModule> commentList(@Body RequestBody body);

        @POST("moment/comment/reply_list")
        Observable<MomentCommentReplyListModule> commentReplyList(@Body RequestBody body);

        /**
         * commentPraiseAdd and commentPraiseDel work the same way as praiseAdd and praiseDel, but
         * on the moment/comment/praise routes.
         */
        @POST("moment/comment/praise/add")
        Observable<EmptyModule> commentPraiseAdd(@Body RequestBody body);

        @POST("moment/comment/praise/del")
        Observable<EmptyModule> commentPraiseDel(@Body RequestBody body);

        /**
         * Unlike the other moment writes, which are typed EmptyModule, adding a comment parses its
         * reply into MomentCommentAddModule.
         */
        @POST("moment/comment/add")
        Observable<MomentCommentAddModule> commentAdd(@Body RequestBody body);

        @POST("moment/comment/del")
        Observable<EmptyModule> commentDel(@Body RequestBody body);

        /**
         * moment/add and moment/del both reply as EmptyModule, and the caller's body carries the
         * whole moment or its identifier.
         */
        @POST("moment/add")
        Observable<EmptyModule> add(@Body RequestBody body);

        @POST("moment/del")
        Observable<EmptyModule> del(@Body RequestBody body);

        @POST("moment/topic/list")
        Observable<MomentTopicModule> topicList(@Body RequestBody body);

        /**
         * The moment gift list, send and history calls each use a different model:
         * MomentGiftModule, MomentGiftSendModule and MomentGiftHistoryModule.
         */
        @POST("moment/gift/list")
        Observable<MomentGiftModule> giftList(@Body RequestBody body);

        @POST("moment/gift/send")
        Observable<MomentGiftSendModule> giftSend(@Body RequestBody body);

        @POST("moment/gift/history")
        Observable<MomentGiftHistoryModule> giftHistory(@Body RequestBody body);

        /**
         * The method is named tag, and the route reads the moment/tag list into
         * MomentTagListModule.
         */
        @POST("moment/tag/list")
        Observable<MomentTagListModule> tag(@Body RequestBody body);

        /**
         * Named attentionApply but posted to moment/tag/highlight/apply/add. attentionApplyCancel
         * hits the matching del route. Only the path string reaches the server.
         */
        @POST("moment/tag/highlight/apply/add")
        Observable<EmptyModule> attentionApply(@Body RequestBody body);

        @POST("moment/tag/highlight/apply/del")
        Observable<EmptyModule> attentionApplyCancel(@Body RequestBody body);
    }

    /**
     * The three catalog lists for country, language and interest all parse into CatalogsModule, so
     * one model serves every catalog reply.
     */
    interface HPApi {
        @POST("hp/country/list")
        Observable<CatalogsModule> countryList(@Body RequestBody body);

        @POST("hp/language/list")
        Observable<CatalogsModule> languageList(@Body RequestBody body);

        @POST("hp/interest/list")
        Observable<CatalogsModule> interestList(@Body RequestBody body);
    }

    /*email*/
    interface EmailApi {
        /**
         * EmailApi's send and verify are separate from UserApi's user/email/send and
         * user/email/success routes. Each family has its own path and reply type.
         */
        @POST("email/send")
        Observable<EmptyModule> send(@Body RequestBody body);

        @POST("email/verify")
        Observable<EmptyModule> verify(@Body RequestBody body);
    }

    /*user ser*/
    interface UserApi {
        /**
         * Six routes reply with LoginModule: register, login, signin, signin_external,
         * signin_token and id_login. Changing that model changes how every one of them is parsed.
         */
        @POST("user/register")
        Observable<LoginModule> register(@Body RequestBody body);

        @POST("user/login")
        Observable<LoginModule> login(@Body RequestBody body);

        @POST("user/signin")
        Observable<LoginModule> signin(@Body RequestBody body);

        @POST("user/signin_external")
        Observable<LoginModule> signinExternal(@Body RequestBody body);

        @POST("user/profile")
        Observable<UserProfileModule> profile(@Body RequestBody body);

        /**
         * Typed EmptyModule, and the caller supplies everything to be checked inside the body.
         */
        @POST("user/check")
        Observable<EmptyModule> check(@Body RequestBody body);

        @POST("user/info")
        Observable<UserInfoModule> userInfo(@Body RequestBody body);

        /**
         * find and search both produce UserSearchModule, as does userRecommendList. All three
         * replies share one model.
         */
        @POST("user/find")
        Observable<UserSearchModule> userFind(@Body RequestBody body);

        @POST("user/search")
        Observable<UserSearchModule> userSearch(@Body RequestBody body);

        /**
         * UserSelfModule is the reply type for this read and for eight write routes in UserApi:
         * workAdd, guardAdd, guardRenew, awardAdd, delAccount, partyBgBuy, userFamilyCheck and
         * partyMemberAdd.
         */
        @POST("user/self")
        Observable<UserSelfModule> userSelf(@Body RequestBody body);

        /**
         * followAdd returns UserFollowingModule while followDel returns EmptyModule. followList
         * and fanList also parse into UserFollowingModule.
         */
        @POST("user/follow/add")
        Observable<UserFollowingModule> followAdd(@Body RequestBody body);

        @POST("user/follow/del")
        Observable<EmptyModule> followDel(@Body RequestBody body);

        @POST("user/follow/list")
        Observable<UserFollowingModule> followList(@Body RequestBody body);

        @POST("user/visit/list")
        Observable<UserVisitorModule> visitList(@Body RequestBody body);

        @POST("user/fans/list")
        Observable<UserFollowingModule> fanList(@Body RequestBody body);

        @POST("user/friend/list")
        Observable<FriendsModule> friendsList(@Body RequestBody body);

        /**
         * The user black-list family returns three different models. all_list gives
         * BlockAllListModule, list gives BlockListModule and info gives BlackInfoModule, while add
         * and del are typed EmptyModule.
         */
        @POST("user/black/all_list")
        Observable<BlockAllListModule> blackAllList(@Body RequestBody body);

        /**
         * BlockListModule also parses roomBlackList and roomAdminList. The user block list, the
         * room black list and the room manager list therefore share one reply model.
         */
        @POST("user/black/list")
        Observable<BlockListModule> blackList(@Body RequestBody body);

        @POST("user/black/info")
        Observable<BlackInfoModule> blackInfo(@Body RequestBody body);

        @POST("user/black/add")
        Observable<EmptyModule> blackAdd(@Body RequestBody body);

        @POST("user/black/del")
        Observable<EmptyModule> blackDel(@Body RequestBody body);

        /**
         * Gender, nationality and general profile edits go to three separate routes, each typed
         * EmptyModule.
         */
        @POST("user/edit/gender")
        Observable<EmptyModule> editGender(@Body RequestBody body);

        @POST("user/edit/nationality")
        Observable<EmptyModule> editNationality(@Body RequestBody body);

        @POST("user/edit")
        Observable<EmptyModule> edit(@Body RequestBody body);

        @POST("user/edit/sort_image")
        Observable<EmptyModule> editSortImage(@Body RequestBody body);

        /**
         * Adding an image returns AddImageModule, while setting the avatar on user/image/avatar
         * returns EmptyModule.
         */
        @POST("user/image/add")
        Observable<AddImageModule> addImage(@Body RequestBody body);

        @POST("user/image/avatar")
        Observable<EmptyModule> addAvatar(@Body RequestBody body);

        @POST("user/work/add")
        Observable<UserSelfModule> workAdd(@Body RequestBody body);

        /**
         * Party tags read from this route parse into TagModule. PartyApi's tag lists use
         * RoomTagModule, so the two tag sources are not interchangeable.
         */
        @POST("user/party/tag/list")
        Observable<TagModule> partyTagList(@Body RequestBody body);

        /**
         * Creating a party returns RoomCreateModule. partyEdit, partyInfo and partyMy all return
         * RoomInfoModule.
         */
        @POST("user/party/add")
        Observable<RoomCreateModule> partyAdd(@Body RequestBody body);

        @POST("user/party/edit")
        Observable<RoomInfoModule> partyEdit(@Body RequestBody body);

        @POST("user/party/user/exit")
        Observable<EmptyModule> partyUserExit(@Body RequestBody body);

        /**
         * Entering a party returns RoomModule, while partyUserExit is typed EmptyModule.
         */
        @POST("user/party/user/into")
        Observable<RoomModule> partyUserInto(@Body RequestBody body);

        @POST("user/party/info")
        Observable<RoomInfoModule> partyInfo(@Body RequestBody body);

        @POST("user/party/my")
        Observable<RoomInfoModule> partyMy(@Body RequestBody body);

        /**
         * Parses into LiveUserListModule, the same model as LiveApi.userList on live/user/list.
         */
        @POST("user/party/user/list")
        Observable<LiveUserListModule> partyUserList(@Body RequestBody body);

        @POST("user/party/user/kick")
        Observable<EmptyModule> partyUserKick(@Body RequestBody body);

        /**
         * The party rank tag and rank list reuse LiveRankTagModule and LiveRankListModule, which
         * LiveApi's rankTag and rankList also parse.
         */
        @POST("user/party/rank/tag")
        Observable<LiveRankTagModule> partyRankTag(@Body RequestBody body);

        @POST("user/party/rank/list")
        Observable<LiveRankListModule> partyRankList(@Body RequestBody body);

        @POST("user/party/follow/add")
        Observable<EmptyModule> partyFollowAdd(@Body RequestBody body);

        @POST("user/party/follow/del")
        Observable<EmptyModule> partyFollowDel(@Body RequestBody body);

        @POST("user/party/black/list")
        Observable<BlockListModule> roomBlackList(@Body RequestBody body);

        @POST("user/party/black/add")
        Observable<EmptyModule> roomBlackAdd(@Body RequestBody body);

        @POST("user/party/black/del")
        Observable<EmptyModule> roomBlackDel(@Body RequestBody body);

        /**
         * roomBanAdd and roomBanDel are paired on user/party/ban. The room black and manager
         * routes next to them follow the same add/del/list layout.
         */
        @POST("user/party/ban/add")
        Observable<EmptyModule> roomBanAdd(@Body RequestBody body);

        @POST("user/party/ban/del")
        Observable<EmptyModule> roomBanDel(@Body RequestBody body);

        @POST("user/party/member/manager/del")
        Observable<EmptyModule> roomAdminDel(@Body RequestBody body);

        @POST("user/party/member/manager/list")
        Observable<BlockListModule> roomAdminList(@Body RequestBody body);

        @POST("user/party/member/manager/add")
        Observable<EmptyModule> roomAdminAdd(@Body RequestBody body);

        /**
         * Returns RoomMemberOrdersListModule for user/party/member/orders_list.
         */
        @POST("user/party/member/orders_list")
        Observable<RoomMemberOrdersListModule> memberOrdersList(@Body RequestBody body);

        /**
         * Room search replies as RoomListModule, the same model as PartyApi's getList and
         * getChoiceList.
         */
        @POST("user/party/search")
        Observable<RoomListModule> roomSearch(@Body RequestBody body);

        /**
         * The mobile edit and send routes here are typed EmptyModule. SmsApi.send on sms/send
         * returns SmsSendModule instead.
         */
        @POST("user/mobile/edit")
        Observable<EmptyModule> userMobileEdit(@Body RequestBody body);

        @POST("user/mobile/send")
        Observable<EmptyModule> userMobileSend(@Body RequestBody body);

        /**
         * retrieve, edit and first_set are three distinct password routes, each typed EmptyModule.
         * The method passwordSet maps to first_set.
         */
        @POST("user/password/retrieve")
        Observable<EmptyModule> passwordFind(@Body RequestBody body);

        @POST("user/password/edit")
        Observable<EmptyModule> passwordEdit(@Body RequestBody body);

        @POST("user/password/first_set")
        Observable<EmptyModule> passwordSet(@Body RequestBody body);

        /**
         * UserGiftModule parses five routes: gift/list, gift/detailList, gift/to/list,
         * trade/from/gift/list and trade/to/gift/list. giftAchieveList, on the collect list, uses
         * UserGiftAchieveModule instead.
         */
        @POST("user/gift/list")
        Observable<UserGiftModule> giftList(@Body RequestBody body);

        @POST("user/gift/detailList")
        Observable<UserGiftModule> giftDetailList(@Body RequestBody body);

        @POST("user/gift/to/list")
        Observable<UserGiftModule> giftToList(@Body RequestBody body);

        @POST("user/gift/collect/list")
        Observable<UserGiftAchieveModule> giftAchieveList(@Body RequestBody body);

        @POST("user/trade/from/gift/list")
        Observable<UserGiftModule> tradeGiftList(@Body RequestBody body);

        @POST("user/trade/to/gift/list")
        Observable<UserGiftModule> tradeGiftToList(@Body RequestBody body);

        /**
         * Cars, avatar frames and chat bubbles each pair a list route with a use route. Each list
         * has its own model, and every use route is typed EmptyModule.
         */
        @POST("user/car/list")
        Observable<CarListModule> carList(@Body RequestBody body);

        @POST("user/car/use")
        Observable<EmptyModule> carUse(@Body RequestBody body);

        @POST("user/frame/list")
        Observable<AvatarFrameListModule> avatarFrameList(@Body RequestBody body);

        @POST("user/frame/use")
        Observable<EmptyModule> frameUse(@Body RequestBody body);

        /**
         * Named bubbleFrameList but posted to user/chatBg/list and parsed into
         * BubbleFrameListModule.
         */
        @POST("user/chatBg/list")
        Observable<BubbleFrameListModule> bubbleFrameList(@Body RequestBody body);

        @POST("user/chatBg/use")
        Observable<EmptyModule> bubbleframeUse(@Body RequestBody body);

        @POST("user/guard/add")
        Observable<UserSelfModule> guardAdd(@Body RequestBody body);

        /**
         * GuardianListModule parses five routes: user/guard to_list and from_list,
         * user/orders/guard to_list and from_list, and live/guard/list.
         */
        @POST("user/guard/to_list")
        Observable<GuardianListModule> guardToList(@Body RequestBody body);

        @POST("user/guard/from_list")
        Observable<GuardianListModule> guardFromList(@Body RequestBody body);

        @POST("user/orders/guard/to_list")
        Observable<GuardianListModule> ordersGuardToList(@Body RequestBody body);

        @POST("user/orders/guard/from_list")
        Observable<GuardianListModule> ordersGuardFromList(@Body RequestBody body);

        @POST("user/guard/renew")
        Observable<UserSelfModule> guardRenew(@Body RequestBody body);

        /**
         * Posts to user/level/add under the method name awardAdd, and the reply is UserSelfModule.
         */
        @POST("user/level/add")
        Observable<UserSelfModule> awardAdd(@Body RequestBody body);

        /**
         * delAccount and cancelDelAccount map to user/logout/add and user/logout/del, and
         * deleteAccountCheck maps to user/logout/check. The first returns UserSelfModule and the
         * others EmptyModule.
         */
        @POST("user/logout/add")
        Observable<UserSelfModule> delAccount(@Body RequestBody body);

        @POST("user/logout/del")
        Observable<EmptyModule> cancelDelAccount(@Body RequestBody body);

        /**
         * The order history is split across routes with separate models: orders/list, other/list,
         * noble/list, role/list, role/other_list and role/subscribe_list.
         */
        @POST("user/orders/list")
        Observable<UserOrderModule> ordersList(@Body RequestBody body);

        @POST("user/orders/other/list")
        Observable<UserOrdersOtherListModule> ordersOtherList(@Body RequestBody body);

        @POST("user/orders/noble/list")
        Observable<UserOrdersNobleListModule> nobleOrdersList(@Body RequestBody body);

        @POST("user/orders/role/list")
        Observable<UserOrderRoleModule> ordersRoleList(@Body RequestBody body);

        @POST("user/orders/role/other_list")
        Observable<UserOtherRecordsModule> ordersRoleOtherList(@Body RequestBody body);

        @POST("user/orders/role/subscribe_list")
        Observable<UserVipSubscribeListModule> ordersRoleSubscribeList(@Body RequestBody body);

        /**
         * The noble list, purchase and alloc_list routes return UserNobleListModule,
         * UserNobleModule and NobleAllocListModule. NobleApi.getList reads the separate noble/list
         * route.
         */
        @POST("user/noble/list")
        Observable<UserNobleListModule> nobleList(@Body RequestBody body);

        @POST("user/noble/add")
        Observable<UserNobleModule> nobleAdd(@Body RequestBody body);

        @POST("user/noble/alloc_list")
        Observable<NobleAllocListModule> nobleAllocList(@Body RequestBody body);

        //===========token获取===============
        @POST("user/signin_token")
        Observable<LoginModule> signinToken(@Body RequestBody body);

        //===========id获取===============
        @POST("user/id_login")
        Observable<LoginModule> signinId(@Body RequestBody body);


        @POST("user/logout/check")
        Observable<EmptyModule> deleteAccountCheck(@Body RequestBody body);

        /**
         * Reads a user's moments into MomentListModule, the model shared with the other moment
         * list routes.
         */
        @POST("user/moment/list")
        Observable<MomentListModule> momentList(@Body RequestBody body);

        /**
         * Sits in UserApi but posts to feedback/add, with no user/ prefix. The interface a method
         * is declared in does not determine its route.
         */
        @POST("feedback/add")
        Observable<EmptyModule> feedback(@Body RequestBody body);

        @POST("user/teen/unlock")
        Observable<TeenModule> teenUnlock(@Body RequestBody body);

        /**
         * The video list route returns VideoListModule, and add, del and info are typed
         * EmptyModule.
         */
        @POST("user/video/list")
        Observable<VideoListModule> videoList(@Body RequestBody body);

        @POST("user/video/add")
        Observable<EmptyModule> videoAdd(@Body RequestBody body);

        @POST("user/video/del")
        Observable<EmptyModule> videoDel(@Body RequestBody body);

        @POST("user/video/info")
        Observable<EmptyModule> videoInfo(@Body RequestBody body);

        /**
         * Typed EmptyModule. The caller's body is the only carrier of the coordinates.
         */
        @POST("user/latlng")
        Observable<EmptyModule> latlng(@Body RequestBody body);

        @POST("user/recommend/list")
        Observable<UserSearchModule> userRecommendList(@Body RequestBody body);

        /**
         * Certification has separate add routes for data and for video, each typed EmptyModule,
         * while userCertificationInfo reads the state back as UserCertificationInfo.
         */
        @POST("user/certification/add")
        Observable<EmptyModule> certificationAdd(@Body RequestBody body);

        @POST("user/certification/video/add")
        Observable<EmptyModule> certificationVideoAdd(@Body RequestBody body);

        @POST("user/external/list")
        Observable<UserBindListModule> externalBindList(@Body RequestBody body);

        @POST("user/external/bind")
        Observable<EmptyModule> externalBind(@Body RequestBody body);

        /**
         * user/exchange/list and exchange/list are different routes, but both parse into
         * ExchangeListModule. exchangeAdd returns ExchangeAddModule.
         */
        @POST("user/exchange/list")
        Observable<ExchangeListModule> exchangeList(@Body RequestBody body);

        @POST("user/exchange/add")
        Observable<ExchangeAddModule> exchangeAdd(@Body RequestBody body);

        @POST("exchange/list")
        Observable<ExchangeListModule> charmExchangeList(@Body RequestBody body);

        /**
         * faceAdd returns UserFaceAddModule, and faceVerify on user/face/verify is typed
         * EmptyModule.
         */
        @POST("user/face/add")
        Observable<UserFaceAddModule> faceAdd(@Body RequestBody body);

        @POST("user/face/verify")
        Observable<EmptyModule> faceVerify(@Body RequestBody body);

        @POST("user/certification/info")
        Observable<UserCertificationInfo> userCertificationInfo(@Body RequestBody body);

        /**
         * Buying a party background returns UserSelfModule and using one returns EmptyModule.
         * roomBgList reads user/party/bg/list as UserRoomBgListModule, not PartyApi's
         * RoomBgListModule.
         */
        @POST("user/party/bg/add")
        Observable<UserSelfModule> partyBgBuy(@Body RequestBody body);

        @POST("user/party/bg/use")
        Observable<EmptyModule> partyBgUse(@Body RequestBody body);

        /**
         * Room PK calls are check, invite add, reject and agree, and exit. roomPkEnd maps to
         * user/party/pk/exit, and all five are typed EmptyModule.
         */
        @POST("user/party/pk/check")
        Observable<EmptyModule> roomPkCheck(@Body RequestBody body);

        @POST("user/party/pk/invite/add")
        Observable<EmptyModule> roomPkInviteAdd(@Body RequestBody body);

        @POST("user/party/pk/invite/reject")
        Observable<EmptyModule> roomPkInviteReject(@Body RequestBody body);

        @POST("user/party/pk/invite/agree")
        Observable<EmptyModule> roomPkInviteAgree(@Body RequestBody body);

        @POST("user/party/pk/exit")
        Observable<EmptyModule> roomPkEnd(@Body RequestBody body);

        /**
         * Mic seats use separate into, kick, exit, lock and unlock routes under user/party/mic,
         * each typed EmptyModule.
         */
        @POST("user/party/mic/into")
        Observable<EmptyModule> partyMicInto(@Body RequestBody body);

        @POST("user/party/mic/kick")
        Observable<EmptyModule> partyMicKick(@Body RequestBody body);

        @POST("user/party/bg/list")
        Observable<UserRoomBgListModule> roomBgList(@Body RequestBody body);

        @POST("user/family/apply/check")
        Observable<UserSelfModule> userFamilyCheck(@Body RequestBody body);

        /**
         * Member list returns UserPartyMemberListModule. partyMemberDel and partyMemberKick are
         * distinct routes, and partyMemberAdd replies with UserSelfModule.
         */
        @POST("user/party/member/list")
        Observable<UserPartyMemberListModule> partyMemberList(@Body RequestBody body);

        @POST("user/party/member/del")
        Observable<EmptyModule> partyMemberDel(@Body RequestBody body);

        @POST("user/party/member/kick")
        Observable<EmptyModule> partyMemberKick(@Body RequestBody body);

        @POST("user/party/member/add")
        Observable<UserSelfModule> partyMemberAdd(@Body RequestBody body);

        @POST("user/party/mic/exit")
        Observable<EmptyModule> partyMicExit(@Body RequestBody body);

        @POST("user/party/mic/lock")
        Observable<EmptyModule> partyMicLock(@Body RequestBody body);

        @POST("user/party/check")
        Observable<EmptyModule> partyCheck(@Body RequestBody body);

        /**
         * LiveSendGiftModule parses eight routes. Four are in UserApi: party gift, party danmu,
         * party red packet and user/gift/send. Four are in LiveApi: gift send, batch send, danmu
         * and red packet. Resubscribing to any of them repeats the request.
         */
        @POST("user/party/gift/send")
        Observable<LiveSendGiftModule> partyGiftSend(@Body RequestBody body);

        /**
         * The mic-invite info and add routes both return RoomMicInviteInfoModule. del, reject and
         * agree are typed EmptyModule.
         */
        @POST("user/party/mic/invite/info")
        Observable<RoomMicInviteInfoModule> roomMicInviteInfo(@Body RequestBody body);

        @POST("user/party/mic/invite/del")
        Observable<EmptyModule> roomMicInviteDel(@Body RequestBody body);

        @POST("user/party/mic/invite/add")
        Observable<RoomMicInviteInfoModule> roomMicInviteAdd(@Body RequestBody body);

        @POST("user/party/mic/invite/reject")
        Observable<EmptyModule> roomMicInviteRefuse(@Body RequestBody body);

        @POST("user/party/mic/invite/agree")
        Observable<EmptyModule> roomMicInviteAgree(@Body RequestBody body);

        @POST("user/party/danmu/send")
        Observable<LiveSendGiftModule> sendDanmu(@Body RequestBody body);

        @POST("user/party/mic/unlock")
        Observable<EmptyModule> partyMicUnLock(@Body RequestBody body);

        /**
         * Saving labels uses one route, while reading labels back uses two: one for self and one
         * for another user, both parsed into UserLabelModule.
         */
        @POST("user/saveOrUpdateUserLabel")
        Observable<EmptyModule> saveUserLabel(@Body RequestBody body);

        @POST("user/getUserLabelForSelf")
        Observable<UserLabelModule> getUserLabelSelf(@Body RequestBody body);

        @POST("user/getUserLabelForToUser")
        Observable<UserLabelModule> getUserLabelOther(@Body RequestBody body);

        @POST("user/getUserWealth")
        Observable<UserWealthModule> getUserWealth(@Body RequestBody body);

        /**
         * Posted to user/pack/gift_list and parsed into PackGiftListModule.
         */
        @POST("user/pack/gift_list")
        Observable<PackGiftListModule> packetGiftList(@Body RequestBody body);

        @POST("user/task/add")
        Observable<TaskAddModule> taskAdd(@Body RequestBody body);

        /**
         * Calls user/private_chat_judge and reads the result as ChatLimitModule.
         */
        @POST("user/private_chat_judge")
        Observable<ChatLimitModule> getChatLimit(@Body RequestBody body);

        /**
         * Reads the family open-live list into LiveRecommendModule, the same model as
         * HomeApi.getRecommendList.
         */
        @POST("user/family/live/open_list")
        Observable<LiveRecommendModule> getFamilyRecommendList(@Body RequestBody body);

        /**
         * Pairing has eleven routes under user/pair. pairFindBegin and pairInviteAdd both return
         * PairFindBeginModule, pairCheck returns PairCheckModule, pairFind returns PairFindModule,
         * the nationality list returns PairNationalityListModule, and the rest are typed
         * EmptyModule.
         */
        @POST("user/pair/exit")
        Observable<EmptyModule> pairExit(@Body RequestBody body);

        @POST("user/pair/find/begin")
        Observable<PairFindBeginModule> pairFindBegin(@Body RequestBody body);

        @POST("user/pair/invite/add")
        Observable<PairFindBeginModule> pairInviteAdd(@Body RequestBody body);

        @POST("user/pair/invite/agree")
        Observable<EmptyModule> pairAgree(@Body RequestBody body);

        @POST("user/pair/invite/reject")
        Observable<EmptyModule> pairRefuse(@Body RequestBody body);

        @POST("user/pair/check")
        Observable<PairCheckModule> pairCheck(@Body RequestBody body);

        @POST("user/pair/find/end")
        Observable<EmptyModule> pairFindEnd(@Body RequestBody body);

        @POST("user/pair/invite/check")
        Observable<EmptyModule> pairInviteCheck(@Body RequestBody body);

        @POST("user/pair/invite/find")
        Observable<PairFindModule> pairFind(@Body RequestBody body);

        @POST("user/pair/invite/del")
        Observable<EmptyModule> pairInviteDel(@Body RequestBody body);

        @POST("user/pair/nationality/list")
        Observable<PairNationalityListModule> pairCountryList(@Body RequestBody body);

        /**
         * Posted to user/install-para-handle. LogApi.install is a different route for install
         * logging.
         */
        @POST("user/install-para-handle")
        Observable<EmptyModule> reportInstallPara(@Body RequestBody body);

        @POST("user/teen/add")
        Observable<TeenModule> teenAdd(@Body RequestBody body);

        @POST("user/teen/del")
        Observable<TeenModule> teenDel(@Body RequestBody body);

        @POST("user/team/list")
        Observable<TeamListModule> teamList(@Body RequestBody body);

        /**
         * Declared in UserApi but posted to treasure/isShowTreasure, with no user/ prefix.
         */
        @POST("treasure/isShowTreasure")
        Observable<TreasureModule> isShowTreasure(@Body RequestBody body);

        /**
         * The user red-packet list and robbed list read into UserEnvelopesListModule and
         * UserEnvelopesGrabListModule. The party red-packet calls below reuse LiveApi's red-packet
         * models.
         */
        @POST("user/redpacket/list")
        Observable<UserEnvelopesListModule> redEnvelopesList(@Body RequestBody body);

        @POST("user/redpacket/robbed_list")
        Observable<UserEnvelopesGrabListModule> redEnvelopesRobbedList(@Body RequestBody body);

        @POST("user/party/redpacket/send")
        Observable<LiveSendGiftModule> sendRedEnvelopes(@Body RequestBody body);

        @POST("user/party/redpacket/robbed")
        Observable<LiveRedEnvelopesRobbedModule> grabRedEnvelopes(@Body RequestBody body);

        @POST("user/party/redpacket/robbed_list")
        Observable<LiveRedEnvelopesGrabListModule> grabRedEnvelopesList(@Body RequestBody body);

        /**
         * user/earning/statis is declared twice in UserApi. Here it parses into
         * UserEarningsStatisModule, and aEarningStatis parses it into AnchorEarningsModule. The
         * HTTP request is the same; only the model applied to the reply differs, so changing the
         * path here leaves the other method on the old route.
         */
        @POST("user/earning/statis")
        Observable<UserEarningsStatisModule> earningStatis(@Body RequestBody body);

        @POST("user/earning/agent/income/record")
        Observable<AgentIncomeRecordModule> agentIncomeRecord(@Body RequestBody body);

        @POST("user/earning/agent/income")
        Observable<AgentIncomeModule> agentIncome(@Body RequestBody body);

        /**
         * Distribution calls read the child list, info and child orders into
         * DistributionListModule, DistributionInfoModule and DistributionChildInfoModule.
         */
        @POST("user/distribution/child_list")
        Observable<DistributionListModule> distributionList(@Body RequestBody body);

        @POST("user/distribution/info")
        Observable<DistributionInfoModule> distributionInfo(@Body RequestBody body);

        @POST("user/distribution/child_orders_list")
        Observable<DistributionChildInfoModule> distributionChildInfo(@Body RequestBody body);

        /**
         * The role dou add and list routes are typed EmptyModule and VipBeanListModule.
         */
        @POST("user/orders/role/dou/add")
        Observable<EmptyModule> roleBeanAdd(@Body RequestBody body);

        @POST("user/orders/role/dou/list")
        Observable<VipBeanListModule> roleBeanList(@Body RequestBody body);

        @POST("user/getUserEarningsByFamily")
        Observable<EarningsByFamilyModule> EarningsByFamily(@Body RequestBody body);

        @POST("user/getUserEarningsLogByLive")
        Observable<EarningsLogByLiveModule> EarningsLogByLive(@Body RequestBody body);

        @POST("user/task/medal/add")
        Observable<EmptyModule> medalAdd(@Body RequestBody body);

        @POST("user/medal/list")
        Observable<MedalListModule> medalList(@Body RequestBody body);

        /**
         * Same route as earningStatis but parsed into AnchorEarningsModule. The matching income
         * record on user/earning/income/record uses AnchorEarningsRecordModule.
         */
        @POST("user/earning/statis")
        Observable<AnchorEarningsModule> aEarningStatis(@Body RequestBody body);

        @POST("user/earning/income/record")
        Observable<AnchorEarningsRecordModule> aEarningRecord(@Body RequestBody body);

        /**
         * UserApi also posts to anchorInfo/, the prefix FansClubApi uses, so one route family is
         * split across two interfaces.
         */
        @POST("anchorInfo/anchorVerifyApply")
        Observable<EmptyModule> getAnchorVerifyApply(@Body RequestBody body);

        /**
         * Posts to live/info2 even though it is declared in UserApi, and the reply is
         * UserLiveInfo2Module.
         */
        @POST("live/info2")
        Observable<UserLiveInfo2Module> getUserLiveInfo2(@Body RequestBody body);

        @POST("user/getUserIncome")
        Observable<UserIncomeModule> GetUserIncome(@Body RequestBody body);

        @POST("commonTask/getRedDot")
        Observable<TaskCenterRedPointModule> getRedDot(@Body RequestBody body);

        @POST("user/getUserInfoTaskList")
        Observable<UserInfoTaskModule> getUserInfoTask(@Body RequestBody body);

        /**
         * getVipSignStatus reads a status into VipSignStatusModule, and receiveVipSignReward on
         * user/receiveUserRoleCoin is typed EmptyModule.
         */
        @POST("user/getUserRoleCoinReceiveStatus")
        Observable<VipSignStatusModule> getVipSignStatus(@Body RequestBody body);

        @POST("user/receiveUserRoleCoin")
        Observable<EmptyModule> receiveVipSignReward(@Body RequestBody body);

        @POST("commonTask/reportWatchLive")
        Observable<EmptyModule> reportWatchLive(@Body RequestBody body);

        @POST("client/getUserLoginInfo")
        Observable<UserLoginInfoModule> getUserLoginInfo(@Body RequestBody body);

        @POST("anchorInfo/getLevelChange")
        Observable<AnchorLevelModule> getLevelChange(@Body RequestBody body);

        @POST("user/chat")
        Observable<UserChatModule> chat(@Body RequestBody body);

        /**
         * Reads client/game-float-strip into BroadcastBigRewardModule. LiveApi.gameRewardList uses
         * live/game-float-strip-list with LiveGameRewardModule.
         */
        @POST("client/game-float-strip")
        Observable<BroadcastBigRewardModule> checkGameFloatStrip(@Body RequestBody body);

        /**
         * Returns GatewayModule from client/gateway. Which host is asked still depends on the
         * Retrofit instance this interface was created from.
         */
        @POST("client/gateway")
        Observable<GatewayModule> getGateway(@Body RequestBody body);

        @POST("client/getShareConfig")
        Observable<ShareConfigModule> getShareConfig(@Body RequestBody body);

        @POST("client/userBaseInfo")
        Observable<EmptyModule> getUserBaseInfo(@Body RequestBody body);

        @POST("common/contactUs")
        Observable<ContactusListModule> getContactusList(@Body RequestBody body);

        @POST("log/event")
        Observable<EmptyModule> reportEvent(@Body RequestBody body);

        /**
         * Posts to role/list_power, a route outside user/, and parses PowerListModule.
         */
        @POST("role/list_power")
        Observable<PowerListModule> initlistPower(@Body RequestBody body);

        /**
         * LiveSettleLastModule parses this room settle route and LiveApi's live/settle/last and
         * live/settle/statis, three routes in all.
         */
        @POST("user/party/settle/statis")
        Observable<LiveSettleLastModule> roomSettleStatis(@Body RequestBody body);

        /**
         * Reads user/party/one into RoomOneModule. LiveApi.taskInto on live/one uses LiveOneModule
         * instead.
         */
        @POST("user/party/one")
        Observable<RoomOneModule> taskIntoRoom(@Body RequestBody body);

        /**
         * Shares the name sendGift with LiveApi.sendGift, but this one posts to user/gift/send
         * rather than live/gift/send. Both return LiveSendGiftModule.
         */
        @POST("user/gift/send")
        Observable<LiveSendGiftModule> sendGift(@Body RequestBody body);

        @POST("user/uidx/uid")
        Observable<UidxInfoModule> uidxInfo(@Body RequestBody body);

        /**
         * userEmailSend is typed EmptyModule, and userEmailSuccess reads user/email/success into
         * EmailInfo.
         */
        @POST("user/email/send")
        Observable<EmptyModule> userEmailSend(@Body RequestBody body);

        @POST("user/email/success")
        Observable<EmailInfo> userEmailSuccess(@Body RequestBody body);

        @POST("user/setting/edit")
        Observable<EmptyModule> userSettingEdit(@Body RequestBody body);

        /**
         * Sticker info and onOff both parse into StickersInfoModule, and the save route is typed
         * EmptyModule. All three are under live/user/paster even though they are declared in
         * UserApi.
         */
        @POST("live/user/paster/info")
        Observable<StickersInfoModule> getStickers(@Body RequestBody body);

        @POST("live/user/paster/onOff")
        Observable<StickersInfoModule> stickersOnOff(@Body RequestBody body);

        @POST("live/user/paster/save")
        Observable<EmptyModule> stickersSave(@Body RequestBody body);

        /*club*/
        @POST("user/family/add")
        Observable<EmptyModule> clubAdd(@Body RequestBody body);

        /**
         * Club edit is typed EmptyModule, like the clubAdd call declared just before it.
         */
        @POST("user/family/edit")
        Observable<EmptyModule> clubEdit(@Body RequestBody body);

        /**
         * Reads user/family/info into ClubInfoModule.
         */
        @POST("user/family/info")
        Observable<ClubInfoModule> clubInfo(@Body RequestBody body);

        /**
         * user/family/self is declared twice: clubSelf parses it into ClubSelfModule and clubSelf2
         * into ClubInfoModule. Both send the same request and differ only in the reply model.
         */
        @POST("user/family/self")
        Observable<ClubSelfModule> clubSelf(@Body RequestBody body);

        @POST("user/family/self")
        Observable<ClubInfoModule> clubSelf2(@Body RequestBody body);

        @POST("user/family/search")
        Observable<ClubSearchModule> clubSearch(@Body RequestBody body);

        /**
         * Applying to a club returns ClubAddModule. The cancel and del routes for an application
         * are typed EmptyModule.
         */
        @POST("user/family/apply/add")
        Observable<ClubAddModule> clubApply(@Body RequestBody body);

        @POST("user/family/apply/cancel")
        Observable<EmptyModule> clubApplyCancel(@Body RequestBody body);

        @POST("user/family/apply/del")
        Observable<EmptyModule> clubApplyDel(@Body RequestBody body);

        /**
         * The club follow list returns ClubFollowListModule, and its add and del routes are typed
         * EmptyModule.
         */
        @POST("user/family/follow/list")
        Observable<ClubFollowListModule> clubFollowLit(@Body RequestBody body);

        @POST("user/family/follow/add")
        Observable<EmptyModule> clubFollowAdd(@Body RequestBody body);

        @POST("user/family/follow/del")
        Observable<EmptyModule> clubFollowDel(@Body RequestBody body);

        /**
         * Declared with the club calls but posted under user/exchange/, and parsed into
         * ClubGetCoinListModule.
         */
        @POST("user/exchange/family_deposit_list")
        Observable<ClubGetCoinListModule> clubGetCoinList(@Body RequestBody body);

        @POST("user/family/recommend_list")
        Observable<ClubRecommendModule> clubRecommendList(@Body RequestBody body);

        @POST("user/family/live/list")
        Observable<ClubStreamersModule> clubLiveList(@Body RequestBody body);

        /**
         * user/family/user/list and user/family/member/list are separate routes that both parse
         * into ClubMembersModule.
         */
        @POST("user/family/user/list")
        Observable<ClubMembersModule> clubUserList(@Body RequestBody body);

        @POST("user/family/member/list")
        Observable<ClubMembersModule> clubMemberList(@Body RequestBody body);

        @POST("user/family/apply/list")
        Observable<ClubApplysModule> clubApplyList(@Body RequestBody body);

        @POST("user/family/fans/list")
        Observable<ClubFansModule> clubFanList(@Body RequestBody body);

        @POST("user/family/moment/list")
        Observable<MomentListModule> familyMomentList(@Body RequestBody body);

        @POST("user/family/live/settle_list")
        Observable<ClubLiveSettleModule> settleList(@Body RequestBody body);

        /**
         * Club earnings come from user/earning/family_settle_user_list as ClubSettleModule.
         * settleList reads live settlements from user/family/live/settle_list as
         * ClubLiveSettleModule.
         */
        @POST("user/earning/family_settle_user_list")
        Observable<ClubSettleModule> familyEarnings(@Body RequestBody body);

        @POST("user/family/member/out")
        Observable<EmptyModule> clubMemberOut(@Body RequestBody body);

        /**
         * Reviewing applications has agree, agree_all and reject routes, each typed EmptyModule.
         */
        @POST("user/family/apply/agree")
        Observable<EmptyModule> clubReviewApprove(@Body RequestBody body);

        @POST("user/family/apply/agree_all")
        Observable<EmptyModule> clubReviewApproveAll(@Body RequestBody body);

        @POST("user/family/apply/reject")
        Observable<EmptyModule> clubReviewDecline(@Body RequestBody body);

        /*commend*/
        @POST("user/commend/send")
        Observable<CommendSendModule> commendSend(@Body RequestBody body);

        /**
         * The commend collect list reuses CommendListModule, while commendToList reads into
         * CommendToListModule.
         */
        @POST("user/commend/collect/list")
        Observable<CommendListModule> commendCollectList(@Body RequestBody body);

        @POST("user/commend/to/list")
        Observable<CommendToListModule> commendToList(@Body RequestBody body);

        /*task*/
        @POST("task/taskListNew")
        Observable<TaskListNewModule> taskList(@Body RequestBody body);

        /**
         * initTask and taskAddIns post to task/ routes and are typed EmptyModule. The task list
         * above them reads task/taskListNew into TaskListNewModule.
         */
        @POST("task/initTask")
        Observable<EmptyModule> initTask(@Body RequestBody body);

        @POST("task/addIns")
        Observable<EmptyModule> taskAddIns(@Body RequestBody body);

        /**
         * Named taskAllList but posted to user/work/list and parsed into TaskListModule.
         */
        @POST("user/work/list")
        Observable<TaskListModule> taskAllList(@Body RequestBody body);

        /**
         * Reads task/getTaskRule into ClubAddModule, the same model clubApply uses.
         */
        @POST("task/getTaskRule")
        Observable<ClubAddModule> getTaskRule(@Body RequestBody body);

        /**
         * The spin and status routes for the in-room box both parse into BoxStatusModule.
         */
        @POST("newHandTask/spinInRoomBox")
        Observable<BoxStatusModule> inSpinInRoomBox(@Body RequestBody body);

        @POST("newHandTask/inRoomBoxStatus")
        Observable<BoxStatusModule> inRoomBoxStatus(@Body RequestBody body);

        /**
         * Reads user/level/list into TaskAwardListModule.
         */
        @POST("user/level/list")
        Observable<TaskAwardListModule> gradeAwardList(@Body RequestBody body);

        /*task center*/
        @POST("sign/signIn")
        Observable<TaskCenterCompleteModule> taskCenterSignIn(@Body RequestBody body);

        /**
         * TaskCenterCompleteModule is the reply type of sign/signIn, sign/getReward and
         * commonTask/getReward. The sign list and task list read into TaskCenterSignModule and
         * TaskCenterTaskModule.
         */
        @POST("sign/getList")
        Observable<TaskCenterSignModule> taskCenterSignList(@Body RequestBody body);

        @POST("sign/getReward")
        Observable<TaskCenterCompleteModule> taskCenterSignGetReward(@Body RequestBody body);

        @POST("commonTask/getTaskList")
        Observable<TaskCenterTaskModule> taskCenterTaskList(@Body RequestBody body);

        @POST("commonTask/getReward")
        Observable<TaskCenterCompleteModule> taskCenterTaskGetReward(@Body RequestBody body);

        /**
         * The seven-day sign-in returns SignConfirmModule, and its info route returns SignModule.
         * These are separate from the sign/signIn and sign/getList routes above.
         */
        @POST("sign/7DaySignIn")
        Observable<SignConfirmModule> get7DaySignIn(@Body RequestBody body);

        @POST("sign/get7DaySignInInfo")
        Observable<SignModule> get7DaySignInInfo(@Body RequestBody body);

    }

    /**
     * Six report routes for live, moment, moment comment, user, pairing and party, all typed
     * EmptyModule. Each subscription files a new report.
     */
    interface ReportApi {
        @POST("report/live")
        Observable<EmptyModule> live(@Body RequestBody body);

        @POST("report/moment")
        Observable<EmptyModule> moment(@Body RequestBody body);

        @POST("report/moment_comment")
        Observable<EmptyModule> momentComment(@Body RequestBody body);

        @POST("report/user")
        Observable<EmptyModule> user(@Body RequestBody body);

        @POST("report/user_pair")
        Observable<EmptyModule> userPair(@Body RequestBody body);

        @POST("report/user_party")
        Observable<EmptyModule> userParty(@Body RequestBody body);


    }

    /*OSS*/
    interface ServiceApi {
        /**
         * Fetches a token into OssTokenModule from an external/ route, through the same
         * RequestBody pattern as the other calls.
         */
        @POST("external/aliyun/sts2")
        Observable<OssTokenModule> getOssToken(@Body RequestBody body);

        @Streaming
        @GET
        Observable<ResponseBody> downLoad(@Url String url);

    }

    /**
     * sms/send returns SmsSendModule and sms/check is typed EmptyModule. These are distinct from
     * UserApi's user/mobile routes.
     */
    interface SmsApi {

        @POST("sms/send")
        Observable<SmsSendModule> send(@Body RequestBody body);

        @POST("sms/check")
        Observable<EmptyModule> check(@Body RequestBody body);
    }


    /**
     * Party browsing calls. The plain tag list and the chosen tag list both parse into
     * RoomTagModule, and both party_list routes return RoomListModule.
     */
    interface PartyApi {

        @POST("party/tag/list")
        Observable<RoomTagModule> getTag(@Body RequestBody body);

        /**
         * Reads the family list for party tags into RoomFamilyModule.
         */
        @POST("party/tag/family_list")
        Observable<RoomFamilyModule> getFamilyList(@Body RequestBody body);

        @POST("party/tag/party_list")
        Observable<RoomListModule> getList(@Body RequestBody body);

        @POST("party/chosen/tag/list")
        Observable<RoomTagModule> getChoiceTag(@Body RequestBody body);

        /**
         * The chosen-tag bar list returns RoomBannerModule.
         */
        @POST("party/chosen/tag/bar_list")
        Observable<RoomBannerModule> getBarList(@Body RequestBody body);

        @POST("party/chosen/tag/party_list")
        Observable<RoomListModule> getChoiceList(@Body RequestBody body);

        /**
         * The background list returns RoomBgListModule and the single background returns
         * RoomBgModule. UserApi's user/party/bg/list uses UserRoomBgListModule instead.
         */
        @POST("party/bg/list")
        Observable<RoomBgListModule> getBgList(@Body RequestBody body);

        @POST("party/bg")
        Observable<RoomBgModule> getBg(@Body RequestBody body);


    }

    /*home*/
    interface HomeApi {

        /**
         * The reply is left as a Gson JsonObject tree instead of a model, so no fixed class limits
         * which keys client/config may return. Whichever converter the Retrofit instance registers
         * has to be able to produce a JsonObject.
         */
        @POST("client/config")
        Observable<JsonObject> getApolloConfig(@Body RequestBody body);

        /**
         * home/single and home/live_party/live_list both parse into HomeSingleModule. home/tag and
         * the live_party tag list both parse into HomeTagModule.
         */
        @POST("home/single")
        Observable<HomeSingleModule> getSingle(@Body RequestBody body);

        @POST("home/tag")
        Observable<HomeTagModule> getTag(@Body RequestBody body);

        /**
         * The sub-tag list reads into LiveTagSubModule, while the live list under a sub-tag uses
         * HomeSubModule.
         */
        @POST("home/tag/sub/list")
        Observable<LiveTagSubModule> getSubList(@Body RequestBody body);

        @POST("home/tag/sub/live_list")
        Observable<HomeSubModule> getSubLiveList(@Body RequestBody body);

        @POST("home/multi")
        Observable<HomeMultiModule> getMulti(@Body RequestBody body);

        @POST("home/live_party/tag_list")
        Observable<HomeTagModule> getAudioTag(@Body RequestBody body);

        @POST("home/live_party/live_list")
        Observable<HomeSingleModule> getAudioList(@Body RequestBody body);

        /**
         * Reads live/recommend_list into LiveRecommendModule, shared with
         * UserApi.getFamilyRecommendList.
         */
        @POST("live/recommend_list")
        Observable<LiveRecommendModule> getRecommendList(@Body RequestBody body);

        /**
         * The activity-h5-list and its -red variant are separate routes, parsed into
         * PopBannerModule and BannerListRedModule.
         */
        @POST("client/activity-h5-list")
        Observable<PopBannerModule> getPopActivityList(@Body RequestBody body);

        @POST("client/activity-h5-list-red")
        Observable<BannerListRedModule> bannerListRed(@Body RequestBody body);

        /**
         * The app update config and system notice each have their own route and model under
         * client/.
         */
        @POST("client/getAppUpdateConfig")
        Observable<AppUpdateModule> getAppUpdateConfig(@Body RequestBody body);

        @POST("client/getSystemNotice")
        Observable<SystemNoticeModule> getSystemNotice(@Body RequestBody body);

    }

    interface RechargeApi {

        @POST("recharge/list")
        Observable<RechargeListModule> list(@Body RequestBody body);

        /**
         * Creating an order returns CreateOrderModule. Because the Observable is cold, every
         * resubscription posts another create request.
         */
        @POST("recharge/create-order-common")
        Observable<CreateOrderModule> createOrder(@Body RequestBody body);

        /**
         * Posts to recharge/get-new-user-commodity-state and parses PurchaseResponseModule.
         */
        @POST("recharge/get-new-user-commodity-state")
        Observable<PurchaseResponseModule> newGuyGift(@Body RequestBody body);

    }

    interface VerApi {

        /**
         * The version check posts to ver/android and reads VerModule.
         */
        @POST("ver/android")
        Observable<VerModule> checkVer(@Body RequestBody body);
    }

    interface PreloadApi {

        /**
         * preload returns PreloadModule. pre/health and tool/health are two separate health
         * routes, both typed EmptyModule.
         */
        @POST("preload")
        Observable<PreloadModule> preload(@Body RequestBody body);

        @POST("pre/health")
        Observable<EmptyModule> health(@Body RequestBody body);

        @POST("tool/health")
        Observable<EmptyModule> healthNew(@Body RequestBody body);
    }

    /*check ser*/
    interface CheckApi {

        /**
         * check/text and check/image use CheckTextModule and CheckImageModule. The user/check-text
         * and user/filter-text routes use CheckTextNewModule and CheckTextReplaceModule.
         */
        @POST("check/text")
        Observable<CheckTextModule> checkText(@Body RequestBody body);

        @POST("check/image")
        Observable<CheckImageModule> checkImage(@Body RequestBody body);

        @POST("user/check-text")
        Observable<CheckTextNewModule> checkTextNew(@Body RequestBody body);

        @POST("user/filter-text")
        Observable<CheckTextReplaceModule> checkTextNewAndReplace(@Body RequestBody body);
    }

    /*translate*/
    interface TranslateApi {

        /**
         * A single translation route whose text and target both travel in the caller's body,
         * parsed into TranslateModule.
         */
        @POST("translate/text")
        Observable<TranslateModule> translate(@Body RequestBody body);
    }

    /*team ser*/
    interface TeamApi {

        /**
         * TeamInfoModule parses four team routes: chat, info, my and user/add. The other writes
         * are typed EmptyModule.
         */
        @POST("team/chat")
        Observable<TeamInfoModule> getChat(@Body RequestBody body);

        @POST("team/info")
        Observable<TeamInfoModule> getInfo(@Body RequestBody body);

        @POST("team/my")
        Observable<TeamInfoModule> getMy(@Body RequestBody body);

        @POST("team/edit")
        Observable<EmptyModule> edit(@Body RequestBody body);

        @POST("team/user/add")
        Observable<TeamInfoModule> addTeam(@Body RequestBody body);

        @POST("team/user/del")
        Observable<EmptyModule> exit(@Body RequestBody body);

        @POST("team/user/invite/check")
        Observable<EmptyModule> inviteCheck(@Body RequestBody body);

        /**
         * Team moderation uses separate kick, manager add and del, and ban add and del routes,
         * each typed EmptyModule.
         */
        @POST("team/user/kick")
        Observable<EmptyModule> kick(@Body RequestBody body);

        @POST("team/user/manager/add")
        Observable<EmptyModule> managerAdd(@Body RequestBody body);

        @POST("team/user/manager/del")
        Observable<EmptyModule> managerDel(@Body RequestBody body);

        @POST("team/user/ban/del")
        Observable<EmptyModule> banDel(@Body RequestBody body);

        @POST("team/user/ban/add")
        Observable<EmptyModule> banAdd(@Body RequestBody body);

        /**
         * team/user/list returns TeamMembersModule, while team/user/all_list returns
         * TeamAllUserModule.
         */
        @POST("team/user/list")
        Observable<TeamMembersModule> userList(@Body RequestBody body);

        @POST("team/moment/list")
        Observable<MomentListModule> momentList(@Body RequestBody body);

        @POST("team/user/all_list")
        Observable<TeamAllUserModule> allMembers(@Body RequestBody body);

    }

    /*role ser*/
    interface RoleApi {

        /**
         * The role active list, role list and fee list return RoleActiveListModule,
         * UserVipListModule and RoleFeeListModule.
         */
        @POST("role/active_list")
        Observable<RoleActiveListModule> activeList(@Body RequestBody body);

        @POST("role/list")
        Observable<UserVipListModule> roleList(@Body RequestBody body);

        @POST("role/fee/list")
        Observable<RoleFeeListModule> feeList(@Body RequestBody body);

    }

    /*live ser*/
    interface LiveApi {

        /**
         * live/begin, live/user/into and live/user/exit all return LiveModule. live/end returns
         * LiveEndModule.
         */
        @POST("live/begin")
        Observable<LiveModule> begin(@Body RequestBody body);

        @POST("live/end")
        Observable<LiveEndModule> end(@Body RequestBody body);

        @POST("live/edit")
        Observable<EmptyModule> edit(@Body RequestBody body);

        /**
         * live/check returns LiveCheckModule, while live/user/check is typed EmptyModule.
         */
        @POST("live/check")
        Observable<LiveCheckModule> check(@Body RequestBody body);

        @POST("live/user/into")
        Observable<LiveModule> userInto(@Body RequestBody body);

        @POST("live/user/exit")
        Observable<LiveModule> userExit(@Body RequestBody body);

        @POST("live/user/list")
        Observable<LiveUserListModule> userList(@Body RequestBody body);

        @POST("live/user/check")
        Observable<EmptyModule> userCheck(@Body RequestBody body);

        @POST("live/user/watch")
        Observable<EmptyModule> userWatch(@Body RequestBody body);

        /**
         * The live manager list returns LiveAdminListModule, and its add and del routes are typed
         * EmptyModule.
         */
        @POST("live/manager/list")
        Observable<LiveAdminListModule> managerList(@Body RequestBody body);

        @POST("live/manager/del")
        Observable<EmptyModule> managerDel(@Body RequestBody body);

        @POST("live/manager/add")
        Observable<EmptyModule> managerAdd(@Body RequestBody body);

        /**
         * Party seats on a live stream have off, on, mute, unmute, lock and unlock routes, plus a
         * list route that returns PartyUserListModule.
         */
        @POST("live/party/user/off")
        Observable<EmptyModule> partyUserOff(@Body RequestBody body);

        @POST("live/party/user/on")
        Observable<EmptyModule> partyUserOn(@Body RequestBody body);

        @POST("live/party/user/mute")
        Observable<EmptyModule> muteAudio(@Body RequestBody body);

        @POST("live/party/user/unmute")
        Observable<EmptyModule> unmuteAudio(@Body RequestBody body);

        @POST("live/party/list")
        Observable<PartyUserListModule> partyUserList(@Body RequestBody body);

        @POST("live/party/lock")
        Observable<EmptyModule> lockAudio(@Body RequestBody body);

        @POST("live/party/unlock")
        Observable<EmptyModule> unlockAudio(@Body RequestBody body);

        /**
         * live/mission add and check are typed EmptyModule, and missionInfo returns
         * MissionInfoModule.
         */
        @POST("live/mission/add")
        Observable<EmptyModule> addMission(@Body RequestBody body);

        @POST("live/mission/check")
        Observable<EmptyModule> checkMission(@Body RequestBody body);

        @POST("live/mission/info")
        Observable<MissionInfoModule> missionInfo(@Body RequestBody body);

        @POST("live/ban/add")
        Observable<EmptyModule> banAdd(@Body RequestBody body);

        @POST("live/ban/del")
        Observable<EmptyModule> banDel(@Body RequestBody body);

        @POST("live/guard/list")
        Observable<GuardianListModule> getGuardList(@Body RequestBody body);

        /**
         * Reads live/one into LiveOneModule. UserApi.taskIntoRoom reads user/party/one into
         * RoomOneModule.
         */
        @POST("live/one")
        Observable<LiveOneModule> taskInto(@Body RequestBody body);

        @POST("live/kick/add")
        Observable<EmptyModule> kickoutRoom(@Body RequestBody body);

        @POST("live/cover")
        Observable<EmptyModule> liveCover(@Body RequestBody body);

        /**
         * The lucky number info and record routes have their own models. joinLuckyNum and
         * openLuckyNum both parse into LuckyNumOpenModule.
         */
        @POST("activity/getLuckyNumberInfo")
        Observable<LuckyNumInfoModule> getLuckyNum(@Body RequestBody body);

        @POST("activity/getLuckyNumberRecord")
        Observable<LuckyNumRecordModule> getLuckyNumRecord(@Body RequestBody body);

        @POST("activity/joinLuckyNumber")
        Observable<LuckyNumOpenModule> joinLuckyNum(@Body RequestBody body);

        @POST("activity/openLuckyNumber")
        Observable<LuckyNumOpenModule> openLuckyNum(@Body RequestBody body);

        @POST("live/setting/isrankall")
        Observable<EmptyModule> hasOverAll(@Body RequestBody body);

        /**
         * rank/list and rank/list_2 both return LiveRankListModule, as does UserApi.partyRankList.
         */
        @POST("live/rank/list")
        Observable<LiveRankListModule> rankList(@Body RequestBody body);

        @POST("live/rank/list_2")
        Observable<LiveRankListModule> rankList2(@Body RequestBody body);

        @POST("live/voice/user/info")
        Observable<LiveVoiceUserInfoModule> liveVoiceUserInfo(@Body RequestBody body);

        @POST("live/settle/last")
        Observable<LiveSettleLastModule> liveSettleLast(@Body RequestBody body);

        @POST("live/settle/statis")
        Observable<LiveSettleLastModule> liveSettlestatis(@Body RequestBody body);

        @POST("live/settle/date")
        Observable<LiveSettleDateModule> settleDate(@Body RequestBody body);

        /**
         * rank/tag returns LiveRankTagModule, while rank/tag_v2 returns LiveUserRankModule.
         */
        @POST("live/rank/tag")
        Observable<LiveRankTagModule> rankTag(@Body RequestBody body);

        @POST("live/rank/tag_v2")
        Observable<LiveUserRankModule> rankTag2(@Body RequestBody body);

        @POST("live/praise/send")
        Observable<EmptyModule> sendPraise(@Body RequestBody body);

        @POST("live/gift/send")
        Observable<LiveSendGiftModule> sendGift(@Body RequestBody body);

        /**
         * Batch gifting uses its own route but the same LiveSendGiftModule reply as sendGift.
         */
        @POST("live/gift/batch_send")
        Observable<LiveSendGiftModule> batchSendGift(@Body RequestBody body);

        @POST("live/danmu/send")
        Observable<LiveSendGiftModule> sendDanmu(@Body RequestBody body);

        @POST("live/redpacket/send")
        Observable<LiveSendGiftModule> sendRedEnvelopes(@Body RequestBody body);

        /**
         * Grabbing a red packet returns LiveRedEnvelopesRobbedModule, and the robbed list returns
         * LiveRedEnvelopesGrabListModule. UserApi's party red-packet routes reuse both models.
         */
        @POST("live/redpacket/robbed")
        Observable<LiveRedEnvelopesRobbedModule> grabRedEnvelopes(@Body RequestBody body);

        @POST("live/redpacket/robbed_list")
        Observable<LiveRedEnvelopesGrabListModule> grabRedEnvelopesList(@Body RequestBody body);

        /**
         * live/multi routes: check, user mute and video toggles, remove, exit, and invite and
         * apply flows are typed EmptyModule. edit, user/info, status/list and the invite and apply
         * lists have dedicated models.
         */
        @POST("live/multi/check")
        Observable<EmptyModule> videoChatCheck(@Body RequestBody body);

        @POST("live/multi/edit")
        Observable<VideoChatEditModule> videoChatEdit(@Body RequestBody body);

        @POST("live/multi/user/info")
        Observable<VideoChatUserInfoModule> videoChatUserInfo(@Body RequestBody body);

        @POST("live/multi/status/list")
        Observable<VideoChatStatusModule> videoChatUserStatus(@Body RequestBody body);

        @POST("live/multi/user/mute")
        Observable<EmptyModule> videoChatUserMute(@Body RequestBody body);

        @POST("live/multi/user/unmute")
        Observable<EmptyModule> videoChatUserUnMute(@Body RequestBody body);

        @POST("live/multi/user/video")
        Observable<EmptyModule> videoChatUserVideo(@Body RequestBody body);

        @POST("live/multi/user/unvideo")
        Observable<EmptyModule> videoChatUserVideoClose(@Body RequestBody body);

        @POST("live/multi/user/remove")
        Observable<EmptyModule> videoChatUserRemove(@Body RequestBody body);

        @POST("live/multi/user/exit")
        Observable<EmptyModule> videoChatExit(@Body RequestBody body);

        @POST("live/multi/invite/add")
        Observable<EmptyModule> videoChatInviteAdd(@Body RequestBody body);

        @POST("live/multi/invite/del")
        Observable<EmptyModule> videoChatInviteDel(@Body RequestBody body);

        @POST("live/multi/invite/list")
        Observable<VideoChatInviteListModule> videoChatInviteList(@Body RequestBody body);

        @POST("live/multi/invite/agree")
        Observable<EmptyModule> videoChatInviteAgree(@Body RequestBody body);

        @POST("live/multi/invite/reject")
        Observable<EmptyModule> videoChatInviteReject(@Body RequestBody body);

        @POST("live/multi/apply/add")
        Observable<EmptyModule> videoChatApplyAdd(@Body RequestBody body);

        @POST("live/multi/apply/del")
        Observable<EmptyModule> videoChatApplyDel(@Body RequestBody body);

        @POST("live/multi/apply/operate")
        Observable<EmptyModule> videoChatApplyOperate(@Body RequestBody body);

        /**
         * The host-side apply list and list_for_user are separate routes that both parse into
         * VideoChatApplyListModule.
         */
        @POST("live/multi/apply/list")
        Observable<VideoChatApplyListModule> videoChatApplyList(@Body RequestBody body);

        @POST("live/multi/apply/list_for_user")
        Observable<VideoChatApplyListModule> videoChatApplyListForUser(@Body RequestBody body);

        @POST("live/multi/apply/reject")
        Observable<EmptyModule> videoChatApplyRefuse(@Body RequestBody body);

        @POST("live/multi/apply/agree")
        Observable<EmptyModule> videoChatApplyAgree(@Body RequestBody body);

        /**
         * The host's mute, unmute, video and unvideo routes are under live/, not live/multi/, even
         * though the method names start with videoChat.
         */
        @POST("live/mute")
        Observable<EmptyModule> videoChatStreamerMute(@Body RequestBody body);

        @POST("live/unmute")
        Observable<EmptyModule> videoChatStreamerUnMute(@Body RequestBody body);

        @POST("live/video")
        Observable<EmptyModule> videoChatStreamerVideo(@Body RequestBody body);

        @POST("live/unvideo")
        Observable<EmptyModule> videoChatStreamerVideoClose(@Body RequestBody body);

        /**
         * The connect invite list and all_list both return MultiPKInviteListModule, and the status
         * list returns MultiPKStatusModule.
         */
        @POST("live/connect/invite/list")
        Observable<MultiPKInviteListModule> multiPKUserList(@Body RequestBody body);

        @POST("live/connect/invite/all_list")
        Observable<MultiPKInviteListModule> multiPKUserAllList(@Body RequestBody body);

        @POST("live/connect/status/list")
        Observable<MultiPKStatusModule> multiPKUserStatus(@Body RequestBody body);

        @POST("live/connect/user/remove")
        Observable<EmptyModule> multiPKUserRemove(@Body RequestBody body);

        @POST("live/connect/invite/add")
        Observable<EmptyModule> multiPKUserAdd(@Body RequestBody body);

        @POST("live/connect/apply/add")
        Observable<EmptyModule> multiPKUserApply(@Body RequestBody body);

        @POST("live/connect/invite/reject")
        Observable<EmptyModule> multiPKInviteReject(@Body RequestBody body);

        @POST("live/connect/invite/agree")
        Observable<EmptyModule> multiPKInviteAgree(@Body RequestBody body);

        @POST("live/connect/apply/reject")
        Observable<EmptyModule> multiPKApplyReject(@Body RequestBody body);

        @POST("live/connect/apply/agree")
        Observable<EmptyModule> multiPKApplyAgree(@Body RequestBody body);

        @POST("live/connect/edit")
        Observable<EmptyModule> multiPKEdit(@Body RequestBody body);

        /**
         * multiPKUserExit and multiPKEnd both post to live/connect/user/exit with the same
         * EmptyModule reply, so either method sends an identical request.
         */
        @POST("live/connect/user/exit")
        Observable<EmptyModule> multiPKUserExit(@Body RequestBody body);

        @POST("live/connect/user/exit")
        Observable<EmptyModule> multiPKEnd(@Body RequestBody body);

        @POST("live/connect/pk/begin")
        Observable<EmptyModule> multiPKBegin(@Body RequestBody body);

        /**
         * Named inviteSettingInfo but posted to live/mike/edit, and the reply is
         * PkInviteCenterSettingModule.
         */
        @POST("live/mike/edit")
        Observable<PkInviteCenterSettingModule> inviteSettingInfo(@Body RequestBody body);

        @POST("live/mike/mute_set")
        Observable<EmptyModule> setOtherMute(@Body RequestBody body);

        @POST("live/mike/check")
        Observable<EmptyModule> pkCheck(@Body RequestBody body);

        /**
         * begin_now returns PkStartModule, while pkBegin on live/mike/begin is typed EmptyModule.
         * The two are separate routes.
         */
        @POST("live/mike/begin_now")
        Observable<PkStartModule> pkStart(@Body RequestBody body);

        @POST("live/mike/begin")
        Observable<EmptyModule> pkBegin(@Body RequestBody body);

        @POST("live/mike/invite/add")
        Observable<EmptyModule> pkInvite(@Body RequestBody body);

        /**
         * Match begin and match end are paired routes. pkExpire posts to live/mike/match/expire.
         */
        @POST("live/mike/match/begin")
        Observable<EmptyModule> pkMatch(@Body RequestBody body);


        @POST("live/mike/match/end")
        Observable<EmptyModule> pkMatchCancel(@Body RequestBody body);

        @POST("live/mike/invite/agree")
        Observable<EmptyModule> pkInviteAgree(@Body RequestBody body);

        @POST("live/mike/invite/reject")
        Observable<EmptyModule> pkInviteReject(@Body RequestBody body);

        @POST("live/mike/invite/del")
        Observable<EmptyModule> pkInviteCancel(@Body RequestBody body);

        /**
         * The PK invite list and all_list both parse into LivePKInviteListModule.
         */
        @POST("live/mike/invite/list")
        Observable<LivePKInviteListModule> pkInviteList(@Body RequestBody body);

        @POST("live/mike/invite/all_list")
        Observable<LivePKInviteListModule> pkInviteAllList(@Body RequestBody body);

        @POST("live/mike/exit")
        Observable<EmptyModule> pkExit(@Body RequestBody body);

        @POST("live/mike/again")
        Observable<EmptyModule> pkAgain(@Body RequestBody body);

        @POST("live/mike/match/expire")
        Observable<EmptyModule> pkExpire(@Body RequestBody body);

        /**
         * Reads live/live-no-speaking into ChatMuteModule.
         */
        @POST("live/live-no-speaking")
        Observable<ChatMuteModule> getChatMuteData(@Body RequestBody body);

        /**
         * Voice setting edit returns LiveMicSettingModule and the apply list returns
         * LiveMicApplyListModule. The other live/voice routes are typed EmptyModule.
         */
        @POST("live/voice/edit")
        Observable<LiveMicSettingModule> liveVoiceSettingEdit(@Body RequestBody body);

        @POST("live/voice/apply/add")
        Observable<EmptyModule> liveVoiceApplyAdd(@Body RequestBody body);

        @POST("live/voice/apply/del")
        Observable<EmptyModule> liveVoiceApplyDel(@Body RequestBody body);

        @POST("live/voice/user/exit")
        Observable<EmptyModule> liveVoiceExit(@Body RequestBody body);

        @POST("live/voice/apply/list")
        Observable<LiveMicApplyListModule> liveVoiceApplyList(@Body RequestBody body);

        @POST("live/voice/apply/agree")
        Observable<EmptyModule> liveVoiceApplyAgree(@Body RequestBody body);

        @POST("live/voice/apply/reject")
        Observable<EmptyModule> liveVoiceApplyReject(@Body RequestBody body);

        @POST("live/voice/invite/agree")
        Observable<EmptyModule> liveVoiceInviteAgree(@Body RequestBody body);

        @POST("live/voice/invite/reject")
        Observable<EmptyModule> liveVoiceInviteReject(@Body RequestBody body);

        @POST("live/voice/invite/add")
        Observable<EmptyModule> liveVoiceInviteAdd(@Body RequestBody body);

        @POST("live/voice/invite/del")
        Observable<EmptyModule> liveVoiceInviteDel(@Body RequestBody body);


        @POST("live/voice/user/mute")
        Observable<EmptyModule> liveVoiceUserMute(@Body RequestBody body);

        @POST("live/voice/user/unmute")
        Observable<EmptyModule> liveVoiceUserUnMute(@Body RequestBody body);

        @POST("live/voice/user/remove")
        Observable<EmptyModule> liveVoiceUserRemove(@Body RequestBody body);

        /**
         * The lucky bag config, list, spin, create and record routes each have a dedicated model.
         * The method luckyBagOpen posts to spin-lucky-bag.
         */
        @POST("live/lucky-bag-config")
        Observable<LuckyBagConfigModule> luckBagConfig(@Body RequestBody body);

        @POST("live/lucky-bag-list")
        Observable<LuckyBagListModule> luckyBagList(@Body RequestBody body);

        @POST("live/spin-lucky-bag")
        Observable<LuckyBagOpenModule> luckyBagOpen(@Body RequestBody body);

        @POST("live/create-lucky-bag")
        Observable<LuckyBagSendModule> luckyBagSend(@Body RequestBody body);

        @POST("live/lucky-bag-record-list")
        Observable<LuckyBagLuckyUsersModule> luckyBagLuckyUsers(@Body RequestBody body);

        @POST("live/game-float-strip-list")
        Observable<LiveGameRewardModule> gameRewardList(@Body RequestBody body);

        /**
         * Reads live/heats_list into ActiveValueModule.
         */
        @POST("live/heats_list")
        Observable<ActiveValueModule> liveHeatsList(@Body RequestBody body);

        /**
         * Reads live/multi/user/credit_ranking into LiveCreditModule.
         */
        @POST("live/multi/user/credit_ranking")
        Observable<LiveCreditModule> getCreditRanking(@Body RequestBody body);

        /**
         * Three rank/ routes in LiveApi, the cached last week, last week and rank list, all parse
         * into RankClubModule.
         */
        @POST("rank/getLastWeekRanKWithCache")
        Observable<RankClubModule> getLastWeekRankCacheList(@Body RequestBody body);

        @POST("rank/getLastWeekRanK")
        Observable<RankClubModule> getLastWeekRankClubList(@Body RequestBody body);

        @POST("rank/getRankList")
        Observable<RankClubModule> getRankClubList(@Body RequestBody body);

    }

    /**
     * rank/tag, rank/level/tag and rank/party/tag return RankModule. rank/list and rank/party/list
     * return RankListModule, and rank/level/list returns GradeRankModule.
     */
    interface RankApi {

        @POST("rank/tag")
        Observable<RankModule> rankTag(@Body RequestBody body);

        @POST("rank/list")
        Observable<RankListModule> rankList(@Body RequestBody body);

        @POST("rank/level/tag")
        Observable<RankModule> rankGradeTag(@Body RequestBody body);

        @POST("rank/level/list")
        Observable<GradeRankModule> rankGradeList(@Body RequestBody body);

        @POST("rank/party/tag")
        Observable<RankModule> rankPartyTag(@Body RequestBody body);

        @POST("rank/party/list")
        Observable<RankListModule> rankPartyList(@Body RequestBody body);

        /**
         * Claiming a rank prize is typed EmptyModule. Resubscribing posts the claim again.
         */
        @POST("rank/prize/receive")
        Observable<EmptyModule> rankPrizeReceive(@Body RequestBody body);

    }

    interface NobleApi {
        /**
         * Reads noble/list into NobleListModule, a route apart from UserApi's user/noble/list.
         */
        @POST("noble/list")
        Observable<NobleListModule> getList(@Body RequestBody body);

    }

    /**
     * Four google payment routes, all typed EmptyModule: two under pay/, pay/role/google/renew,
     * and recharge/pay/google. Each subscription posts the caller's body again.
     */
    interface PayApi {

        @POST("pay/google")
        Observable<EmptyModule> googlePay(@Body RequestBody body);

        @POST("pay/role/google")
        Observable<EmptyModule> googlePayVip(@Body RequestBody body);

        @POST("pay/role/google/renew")
        Observable<EmptyModule> googlePayVipSubscribe(@Body RequestBody body);

        @POST("recharge/pay/google")
        Observable<EmptyModule> rechargeGooglePay(@Body RequestBody body);
    }
}
