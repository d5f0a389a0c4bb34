/*
 * Recording-state panel that shows a release hint, an amplitude bar and a waiting indicator while
 * a voice message is recorded. The host inflates it with create and feeds HudInputVoiceArgs to
 * updateView, which routes start and finger-state updates to the hint text and amplitude updates
 * to the ControlRecordProgress bar. showProgressDelay and showAmplitude swap between the waiting
 * indicator and the other two views.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.help_classes.ContextHelper;

public class ControlHudVoiceRecord extends RelativeLayout {
    private TextView _txt;                      // Текст
    private ControlRecordProgress _progress;    // Кастомный контрол прогресса
    private View _rootAmplitude;                // Рут для показа шкалы с амплитудой
    private View _progressDelay;                // Рут общего прогресса для задержки

    public static ControlHudVoiceRecord create(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with no parent; the layout root must be this class for the cast, and
        // onFinishInflate has already found the children.
        return (ControlHudVoiceRecord) inflater.inflate(R.layout.control_chat_hud_voicerecord, null);
    }

    public ControlHudVoiceRecord(Context context) {
        super(context);
    }

    public ControlHudVoiceRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlHudVoiceRecord(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        loadControls();
        initControls();
    }

    private void loadControls() {
        _txt = findViewById(R.id.txt);
        _progress = findViewById(R.id.recordProgress);
        _rootAmplitude = findViewById(R.id.rootAmplitude);
        _progressDelay = findViewById(R.id.progressDelay);
    }

    private void initControls() {

    }

    /**
     * Показать данные, которые содержатся в аргументах
     */
    public void updateView(HudInputVoiceArgs args) {
        // Actions other than these three are ignored; a missing finger state is passed on as 0.
        if (args.Action == HudInputVoiceArgs.ACTION_START_RECORD || args.Action == HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE) {
            // Из всех - важен только статус пальца
            updateByFingerState(args.FingerState == null ? 0 : args.FingerState);
        }
        else if (args.Action == HudInputVoiceArgs.ACTION_UPDATE_BY_AMPLITUDE) {
            // Обновление по амплитуде
            onUpdateByAmplitude(args);
        }
    }

    /**
     * Обновление всех данных по-амплитуде
     */
    private void onUpdateByAmplitude(HudInputVoiceArgs args) {
        // Hands the current and maximum amplitude to the bar, then forces a redraw.
        _progress.setProgress(args.AmplitudeCurrent, args.AmplitudeMaxValue);
        _progress.invalidate();
    }

    /**
     * Сбросить значение амплитуды к начальному
     */
    public void resetAmplitude() {
        // Starts the bar at 25 out of a maximum of 100 and redraws it.
        _progress.setProgress(25, 100);
        _progress.invalidate();
    }

    /**
     * Обновление только по статусу пальца
     */
    private void updateByFingerState(Integer fingerState) {
        if (fingerState == null) return;

        // Finger states other than inside or outside leave the current hint text unchanged.
        switch (fingerState) {
            case HudInputVoiceArgs.FINGER_STATE_INSIDE:
                _txt.setText(ContextHelper.getString(R.string.release_to_finish));
                break;

            case HudInputVoiceArgs.FINGER_STATE_OUTSIDE:
                _txt.setText(ContextHelper.getString(R.string.release_to_cancel));
                break;
        }
    }

    /**
     * Показать кружок ожидания, скрыть текст и амплитуду
     */
    public void showProgressDelay() {
        // INVISIBLE keeps the hidden views' space, so swapping with the waiting indicator does not
        // shift the layout.
        _txt.setVisibility(View.INVISIBLE);
        _rootAmplitude.setVisibility(View.INVISIBLE);

        _progressDelay.setVisibility(View.VISIBLE);
    }

    /**
     * Скрыть кружок ожидания, показать текст и амплитуду
     */
    public void showAmplitude() {
        _txt.setVisibility(View.VISIBLE);
        _rootAmplitude.setVisibility(View.VISIBLE);

        _progressDelay.setVisibility(View.INVISIBLE);
    }

}
