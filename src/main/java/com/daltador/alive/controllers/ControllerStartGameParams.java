/*
 * Builds the start-game settings panel. It has a seek bar for how many questions to play and three
 * difficulty tiles, of which one is selected at a time, and it reports both choices back to the
 * caller. The layout is inflated lazily in getView, which also finds the controls and applies the
 * defaults, so getView must run before getQuestionsCount is used. Each tile is an inner
 * ControllerGameMode that styles itself. When clicked while unselected, it calls the outer
 * selectGameMode, which selects the matching tile and deselects the other two.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.entities.Common.EPhraseStyle;
import com.daltador.alive.help_classes.ContextHelper;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ControllerStartGameParams implements SeekBar.OnSeekBarChangeListener {
    /**
     * Lowest question count the seek bar keeps; onProgressChanged pushes any smaller value back up
     * to this.
     */
    public static final int MIN_VALUE = 2;

    /**
     * Default question count for easy mode, applied by initControls and capped at the maximum by
     * setQuestionsCount.
     */
    public static final int EASY_MODE_QUESTIONS = 5;
    public static final int MEDIUM_MODE_QUESTIONS = 7;
    public static final int HARD_MODE_QUESTIONS = 11;

    private Context _context;
    private View _view;

    /**
     * Upper bound for the seek bar, set as its max in initControls and used to cap
     * setQuestionsCount.
     */
    private int _maxQuestionCount;

    private SeekBar _seekBarQuestionsCount;
    private TextView _txtSeekProgress;

    /**
     * One tile controller per difficulty, filled in loadControls; it stays empty until getView
     * runs, so getSelectedPhraseStyle falls back to EASY before then.
     */
    private HashMap<EPhraseStyle, ControllerGameMode> _viewsMode;

    public ControllerStartGameParams(Context context, int maxQuestionCount) {
        _context = context;
        _maxQuestionCount = maxQuestionCount;

        _viewsMode = new HashMap<>();
    }

    /**
     * Inflates only on the first call and caches the view, so controls are looked up and defaults
     * applied once; later calls return the same view and keep the user's choices.
     */
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_startgameparams, null);

            loadControls();
            initControls();
        }

        return _view;
    }

    /**
     * Must run after inflation: each tile controller is built from its child view and styles
     * itself as unselected as soon as it is constructed.
     */
    private void loadControls() {
        _txtSeekProgress = _view.findViewById(R.id.txtSeekProgress);
        _seekBarQuestionsCount = _view.findViewById(R.id.seekBarQuestionsCount);

        // mode items
        _viewsMode.put(EPhraseStyle.EASY, new ControllerGameMode(_view.findViewById(R.id.itemEasy), EPhraseStyle.EASY));
        _viewsMode.put(EPhraseStyle.MEDIUM, new ControllerGameMode(_view.findViewById(R.id.itemMedium), EPhraseStyle.MEDIUM));
        _viewsMode.put(EPhraseStyle.HARD, new ControllerGameMode(_view.findViewById(R.id.itemHard), EPhraseStyle.HARD));
    }

    /**
     * The listener is attached before the progress is set, so moving from 0 to the default fires
     * onProgressChanged and the label text gets filled.
     */
    private void initControls() {
        _seekBarQuestionsCount.setMax(_maxQuestionCount);
        _seekBarQuestionsCount.setOnSeekBarChangeListener(this);

        selectGameMode(EPhraseStyle.EASY);

        setQuestionsCount(EASY_MODE_QUESTIONS);
    }

    private void setQuestionsCount(int questionsCount) {
        // Caps the request at the maximum; for example, with a maximum of 4 the easy default of 5
        // becomes 4.
        int questions = questionsCount > _maxQuestionCount ? _maxQuestionCount : questionsCount;

        _seekBarQuestionsCount.setProgress(questions);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // SeekBar
    // -----------------------------------------------------------------------------------------------------------------
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Setting the progress here fires this callback again with MIN_VALUE, and that second call
        // updates the label; for example, dragging to 1 resets the bar to 2 and the label shows 2.
        if (progress < MIN_VALUE) {
            seekBar.setProgress(MIN_VALUE);
            return;
        }

        _txtSeekProgress.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    // -----------------------------------------------------------------------------------------------------------------
    // Game params
    // -----------------------------------------------------------------------------------------------------------------

    public EPhraseStyle getSelectedPhraseStyle() {
        // Because selectGameMode leaves exactly one tile selected, the HashMap's iteration order
        // does not change the answer; EASY comes back when no tile is selected, such as before
        // getView.
        for (Map.Entry<EPhraseStyle, ControllerGameMode> entry : _viewsMode.entrySet()) {
            if (entry.getValue().isSelected()) {
                return entry.getKey();
            }
        }

        return EPhraseStyle.EASY;
    }

    /**
     * Reads the bar directly, so the seek bar must already exist from getView.
     */
    public int getQuestionsCount() {
        return _seekBarQuestionsCount.getProgress();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Mode
    // -----------------------------------------------------------------------------------------------------------------
    private void onClickGameModeItem(EPhraseStyle type) {
        selectGameMode(type);
    }

    private void selectGameMode(EPhraseStyle type) {
        for (Map.Entry<EPhraseStyle, ControllerGameMode> entry : _viewsMode.entrySet()) {
            // Selects the tile matching the type and deselects the rest; setSelected ignores calls
            // that don't change a tile's state, so unchanged tiles are not restyled.
            entry.getValue().setSelected(type == entry.getKey());
        }
    }
    // -----------------------------------------------------------------------------------------------------------------
    // Classes
    // -----------------------------------------------------------------------------------------------------------------
    private class ControllerGameMode implements View.OnClickListener {
        /**
         * Star bitmaps per state, held through soft references so the system may reclaim them;
         * getImage rebuilds them when they have been cleared.
         */
        private SoftReference<Bitmap> _selectedImg, _normalImg;

        private final View _view;
        private final EPhraseStyle _type;

        private TextView _txt;
        private LinearLayout _btn;

        private boolean _isSelected;

        /**
         * init runs inside the constructor, so the tile has its text, stars and unselected style
         * once it is built.
         */
        public ControllerGameMode(View view, EPhraseStyle type) {
            _view = view;
            _type = type;

            init();
        }

        private void init() {
            _view.setOnClickListener(this);

            _txt = _view.findViewById(R.id.txt);
            _btn = _view.findViewById(R.id.btn);

            int countStars = 0;

            // Star count grows with difficulty: 1 for easy, 2 for medium, 3 for hard; the star
            // bitmaps themselves are assigned later in setSelected.
            switch (_type) {
                case EASY:
                    countStars = 1;
                    _txt.setText(ContextHelper.getString(R.string.easy));
                    break;
                case MEDIUM:
                    countStars = 2;
                    _txt.setText(ContextHelper.getString(R.string.medium));
                    break;
                case HARD:
                    countStars = 3;
                    _txt.setText(ContextHelper.getString(R.string.hard));
                    break;
            }

            // add stars
            int size1 = _context.getResources().getDimensionPixelSize(R.dimen.img6);
            // One square layout params object at the img6 dimension is shared by every star view
            // of this tile.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(size1, size1);
            for (int i = 0; i < countStars; i++) {
                ImageView v = new ImageView(_context);
                v.setScaleType(ImageView.ScaleType.FIT_CENTER);
                _btn.addView(v, l);
            }

            // Forcing the flag to true first makes setSelected(false) see a change and actually
            // apply the unselected background, text colour and star images.
            _isSelected = true;
            setSelected(false);
        }

        @Override
        public void onClick(View v) {
            // Clicking the tile that is already selected does nothing, so the outer selection is
            // not rerun.
            if (!_isSelected) {
                onClickGameModeItem(_type);
            }
        }

        private void setSelected(boolean isSelected) {
            // Acts only on a real change, so repeated calls with the same value leave the views
            // alone.
            if (_isSelected != isSelected) {
                _isSelected = isSelected;

                _btn.setBackgroundResource(getBackResource(isSelected));
                _txt.setTextColor(ContextHelper.getColor(_isSelected ? R.color.lrp_black1 : R.color.lrp_gray3));

                for (int i = 0; i < _btn.getChildCount(); i++) {
                    // Every star in the tile gets the same cached bitmap for the current state
                    // from getImage.
                    ImageView v = (ImageView) _btn.getChildAt(i);
                    v.setImageBitmap(getImage(_isSelected));
                }
            }
        }

        private int getBackResource(boolean isSelected) {
            int res = 0;

            // EASY falls to the default branch and gets the green backgrounds.
            switch (_type) {
                case MEDIUM:
                    res = isSelected ? R.drawable.btn_blue : R.drawable.btn_blue_disabled;
                    break;
                case HARD:
                    res = isSelected ? R.drawable.btn_violet : R.drawable.btn_violet_disabled;
                    break;
                default:
                    res = isSelected ? R.drawable.btn_chat_green2 : R.drawable.btn_green_disabled;
                    break;
            }

            return res;
        }

        private Bitmap getImage(boolean isSelected) {
            if (isSelected) {
                // Decodes and tints the star only when nothing is cached yet or the soft reference
                // was cleared; otherwise the cached bitmap is reused.
                if (_selectedImg == null || _selectedImg.get() == null) {
                    _selectedImg = new SoftReference<>(ImageHelper.paintColorImage(
                            ContextHelper.getColor(R.color.lrp_yellow5),
                            255,
                            BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_game_difficulty_star_white)));
                }

                return _selectedImg.get();
            }

            if (_normalImg == null || _normalImg.get() == null) {
                _normalImg = new SoftReference<>(ImageHelper.paintTransparentImage(
                        127,
                        BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_game_difficulty_star_white)));
            }

            return _normalImg.get();
        }

        public boolean isSelected() {
            return _isSelected;
        }
    }
}
