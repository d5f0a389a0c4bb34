/*
 * Feeds team chat messages into a sorted list adapter as TeamChatView rows, with one view type per
 * message kind. getItemViewType reads the item's V2TIMMessage and branches on sender and element
 * type. For custom messages it then tests the ChatRoomData payload and its type code, which has
 * more rules here than plain chat. onBind forwards the optional click observer to the view after
 * the base binding.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.simpleinterface.IFactory;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.TeamChatView;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

public class AdapterChatTeam extends SimpleSortedAdapter<TeamChatView, MessageChatModel, IFactory<MessageChatModel, TeamChatView>> {

    private Gson gson=new Gson();

    public AdapterChatTeam() {
        super(MessageChatModel.class);
    }

    @Override
    IFactory<MessageChatModel, TeamChatView> getFactory() {
        // The constructor reference builds one TeamChatView per created row.
        return TeamChatView::new;
    }

    /**
     * Text, image and sound map to 2/4, 8/16 and 32/64 for incoming/outgoing. Some custom rules
     * give both directions the same value: a moment with type 50 returns 8*32768 = 262144 and a
     * team_user with type 52 or 53 returns 128 either way. A team with type 54 differs, returning
     * 524288 incoming and 1048576 outgoing.
     */
    @Override
    public int getItemViewType(int position) {

        // The message must be non-null, because it is dereferenced without a check.
        V2TIMMessage v2TIMMessage = getItem(position).getMessage();

        // This is the fallback for unlisted element types and unmatched custom data: -2 when the
        // user sent the message, -4 otherwise.
        int itemType= v2TIMMessage.isSelf() ? -2 : -4;

        if (!v2TIMMessage.isSelf()) {
            switch (v2TIMMessage.getElemType()) {
                case  V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    itemType=2;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    ChatRoomData data=getItem(position).getChatRoomData();
                    // Without ChatRoomData the incoming fallback -4 stays.
                    if(data!=null){
                        if(data.getGift()!=null&&data.getType()==16){
                            itemType=8*32;
                        }else if(data.getRole()!=null&&data.getType()==17){
                            itemType=8*128;
                        }else if(data.getLive()!=null&&data.getType()==500){
                            itemType=8*512;
                        }else if(data.getMsg()!=null&&data.getMsg().getEmoticon()!=null&&data.getType()==10000){
                            itemType=8*2048;
                        }else if(data.getUser_pair()!=null&&data.getType()==307){
                            itemType=8*8192;
                        }else if(data.getMoment()!=null&&data.getType()==50){
                            itemType=8*32768;
                        }else if(data.getTeam_user()!=null&&(data.getType()==52||data.getType()==53)){
                            itemType=8*16;
                        }else if(data.getTeam()!=null&&data.getType()==54){
                            itemType=8*65536;
                        }else if(data.getMsg()!=null&&data.getType()==51){
                            itemType=2;
                        }else{
                            // Data that matches no rule gets -4, the same as the initial fallback.
                            itemType=-4;
                        }
                    }
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    itemType=8;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    itemType=8*4;
                    break;
                default:
                    break;
            }
        } else {
            switch (v2TIMMessage.getElemType()) {
                case  V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    itemType=4;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    ChatRoomData data=getItem(position).getChatRoomData();
                    // Without ChatRoomData the outgoing fallback -2 stays.
                    if(data!=null){
                        if(data.getGift()!=null&&data.getType()==16){
                            itemType=8*64;
                        }else if(data.getRole()!=null&&data.getType()==17){
                            itemType=8*256;
                        }else if(data.getLive()!=null&&data.getType()==500){
                            itemType=8*1024;
                        }else if(data.getMsg()!=null&&data.getMsg().getEmoticon()!=null&&data.getType()==10000){
                            itemType=8*4096;
                        }else if(data.getUser_pair()!=null&&data.getType()==307){
                            itemType=8*16384;
                        }else if(data.getMoment()!=null&&data.getType()==50){
                            itemType=8*32768;
                        }else if(data.getTeam_user()!=null&&(data.getType()==52||data.getType()==53)){
                            itemType=8*16;
                        }else if(data.getTeam()!=null && data.getType()==54){
                            // Outgoing team rows use 8*131072 = 1048576, while incoming ones use
                            // 524288.
                            itemType=8*131072;
                        }else if(data.getMsg()!=null&&data.getType()==51){
                            // Outgoing type 51 maps to the outgoing text type 4.
                            itemType=4;
                        }else{
                            // Unmatched outgoing custom data gets -2.
                            itemType=-2;
                        }
                    }
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    itemType=8*2;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    itemType=8*8;
                    break;
                default:
                    break;
            }
        }

        return itemType;
    }

    /**
     * The observer is optional; while it is null, rows get only the base binding.
     */
    private IClickObserver<MessageChatModel> observer;

    /**
     * Rows bound before this call only get the observer when they are rebound.
     */
    public void setClickObserver(IClickObserver<MessageChatModel> observer) {
        this.observer = observer;
    }


    @Override
    protected void onBind(TeamChatView view, MessageChatModel model) {
        // The base binding runs first, then the view receives the model with the observer.
        super.onBind(view, model);
        if (observer != null) {
            view.onBind(model, observer);
        }
    }
}
