/*
 * Binds one game-message row in the chat list. The constructor looks up the views once. Each bind
 * runs showMessage, which first runs updateSystemInfo to decide whether to add a notice about
 * history. It then fills the bubble text and background, picks the root padding from the game step
 * kind, and shows raw message info only in developer mode. The notice comes from a ViewStub that
 * is inflated on first use and after that is only shown or hidden.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.ModelMessageGame;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.game.IEngineGame;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;

public class ControllerChatCellGameInfo extends ControllerChatCellBase<ModelMessageGame>
{
    private TextView _txt;
    private TextView _txtSystem;
    private View _pnlBubble;
    private LinearLayout _pnlBubbleRoot;
    private View _pnlRoot;
    /**
     * Holds the notice layout until it is first needed; once updateSystemInfo inflates it,
     * _viewSysInfo keeps the result and this stub is not used again.
     */
    private ViewStub _viewStubSysInfo;
    private View _viewSysInfo;


    public ControllerChatCellGameInfo(ViewGroup viewGroup, Common.EChatCellLayout cellLayout, IChatItemCallback callback)
    {
        super(viewGroup, cellLayout, callback);

        loadControls();
        initControls();
    }

    private void loadControls()
    {
        View view = getView();

        _txt = (TextView) view.findViewById(R.id.txt);
        _txtSystem = (TextView) view.findViewById(R.id.txtSystem);
        _pnlBubble = view.findViewById(R.id.pnlBubble);
        _pnlBubbleRoot = (LinearLayout) view.findViewById(R.id.pnlBubbleRoot);
        _viewStubSysInfo = (ViewStub) view.findViewById(R.id.viewStubSysInfo);
        _pnlRoot = view.findViewById(R.id.pnlRoot);
    }

    private void initControls()
    {

    }

    @Override
    public boolean beforeModelChanged(ModelMessageGame oldModel, ModelMessageGame newModel)
    {
        super.beforeModelChanged(oldModel, newModel);

        return true;
    }

    @Override
    protected void showMessage(ModelMessageGame model)
    {
        // A deleted message returns before any view is touched, so the cell keeps whatever the
        // previous bind put in it.
        if (isDeleted())
        {
            return;
        }


        // The notice is settled first, on its own, so its visibility is correct even though the
        // rest of this method rewrites text, background and padding.
        updateSystemInfo();

        _txt.setText(model.getText(), TextView.BufferType.SPANNABLE);
        _pnlBubble.setBackgroundResource(model.getBackGroundResource());

        // MessageType values are bit flags, so the mask test passes only when every bit of
        // GAME_STEP_INFO is set in the type; the step kind is then read from the raw message's
        // second type field.
        if ((model.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO &&
                model.getRawMessage().getType2() == Common.EGameInfoStepType.SCORE_STATUS.getValue())
        {
            int padding10 = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.indent_10);
            int padding50 = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.indent_50);

            // Score status rows get 50-unit side indents with 10-unit top and bottom. All other
            // rows get 10 on every side. Both branches set all four paddings, so a reused cell
            // never keeps the layout of the previous message.
            _pnlRoot.setPadding(padding50, padding10, padding50, padding10);
        }
        else
        {
            int padding10 = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.indent_10);

            _pnlRoot.setPadding(padding10, padding10, padding10, padding10);
        }

        // The raw message info label appears only in developer mode; otherwise it is GONE and
        // takes no space.
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())
        {
            _txtSystem.setText(model.getMessageInfo());
            _txtSystem.setVisibility(View.VISIBLE);
        }
        else
        {
            _txtSystem.setVisibility(View.GONE);
        }
    }

    private void updateSystemInfo()
    {
        IChatMessage rawMassage = getModel().getRawMessage();
        // The chat behind this cell must be a game room model; any other chat makes this cast
        // throw ClassCastException.
        IChatRoomGameModel gameChat = (IChatRoomGameModel) getChat();
        IEngineGame gameExecuter = gameChat.getGameExecutor();

        // A start message newer than the running game's own message gets a notice that history can't be shown
        boolean shouldShowSystemInfo = rawMassage.getType2() == Common.EGameInfoStepType.START_MESSAGE.getValue() &&
                gameExecuter.isGameRunning() && rawMassage.getMessageId() > 0 &&
                gameExecuter.getGameMessageId() > 0 &&
                gameExecuter.getGameMessageId() < rawMassage.getMessageId();

        // Example: with the executor's game message id 10 and a start message id 12, the notice
        // shows; with ids 12 and 10, or with either id at 0, it stays hidden.
        if (shouldShowSystemInfo)
        {
            if (_viewSysInfo == null)
            {
                // ViewStub.inflate works only once, because the stub swaps itself out of the
                // layout. The inflated view is therefore kept, and later binds only change its
                // visibility. The fixed notice text and zero padding are set only here.
                _viewSysInfo = _viewStubSysInfo.inflate();
                _viewSysInfo.setPadding(0,0,0,0);
                TextView txtSys = (TextView) _viewSysInfo.findViewById(R.id.txt);
                txtSys.setText(ContextHelper.getString(R.string.were_cannot_show_history_at_game));
            }
            else
            {
                _viewSysInfo.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // If the notice was never inflated there is nothing to hide, and the stub stays
            // unexpanded.
            if (_viewSysInfo != null)
            {
                _viewSysInfo.setVisibility(View.GONE);
            }

        }
    }


    @Override
    protected void onDialogueStateChanged(ModelMessageGame model)
    {
    }
}
