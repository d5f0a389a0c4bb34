/*
 * Drives one hint cell shown among a game chat's messages, switching it between a start prompt,
 * two waiting prompts and hidden, based on the game engine's state. execute() is polled, and only
 * a change from the last seen state cancels both timers and re-evaluates. A changed state either
 * delays the start prompt by 5 s or times the waiting prompts from the dates of the friend's last
 * answer and the current question. Timers run on the main looper, and every visible change goes
 * through setGameSuggestionType.
 */
package com.daltador.alive.servers.chat.game;

import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRecyclerChatGame;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.ModelMessageGameSystem;
import com.daltador.alive.models.ModelMessageSystemInfo;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.helpers.ChatTime;

import java.util.ArrayList;
import java.util.List;

public class GameSystemChatCellsHolder {
    private IChatRoomModel _chat;
    private AdapterRecyclerChatGame _adapter;
    private ModelMessageGameSystem _modelMessageGameStepSuggestion;
    private IEngineGame _executorGame;
    /**
     * Currently shown hint; setGameSuggestionType compares against it, so setting the same type
     * again causes no redraw.
     */
    private ESuggestionType _cellType = ESuggestionType.NONE;
    private int _lastGameState = 0;
    private Handler _handlerWaitStart = new Handler( Looper.getMainLooper());
    private Handler _handlerWaitAnswer = new Handler( Looper.getMainLooper());

    /**
     * Removing its own callbacks first drops any other copy still queued, so one delayed check
     * does not run twice.
     */
    private Runnable _runnableWaitStart = new Runnable() {
        @Override
        public void run() {
            _handlerWaitStart.removeCallbacks(_runnableWaitStart);
            executeStart();
        }
    };

    private Runnable _runnableWaitAnswer = new Runnable() {
        @Override
        public void run() {
            _handlerWaitAnswer.removeCallbacks(_runnableWaitAnswer);
            calculateWaitAnswerByStepAnswer();
        }
    };

    public GameSystemChatCellsHolder(IChatRoomModel room){
        _chat = room;
    }

    public void setExecutorGame(IEngineGame game){
        _executorGame = game;
    }

    private enum ESuggestionType{
        NONE,
        START,
        WAIT_ANSWER,
        PAL_WAIT_ANSWER
    }

    /**
     * Created once, lazily, and marked deleted so it stays hidden until a hint type other than
     * NONE is set.
     */
    private ModelMessageGameSystem getModelMessageGameStepSuggestion(){
        if(_modelMessageGameStepSuggestion == null){
            _modelMessageGameStepSuggestion = new ModelMessageGameSystem(_chat, -30);
            _modelMessageGameStepSuggestion.setDeleted(true);
        }
        return  _modelMessageGameStepSuggestion;
    }

    private List<ModelMessageSystemInfo> getSystemModels(){
        List<ModelMessageSystemInfo> models = new ArrayList<>();
        models.add(getModelMessageGameStepSuggestion());
        return models;
    }

    /**
     * Registers the single hint model as the adapter's system models; before this call, hint
     * changes update the model without any refresh.
     */
    public void setAdapter(AdapterRecyclerChatGame adapter){
        _adapter = adapter;
        adapter.setSystemModels(getSystemModels());
    }

    /**
     * Only hides the hint; pending timers and the last seen state are left as they are, so a later
     * execute() with an unchanged state does nothing.
     */
    public void reset(){
        setGameSuggestionType(ESuggestionType.NONE);
    }


    public void execute(){
        int gameState = _executorGame.getState();
        if(_lastGameState != gameState){
            _handlerWaitStart.removeCallbacks(_runnableWaitStart);
            _handlerWaitAnswer.removeCallbacks(_runnableWaitAnswer);
            _lastGameState = gameState;
            // State exactly 1 with games available waits 5000 ms before the start hint;
            // executeStart checks both conditions again when the delay fires.
            if(gameState == 1){
                if(_executorGame.isExistGames()) {
                    _handlerWaitStart.postDelayed(_runnableWaitStart, 5000);
                }
                else{
                    setGameSuggestionType(ESuggestionType.NONE);
                }
            }else if((gameState & 2) == 2){
                calculateWaitAnswerByStepAnswer();
            }else{
                setGameSuggestionType(ESuggestionType.NONE);
            }
        }
    }

    private void executeStart(){
        if(_lastGameState == 1
                && _executorGame.isExistGames()){
            setGameSuggestionType(ESuggestionType.START);
        }
    }

    private void calculateWaitAnswerByStepAnswer(){
        _handlerWaitAnswer.removeCallbacks(_runnableWaitAnswer);
        // Needs bits 2 and 4; with bit 2 alone the hint is hidden, and without bit 2 nothing
        // changes here.
        if((_lastGameState & 2) == 2) {
            if ((_lastGameState & 4) == 4) {
                // While bit 8 is clear, a friend's last step of answer type opens a 300000 ms
                // window from its date; all other cases fall back to the current question.
                if ((_lastGameState & 8) != 8) {
                    MessageModel message = _executorGame.getFriendLastStep();
                    if (message != null && message.getType2() == Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue()) {
                        int awaitTimeMls = 300000;
                        long timeToFuture = ChatTime.getDiffTimeToCurrent(message.getDate(), awaitTimeMls);
                        // The returned delay is capped at the window. For example, a returned
                        // 120000 shows WAIT_ANSWER and re-checks in 2 minutes, while 0 or less
                        // switches to PAL_WAIT_ANSWER at once.
                        if(timeToFuture > awaitTimeMls){
                            timeToFuture = awaitTimeMls;
                        }
                        if (timeToFuture > 0) {
                            setGameSuggestionType(ESuggestionType.WAIT_ANSWER);
                            _handlerWaitAnswer.postDelayed(_runnableWaitAnswer,timeToFuture);
                        } else {
                            setGameSuggestionType(ESuggestionType.PAL_WAIT_ANSWER);
                        }
                    } else {
                        calculateWaitAnswerByStepQuestion();
                    }
                }
                else {
                    calculateWaitAnswerByStepQuestion();
                }
                // Any remaining type that is not one of the two waiting hints, such as a leftover
                // START, becomes NONE.
                if (_cellType != ESuggestionType.PAL_WAIT_ANSWER && _cellType != ESuggestionType.WAIT_ANSWER) {
                    setGameSuggestionType(ESuggestionType.NONE);
                }
            }
            else{
                setGameSuggestionType(ESuggestionType.NONE);
            }
        }
    }

    /**
     * Uses a 5000 ms window from the current question's date. While time remains, only a re-check
     * is scheduled; once it has passed, WAIT_ANSWER is shown. A null question changes nothing.
     */
    private void calculateWaitAnswerByStepQuestion(){
        MessageModel question = _executorGame.getCurrentQuestion();
        if (question != null) {
            int awaitTimeMls = 5000;
            long timeToFuture = ChatTime.getDiffTimeToCurrent(question.getDate(), awaitTimeMls);
            if(timeToFuture >awaitTimeMls){
                timeToFuture = awaitTimeMls;
            }
            if (timeToFuture > 0) {
                _handlerWaitAnswer.postDelayed(_runnableWaitAnswer,timeToFuture);
            } else {
                setGameSuggestionType(ESuggestionType.WAIT_ANSWER);
            }
        }

    }



    private void setGameSuggestionType(ESuggestionType type){
        if(_cellType != type){
            _cellType = type;
            updateByCellType();
        }
    }

    /**
     * Hint texts come from string resources; NONE only marks the model deleted and leaves its last
     * text in place.
     */
    private void updateByCellType(){
        switch (_cellType){
            case START:{
                getModelMessageGameStepSuggestion().setText(ContextHelper.getString(R.string.game_suggestion_start));
                getModelMessageGameStepSuggestion().setDeleted(false);
            }
            break;
            case WAIT_ANSWER:{
                getModelMessageGameStepSuggestion().setText(ContextHelper.getString(R.string.game_suggestion_wait_answer));
                getModelMessageGameStepSuggestion().setDeleted(false);
            }
            break;
            case PAL_WAIT_ANSWER:{
                getModelMessageGameStepSuggestion().setText(ContextHelper.getString(R.string.game_suggestion_pal_wait_answer));
                getModelMessageGameStepSuggestion().setDeleted(false);
            }
            break;
            case NONE:{
                getModelMessageGameStepSuggestion().setDeleted(true);
            }
            break;
        }
        if(_adapter != null) {
            _adapter.notifyDataSetChanged(true);
        }
    }
}
