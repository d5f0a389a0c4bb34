/*
 * Decides whether each in-app hint overlay should appear and, when it should, builds the list of
 * anchored hint bubbles, shows them through a ControllerToolTips or ControllerToolTipsMoments, and
 * records how the user dismissed them. Every public show method first runs a private isNeed check.
 * That check looks at a per-instance boolean guard, the shared _controllerToolTips slot, a bit in
 * the profile's tips flags and, for chat hints, a stored string of room ids in the user settings.
 * When an overlay is closed by Back or an outside tap, its listener appends the room id, bumps a
 * counter, commits the profile bit once the counter reaches its threshold, and frees the slot.
 * Several overlays tint the status bar orange while open and restore it on close. resetChecks must
 * run before any hint can be evaluated a second time on the same instance.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.notification_bar.DecoratorNotificationBar;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.intents.IntentActivityBrowser;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * All instance state is the open-overlay slot, the cached profile and fourteen check guards. Every
 * hint shown from one instance therefore shares them, and while the slot is filled any other hint
 * check fails.
 */
public class ControllerToolTipsChat {

    /**
     * Source of the account. Only getProfile reads it, and it caches the result in _profile.
     */
    private final IHPAccountEnvironment _environment;
    /**
     * The overlay currently on screen, or null. Every isNeed check requires null here, so a second
     * hint is refused while one is open. The exception is the moments guide when it is forced with
     * needTest. Each listener's updateProfile, the tutorial buttons and closeToolTips set it back
     * to null.
     */
    private IControllerToolTips _controllerToolTips;
    /**
     * Cached account, filled lazily by getProfile and used for both reading tips flags and opening
     * editors.
     */
    private IPrivateProfile _profile;

    public IPrivateProfile getProfile() {
        // A null result from the environment is not cached, so the lookup is retried on the next
        // call. Once a profile is stored it is reused for the life of this instance and never
        // fetched again.
        if (_profile == null) {
            _profile = _environment.getAccount();
        }
        return _profile;
    }

    /**
     * One guard per hint. An isNeed method sets its guard on the first call whether or not it
     * returns true, so each hint is evaluated at most once until resetChecks clears the guards. A
     * hint refused because another overlay was already open is therefore not retried.
     * showToolTipsStartGame is the one method that clears its own guard again.
     */
    private boolean _isCheckShowToolTipsMain;
    private boolean _isCheckShowToolTipsText;
    private boolean _isCheckShowToolTipsRecord;
    private boolean _isCheckShowToolTipsRecordTranslate;
    private boolean _isCheckShowToolTipsPhrasebook;
    private boolean _isCheckShowToolTipsPhrasebookLanguage;
    private boolean _isCheckShowToolTipsStartGame;
    private boolean _isCheckShowToolTipsGameInvite;
    private boolean _isCheckShowToolTipsEndGameContext;
    private boolean _isCheckShowToolTipSwithToGame;
    private boolean _isCheckShowToolTipPlayTabMain;
    /**
     * Unlike the other guards, this one is set by isNeedShowToolTipsMomentsGuide and not by the
     * Lite check. The public Lite method can therefore be asked any number of times without using
     * up the check.
     */
    private boolean _isCheckShowToolTipMomentsGuide;
    private boolean _isCheckShowToolTipTrashButton;
    private boolean _isCheckShowToolTipTrashContext;

    /**
     * The environment is only stored here. No profile is read until the first check or listener
     * calls getProfile.
     */
    public ControllerToolTipsChat(final IHPAccountEnvironment env) {
        _environment = env;
    }

    /**
     * Clears all fourteen guards so the next show call of every hint runs its full check again. It
     * does not close an open overlay, and it does not touch the profile, the stored room strings
     * or the counters.
     */
    public void resetChecks() {

        _isCheckShowToolTipsMain = false;
        _isCheckShowToolTipsText = false;
        _isCheckShowToolTipsRecord = false;
        _isCheckShowToolTipsRecordTranslate = false;
        _isCheckShowToolTipsPhrasebook = false;
        _isCheckShowToolTipsPhrasebookLanguage = false;
        _isCheckShowToolTipsEndGameContext = false;
        _isCheckShowToolTipsGameInvite = false;
        _isCheckShowToolTipsStartGame = false;
        _isCheckShowToolTipSwithToGame = false;
        _isCheckShowToolTipPlayTabMain = false;
        _isCheckShowToolTipMomentsGuide = false;
        _isCheckShowToolTipTrashButton = false;
        _isCheckShowToolTipTrashContext = false;
    }

    /**
     * True while an overlay started here has not yet been dismissed through Back, an outside tap,
     * a tutorial button or closeToolTips. Because a chained moments scene overwrites the slot,
     * this also stays true between scenes.
     */
    public boolean isShowedToolTips() {
        return _controllerToolTips != null;
    }

    /**
     * Unlike the other checks, this one may write to the profile. When the 0b100 bit of the seen
     * features is already set, the SWITCH_TO_GAME tip bit is set and committed and false is
     * returned, so the hint is retired without being shown. Example: seen features 0b110 gives
     * 0b110 & 4 == 4, so the flag is committed and the result is false; 0b010 gives 0 and the
     * result is true.
     */
    private boolean isNeedShowToolTipsSwitchToGame(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipSwithToGame) {
            _isCheckShowToolTipSwithToGame = true;
            // The profile is read through an editor here rather than directly, because the same
            // object may be changed and committed a few lines below.
            EditorProfile profile = HPAccountManager.edit(getProfile());
            // All four conditions must hold: an editor was obtained, no overlay is open, the
            // SWITCH_TO_GAME bit is clear, and this room id does not appear in the stored
            // switch-to-game string.
            if (profile != null &&
                    _controllerToolTips == null &&
                    (profile.getTipsFlags() & ToolTipType.SWITCH_TO_GAME) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipSwitchToGame().contains(chatRoomId)) {
                // The listener of this hint sets the same 0b100 bit in one commit with
                // SWITCH_TO_GAME. When the bit is found set while the tip flag is still clear, the
                // flag is brought in line and saved, and nothing is shown.
                if ((profile.getSeenFeatures() & 4) == 4) {
                    profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.SWITCH_TO_GAME);
                    HPAccountManager.commit(profile);
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Room-based pattern used by most chat hints: the guard is taken, then the hint is wanted only
     * when no overlay is open, the profile exists, its CHAT_RECORD bit is clear and this room id
     * is not found by contains in the stored record-chats string. The other room checks below
     * differ only in their bit and string.
     */
    private boolean isNeedShowToolTipsRecord(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsRecord) {
            _isCheckShowToolTipsRecord = true;
            // Read without an editor, so this check never changes the profile.
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_RECORD) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipRecordChats().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same room pattern, keyed on CHAT_INVITE_GAME and the stored game-invite string.
     */
    private boolean isNeedShowToolTipsGameInvite(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsGameInvite) {
            _isCheckShowToolTipsGameInvite = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_INVITE_GAME) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipGameInvite().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same room pattern, keyed on CHAT_START_GAME. showToolTipsStartGame may clear this guard
     * again when its button is hidden, which makes this check repeatable in that case.
     */
    private boolean isNeedShowToolTipsStartGame(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsStartGame) {
            _isCheckShowToolTipsStartGame = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_START_GAME) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipStartGame().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same room pattern, keyed on CHAT_END_GAME_CONTEXT. Its listener sets that bit only after two
     * counted dismissals, so until then the stored room string is what keeps the hint from
     * reappearing in a room already covered.
     */
    private boolean isNeedShowToolTipsEndGameContext(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsEndGameContext) {
            _isCheckShowToolTipsEndGameContext = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_END_GAME_CONTEXT) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipEndGameContext().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Not tied to a room: only the guard, the open overlay and the TRASH_BUTTON bit decide. After
     * the bit is committed, the hint never shows again for this profile.
     */
    private boolean isNeedShowToolTipsTrashBtn() {
        boolean result = false;
        if (!_isCheckShowToolTipTrashButton) {
            _isCheckShowToolTipTrashButton = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.TRASH_BUTTON) == 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Room-independent like the trash checks, keyed on the PLAY_TAB bit.
     */
    private boolean isNeedShowToolTipsPlayTabMain() {
        boolean result = false;
        if (!_isCheckShowToolTipPlayTabMain) {
            _isCheckShowToolTipPlayTabMain = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.PLAY_TAB) == 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Public form of the moments check with no side effect: it reads the guard but does not set
     * it, and needs both MOMENTS_ALL_GUIDE and MOMENTS_SMILE_HINT clear. Example: flags with only
     * MOMENTS_SMILE_HINT set make the second test nonzero, so false is returned even though the
     * guide itself was never completed.
     */
    public boolean isNeedShowToolTipsMomentsGuideLite() {
        boolean result = false;
        if (!_isCheckShowToolTipMomentsGuide) {
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.MOMENTS_ALL_GUIDE) == 0 &&
                    (profile.getTipsFlags() & ToolTipType.MOMENTS_SMILE_HINT) == 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Evaluates first and then consumes the guard. The first call can return true and every later
     * call returns false until resetChecks. Setting the guard before calling the Lite check would
     * make that check always fail.
     */
    private boolean isNeedShowToolTipsMomentsGuide() {
        boolean result = isNeedShowToolTipsMomentsGuideLite();
        _isCheckShowToolTipMomentsGuide = true;
        return result;
    }

    /**
     * Keyed on TRASH_CONTEXT. Like the trash button check, it ignores rooms.
     */
    private boolean isNeedShowToolTipsTrashContext() {
        boolean result = false;
        if (!_isCheckShowToolTipTrashContext) {
            _isCheckShowToolTipTrashContext = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.TRASH_CONTEXT) == 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same room pattern, keyed on CHAT_RECORD_TRANSLATE and its own stored room string.
     */
    private boolean isNeedShowToolTipsRecordTranslate(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsRecordTranslate) {
            _isCheckShowToolTipsRecordTranslate = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_RECORD_TRANSLATE) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipRecordTranslateChats().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same room pattern, keyed on CHAT_PHRASEBOOK_LANGUAGE and the stored PB-language string.
     */
    private boolean isNeedShowToolTipsPhrasebookLanguage(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsPhrasebookLanguage) {
            _isCheckShowToolTipsPhrasebookLanguage = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_PHRASEBOOK_LANGUAGE) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipPBLang().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same room pattern, keyed on CHAT_PHRASEBOOK and the stored phrasebook string.
     */
    private boolean isNeedShowToolTipsPhrasebook(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsPhrasebook) {
            _isCheckShowToolTipsPhrasebook = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_PHRASEBOOK) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipPhrasebookChats().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same room pattern, keyed on CHAT_TEXT and the stored text string.
     */
    private boolean isNeedShowToolTipsText(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsText) {
            _isCheckShowToolTipsText = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_TEXT) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipTextChats().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same room pattern, keyed on CHAT_MAIN. Its listener needs three counted dismissals before it
     * sets that bit.
     */
    private boolean isNeedShowToolTipsMain(final String chatRoomId) {
        boolean result = false;
        if (!_isCheckShowToolTipsMain) {
            _isCheckShowToolTipsMain = true;
            IPrivateProfile profile = getProfile();
            if (_controllerToolTips == null &&
                    profile != null &&
                    (profile.getTipsFlags() & ToolTipType.CHAT_MAIN) == 0 &&
                    !AppConfig.getInstance().getSettingsUser().getToolTipMainChats().contains(chatRoomId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns true only when the check passed and the two-bubble overlay was shown. False means
     * the hint was not wanted, or it was already checked since the last resetChecks. The returned
     * value lets the caller know whether the slot is now taken.
     */
    public boolean showToolTipsRecord(final String chatRoomId, HudRootView _viewHudPanel, View mainAnchor,
                                      View btnRecord, View btnTranslate) {
        boolean result = false;
        if (isNeedShowToolTipsRecord(chatRoomId)) {

            // Bubbles are kept in insertion order. The record button bubble comes first and the
            // translate button bubble second.
            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            // The first bubble is shifted left by 30 percent of the record button's width; for
            // example, a 200 px button gives an offset of -60. The width is read now, so a view
            // that has not been measured yet yields an offset of 0.
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnRecord,
                    ContextHelper.getString(R.string.speak_while_holding),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD)
                    .setAnchorOffset(-(int) (btnRecord.getWidth() * 0.3f)));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnTranslate,
                    ContextHelper.getString(R.string.get_translation_guidance),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD));

            // The overlay is hosted in the given HUD root view. The listener is attached before
            // show, so close events from the first frame reach it.
            ControllerToolTips controllerToolTips = new ControllerToolTips(_viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    // Both dismissal paths first record the room, which also frees the slot, and
                    // then restore the default status bar colour.
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                // Appends the room id to the stored string so this room is skipped next time, then
                // increments the record count. The count test is >= 1, so a count going from 0 to
                // 1 already commits the CHAT_RECORD bit and retires the hint for every room. The
                // slot is cleared last so the next hint check can pass.
                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipRecordChats(
                            AppConfig.getInstance().getSettingsUser().getToolTipRecordChats() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipRecordCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipRecordCount() + 1);
                    if (AppConfig.getInstance().getSettingsUser().getToolTipRecordCount() >= 1) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_RECORD);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            // Bubbles must be set before show, which receives the dimmed background colour and the
            // main anchor view.
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(
                    ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            // Stored after show so that isShowedToolTips, onClickBack and closeToolTips see this
            // overlay. The status bar is then tinted orange until a close handler restores it.
            _controllerToolTips = controllerToolTips;
            updateNotificationBar(true);
            result = true;
        }
        return result;
    }

    /**
     * Single-bubble variant for the translate button. Its listener retires CHAT_RECORD_TRANSLATE
     * after one counted dismissal, in the same way as the record hint.
     */
    public boolean showToolTipsRecordTranslate(final String chatRoomId, HudRootView _viewHudPanel, View mainAnchor,
                                               View btnTranslate) {
        boolean result = false;
        if (isNeedShowToolTipsRecordTranslate(chatRoomId)) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnTranslate,
                    ContextHelper.getString(R.string.press_when_finished_typing),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD));

            ControllerToolTips controllerToolTips = new ControllerToolTips(_viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipRecordTranslateChats(
                            AppConfig.getInstance().getSettingsUser().getToolTipRecordTranslateChats() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipRecordTranslateCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipRecordTranslateCount() + 1);
                    // With the threshold at one, the first counted dismissal already commits the
                    // bit.
                    if (AppConfig.getInstance().getSettingsUser().getToolTipRecordTranslateCount() >= 1) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_RECORD_TRANSLATE);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(
                    ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            updateNotificationBar(true);
            result = true;
        }
        return result;
    }

    /**
     * Two bubbles: the flag view, and the category view shifted right by a quarter of its width
     * (160 px gives +40). Dismissal appends the room, counts it and retires CHAT_PHRASEBOOK once
     * the count reaches one.
     */
    public boolean showToolTipsPhrasebook(final String chatRoomId, HudRootView _viewHudPanel, View mainAnchor,
                                          View pbFlag, View pbCats) {
        boolean result = false;
        if (isNeedShowToolTipsPhrasebook(chatRoomId)) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    pbFlag,
                    ContextHelper.getString(R.string.change_phrasebook_language),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    pbCats,
                    ContextHelper.getString(R.string.select_phrasebook_category),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD)
                    .setAnchorOffset((int) (pbCats.getWidth() * 0.25f)));

            ControllerToolTips controllerToolTips = new ControllerToolTips(_viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipPhrasebookChats(
                            AppConfig.getInstance().getSettingsUser().getToolTipPhrasebookChats() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipPhrasebookCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipPhrasebookCount() + 1);
                    if (AppConfig.getInstance().getSettingsUser().getToolTipPhrasebookCount() >= 1) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_PHRASEBOOK);
                        HPAccountManager.commit(profile);
                    }
                    // Freed on every outside tap or Back, whether or not the bit was committed.
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(
                    ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            updateNotificationBar(true);
            result = true;
        }
        return result;
    }

    /**
     * The message count selects the style. With at least one message, the bubbles use the light
     * arrow on a dimmed background and the status bar turns orange. With none, the background
     * stays transparent, the other arrow is used, and a learn-more button bubble is added if the
     * info text is on screen. Either close path then chains to the start-game hint.
     */
    public boolean showToolTipsPhrasebookLanguage(final String chatRoomId, final HudRootView viewHudPanel, View mainAnchor,
                                                  View pbFlag, View pbCats, final View btnStart, final View txtChatInfo,
                                                  final int countMessages) {
        boolean result = false;
        if (isNeedShowToolTipsPhrasebookLanguage(chatRoomId)) {
            int pbToolTipsArrowIcon = countMessages > 0 ? R.drawable.ic_chat_tooltip_arrow_light : R.drawable.ic_chat_tooltip_arrow;
            // Resolved once and passed to show below; for example, countMessages 0 picks Android's
            // transparent colour, so the screen behind is not darkened.
            int bkColor = ContextHelper.getColor(countMessages > 0 ? R.color.lrp_dark_transparency : android.R.color.transparent);

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    pbFlag,
                    ContextHelper.getString(R.string.one_chose_language),
                    pbToolTipsArrowIcon, ControllerToolTips.EPosition.ODD));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    pbCats,
                    ContextHelper.getString(R.string.two_chose_level),
                    pbToolTipsArrowIcon,
                    ControllerToolTips.EPosition.ODD)
                    .setAnchorOffset((int) (pbCats.getWidth() * 0.25f)));

            // isShown is false when the view or any ancestor is not visible, or the view is not
            // attached, so the button bubble is left out rather than pointing at something hidden.
            // It is also skipped whenever messages exist.
            if (countMessages <= 0 && txtChatInfo.isShown()) {
                toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.BUTTON,
                        txtChatInfo,
                        ContextHelper.getString(R.string.learn_more),
                        -1,
                        null));
            }

            // Created on the panel passed in, which the close handlers reuse when they chain the
            // start-game hint.
            ControllerToolTips controllerToolTips = new ControllerToolTips(viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    // updateProfile must run first. It sets the slot to null, and the start-game
                    // check refuses while the slot is set, which would also use up its guard. The
                    // start button serves as both the overlay anchor and the bubble target.
                    updateProfile();
                    updateNotificationBar(false);
                    showToolTipsStartGame(chatRoomId, viewHudPanel, btnStart, btnStart);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                    showToolTipsStartGame(chatRoomId, viewHudPanel, btnStart, btnStart);
                }

                @Override
                public void onClickButton() {
                    // Leaving through the button closes the overlay and starts the tutorial
                    // without calling updateProfile. The room, the count and the
                    // CHAT_PHRASEBOOK_LANGUAGE bit therefore stay unchanged, and the start-game
                    // hint is not chained. If no activity is current, nothing happens and the
                    // overlay stays open.
                    Activity activity = ContextHelper.getApplication().getCurrentActivity();
                    if (activity != null) {
                        _controllerToolTips.close();
                        _controllerToolTips = null;
                        updateNotificationBar(false);

                        // Opens the in-app browser in tutorial mode with links kept inside it. The
                        // page is chosen by the reference name set below.
                        IntentActivityBrowser inr = new IntentActivityBrowser(activity);
                        inr.setShowBackButton(true);
                        inr.setOpenLinksExternal(false);
                        inr.setShowType(IntentActivityBrowser.EShowType.TUTORIAL);
                        inr.setHeaderText(ContextHelper.getString(R.string.tutorials));
                        inr.setShowBackButton(true);
                        inr.setReferenceName("how_to_play_games_1");
                        activity.startActivity(inr.getRealIntent());
                    }
                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipPBLang(
                            AppConfig.getInstance().getSettingsUser().getToolTipPBLang() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipPBCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipPBCount() + 1);
                    // Retires the bit once the count reaches one, as in the other hints with a
                    // single-dismissal threshold.
                    if (AppConfig.getInstance().getSettingsUser().getToolTipPBCount() >= 1) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_PHRASEBOOK_LANGUAGE);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            // Uses the background chosen from the message count instead of the fixed dimmed colour
            // used by most hints.
            controllerToolTips.show(bkColor, mainAnchor);
            _controllerToolTips = controllerToolTips;

            // With no messages, the overlay is transparent and the status bar is left as it is,
            // although the close handlers still call the restore path.
            if (countMessages > 0)
                updateNotificationBar(true);

            result = true;
        }
        return result;
    }

    /**
     * Reached directly, or as the follow-up when the phrasebook language overlay is dismissed.
     */
    public boolean showToolTipsStartGame(final String chatRoomId, HudRootView _viewHudPanel, View mainAnchor,
                                         View btnStart) {
        boolean result = false;
        if (isNeedShowToolTipsStartGame(chatRoomId)) {

            // If the start button is not on screen, the guard is cleared again so a later call can
            // still show the hint. False is returned without touching the profile or the settings.
            if (!btnStart.isShown()) {
                _isCheckShowToolTipsStartGame = false;
                return result;
            }

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnStart,
                    ContextHelper.getString(R.string.three_press_start_to_play),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD));

            ControllerToolTips controllerToolTips = new ControllerToolTips(_viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipStartGame(
                            AppConfig.getInstance().getSettingsUser().getToolTipStartGame() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipStartGameCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipStartGameCount() + 1);
                    // Retired after one counted dismissal.
                    if (AppConfig.getInstance().getSettingsUser().getToolTipStartGameCount() >= 1) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_START_GAME);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            updateNotificationBar(true);
            result = true;
        }
        return result;
    }

    /**
     * Two bubbles: the language flag, and the invite panel shifted right by a quarter of the panel
     * width. Dismissal appends the room and retires CHAT_INVITE_GAME once the count reaches one.
     */
    public boolean showToolTipsGameInvite(final String chatRoomId, HudRootView viewHudPanel, View mainAnchor,
                                          View pbFlag, View pnlInvite) {
        boolean result = false;
        if (isNeedShowToolTipsGameInvite(chatRoomId)) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    pbFlag,
                    ContextHelper.getString(R.string.change_language),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    pnlInvite,
                    ContextHelper.getString(R.string.accept_or_decline_game_invite),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD)
                    .setAnchorOffset((int) (pnlInvite.getWidth() * 0.25f)));

            ControllerToolTips controllerToolTips = new ControllerToolTips(viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipGameInvite(
                            AppConfig.getInstance().getSettingsUser().getToolTipGameInvite() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipGameInviteCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipGameInviteCount() + 1);
                    if (AppConfig.getInstance().getSettingsUser().getToolTipGameInviteCount() >= 1) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_INVITE_GAME);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            updateNotificationBar(true);
            result = true;
        }
        return result;
    }

    /**
     * Points at the button panel from above with the top arrow. The hint shows for the profile
     * only until its first dismissal commits TRASH_BUTTON. The status bar is not tinted when this
     * overlay opens, although its close handlers still call the restore path.
     */
    public boolean showToolTipsTrashBtn(final HudRootView viewHudPanel, View mainAnchor,
                                        View pnlButtons) {
        boolean result = false;
        if (isNeedShowToolTipsTrashBtn()) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    pnlButtons,
                    ContextHelper.getString(R.string.trash_tip),
                    R.drawable.ic_chat_tooltip_arrow_light_top,
                    ControllerToolTips.EPosition.EVEN_TOP));

            ControllerToolTips controllerToolTips = new ControllerToolTips(viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                // No room string or count here: any outside tap or Back sets the bit at once.
                private void updateProfile() {
                    EditorProfile profile = HPAccountManager.edit(getProfile());
                    profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.TRASH_BUTTON);
                    HPAccountManager.commit(profile);
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            result = true;
        }
        return result;
    }

    /**
     * Same structure as the trash button hint, anchored on the context button and keyed on
     * TRASH_CONTEXT.
     */
    public boolean showToolTipsTrashContext(final HudRootView viewHudPanel, View mainAnchor,
                                            View btnContext) {
        boolean result = false;
        if (isNeedShowToolTipsTrashContext()) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnContext,
                    ContextHelper.getString(R.string.trash_menu_tip),
                    R.drawable.ic_chat_tooltip_arrow_light_top,
                    ControllerToolTips.EPosition.EVEN_TOP));

            ControllerToolTips controllerToolTips = new ControllerToolTips(viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    EditorProfile profile = HPAccountManager.edit(getProfile());
                    profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.TRASH_CONTEXT);
                    HPAccountManager.commit(profile);
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            result = true;
        }
        return result;
    }

    /**
     * Two bubbles: one anchored on the given button from above, and one built with only a type and
     * text, with no anchor view passed. Dismissal commits PLAY_TAB directly, and the status bar is
     * not tinted on show.
     */
    public boolean showToolTipsPlayTabMain(final HudRootView viewHudPanel, View mainAnchor,
                                           View btnContext) {
        boolean result = false;
        if (isNeedShowToolTipsPlayTabMain()) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnContext,
                    ContextHelper.getString(R.string.find_other_pals_to_play_with_here),
                    R.drawable.ic_chat_tooltip_arrow_light_top,
                    ControllerToolTips.EPosition.EVEN_TOP));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    ContextHelper.getString(R.string.welcome_to_our_new_pal_section)));

            ControllerToolTips controllerToolTips = new ControllerToolTips(viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    EditorProfile profile = HPAccountManager.edit(getProfile());
                    profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.PLAY_TAB);
                    HPAccountManager.commit(profile);
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            result = true;
        }
        return result;
    }

    /**
     * Needs two counted dismissals before CHAT_END_GAME_CONTEXT is set. With a count of 0, the
     * first close stores 1 and only adds the room; the second close stores 2 and retires the hint.
     * The status bar is not tinted on show.
     */
    public boolean showToolTipsEndGameContext(final String chatRoomId, HudRootView _viewHudPanel, View mainAnchor,
                                              View btnMenu) {
        boolean result = false;
        if (isNeedShowToolTipsEndGameContext(chatRoomId)) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnMenu,
                    ContextHelper.getString(R.string.you_can_end_game_at_any_time),
                    R.drawable.ic_chat_tooltip_arrow_light_top,
                    ControllerToolTips.EPosition.EVEN_TOP));

            ControllerToolTips controllerToolTips = new ControllerToolTips(_viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipEndGameContext(
                            AppConfig.getInstance().getSettingsUser().getToolTipEndGameContext() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipEndGameContextCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipEndGameContextCount() + 1);
                    if (AppConfig.getInstance().getSettingsUser().getToolTipEndGameContextCount() >= 2) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_END_GAME_CONTEXT);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            result = true;
        }
        return result;
    }

    /**
     * Works like the end-game hint with a threshold of two. Its check, however, reads the profile
     * through an editor and may retire the hint without showing it when the 0b100 seen-features
     * bit is already set.
     */
    public boolean showToolTipsSwitchToGame(final String chatRoomId, HudRootView _viewHudPanel, View mainAnchor,
                                            View btnMenu) {
        boolean result = false;
        if (isNeedShowToolTipsSwitchToGame(chatRoomId)) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();
            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnMenu,
                    ContextHelper.getString(R.string.you_can_now_play_games_with_this_pal),
                    R.drawable.ic_chat_tooltip_arrow_light_top,
                    ControllerToolTips.EPosition.EVEN_TOP));

            ControllerToolTips controllerToolTips = new ControllerToolTips(_viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipSwitchToGame(
                            AppConfig.getInstance().getSettingsUser().getToolTipSwitchToGame() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipSwitchToGameCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipSwitchToGameCount() + 1);
                    if (AppConfig.getInstance().getSettingsUser().getToolTipSwitchToGameCount() >= 2) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.SWITCH_TO_GAME);
                        // Sets the same 0b100 bit that isNeedShowToolTipsSwitchToGame tests, in
                        // one commit with the tip flag.
                        profile.setSeenFeatures(profile.getSeenFeatures() | 0b100);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            result = true;
        }
        return result;
    }

    /**
     * Two bubbles for the text input and translate views. The first is shifted left by 30 percent
     * of the text view's width, as in the record hint. One counted dismissal retires CHAT_TEXT.
     */
    public boolean showToolTipsText(final String chatRoomId, HudRootView _viewHudPanel, View mainAnchor,
                                    View text, View translate) {
        boolean result = false;
        if (isNeedShowToolTipsText(chatRoomId)) {

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();


            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    text,
                    ContextHelper.getString(R.string.type_text),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD)
                    .setAnchorOffset(-(int) (text.getWidth() * 0.3f)));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    translate,
                    ContextHelper.getString(R.string.translate_into_another_language),
                    R.drawable.ic_chat_tooltip_arrow_light,
                    ControllerToolTips.EPosition.ODD));

            ControllerToolTips controllerToolTips = new ControllerToolTips(_viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {

                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipTextChats(
                            AppConfig.getInstance().getSettingsUser().getToolTipTextChats() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipTextCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipTextCount() + 1);
                    if (AppConfig.getInstance().getSettingsUser().getToolTipTextCount() >= 1) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_TEXT);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            controllerToolTips.show(
                    ContextHelper.getColor(R.color.lrp_dark_transparency), mainAnchor);
            _controllerToolTips = controllerToolTips;
            updateNotificationBar(true);
            result = true;
        }
        return result;
    }

    /**
     * Overlay for the input buttons. Four bubbles alternate EVEN and ODD positions in the order
     * text, audio, phrasebook, add. Style follows countMessages as in the phrasebook language
     * hint. With no messages, a tutorial button bubble is appended without checking whether the
     * info text is shown.
     */
    public boolean showToolTipsMain(final String chatRoomId, HudRootView viewHudPanel, View mainAnchor,
                                    View btnInputText, View btnInputAudio, View btnInputPhraseBook,
                                    View btnInputAdd, View txtChatInfo,
                                    final int countMessages) {
        boolean result = false;
        if (isNeedShowToolTipsMain(chatRoomId)) {
            int mainToolTipsArrowIcon = countMessages > 0 ? R.drawable.ic_chat_tooltip_arrow_light : R.drawable.ic_chat_tooltip_arrow;
            int bkColor = ContextHelper.getColor(countMessages > 0 ? R.color.lrp_dark_transparency : android.R.color.transparent);

            List<ControllerToolTips.ModelToolTip> toolTips = new ArrayList<>();


            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnInputText,
                    ContextHelper.getString(R.string.text_chat),
                    mainToolTipsArrowIcon, ControllerToolTips.EPosition.EVEN));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnInputAudio,
                    ContextHelper.getString(R.string.voice_chat),
                    mainToolTipsArrowIcon, ControllerToolTips.EPosition.ODD));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnInputPhraseBook,
                    ContextHelper.getString(R.string.phrasebook_chat),
                    mainToolTipsArrowIcon, ControllerToolTips.EPosition.EVEN));

            toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.TEXT,
                    btnInputAdd,
                    ContextHelper.getString(R.string.more_functions),
                    mainToolTipsArrowIcon, ControllerToolTips.EPosition.ODD));


            // Zero or a negative count both count as an empty chat here.
            if (countMessages <= 0) {
                toolTips.add(new ControllerToolTips.ModelToolTip(ControllerToolTips.EType.BUTTON,
                        txtChatInfo,
                        ContextHelper.getString(R.string.watch_video_tutorial),
                        -1,
                        null));
            }

            ControllerToolTips controllerToolTips = new ControllerToolTips(viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTips.IControllerChatToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClosedByClickBack() {
                    updateProfile();
                    updateNotificationBar(false);
                }

                @Override
                public void onClickButton() {
                    // Closes and frees the slot before starting the browser, without calling
                    // updateProfile. The status bar needs no restore here: the button bubble is
                    // added only when countMessages <= 0, and in that case show left the bar
                    // untouched.
                    Activity activity = ContextHelper.getApplication().getCurrentActivity();
                    if (activity != null) {
                        _controllerToolTips.close();
                        _controllerToolTips = null;

                        IntentActivityBrowser inr = new IntentActivityBrowser(activity);
                        inr.setShowBackButton(true);
                        inr.setOpenLinksExternal(false);
                        inr.setShowType(IntentActivityBrowser.EShowType.TUTORIAL);
                        inr.setHeaderText(ContextHelper.getString(R.string.tutorials));
                        inr.setShowBackButton(true);
                        inr.setReferenceName("Using Hello Pal World - The Basics (VIDEO)");
                        activity.startActivity(inr.getRealIntent());
                    }
                }

                private void updateProfile() {
                    AppConfig.getInstance().getSettingsUser().setToolTipMainChats(
                            AppConfig.getInstance().getSettingsUser().getToolTipMainChats() + chatRoomId);

                    AppConfig.getInstance().getSettingsUser().setToolTipMainCount(
                            AppConfig.getInstance().getSettingsUser().getToolTipMainCount() + 1);
                    // Needs three counted dismissals. Counts 1 and 2 only add the room to the
                    // stored string; count 3 commits CHAT_MAIN, and the hint then stops for all
                    // rooms.
                    if (AppConfig.getInstance().getSettingsUser().getToolTipMainCount() >= 3) {
                        EditorProfile profile = HPAccountManager.edit(getProfile());
                        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.CHAT_MAIN);
                        HPAccountManager.commit(profile);
                    }
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            // The colour comes from the message count, so an empty chat gets the transparent
            // overlay.
            controllerToolTips.show(bkColor, mainAnchor);
            _controllerToolTips = controllerToolTips;
            if (countMessages > 0)
                updateNotificationBar(true);

            result = true;
        }
        return result;
    }

    /**
     * Normal entry: the guide runs only if its check passes, and that check consumes the guard.
     */
    public boolean showToolTipsMomentsGuide(final HudRootView viewHudPanel, final Queue<List<ControllerToolTipsMoments.ModelToolTip>> scenes) {
        return showToolTipsMomentsGuide(viewHudPanel, scenes, false);
    }

    /**
     * Shows the next scene from the queue. On each close it calls itself with needTest true for
     * the following scene, because the guard is already set and the normal check would now return
     * false. needTest is also passed on to show. MOMENTS_ALL_GUIDE is committed only after the
     * last scene closes.
     */
    public boolean showToolTipsMomentsGuide(final HudRootView viewHudPanel, final Queue<List<ControllerToolTipsMoments.ModelToolTip>> scenes, boolean needTest) {
        boolean result = false;
        // The check always runs so that the guide is marked as checked even when forced
        if (isNeedShowToolTipsMomentsGuide() || needTest) {

            // poll removes the head scene, so the queue shrinks by one per call, and the close
            // handler's size test decides whether another scene follows. On an empty queue poll
            // yields null, and that null is handed to setToolTips as is.
            List<ControllerToolTipsMoments.ModelToolTip> toolTips = scenes.poll();

            ControllerToolTipsMoments controllerToolTips = new ControllerToolTipsMoments(viewHudPanel);
            controllerToolTips.setListener(new ControllerToolTipsMoments.IToolTipsListener() {

                @Override
                public void onClosedByClickOutside() {
                    onClosed();
                }

                @Override
                public void onClosedByClickBack() {
                    onClosed();
                }

                private void onClosed() {
                    // Example with three scenes: the first call takes one and leaves 2. Closing it
                    // shows the second and leaves 1, then closing that shows the third and leaves
                    // 0. Closing the third finally commits the flag. Back and outside taps both
                    // advance, so the flag is not set while scenes remain.
                    if (scenes.size() > 0) {
                        showToolTipsMomentsGuide(viewHudPanel, scenes, true);
                    } else {
                        updateProfile();
                        updateNotificationBar(false);
                    }
                }

                // Commits only MOMENTS_ALL_GUIDE. The Lite check also rejects when
                // MOMENTS_SMILE_HINT is set, but that bit is not written here.
                private void updateProfile() {
                    EditorProfile profile = HPAccountManager.edit(getProfile());
                    profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.MOMENTS_ALL_GUIDE);
                    HPAccountManager.commit(profile);
                    _controllerToolTips = null;
                }
            });
            controllerToolTips.setToolTips(toolTips);
            // needTest is forwarded, so every chained scene is shown with true and only a normally
            // passed first scene gets false.
            controllerToolTips.show(ContextHelper.getColor(R.color.lrp_dark_transparency), needTest);
            // Assigning a ControllerToolTipsMoments to the shared slot lets onClickBack and
            // closeToolTips reach the guide. Each chained scene overwrites the slot with its own
            // controller.
            _controllerToolTips = controllerToolTips;

            result = true;
        }
        return result;
    }

    /**
     * Forwards Back to the open overlay and returns whatever that overlay returns. Returns false
     * when nothing is open.
     */
    public boolean onClickBack() {
        boolean result = false;
        if (_controllerToolTips != null) {
            result = _controllerToolTips.onClickBack();
        }
        return result;
    }

    /**
     * Programmatic close. This method itself records no room, count or profile bit, so the hint
     * can be shown again after resetChecks. Does nothing when no overlay is open.
     */
    public void closeToolTips() {
        if (_controllerToolTips != null) {
            _controllerToolTips.close();
            _controllerToolTips = null;
            updateNotificationBar(false);
        }
    }

    /**
     * Looks up the current activity at call time, so a close that happens after its screen has
     * gone recolours whichever activity is current. Nothing happens when there is no activity or
     * no window. true applies the orange colour; false calls the overload that takes no colour.
     */
    private void updateNotificationBar(boolean isToolTipShow) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (isToolTipShow) {
                    DecoratorNotificationBar.updateNotificationBar(
                            activity,
                            window,
                            ContextHelper.getColor(R.color.orange));
                } else {
                    DecoratorNotificationBar.updateNotificationBar(
                            activity,
                            window);
                }
            }
        }

    }
}
