/*
 * Builds a fixed three-entry list for the message plus panel and hands that same list to the view
 * on request. The list is created in the constructor before the presenter is passed to the view,
 * so getPlusList is already filled when the view first holds the presenter. The subscribe and
 * unsubscribe hooks do nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.R;
import com.daltador.alive.entities.live.MessagePlushInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.MessageEmojiContract;

import java.util.ArrayList;
import java.util.List;

public class MessageEmojiPresenter implements MessageEmojiContract.Presenter
{
    private MessageEmojiContract.View mView;

    private List<MessagePlushInfo> mPlusList;

    public MessageEmojiPresenter(MessageEmojiContract.View view)
    {
        this.mView = view;

        // Runs before setPresenter, so the list exists even if the view queries it from inside
        // that call.
        this.initPlusList();

        this.mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    private void initPlusList()
    {
        this.mPlusList = new ArrayList<>();

        // Each entry gets a type, a drawable and a label string that is resolved through the
        // context helper when the presenter is created.
        MessagePlushInfo image = new MessagePlushInfo();
        image.setType(MessagePlushInfo.MessagePlusType.IMAGE);
        image.setResoure(R.drawable.ic_message_plus_image);
        image.setText(ContextHelper.getString(R.string.follow));

        MessagePlushInfo photo = new MessagePlushInfo();
        photo.setType(MessagePlushInfo.MessagePlusType.PHOTO);
        photo.setResoure(R.drawable.ic_message_plus_photo);
        photo.setText(ContextHelper.getString(R.string.follow));

        MessagePlushInfo call = new MessagePlushInfo();
        call.setType(MessagePlushInfo.MessagePlusType.IMAGE);
        call.setResoure(R.drawable.ic_message_plus_call);
        call.setText(ContextHelper.getString(R.string.follow));

        // Insertion order here is the order in which getPlusList returns the entries.
        this.mPlusList.add(image);
        this.mPlusList.add(photo);
        this.mPlusList.add(call);

    }

    @Override
    public List<MessagePlushInfo> getPlusList()
    {
        // Returns the held list rather than a copy, so a change made by one caller is seen by
        // later callers.
        return this.mPlusList;
    }

}
