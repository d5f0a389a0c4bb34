/*
 * Voice-message playback panel: a play/pause button with a blinking microphone icon, plus optional
 * text and comment fields that accept emoji, all reporting to one IControlHudVoicePlayListener.
 * The host inflates it with create, calls setShowInputText and then prepareToShow, and drives the
 * icon animation through audioStarted and audioStopped after play or pause clicks. Clicks on the
 * buttons and fields land in the single onClick, which stores cursor positions that smileSelected
 * later uses when the emoji dialog from showSmiles returns a choice. On accept, the visible fields
 * are trimmed, their emoji codes are swapped for masks, and both fields are cleared.
 */
package com.daltador.alive.ui.custom;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SmilesHolder;

import java.lang.ref.SoftReference;

public class ControlHudVoicePlay extends RelativeLayout implements View.OnClickListener, ControlSmiles.IControlSmilesListener {
    /**
     * Length in milliseconds of each half of the blink cycle, fade-out or fade-in, so one full
     * blink takes 800 ms.
     */
    private final static int TIME_ANIMATION_PLAY = 400;
    private ImageView _imgMicProgress;
    private IControlHudVoicePlayListener _listener;
    private RelativeLayout _btnPlay;
    private AnimatorSet _animationProgress;
    /**
     * Flipped in onClick before the listener is told, and cleared by audioStopped and
     * prepareToShow; startAnimate stops looping once it is false.
     */
    private boolean _isStartPlaying;                    // Статус запущен ли сейчас проигрыватель или нет
    private View _pnlInputText;                         // Панель ввода текста
    private EditText _etxtInputText;                    // Ввод текста
    /**
     * Saved selection of the text field; smileSelected inserts or replaces at these indexes, and
     * resets them to 0 if that edit throws.
     */
    private int _cursorStart, _cursorEnd;               // Позиция курсора
    private int _cursorStartComment, _cursorEndComment; // Позиция курсора для комментария
    private View _btnSmiles;                            // Кнопка для вызова окна эмоджи
    private ImageButton _btnCancel;                     // Кнопка в углу - крестик
    private ImageButton _btnOk;                         // Кнопка в углу - галочка
    private View _btnClearText;                         // Кнопка для очистки текста из поля ввода
    private View _btnClearComment;                      // Кнопка для очистки комментария из поля ввода
    private TextView _btnAddText;                       // Кнопка для добавления текста
    private View _btnAddComment;                        // Кнопка для добавления комментария
    private ScrollView _scrollView;                     // Скролл вью внутри всего фрагмента
    private View _pnlInputComment;                      // Панель ввода комментария
    private EditText _etxtInputComment;                 // Поле ввода комментария
    private View _btnSmilesComment;                     // Кнопка для вызова смайлов (тут все отдельное - свои переменные...)
    private boolean _showInputText;                      // Если false - все скрыто по умолчанию (кнопки добавления и поля ввода)
    private IKeyboardHolder _keyboardHolder;            // Интрфейс доступа к управлению клавиатурой (открыть, закрыть и т.д.)
    private DialogContainer _dialog;                    // Диалог для вывода смайлов, чтобы вывести смайлы в нужном месте
    private DialogView _dialogView;
    /**
     * Set just before showSmiles opens the dialog; it decides which field and which saved cursor
     * pair smileSelected and the dialog's cancel button use.
     */
    private EInputSmileField _inputSmileField;          // Поле ввода, куда вставляется смайл
    /**
     * Starts empty and is filled lazily by getControlSmiles; the soft reference lets the emoji
     * grid be reclaimed under memory pressure and rebuilt on the next call.
     */
    private SoftReference<ControlSmiles> _controlSmiles = new SoftReference<>(null);

    public ControlSmiles getControlSmiles() {
        // Builds a new emoji grid with this panel as its listener whenever the previous one has
        // been cleared, so selections reach smileSelected.
        if (_controlSmiles.get() == null) {
            ControlSmiles controlSmiles = new ControlSmiles(ContextHelper.getApplicationContext());
            controlSmiles.setListener(this);
            _controlSmiles = new SoftReference<>(controlSmiles);
        }

        return _controlSmiles.get();
    }

    public ControlHudVoicePlay(Context context) {
        this(context, null);
    }

    public ControlHudVoicePlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlHudVoicePlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Выбран смайл - вставляем его в нужное поле ввода на место курсора
     */
    @Override
    public void smileSelected(String smileCode) {
        // Example: with the text field's saved cursor at 3..3 and a four-character code, the code
        // is inserted at 3, the image span covers 3..7 and the cursor lands at 7; a saved range of
        // 3..5 is replaced by the code instead.
        boolean isComment = _inputSmileField == EInputSmileField.COMMENT;

        // Saved positions can be stale, for example beyond the current text after the field was
        // cleared; any exception from the edit resets that field's saved cursor to 0, so the next
        // insert starts at the beginning.
        try {
            EditText editText = isComment ? _etxtInputComment : _etxtInputText;
            int start = isComment ? _cursorStartComment : _cursorStart;
            int end = isComment ? _cursorEndComment : _cursorEnd;

            SpannableStringBuilder builder = new SpannableStringBuilder(editText.getText());
            if (start == end)
                builder.insert(start, smileCode);
            else
                builder.replace(start, end, smileCode);

            // The code stays in the text as characters; the span only draws an image over them,
            // sized to the text_18 dimension, and is skipped when SmilesHolder has no image for
            // the code.
            ImageSpan smileSpan = SmilesHolder.getSmileSpan(smileCode, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));
            if (smileSpan != null) builder.setSpan(smileSpan, start, start + smileCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The SPANNABLE buffer type keeps the image span attached to the field's content.
            editText.setText(builder, TextView.BufferType.SPANNABLE);

            // Курсор - сразу после вставленного смайла
            int position = start + smileCode.length();
            editText.setSelection(position, position);
            editText.requestFocus();

            if (_keyboardHolder != null) _keyboardHolder.showKeyboard();
        }
        catch (Exception e) {
            // Сбрасываем позицию курсора
            if (isComment) {
                _cursorEndComment = 0;
                _cursorStartComment = 0;
            }
            else {
                _cursorEnd = 0;
                _cursorStart = 0;
            }
        }

        // Runs on success and on failure; the dismiss listener set in showSmiles then clears
        // _dialog and _dialogView.
        if (_dialog != null) _dialog.dismiss();
    }

    /**
     * Статический конструктор
     */
    public static ControlHudVoicePlay create(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with no parent; the layout's root must be this class for the cast, and
        // onFinishInflate has already wired the children by the time it returns.
        return (ControlHudVoicePlay) inflater.inflate(R.layout.control_chat_hud_voiceplay, null);
    }

    /**
     * Установка свойства, через которое доступно управление экранной клавиатурой
     */
    public void setKeyboardHolder(IKeyboardHolder keyboardHolder) {
        _keyboardHolder = keyboardHolder;
    }

    /**
     * Высота панельки, когда она простая
     */
    public int getSimpleHeight() {
        // Picks between two dimensions according to _showInputText, the same flag prepareUI uses
        // to show or hide the add buttons.
        if (_showInputText)
            return ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.input_audio_height_play_with_add_text);
        else
            return ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.input_audio_height_play);
    }

    /**
     * Если активирован ввод текста, то в этом случае - расширенная версия
     */
    public int getHeightWithText() {
        return ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.input_audio_height_play_with_text_field);
    }

    /**
     * Если активирован ввод комментария
     */
    public int getHeightWithComment() {
        return ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.input_audio_height_play_with_comment_field);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children must be found before listeners are attached, so loadControls has to run first.
        loadControls();
        initControls();
    }

    /**
     * Загрузка контролов
     */
    private void loadControls() {
        _imgMicProgress = findViewById(R.id.imgMicProgress);
        _btnPlay = findViewById(R.id.btnPlay);
        _btnOk = findViewById(R.id.btnOk);
        _btnCancel = findViewById(R.id.btnCancel);
        _btnAddText = findViewById(R.id.btnAddText);
        _btnAddComment = findViewById(R.id.btnAddComment);
        _pnlInputComment = findViewById(R.id.pnlInputComment);
        _btnSmilesComment = findViewById(R.id.btnSmilesComment);
        _etxtInputComment = findViewById(R.id.etxtInputComment);
        _etxtInputText = findViewById(R.id.etxtInputText);
        _pnlInputText = findViewById(R.id.pnlInputText);
        _btnSmiles = findViewById(R.id.btnSmiles);
        _scrollView = findViewById(R.id.scrollView);
        _btnClearText = findViewById(R.id.btnClearText);
        _btnClearComment = findViewById(R.id.btnClearComment);
    }

    /**
     * Инициализация контролов
     */
    private void initControls() {
        // Кнопки по-умолчанию
        _btnPlay.setOnClickListener(this);
        _btnClearText.setOnClickListener(this);
        _btnClearComment.setOnClickListener(this);

        // Кнопки панельки добавления
        _btnOk.setOnClickListener(this);
        _btnCancel.setOnClickListener(this);
        _btnAddText.setOnClickListener(this);
        _btnAddComment.setOnClickListener(this);
        _btnSmiles.setOnClickListener(this);
        _btnSmilesComment.setOnClickListener(this);

        // Тач по полю ввода текста
        _etxtInputText.setOnClickListener(this);

        // Тоже самое для поля ввода комментария
        _etxtInputComment.setOnClickListener(this);

        // Отслеживаем состояние фокуса поля ввода текста
        _etxtInputText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Saves the selection as soon as the field gains focus, so an emoji chosen right
                // after focusing goes to the right place; losing focus leaves the saved values as
                // they were.
                if (hasFocus) {
                    _cursorStart = _etxtInputText.getSelectionStart();
                    _cursorEnd = _etxtInputText.getSelectionEnd();

                    if (_keyboardHolder != null) _keyboardHolder.showKeyboard();
                }
            }
        });

        // Отслеживаем состояние фокуса поля ввода комментария
        _etxtInputComment.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    _cursorStartComment = _etxtInputComment.getSelectionStart();
                    _cursorEndComment = _etxtInputComment.getSelectionEnd();

                    if (_keyboardHolder != null) _keyboardHolder.showKeyboard();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, so each one needs a distinct id in the layout.
        if (v.getId() == _btnPlay.getId()) {
            // Нажали играть/остановить
            if (_isStartPlaying) {
                // The flag flips before the listener runs, so audioStarted called from within
                // onClickPlay already sees it true and starts the blink.
                _isStartPlaying = !_isStartPlaying;

                if (_listener != null) _listener.onClickPause();
            }
            else {
                _isStartPlaying = !_isStartPlaying;

                if (_listener != null) _listener.onClickPlay();
            }
        }
        else if (v.getId() == _btnOk.getId()) {
            // Ok
            if (_listener != null) {
                // Передаем текст и комментарий (смайлы заменены масками)
                _listener.onClickAccept(getSendText(), getSendComment());
            }

            // Очистим
            _etxtInputText.setText("");
            // The comment field is emptied as well, after the listener has read both, and this
            // happens even when no listener is set.
            _etxtInputComment.setText("");
        }
        else if (v.getId() == _btnCancel.getId()) {
            // Отмена
            if (_listener != null) _listener.onClickCancel();
        }
        else if (v.getId() == _btnAddText.getId()) {
            // Показ поля ввода текста, чтобы написать некий мессадж
            _btnAddText.setVisibility(GONE);
            // Panel width is the display width minus the indent_30 margin, e.g. 1080 px less 90 px
            // gives 990 px; requestLayout applies the new width before the panel is shown.
            _pnlInputText.getLayoutParams().width = My.Device.getDisplayWidthPx() - ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.indent_30);
            _pnlInputText.requestLayout();
            _pnlInputText.setVisibility(VISIBLE);

            // Focusability is set again here because opening the comment panel switches it off for
            // the text field.
            _etxtInputText.setFocusable(true);
            _etxtInputText.setFocusableInTouchMode(true);
            _etxtInputText.requestFocus();

            // Расширяем фрагмент - зовем в основной фрагмент
            if (_listener != null) _listener.onShowInputText();

            // Скролл ВЬЮ надо сделать в самый конец
            _scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 100 ms delay lets the expanded panel lay out first, so the scroll
                    // reaches the new bottom.
                    _scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 100);
        }
        else if (v.getId() == _btnSmiles.getId()) {
            // Вызов смайлов для тэкст поля
            _inputSmileField = EInputSmileField.TEXT;
            // Selection is captured before showSmiles hides the keyboard and the dialog covers the
            // screen.
            _cursorStart = _etxtInputText.getSelectionStart();
            _cursorEnd = _etxtInputText.getSelectionEnd();

            showSmiles();
        }
        else if (v.getId() == _btnSmilesComment.getId()) {
            // Вызов смайлов для комментария
            _cursorStartComment = _etxtInputComment.getSelectionStart();
            _cursorEndComment = _etxtInputComment.getSelectionEnd();

            _inputSmileField = EInputSmileField.COMMENT;

            showSmiles();
        }
        else if (v.getId() == _btnAddComment.getId()) {
            // Показ поля ввода комментария
            _btnAddComment.setVisibility(GONE);
            _pnlInputComment.getLayoutParams().width = My.Device.getDisplayWidthPx() - ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.indent_30);
            _pnlInputComment.requestLayout();
            _pnlInputComment.setVisibility(VISIBLE);
            // The text field is made unfocusable so focus does not move into it while the comment
            // panel appears; the delayed task below moves focus to the comment and makes the text
            // field focusable again.
            _etxtInputText.setFocusable(false);

            // Расширяем фрагмент - зовем в основной фрагмент
            if (_listener != null) _listener.onShowInputComment();

            // Скролл ВЬЮ надо сделать в самый конец
            _scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _scrollView.fullScroll(View.FOCUS_DOWN);

                    // Фокус на комментарий, поле текста снова делаем фокусируемым
                    _etxtInputComment.requestFocus();
                    _etxtInputText.setFocusable(true);
                    _etxtInputText.setFocusableInTouchMode(true);
                }
            }, 100);
        }
        else if (v.getId() == _etxtInputText.getId()) {
            // Нажатие по полю ввода текста (позиция курсора хранится)
            _cursorStart = _etxtInputText.getSelectionStart();
            _cursorEnd = _etxtInputText.getSelectionEnd();
        }
        else if (v.getId() == _etxtInputComment.getId()) {
            // если нажатие (или курсор) в поле ввода комментариев - позиция поля также хранится
            _cursorStartComment = _etxtInputComment.getSelectionStart();
            _cursorEndComment = _etxtInputComment.getSelectionEnd();
        }
        else if (v.getId() == _btnClearText.getId()) {
            // Очистить поле текста
            _etxtInputText.setText("");
        }
        else if (v.getId() == _btnClearComment.getId()) {
            // Очистить поле комментарий
            _etxtInputComment.setText("");
        }

    }

    /**
     * Maps each emoji code found in outgoing text to its mask through SmilesHolder; shared by
     * getSendText and getSendComment.
     */
    private final ITextMapper _textWrapper = new ITextMapper() {
        @Override
        public String get(String input) {
            return SmilesHolder.INSTANCE.getMaskBySmile(input);
        }
    };

    /**
     * Если активировано сообщение - сформируем его
     */
    private String getSendText() {
        // Returns null when the text panel is hidden or the trimmed text is empty; otherwise each
        // match of the emoji pattern is replaced by its mask.
        if (_pnlInputText.getVisibility() == VISIBLE) {
            String val = _etxtInputText.getText().toString().trim();

            if (StringHelper.isEmpty(val)) return null;

            return TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), val, _textWrapper);
        }
        else
            return null;
    }

    /**
     * Возвращаем комментарий (если таковой был)
     */
    private String getSendComment() {
        // Same rules as getSendText, applied to the comment panel and its field.
        if (_pnlInputComment.getVisibility() == VISIBLE) {
            String val = _etxtInputComment.getText().toString().trim();

            if (StringHelper.isEmpty(val)) return null;

            return TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), val, _textWrapper);
        }
        else
            return null;
    }

    /**
     * Вывод смайлов
     */
    private void showSmiles() {
        // Открываем окно с эмоджи
        Activity activity = ContextHelper.getApplication().getCurrentActivity();

        // Nothing opens without a current activity, and a second call while the dialog is up does
        // nothing because both references are still set.
        if (activity != null) {
            if (_dialog == null && _dialogView == null) {
                // Сворачиваем клавиатуру
                if (_keyboardHolder != null) _keyboardHolder.hideKeyboard();

                // Показываем окно с эмоджи
                _dialogView = new DialogView(ContextHelper.getApplicationContext());
                // The cached emoji grid is reused as the content; clearContentView is called on
                // dismiss before the next dialog sets it again.
                _dialogView.setContentView(getControlSmiles());
                _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel returns focus and the keyboard to whichever field asked for
                        // emoji.
                        if (_inputSmileField == EInputSmileField.TEXT)
                            _etxtInputText.requestFocus();
                        else
                            _etxtInputComment.requestFocus();

                        if (_keyboardHolder != null) _keyboardHolder.showKeyboard();
                    }
                });

                _dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);

                // При закрытии надо вернуть назад панели как было
                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing both references lets showSmiles open a dialog again, since its
                        // guard requires both to be null.
                        _dialog = null;

                        if (_dialogView != null) {
                            _dialogView.clearContentView();
                            _dialogView = null;
                        }
                    }
                });
            }
        }
    }

    /**
     * Аудио дорожка начала проигрываться
     */
    public void audioStarted() {
        // Any running blink is cancelled and the alpha reset before a new cycle starts with a
        // fade-out; nothing blinks unless _isStartPlaying is already true.
        stopAnimationProgress();
        startAnimate(true);
    }

    /**
     * Аудио дорожка закончила проигрываться
     */
    public void audioStopped() {
        _isStartPlaying = false;
        stopAnimationProgress();
    }

    /**
     * Анимация замигания значка микрофона (или другого)
     */
    private void startAnimate(final boolean fromVisible) {
        // Each finished half calls this method again with the opposite direction, giving a
        // repeating fade-out, fade-in loop that stops once _isStartPlaying is false.
        if (_isStartPlaying) {
            if (fromVisible) {
                _animationProgress = AnimationHelper.getAnimateProgressFadeOut(_imgMicProgress, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimate(!fromVisible);

                        // When playback has ended, the call above did nothing, so the icon is put
                        // back to full opacity through the view's message queue.
                        if (!_isStartPlaying) {
                            _imgMicProgress.post(new Runnable() {
                                @Override
                                public void run() {
                                    _imgMicProgress.setAlpha(1f);
                                }
                            });
                        }
                    }
                });
            }
            else {
                _animationProgress = AnimationHelper.getAnimateProgressFadeIn(_imgMicProgress, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimate(!fromVisible);

                        if (!_isStartPlaying) {
                            _imgMicProgress.post(new Runnable() {
                                @Override
                                public void run() {
                                    _imgMicProgress.setAlpha(1f);
                                }
                            });
                        }
                    }
                });
            }

            _animationProgress.setDuration(TIME_ANIMATION_PLAY);
            _animationProgress.start();
        }
    }

    /**
     * Остановка анимации
     */
    private void stopAnimationProgress() {
        // Does nothing to the animation when none is running, but the icon alpha is reset to 1 in
        // every case.
        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }

        _imgMicProgress.setAlpha(1f);
    }

    /**
     * Установка обработчика сообщений
     */
    public void setListener(IControlHudVoicePlayListener voicePlayListener) {
        _listener = voicePlayListener;
    }

    /**
     * Подготовка к показу
     */
    public void prepareToShow() {
        // Resets playback state, stops the blink and lays out the fields from _showInputText, so
        // setShowInputText has to be called before this.
        _isStartPlaying = false;

        stopAnimationProgress();
        prepareUI();
    }

    /**
     * Настройка отображения интерфейса
     */
    private void prepareUI() {
        // With input enabled, only the two add buttons show and both panels start hidden;
        // otherwise all four views are hidden.
        if (_showInputText) {
            _btnAddText.setVisibility(VISIBLE);
            _pnlInputText.setVisibility(GONE);
            _btnAddComment.setVisibility(VISIBLE);
            _pnlInputComment.setVisibility(GONE);
        }
        else {
            _btnAddText.setVisibility(GONE);
            _pnlInputText.setVisibility(GONE);
            _pnlInputComment.setVisibility(GONE);
            _btnAddComment.setVisibility(GONE);
        }
    }

    /**
     * Показывать окно ввода или нет
     */
    public void setShowInputText(boolean showInputText) {
        _showInputText = showInputText;
    }

    /**
     * Обработчик сообщений
     */
    public interface IControlHudVoicePlayListener {
        void onClickPlay();

        void onClickPause();

        void onClickCancel();

        /**
         * Either argument is null when its panel is hidden or its trimmed content is empty; emoji
         * arrive as masks.
         */
        void onClickAccept(String text, String textComment);

        void onShowInputText();         // Вызвана форма ввода текста

        void onShowInputComment();      // Вызвана форма ввода комментария
    }

    /**
     * Поле ввода, в которое вставляется смайл
     */
    private enum EInputSmileField {
        TEXT, COMMENT
    }

}
