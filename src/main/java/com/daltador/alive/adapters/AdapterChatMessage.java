/*
 * Feeds chat messages into a sorted list adapter and gives each kind of message its own row view
 * type. getItemViewType reads the V2TIMMessage of the item at a position and splits first on
 * whether the current user sent it, then on its element type. For custom messages it also looks at
 * the fields and type code of the attached ChatRoomData. Rows are MessageChatView instances from
 * the factory, and onBind passes the optional click observer to each view after the base binding.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.simpleinterface.IFactory;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.MessageChatView;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

public class AdapterChatMessage extends SimpleSortedAdapter<MessageChatView, MessageChatModel, IFactory<MessageChatModel, MessageChatView>> {

    private Gson gson=new Gson();

    public AdapterChatMessage() {
        super(MessageChatModel.class);
    }

    @Override
    IFactory<MessageChatModel, MessageChatView> getFactory() {
        // The constructor reference builds one MessageChatView per created row.
        return MessageChatView::new;
    }

    /**
     * Every outgoing value except the fallback is twice its incoming counterpart, so no incoming
     * value equals an outgoing one: text is 2/4, image 8/16, sound 32/64, and custom rows run from
     * 256/512 up to 262144/524288. Example: an incoming custom message whose data has a gift and
     * type 16 returns 8*32 = 256, and the same message sent by the user returns 512.
     */
    @Override
    public int getItemViewType(int position) {

        // The message must be non-null, since isSelf and getElemType are called on it directly.
        V2TIMMessage v2TIMMessage = getItem(position).getMessage();

        // This is the fallback for element types the switches do not list and for custom messages
        // that match no rule: -2 for the user's own messages, -4 for others.
        int itemType= v2TIMMessage.isSelf() ? -2 : -4;

        if (!v2TIMMessage.isSelf()) {
            switch (v2TIMMessage.getElemType()) {
                case  V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    itemType=2;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    ChatRoomData data=getItem(position).getChatRoomData();
                    // A custom message with no ChatRoomData keeps the fallback -4 set above.
                    if(data!=null){
                        // Rules are checked top to bottom and the first match wins. Each rule
                        // needs both its payload object and its exact type code, so type 16
                        // without a gift matches nothing and ends at -4.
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
                        }else if(data.getTeam()!=null&&data.getType()==10001){
                            itemType=8*32768;
                        }else{
                            // The data is present but no rule matched, so the row gets the same
                            // value as the initial fallback.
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
                // Element types other than text, custom, image and sound keep -4.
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
                    // These are the same rules as the incoming branch with each value doubled.
                    // Missing or unmatched data leaves -2.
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
                        }else if(data.getTeam()!=null&&data.getType()==10001){
                            itemType=8*65536;
                        }else{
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
     * Only rows bound after this call receive the observer. Rows already on screen keep their
     * earlier binding until they are rebound.
     */
    public void setClickObserver(IClickObserver<MessageChatModel> observer) {
        this.observer = observer;
    }


    @Override
    protected void onBind(MessageChatView view, MessageChatModel model) {
        // The base binding runs first, then the view gets the model again together with the
        // observer.
        super.onBind(view, model);
        if (observer != null) {
            view.onBind(model, observer);
        }
    }
}
