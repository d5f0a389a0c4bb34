/*
 * Routes incoming chat-room messages to EventBus subscribers according to their message type. Each
 * of the two sendEvent overloads first passes the raw ChatRoomData and a room context (LiveModule
 * for the live room, RoomModule for the other room screen) through a caller-supplied function. It
 * then switches on the type of the returned item and posts one or more events on
 * EventBus.getDefault(), mostly carrying that item. The same type number means different things in
 * the two overloads, so a number has to be read together with the overload that handles it. Types
 * with no case are dropped without any post, and nothing here keeps state between calls.
 */
package com.daltador.alive.help_live;

import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserCarInfo;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyOnlineRoomEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.GiftDiscountInfo;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.entities.LuckyNumInfo;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.RichPointModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.event.ActiveValueReceiveEvent;
import com.daltador.alive.entities.event.AnchorStickersEvent;
import com.daltador.alive.entities.event.BatchGiftEvent;
import com.daltador.alive.entities.event.BroadcastReceiveEvent;
import com.daltador.alive.entities.event.DanmuReceiveEvent;
import com.daltador.alive.entities.event.EffectReceiveEvent;
import com.daltador.alive.entities.event.GiftDiscountStartEvent;
import com.daltador.alive.entities.event.GuideReceiveEvent;
import com.daltador.alive.entities.event.IMLuckyNumEvent;
import com.daltador.alive.entities.event.LiveAttentionActionEvent;
import com.daltador.alive.entities.event.LiveMicActionReceiveEvent;
import com.daltador.alive.entities.event.LivePKActionReceiveEvent;
import com.daltador.alive.entities.event.LuckEffectReceiveEvent;
import com.daltador.alive.entities.event.LuckyBagAddEvent;
import com.daltador.alive.entities.event.LuckyBagEndEvent;
import com.daltador.alive.entities.event.LuckyBagRainEffectReceiveEvent;
import com.daltador.alive.entities.event.MicLuckyEffectReceiveEvent;
import com.daltador.alive.entities.event.MultiPKRoomEvent;
import com.daltador.alive.entities.event.NobleBroadcastReceiveEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.entities.event.PraiseReceiveEvent;
import com.daltador.alive.entities.event.RoomMainActionEvent;
import com.daltador.alive.entities.event.RoomUiActionEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.VideoChatRoomEvent;
import com.daltador.alive.game.GameBroadcastReceiveEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static dispatch methods and no fields, so callers never need an instance.
 */
public class ChatRoomEventSend {

    /**
     * Live-room dispatcher. The callback's result, senItem, must be non-null because its type is
     * read at once. Most events carry senItem, but several hidden, gift-mode, receiver and live
     * checks read the raw chatRoomData, so both objects matter. Types whose branch calls getGift()
     * dereference it without a null check, so those messages must carry a gift. Exceptions from
     * the callback or from Gson parsing are not caught here, and they leave the method before that
     * case's event is posted.
     */
    public static void sendEvent(Functions.IF2<ChatRoomData, LiveModule, ChatRoomData> sedndEvent, LiveModule liveModule, ChatRoomData chatRoomData){
        ChatRoomData senItem = sedndEvent.call(liveModule,chatRoomData);
        switch (senItem.getType()){
            // Type -100 posts the same LIVE_ONLINE and ENTER_USER pair as type 10, but skips type
            // 10's chat-list post and all entry effects.
            case -100:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.LIVE_ONLINE,senItem));
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.ENTER_USER,senItem));
                break;
            // These five types only add a line to the chat list.
            case 1:
            case 16:
            case 17:
            case 21:
            case 35:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.CHAT_LIST,senItem));
                break;
            // Type 2 posts the credit update first, whatever the gift mode. The chat line is
            // skipped for hidden senders and for modes 1 and 2, which go through
            // MicLuckyEffectReceiveEvent below instead.
            case 2:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_CREDIT,senItem));
                boolean hide=false;
                if(chatRoomData.getMsg()!=null) {
                    hide = chatRoomData.getMsg().isIs_hidden();
                }
                int mode = chatRoomData.getGift().getMode();
                if (!hide && mode != 2 && mode != 1){
                        EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.CHAT_LIST,senItem));
                }

                // Modes 11, 12, 14 and 15 get a frame animation instead of any mic-lucky or poor
                // effect. In default, the break inside the mode-2 branch leaves this inner switch
                // early. A mode-2 gift sent by the local IM user therefore gets only the mic-lucky
                // effect, while one from anyone else also gets PoorEffectReceiveEvent. Example:
                // mode 2 from another user posts UPDATE_CREDIT, MicLucky, then PoorEffect; mode 5
                // from a visible sender posts UPDATE_CREDIT, CHAT_LIST, then PoorEffect.
                switch (mode){
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM,senItem));
                        break;
                        default:
                            if(mode==2){
                                // The numeric sender uid is turned into a string and compared with
                                // String.equals against IMHelp's user id, so both sides must use
                                // the same decimal form to match.
                                String id = String.valueOf(chatRoomData.getSend().getUid());
                                boolean isSelf=id.equals(IMHelp.getInstance().getUserId());
                                EventBus.getDefault().post(new MicLuckyEffectReceiveEvent(senItem));
                                if(isSelf){
                                    break;
                                }
                            }else if(mode==1) {
                                EventBus.getDefault().post(new MicLuckyEffectReceiveEvent(senItem));
                            }
                            EventBus.getDefault().post(new PoorEffectReceiveEvent(senItem));
                            break;
                }
                break;
            // Type 10 is an entering user. The online and entry updates are posted even for hidden
            // users; only the chat line and the per-user entry effects below depend on visibility.
            case 10:
                boolean isHide=false;
                if(chatRoomData.getMsg()!=null&&chatRoomData.getMsg().isIs_hidden()) {//隐身
                    isHide = true;
                }
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.LIVE_ONLINE,senItem));
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.ENTER_USER,senItem));
                if(!isHide) {
                    EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.CHAT_LIST,senItem));
                }
                // The special-number effect is checked before the self and hidden filter, so it
                // also plays for hidden users and for the local user's own entry.
                if(senItem.getSend()!=null&& senItem.getSend().isIs_beautiful_vfx()){
                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.LIANG,senItem));//靓号特效
                }
                // Entry effects are skipped for the local user, compared by numeric uid from
                // liveModule rather than the IM id used for gifts, and for hidden users.
                // liveModule.getSelf() must be non-null whenever a sender is present.
                if(senItem.getSend()!=null&&senItem.getSend().getUid()!=liveModule.getSelf().getUid()&&!isHide){//自己的消息不通知

                    // Fans with fan level type 2 or above take this branch, so they never get the
                    // VIP, noble or guard entry effects of the else branch.
                    if(senItem.getSend().isIs_fan()&&senItem.getSend().getFan_level_type()>=2){
                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FAN_INTO,senItem));//铁粉特效


                        // A fan car URL overrides the sender's own car. A UserCarInfo is built
                        // from the URL, avatar and nickname and stored on senItem's sender before
                        // the single INVESTORINTO post, so subscribers read the fan car. Only when
                        // there is no URL does an owned car with id above 0 play. Example: a
                        // level-2 fan with a URL and owned car id 5 gets FAN_INTO plus one
                        // INVESTORINTO showing the fan car.
                        if(!TextUtils.isEmpty(senItem.getSend().getFan_car_url())){
                            UserCarInfo userCarInfo=new UserCarInfo();
                            userCarInfo.setPath((senItem.getSend().getFan_car_url()));
                            userCarInfo.setAvatar(senItem.getSend().getAvatar());
                            userCarInfo.setNickName(senItem.getSend().getNickname());
                            senItem.getSend().setCar(userCarInfo);
                            EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.INVESTORINTO,senItem));//座驾进场特效
                        }else if(senItem.getSend().getCar()!=null&&senItem.getSend().getCar().getId()>0) {
                            EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.INVESTORINTO, senItem));//座驾进场特效
                        }

                    }else{
                        // For other senders the car, the rank effect and the guard effect are
                        // checked independently, so one entry can post up to three effects.
                        if(senItem.getSend().getCar()!=null&&senItem.getSend().getCar().getId()>0) {
                            EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.INVESTORINTO, senItem));//座驾进场特效
                        }
                        // A role_id of 3 or above wins over a noble entry: a user who has both
                        // gets VIP_INTO only.
                        if(senItem.getSend().getRole_id()>=3){
                            EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.VIP_INTO,senItem));//VIP进场特效
                        }else if(senItem.getSend().getNoble()!=null&& senItem.getSend().getNoble().getInto_id()!=0){
                            EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.NOBLE_INTO,senItem));//贵族进场特效
                        }
                        if(senItem.getSend().getGuard()!=null&&senItem.getSend().getGuard().getId()!=0){
                            EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.GUARDIAN_INTO,senItem));//守护贵族进场特效
                        }
                    }
                }
                break;
            // Type 11 mirrors type 10 for leaving users: it posts the online update, then the
            // exit-list update.
            case 11:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.LIVE_ONLINE,senItem));
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.EXIT_USER,senItem));
                break;
            case 12:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.LIVE_OFF,senItem));
                break;
            case 13:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.LIVE_ONLINE, senItem));
                break;
            case 14:
                EventBus.getDefault().post(new ActiveValueReceiveEvent(senItem));
                break;
            case 15:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.CHAT_LIST,senItem));
                EventBus.getDefault().post(new PraiseReceiveEvent(senItem));
                break;
            case 19:
                EventBus.getDefault().post(new DanmuReceiveEvent(senItem));
                break;
            case 20:
                EventBus.getDefault().post(new NobleBroadcastReceiveEvent(senItem));
                break;
            case 22:
                EventBus.getDefault().post(new LuckEffectReceiveEvent(senItem));
                break;
            case 4:
            case 23:
            case 28:
            case 31:
            case 39:
                EventBus.getDefault().post(new BroadcastReceiveEvent(senItem));
                break;

            // The event is built with chatRoomData's type, not the senItem type the switch matched
            // on.
            case 27:
                EventBus.getDefault().post(new LiveAttentionActionEvent(chatRoomData.getType(),senItem));
                break;
            case 29:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_PK_GRADE,senItem));
                break;
            // Type 30 differs from type 2 in four ways. Mode 1 is listed in chat, there is no
            // mic-lucky path, and mode 2 from any sender still gets PoorEffectReceiveEvent.
            // LuckEffectReceiveEvent then follows whatever the mode.
            case 30:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_CREDIT,senItem));
                if((chatRoomData.getMsg()==null||!chatRoomData.getMsg().isIs_hidden())&&chatRoomData.getGift().getMode()!=2){//隐身
                    EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.CHAT_LIST,senItem));
                }
                switch (chatRoomData.getGift().getMode()){
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM,senItem));
                        break;
                    default:
                        EventBus.getDefault().post(new PoorEffectReceiveEvent(senItem));
                        break;
                }
                EventBus.getDefault().post(new LuckEffectReceiveEvent(senItem));
                break;
            case 32:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_USER,senItem));
                break;
            case 33:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.LIVE_ON,senItem));
                break;
            // The first two checks pass when the receiver is this room's anchor
            // (liveModule.getLive()) but the message's own live uid is different. Example: room
            // anchor 7, message live 9, receiver 7, mode 11 posts FRAMEANIM, UPDATE_CREDIT and
            // CHAT_LIST. With message live 7, only CHAT_LIST is posted before the runway check.
            // Both getLive() calls must return non-null here.
            case 34:
                if((chatRoomData.getGift().getMode()==11||chatRoomData.getGift().getMode()==12)&&chatRoomData.getReceive()!=null&&chatRoomData.getReceive().getUid()==liveModule.getLive().getUid()&&chatRoomData.getReceive().getUid()!=chatRoomData.getLive().getUid()) {
                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM,senItem));
                }
                if (chatRoomData.getReceive() != null && chatRoomData.getReceive().getUid() == liveModule.getLive().getUid()&&chatRoomData.getReceive().getUid()!=chatRoomData.getLive().getUid()) {
                    EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_CREDIT,senItem));
                }
                Log.e("ytrfdes","=======");
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.CHAT_LIST,senItem));
                // The runway check is wider than the ones above: it also passes when the message's
                // live uid is this room's anchor, whoever the receiver is.
                if ((chatRoomData.getReceive()!=null&&chatRoomData.getReceive().getUid() == liveModule.getLive().getUid())||chatRoomData.getLive().getUid() == liveModule.getLive().getUid()) {
                    if (chatRoomData.getGift().isIs_runway()) {//是否走跑道礼物
                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.MULTI_PK_GIFT, senItem));
                    }
                }
                break;
            // Types 36 and 37 are handled identically.
            case 37:
            case 36:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_CREDIT,senItem));
                EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.GUARDIAN_TOP_UP,senItem));
                break;
            case 38:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_GUARDIAN,senItem));
                break;
            // Type 45 posts no chat line. Frame-animation modes skip BatchGiftEvent, and so does a
            // mode-2 batch sent by the local IM user; every other case posts one BatchGiftEvent.
            case 45:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_CREDIT,senItem));
                switch (chatRoomData.getGift().getMode()){
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM,senItem));
                        break;
                        default:
                            if(chatRoomData.getGift().getMode()==2) {
                                if (!String.valueOf(chatRoomData.getSend().getUid()).equals(IMHelp.getInstance().getUserId())) {
                                    EventBus.getDefault().post(new BatchGiftEvent(senItem, true, true));
                                }
                            }else {
                                EventBus.getDefault().post(new BatchGiftEvent(senItem, true, true));
                            }
                            break;
                }

                break;
            // The payload is parsed as JSON, and malformed text makes Gson throw out of sendEvent
            // before the event is posted.
            case 46:
                GiftDiscountInfo giftDiscountInfo = new Gson().fromJson(senItem.getPayLoad(), GiftDiscountInfo.class);
                EventBus.getDefault().post(new GiftDiscountStartEvent(giftDiscountInfo));
                break;

            // Type 40 posts credit first. isMe is true only if the local uid appears in uid_list,
            // and the scan stops at the first match. A null list takes the same path as a list
            // without the local user.
            case 40:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_CREDIT,senItem));
                if(senItem.getUid_list()!=null){
                    boolean isMe=false;
                    for(Integer id1:senItem.getUid_list()){
                        if(liveModule.getSelf().getUid()==id1){
                            isMe=true;
                            break;
                        }
                    }
                    // Listed recipients get the chat line (unless hidden or mode 2) and the full
                    // effect set. Others get a frame animation only for modes 11 and 12, and
                    // otherwise the PoorEffectReceiveEvent variant built with false. Example: with
                    // list [3, 8], self uid 8 and mode 14, the method posts UPDATE_CREDIT,
                    // CHAT_LIST, FRAMEANIM. With self uid 5 and the same message, it posts
                    // UPDATE_CREDIT and PoorEffectReceiveEvent(senItem, false).
                    if(isMe){//自己收到送礼
                        if((chatRoomData.getMsg()==null||!chatRoomData.getMsg().isIs_hidden())&&chatRoomData.getGift().getMode()!=2) {//隐身
                            EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.CHAT_LIST,senItem));
                        }
                        switch (chatRoomData.getGift().getMode()){
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                                EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM,senItem));
                                break;
                            default:
                                // Mode 13 also posts UpdateGoldEvent(true) when the local user is
                                // the receiver, before the common PoorEffectReceiveEvent.
                                if(chatRoomData.getGift().getMode()==13){
                                   if(senItem.getReceive()!=null&&senItem.getReceive().getUid()==liveModule.getSelf().getUid()){
                                       EventBus.getDefault().post(new UpdateGoldEvent(true));
                                   }
                                }
                                EventBus.getDefault().post(new PoorEffectReceiveEvent(senItem));
                                break;
                        }

                    }else{
                        if(chatRoomData.getGift().getMode()==11||chatRoomData.getGift().getMode()==12) {
                            EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM,senItem));
                        }else{
                            EventBus.getDefault().post(new PoorEffectReceiveEvent(senItem,false));
                        }
                    }
                }else{
                    if(chatRoomData.getGift().getMode()==11||chatRoomData.getGift().getMode()==12) {
                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM,senItem));
                    }else{
                        EventBus.getDefault().post(new PoorEffectReceiveEvent(senItem,false));
                    }
                }

                break;
            case 41:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_MISSION,senItem));
                break;
            case 42:
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.MISSION_END,senItem));
                break;
            // Types 46 and 60 to 72 carry their data as a JSON payload, parsed with a new Gson
            // instance each time. Type 60's event carries the parsed RichPointModule rather than
            // senItem.
            case 60:
                String payLoad = senItem.getPayLoad();
                RichPointModule richPointModule = new Gson().fromJson(payLoad, RichPointModule.class);
                EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.UPDATE_RICHPOINT_FROM_GAME ,richPointModule));
                break;
            case 61:
                // The single parsed reward is wrapped in a one-element list because
                // GameBroadcastReceiveEvent takes a list.
                LiveGameRewardModule.ListBean listBean = new Gson().fromJson(senItem.getPayLoad(), LiveGameRewardModule.ListBean.class);
                List<LiveGameRewardModule.ListBean> listBeans = new ArrayList<>();
                listBeans.add(listBean);
                EventBus.getDefault().post(new GameBroadcastReceiveEvent(listBeans));
                break;
            // Types 62 and 63 both post LuckyBagAddEvent, told apart by the first argument 1 or 2.
            // Type 62 adds the rain effect, and 63 adds a broadcast of the item. Types 64 and 65
            // use the same 1/2 split for LuckyBagEndEvent.
            case 62:
                EventBus.getDefault().post(new LuckyBagAddEvent(1, new Gson().fromJson(senItem.getPayLoad(), LuckyBagInfo.class)));
                EventBus.getDefault().post(new LuckyBagRainEffectReceiveEvent());
                break;
            case 63:
                EventBus.getDefault().post(new LuckyBagAddEvent(2, new Gson().fromJson(senItem.getPayLoad(), LuckyBagInfo.class)));
                EventBus.getDefault().post(new BroadcastReceiveEvent(senItem));
                break;
            case 64:
                EventBus.getDefault().post(new LuckyBagEndEvent(1, new Gson().fromJson(senItem.getPayLoad(), LuckyBagInfo.class)));
                break;
            case 65:
                EventBus.getDefault().post(new LuckyBagEndEvent(2, new Gson().fromJson(senItem.getPayLoad(), LuckyBagInfo.class)));
                break;

            case 66://多人pk积分排名
                 String payLoad66 = senItem.getPayLoad();
                 // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                 // Gson builds LiveMultiCreditRankMsgInfo objects rather than generic maps.
                 List<LiveModule.LiveMultiCreditRankMsgInfo> multiCreditRankMsgInfos= (new Gson()).fromJson(payLoad66,new TypeToken<List<LiveModule.LiveMultiCreditRankMsgInfo>>(){}.getType());
                 EventBus.getDefault().post(new MultiCreditRankMsgInfoEvent(multiCreditRankMsgInfos));
                break;
            case 67://多人pk积分排名
                //全员同步
                String payLoad67 = senItem.getPayLoad();
                // Parsed exactly like type 66; only the posted event class differs.
                List<LiveModule.LiveMultiCreditRankMsgInfo> multiCreditRankMsgInfos67= (new Gson()).fromJson(payLoad67,new TypeToken<List<LiveModule.LiveMultiCreditRankMsgInfo>>(){}.getType());
                EventBus.getDefault().post(new MultiCreditRankMsgInfoAllSynEvent(multiCreditRankMsgInfos67));
                break;
            case 70:
            case 71:
            case 72:
                // Types 70 to 72 share one handler. The local receive time in milliseconds is
                // stamped on the parsed info, which is attached to senItem. Subscribers get both
                // through one IMLuckyNumEvent and tell the three types apart by senItem's type.
                LuckyNumInfo luckyNumInfo = new Gson().fromJson(senItem.getPayLoad(), LuckyNumInfo.class);
                luckyNumInfo.setReceiveTime(System.currentTimeMillis());
                senItem.setPayloadData(luckyNumInfo);
                EventBus.getDefault().post(new IMLuckyNumEvent(senItem));
                break;
            // PK action events are built with chatRoomData's type. Type 104 lies inside this
            // numeric range but goes to GuideReceiveEvent instead.
            case 100:
            case 101:
            case 102:
            case 103:
            case 105:
            case 106:
                EventBus.getDefault().post(new LivePKActionReceiveEvent(chatRoomData.getType(),senItem));
                break;
            case 104:
                EventBus.getDefault().post(new GuideReceiveEvent(senItem));//引导
                break;

            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
                // Mic actions 200 to 206 follow the same pattern and also pass chatRoomData's
                // type.
                EventBus.getDefault().post(new LiveMicActionReceiveEvent(chatRoomData.getType(),senItem));
                break;
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
                // Video-chat and multi-PK events take senItem's own type, unlike the PK and mic
                // cases, which take chatRoomData's.
                EventBus.getDefault().post(new VideoChatRoomEvent(senItem,senItem.getType()));
                break;

            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            case 405:
                EventBus.getDefault().post(new MultiPKRoomEvent(senItem,senItem.getType()));
                break;
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
                // PartyOnlineRoomEvent receives no type argument, so its subscribers must read the
                // type from senItem.
                EventBus.getDefault().post(new PartyOnlineRoomEvent(senItem));
                break;
            case 507:
                // Types 507, 508 and 509 post AnchorStickersEvent with 1, 2 and 3 respectively.
                EventBus.getDefault().post(new AnchorStickersEvent(1,senItem));
                break;
            case 508:
                EventBus.getDefault().post(new AnchorStickersEvent(2,senItem));
                break;
            case 509:
                EventBus.getDefault().post(new AnchorStickersEvent(3,senItem));
                break;
        }
    }

    /**
     * Room dispatcher with the same callback-then-switch flow as the live overload, but posting
     * mostly RoomUiActionEvent codes that differ from the message type (type 5 posts code 1, type
     * 9 posts code 4). The RoomModule is only handed to the callback. Unlike the live overload, no
     * branch compares against the local user, so one's own messages get every effect. Types 22, 31
     * and 32 mean something different here than in the live numbering.
     */
    public static void sendEvent(Functions.IF2<ChatRoomData, RoomModule, ChatRoomData> sedndEvent, RoomModule liveModule, ChatRoomData chatRoomData) {
        ChatRoomData senItem = sedndEvent.call(liveModule,chatRoomData);
        switch (senItem.getType()){
            case 1:
            case 14:
            case 15:
            case 1000:
                EventBus.getDefault().post(new RoomUiActionEvent(5,senItem));
                break;
            // Type 2 posts code 9 first, and code 5 only for visible senders. There is no mode-2
            // chat exclusion or mic-lucky path here, and only modes 11 and 12 take the frame
            // animation, so 14 and 15 get PoorEffectReceiveEvent.
            case 2:
                EventBus.getDefault().post(new RoomUiActionEvent(9,senItem));
                if (chatRoomData.getMsg() == null || !chatRoomData.getMsg().isIs_hidden()) {
                    EventBus.getDefault().post(new RoomUiActionEvent(5,senItem));
                }
                switch (chatRoomData.getGift().getMode()){
                    case 11:
                    case 12:
                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM,senItem));
                        break;
                    default:
                        EventBus.getDefault().post(new PoorEffectReceiveEvent(senItem));
                        break;
                }
                break;
            // Types 11 and 12 post code 12 and then code 11. Type 13 posts code 12 alone, and type
            // 10 also starts with code 12.
            case 11:
            case 12:
                EventBus.getDefault().post(new RoomUiActionEvent(12,senItem));
                EventBus.getDefault().post(new RoomUiActionEvent(11,senItem));
                break;
            case 13:
                EventBus.getDefault().post(new RoomUiActionEvent(12,senItem));
                break;
            // Type 10 posts codes 12, 10 and 5 with no hidden check, then tests each entry effect
            // independently. Unlike the live room, the car is never replaced, and ROOMMEMBERINTO
            // depends on senItem's msg flag. Example: a member with car id 3 and noble into_id 2
            // gets INVESTORINTO, ROOMMEMBERINTO and NOBLE_INTO.
            case 10:
                EventBus.getDefault().post(new RoomUiActionEvent(12,senItem));
                EventBus.getDefault().post(new RoomUiActionEvent(10,senItem));
                EventBus.getDefault().post(new RoomUiActionEvent(5,senItem));
                if (senItem.getSend() != null && senItem.getSend().getCar() != null && senItem.getSend().getCar().getId() > 0) {
                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.INVESTORINTO, senItem));//座驾进场特效
                }
                if(senItem.getSend()!=null&& senItem.getSend().isIs_beautiful_vfx()){
                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.LIANG,senItem));//靓号特效
                }
                if(senItem.getMsg()!=null&&senItem.getMsg().isIs_member()){
                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.ROOMMEMBERINTO,senItem));
                }
                if(senItem.getSend()!=null&& senItem.getSend().getNoble()!=null&& senItem.getSend().getNoble().getInto_id()!=0){
                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.NOBLE_INTO,senItem));//贵族进场特效
                }
                break;
            case 5:
                EventBus.getDefault().post(new RoomUiActionEvent(1,senItem));
                break;
            case 22:
                // Type 22 posts RoomMainActionEvent(7) without the item.
                EventBus.getDefault().post(new RoomMainActionEvent(7));
                break;
            case 21:
                EventBus.getDefault().post(new RoomUiActionEvent(8,senItem));
                break;
            // Type 27 repeats type 2's handling and then posts LuckEffectReceiveEvent for every
            // mode.
            case 27:
                EventBus.getDefault().post(new RoomUiActionEvent(9,senItem));
                if (chatRoomData.getMsg() == null || !chatRoomData.getMsg().isIs_hidden()) {
                    EventBus.getDefault().post(new RoomUiActionEvent(5,senItem));
                }
                switch (chatRoomData.getGift().getMode()) {
                    case 11:
                    case 12:
                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FRAMEANIM, senItem));
                        break;
                    default:
                        EventBus.getDefault().post(new PoorEffectReceiveEvent(senItem));
                        break;
                }

                EventBus.getDefault().post(new LuckEffectReceiveEvent(senItem));

                break;
            case 100:
            case 101:
            case 102:
                EventBus.getDefault().post(new RoomUiActionEvent(17,senItem));
                break;
            case 29:
                EventBus.getDefault().post(new RoomUiActionEvent(20,senItem));
                break;
            case 31:
                EventBus.getDefault().post(new DanmuReceiveEvent(senItem));
                break;
            case 32:
                EventBus.getDefault().post(new NobleBroadcastReceiveEvent(senItem));
                break;
            // The broadcast types here are 3, 4, 18, 28 and 30; only 4 and 28 are also broadcasts
            // in the live overload.
            case 3:
            case 4:
            case 18:
            case 28:
            case 30:
                EventBus.getDefault().post(new BroadcastReceiveEvent(senItem));
                break;
            case 9:
                EventBus.getDefault().post(new RoomUiActionEvent(4,senItem));
                break;
            case 8:
                EventBus.getDefault().post(new RoomUiActionEvent(3,senItem));
                break;
            // Types 6 and 7 share code 2.
            case 6:
            case 7:
                EventBus.getDefault().post(new RoomUiActionEvent(2,senItem));
                break;

            case 17:
                EventBus.getDefault().post(new LuckEffectReceiveEvent(senItem));
                break;

        }
        
    }
}
