/*
 * Runs chat tutorials as an overlay on a HUD view, each gated by a marker in the account's tip
 * flags. Each static entry point checks its marker, builds a new manager and shows the first step.
 * A step is a TooltipScene of anchored tooltip groups plus a row of Skip/Next or Done buttons.
 * Each button handler either moves to the next step or calls hideTooltips and ORs the tutorial's
 * marker into the profile, so later entry calls return early. Every step goes through
 * createTooltipsScene, which empties the HUD before adding the new overlay, so button rows are
 * added after it. The main chat flow is the input-panel step followed by the text-input step; the
 * audio, phrasebook and media flows are single Done steps, and the phrasebook one is built 200 ms
 * after the call.
 */
package com.daltador.alive.tooltips;

import android.content.res.Resources;
import android.os.Handler;
import android.text.Layout.Alignment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TableListEntry;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.tooltips.models.TooltipElement;
import com.daltador.alive.tooltips.models.TooltipGroup;
import com.daltador.alive.tooltips.models.TooltipScene;
import com.daltador.alive.tooltips.views.TooltipsView;
import com.daltador.alive.ui.ViewUtil;

import java.util.List;

public class ToolTipsManager {

    private static final String TAG = "ToolTipsManager";

    /**
     * Supplies the account whose tip flags record finished tutorials; this manager reads it only
     * through getProfile, which caches the result.
     */
    private final IHPAccountEnvironment _environment;
    /**
     * Null until getProfile first runs (from a save call); after that the same account object is
     * used for every flag update this manager makes.
     */
    private IPrivateProfile _profile;

    /**
     * Container for every overlay view and button row; closeTooltip and hideTooltips remove all of
     * its children, not only the ones this manager added.
     */
    private HudRootView _hudRootView;

    /**
     * Set by each show step and by createTooltipsScene, and cleared only in closeTooltip.
     */
    private boolean _isTooltipsShowing;

    /**
     * Optional; notified only from hideTooltips, after the overlay is closed, and skipped while
     * null.
     */
    private IHideTooltipsListener _hideListener;

    public enum ECurrentTooltipScene {
        NONE, CHAT_1, CHAT_2, CHAT_3, CHAT_AUDIO, CHAT_PHRASES, DASHBOARD_1, DASHBOARD_2, DASHBOARD_3, FEEDS_1,
        FEEDS_2, FEEDS_3
    }

    /**
     * Only stores its arguments; nothing is shown and no account is read until a show method runs.
     */
    public ToolTipsManager(IHPAccountEnvironment environment, final HudRootView hudRootView) {
        _hudRootView = hudRootView;
        _environment = environment;
    }

    /**
     * Builds a new manager on every call; nothing is cached, so two calls never share the showing
     * flag, the cached profile or the hide listener.
     */
    public static ToolTipsManager getInstance(IHPAccountEnvironment environment,
                                              HudRootView hudRootView) {
        return new ToolTipsManager(environment, hudRootView);
    }

    /**
     * Pairs with saveChatMainTooltipsWasShowed, which sets the same CHAT_TEXT marker this checks,
     * so the main chat tutorial stops appearing once it is finished or skipped. The flags are read
     * from the profile on every call.
     */
    public static boolean needShowChatMainTooltips(IPrivateProfile profile) {
        ToolTipType chatFlags = new ToolTipType(profile.getTipsFlags());
        return !chatFlags.contains(ToolTipType.CHAT_TEXT);
    }

    /**
     * Same gate for the phrasebook tutorial, keyed on CHAT_PHRASEBOOK, which
     * saveChatPhrasesTooltipsWasShowed sets when Done is pressed.
     */
    public static boolean needShowChatPhrasesTooltips(IPrivateProfile profile) {
        ToolTipType chatFlags = new ToolTipType(profile.getTipsFlags());
        return !chatFlags.contains(ToolTipType.CHAT_PHRASEBOOK);
    }

    /**
     * Gate for the media-input tutorial; saveChatMediaInputTooltipsWasShowed sets the CHAT_MEDIA
     * marker it checks.
     */
    private static boolean needShowChatMediaInputTooltips(IPrivateProfile profile) {
        ToolTipType chatFlags = new ToolTipType(profile.getTipsFlags());
        return !chatFlags.contains(ToolTipType.CHAT_MEDIA);
    }

    /**
     * Gate for the audio-record tutorial; CHAT_RECORD is set only by the Done handler in
     * showChatRecordAudioInput.
     */
    private static boolean needShowChatRecordTooltips(IPrivateProfile profile) {
        ToolTipType chatFlags = new ToolTipType(profile.getTipsFlags());
        return !chatFlags.contains(ToolTipType.CHAT_RECORD);
    }

    /**
     * Entry point for the main chat tutorial: returns at once when CHAT_TEXT is already set,
     * otherwise starts the two-step flow. Any exception from the account lookup, the view lookups
     * or the overlay build is logged and swallowed, so the chat screen opens without tips instead
     * of failing.
     */
    public static void showChatMain(IHPAccountEnvironment environment, View chatRootView, HudRootView hudRootView) {
        try {
            if (!needShowChatMainTooltips(environment.getAccount())) {
                return;
            }
            // Starts at the input-panel step, whose Next leads to the text-input step; both steps
            // look up their anchor views by id inside chatRootView.
            getInstance(environment, hudRootView).showChatInputPanel(chatRootView);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Entry point for the audio-record tutorial, gated on CHAT_RECORD. audioLayout is both the
     * group's anchor and the place where the tooltip target views are looked up. Exceptions are
     * logged, not thrown.
     */
    public static void showChatAudioInput(IHPAccountEnvironment environment, View audioLayout, HudRootView hudRootView) {
        try {
            if (!needShowChatRecordTooltips(environment.getAccount())) {
                return;
            }
            getInstance(environment, hudRootView).showChatRecordAudioInput(audioLayout);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Unlike the other entry points this has no try/catch, so an exception from the flag check
     * reaches the caller. A true result only means the tutorial was scheduled: it is built 200 ms
     * later, and a failure at that point is logged without changing this result.
     */
    public static boolean showChatPhraseBooksInput(IHPAccountEnvironment environment, View rootView,
                                                   List<TableListEntry> tableListEntries, HudRootView hudRootView) {
        if (!needShowChatPhrasesTooltips(environment.getAccount())) {
            return false;
        }
        getInstance(environment, hudRootView).showChatPhraseBookInput(rootView, tableListEntries);
        return true;
    }

    private void showChatMain(View layout) {
        TooltipScene tooltipScene = new TooltipScene();

        TooltipGroup group1 = new TooltipGroup();

        final View vPoint1 = layout.findViewById(R.id.tabs);
        TooltipElement element1 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.switch_between_chat_game), vPoint1, 31);

        group1.setPointView(vPoint1);
        group1.addElement(element1);
        group1.setArrowResource(R.drawable.ic_tooltip_arrow_white_top);
        group1.setTooltipViewType(ETooltipViewType.RECTANGLE);
        group1.setTooltipPosition(TooltipGroup.ETooltipPosition.BOTTOM_OF);

        tooltipScene.addTooltipGroup(group1);
        tooltipScene.setSettings(new TooltipSettings());

        showChatTooltips1(tooltipScene, new SimpleTooltipsButtonsListener() {

            @Override
            public void onClickSkip() {
                hideTooltips();
                saveChatMainTooltipsWasShowed();
            }

            @Override
            public void onClickNext() {
                showChatInputPanel(layout);
            }

        });
    }

    /**
     * First step of the main chat tutorial: one group anchored above pnlInputNavigationParent with
     * four tooltips, added in the order text, voice, phrasebook, media.
     */
    private void showChatInputPanel(View layout) {
        TooltipScene tooltipScene = new TooltipScene();

        TooltipGroup group1 = new TooltipGroup();
        TooltipElement element1;
        TooltipElement element2;
        TooltipElement element3;
        TooltipElement element4;

        // Full display width in pixels from the system resources; the max widths below are
        // fractions of it.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        element1 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.send_text),
                layout.findViewById(R.id.btnInputText), 100
        );

        element2 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.send_voice),
                layout.findViewById(R.id.btnInputAudio), 64
        );
        // Caps the voice tooltip at screenWidth / 2.2, truncated by the int cast: on a 1080 px
        // display, 1080 / 2.2 = 490.9, so the cap is 490 px.
        element2.setMaxWidth((int) (screenWidth / 2.2));
        element2.setAlignment(Alignment.ALIGN_CENTER);

        element3 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.use_phrasebooks),
                layout.findViewById(R.id.btnInputPhraseBook), 120
        );
        // The phrasebook tooltip is capped at half the width, for example 540 px on a 1080 px
        // display.
        element3.setMaxWidth((int) (screenWidth / 2.0));
        element3.setAlignment(Alignment.ALIGN_CENTER);

        element4 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.call_or_send_media),
                layout.findViewById(R.id.btnInputAdd), 167
        );
        // The media tooltip gets the widest cap, 1080 / 1.5 = 720 px, and keeps normal (start)
        // alignment while the two above are centered.
        element4.setMaxWidth((int) (screenWidth / 1.5));
        element4.setAlignment(Alignment.ALIGN_NORMAL);

        group1.setPointView(layout.findViewById(R.id.pnlInputNavigationParent));
        group1.addElement(element1);
        group1.addElement(element2);
        group1.addElement(element3);
        group1.addElement(element4);
        group1.setArrowResource(R.drawable.ic_tooltip_arrow_white);
        group1.setTooltipViewType(ETooltipViewType.RECTANGLE);
        group1.setTooltipPosition(TooltipGroup.ETooltipPosition.TOP_OF);

        tooltipScene.addTooltipGroup(group1);
        tooltipScene.setSettings(new TooltipSettings());

        // Skip ends the whole tutorial and still records CHAT_TEXT, so skipping counts as seen.
        // Next replaces this overlay with the text-input step on the same layout.
        showChatTooltips2(tooltipScene, new SimpleTooltipsButtonsListener() {

            @Override
            public void onClickSkip() {
                hideTooltips();
                saveChatMainTooltipsWasShowed();
            }

            @Override
            public void onClickNext() {
                showChatTextInput(layout);
            }
        });
    }

    /**
     * Last step of the main chat tutorial, with tooltips on btnSmiles, editText and btnSend above
     * pnlInputText. It uses the one-button row, so only onClickDone is overridden; Done closes the
     * overlay and records CHAT_TEXT.
     */
    private void showChatTextInput(View layout) {
        TooltipScene tooltipScene = new TooltipScene();

        TooltipGroup group1 = new TooltipGroup();
        TooltipElement element1;
        TooltipElement element2;
        TooltipElement element3;

        element1 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.send_smiles_stickers),
                layout.findViewById(R.id.btnSmiles), 57
        );

        element2 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.type_in_text),
                layout.findViewById(R.id.editText), 28
        );

        element3 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.send_message),
                layout.findViewById(R.id.btnSend), 108
        );

        group1.setPointView(layout.findViewById(R.id.pnlInputText));
        group1.addElement(element1);
        group1.addElement(element2);
        group1.addElement(element3);
        group1.setArrowResource(R.drawable.ic_tooltip_arrow_white);
        group1.setTooltipViewType(ETooltipViewType.RECTANGLE);
        group1.setTooltipPosition(TooltipGroup.ETooltipPosition.TOP_OF);

        tooltipScene.addTooltipGroup(group1);
        tooltipScene.setSettings(new TooltipSettings());

        showChatTooltips3(tooltipScene, new SimpleTooltipsButtonsListener() {

            @Override
            public void onClickDone() {
                hideTooltips();
                saveChatMainTooltipsWasShowed();
            }
        });
    }

    /**
     * Single-step audio tutorial with two tooltips, on txtRecordAudio and btnChangeInput, anchored
     * above the whole audio layout.
     */
    private void showChatRecordAudioInput(View layout) {
        TooltipScene tooltipScene = new TooltipScene();

        TooltipGroup group1 = new TooltipGroup();
        TooltipElement element1;
        TooltipElement element2;

        element1 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.record_audio),
                layout.findViewById(R.id.txtRecordAudio), 24
        );

        element2 = TooltipElement.createWithParameters(
                ContextHelper.getString(R.string.get_translation_help),
                layout.findViewById(R.id.btnChangeInput), 48
        );

        group1.setPointView(layout);
        group1.addElement(element1);
        group1.addElement(element2);
        group1.setArrowResource(R.drawable.ic_tooltip_arrow_white);
        group1.setTooltipViewType(ETooltipViewType.RECTANGLE);
        group1.setTooltipPosition(TooltipGroup.ETooltipPosition.TOP_OF);

        tooltipScene.addTooltipGroup(group1);
        tooltipScene.setSettings(new TooltipSettings());

        // Implements the full interface instead of extending SimpleTooltipsButtonsListener; the
        // one-button row this step gets calls only onClickDone.
        showChatAudioRecordTooltips(tooltipScene, new IToolTipsButtonsClickListener() {

            @Override
            public void onClickSkip() {
                hideTooltips();
            }

            @Override
            public void onClickNext() {
                hideTooltips();
            }

            // The only handler here that records CHAT_RECORD; the skip and next handlers hide the
            // overlay without saving.
            @Override
            public void onClickDone() {
                hideTooltips();
                saveChatRecordTooltipsWasShowed();
            }
        });
    }

    /**
     * Builds the phrasebook tutorial from the list entries. Group1, above pnlData, holds a search
     * tooltip for each entry with id -2, then the more-phrasebooks and categories tooltips.
     * Group2, below pnlData, holds a favorites tooltip for each entry with id -1.
     */
    private void showChatPhraseBookInput(final View layout, final List<TableListEntry> tableListEntries) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the UI thread. The build runs there 200 ms later and reads the
        // entries' views at that time.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            try {
                TooltipScene tooltipScene = new TooltipScene();

                TooltipGroup group1 = new TooltipGroup();
                TooltipGroup group2 = new TooltipGroup();
                TooltipElement element = null;

                // Entries are matched by id only; other ids are skipped, and each duplicate adds
                // another tooltip to its group. The list is iterated when the delayed task runs,
                // so changes made to it during the delay are seen.
                for (TableListEntry entry : tableListEntries) {
                    if (entry.getId() == -2) {
                        element = TooltipElement.createWithParameters(
                                ContextHelper.getString(R.string.search_phrases), entry.getParentView(), 21
                        );
                        element.setLeftOffset(20);
                        group1.addElement(element);
                    } else if (entry.getId() == -1) {
                        element = TooltipElement.createWithParameters(
                                ContextHelper.getString(R.string.favorite_phrases), entry.getParentView(), 13
                        );
                        element.setLeftOffset(20);
                        group2.addElement(element);
                        // group2's anchor, arrow, shape and position are set only inside this
                        // branch. With no entry of id -1, group2 stays empty and unconfigured but
                        // is still added to the scene below.
                        group2.setPointView(layout.findViewById(R.id.pnlData));
                        group2.setArrowResource(R.drawable.ic_tooltip_arrow_white_top);
                        group2.setTooltipViewType(ETooltipViewType.RECTANGLE);
                        group2.setTooltipPosition(TooltipGroup.ETooltipPosition.BOTTOM_OF);
                    }
                }

                // Reuses the element variable; any search tooltip was already added to group1, so
                // overwriting it loses nothing. Group1's order is therefore the search tooltips
                // (if present), more phrasebooks, then categories.
                element = TooltipElement.createWithParameters(
                        ContextHelper.getString(R.string.more_phrasebooks),
                        layout.findViewById(R.id.btnPhrasebookList), 84
                );
                TooltipElement element2 = TooltipElement.createWithParameters(
                        ContextHelper.getString(R.string.categories),
                        layout.findViewById(R.id.listCategories), 55
                );

                group1.setPointView(layout.findViewById(R.id.pnlData));
                group1.addElement(element);
                group1.addElement(element2);
                group1.setArrowResource(R.drawable.ic_tooltip_arrow_white);
                group1.setTooltipViewType(ETooltipViewType.RECTANGLE);
                group1.setTooltipPosition(TooltipGroup.ETooltipPosition.TOP_OF);

                tooltipScene.addTooltipGroup(group1);
                tooltipScene.addTooltipGroup(group2);
                tooltipScene.setSettings(new TooltipSettings());

                // Done is the only button; it hides the overlay and records CHAT_PHRASEBOOK.
                showChatPhraseBookTooltips(tooltipScene, new SimpleTooltipsButtonsListener() {

                    @Override
                    public void onClickDone() {
                        hideTooltips();
                        saveChatPhrasesTooltipsWasShowed();
                    }
                });
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }, 200);
    }

    // Chat -------------------------
    private void showChatTooltips1(TooltipScene tooltipScene, final IToolTipsButtonsClickListener buttonsClickListener) {
        Log.v(TAG, "showChatTooltips1");
        // Marks the overlay as showing before it is built; createTooltipsScene sets it again after
        // closeTooltip() clears it, so afterwards isTooltipsShowing() reads true.
        _isTooltipsShowing = true;
        createTooltipsScene(tooltipScene);
        addTwoButtonsLayout(R.string.skip_tutorial, R.string.next_tip, buttonsClickListener);
    }

    /**
     * Skip-and-Next step used by showChatInputPanel. The buttons come after createTooltipsScene
     * because that call empties the HUD. Adding them later also draws them above the overlay.
     */
    private void showChatTooltips2(final TooltipScene tooltipScene, final IToolTipsButtonsClickListener buttonsClickListener) {
        Log.v(TAG, "showChatTooltips2");
        _isTooltipsShowing = true;
        createTooltipsScene(tooltipScene);
        addTwoButtonsLayout(R.string.skip_tutorial, R.string.next_tip, buttonsClickListener);
    }

    /**
     * Done-only step used by showChatTextInput. It is public, unlike its siblings, so a caller
     * holding a manager can show any prepared scene with a Done button.
     */
    public void showChatTooltips3(TooltipScene tooltipScene, final IToolTipsButtonsClickListener buttonsClickListener) {
        Log.v(TAG, "showChatTooltips3");
        _isTooltipsShowing = true;
        createTooltipsScene(tooltipScene);
        addOneButtonLayout(R.string.done, buttonsClickListener);
    }

    /**
     * Ends a tutorial: closes the overlay, notifies the hide listener, then empties the HUD again,
     * which also removes anything the listener added to it. The save calls in the button handlers
     * run after this returns.
     */
    private void hideTooltips() {
        closeTooltip();
        if (_hideListener != null) {
            _hideListener.onHiddenTooltips();
        }
        _hudRootView.removeAllViews();
    }

    /**
     * Clears the current overlay without notifying the hide listener, so createTooltipsScene can
     * call it between steps. The views are removed right after the fadeOut call.
     */
    private void closeTooltip() {
        ViewUtil.fadeOut(_hudRootView);

        _isTooltipsShowing = false;
        _hudRootView.removeAllViews();
    }

    /**
     * Records the main chat tutorial as finished: edits the cached profile through
     * HPAccountManager, ORs CHAT_TEXT into the tip flags and commits. ORing keeps the other
     * tutorials' markers, and a repeated call leaves the flags unchanged.
     */
    private void saveChatMainTooltipsWasShowed() {
        EditorProfile editorProfile = HPAccountManager.edit(getProfile());
        editorProfile.setTipsFlags(editorProfile.getTipsFlags() | ToolTipType.CHAT_TEXT);
        HPAccountManager.commit(editorProfile);
    }

    /**
     * Same edit, OR and commit pattern for CHAT_MEDIA, called from the media tutorial's Done
     * handler.
     */
    private void saveChatMediaInputTooltipsWasShowed() {
        EditorProfile editorProfile = HPAccountManager.edit(getProfile());
        editorProfile.setTipsFlags(editorProfile.getTipsFlags() | ToolTipType.CHAT_MEDIA);
        HPAccountManager.commit(editorProfile);
    }

    /**
     * Same pattern for CHAT_RECORD, reached only from the audio tutorial's Done handler.
     */
    private void saveChatRecordTooltipsWasShowed() {
        EditorProfile editorProfile = HPAccountManager.edit(getProfile());
        editorProfile.setTipsFlags(editorProfile.getTipsFlags() | ToolTipType.CHAT_RECORD);
        HPAccountManager.commit(editorProfile);
    }

    /**
     * Same pattern for CHAT_PHRASEBOOK, called from the phrasebook tutorial's Done handler.
     */
    private void saveChatPhrasesTooltipsWasShowed() {
        EditorProfile editorProfile = HPAccountManager.edit(getProfile());
        editorProfile.setTipsFlags(editorProfile.getTipsFlags() | ToolTipType.CHAT_PHRASEBOOK);
        HPAccountManager.commit(editorProfile);
    }

    /**
     * Loads the account from the environment on first use and keeps it; later calls return the
     * cached object even if the environment would now return a different one.
     */
    public IPrivateProfile getProfile() {
        if (_profile == null) {
            _profile = _environment.getAccount();
        }
        return _profile;
    }

    /**
     * True while an overlay step is up: every show step and createTooltipsScene set it, and only
     * closeTooltip clears it.
     */
    public boolean isTooltipsShowing() {
        return _isTooltipsShowing;
    }

    /**
     * Done-only step for the audio tutorial, with the same order as the other steps: overlay
     * first, then the button row.
     */
    private void showChatAudioRecordTooltips(TooltipScene tooltipScene, final IToolTipsButtonsClickListener buttonsClickListener) {
        Log.v(TAG, "showChatAudioRecordTooltips");
        _isTooltipsShowing = true;
        createTooltipsScene(tooltipScene);
        addOneButtonLayout(R.string.done, buttonsClickListener);
    }

    /**
     * Done-only step for the phrasebook tutorial, called from the delayed build.
     */
    private void showChatPhraseBookTooltips(TooltipScene tooltipScene, final IToolTipsButtonsClickListener buttonsClickListener) {
        Log.v(TAG, "showChatPhraseBookTooltips");
        _isTooltipsShowing = true;
        createTooltipsScene(tooltipScene);
        addOneButtonLayout(R.string.done, buttonsClickListener);
    }

    /**
     * Shared step builder: creates a full-size TooltipsView for the scene, clears what the HUD
     * held (the previous step and its buttons), adds the new view, blocks touches and starts a
     * delayed fade-in. Callers add their button row afterwards.
     */
    private void createTooltipsScene(TooltipScene tooltipScene) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        TooltipsView tooltipsView = new TooltipsView(ContextHelper.getApplicationContext());
        tooltipsView.setTooltipScene(tooltipScene);
        // Runs after the new view is built but before it is added, so the previous step's views
        // are gone when this one appears. It also resets the showing flag, which is why the flag
        // is set again on the next line.
        closeTooltip();
        _isTooltipsShowing = true;
        _hudRootView.addView(tooltipsView, params);
        // The listener returns true for every event, so all touches on the HUD are reported as
        // handled while the overlay is up.
        _hudRootView.setTouchListener((view, motionEvent) -> true);
        ViewUtil.fadeInDelayed(_hudRootView, 300);
    }

    /**
     * Adds a Done-style row: inflates the shared action-buttons layout, centers it in the HUD,
     * hides the Skip button and routes the remaining button to onClickDone. With a null listener
     * the button does nothing.
     */
    private void addOneButtonLayout(int stringId, final IToolTipsButtonsClickListener buttonsClickListener) {
        // Inflated with a null parent, so the layout root's own params are not applied; the
        // RelativeLayout params below set its size and position.
        LinearLayout layoutTwoBtns = (LinearLayout) LayoutInflater.from(_hudRootView.getContext()).inflate(R.layout.layout_tooltips_action_buttons, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        _hudRootView.addView(layoutTwoBtns, layoutParams);
        Button btnSkip = layoutTwoBtns.findViewById(R.id.btnSkipTutorials);
        // GONE rather than INVISIBLE, so the Skip button takes no space in the row.
        btnSkip.setVisibility(View.GONE);
        Button btnNextAction = layoutTwoBtns.findViewById(R.id.btnNextAction);
        btnNextAction.setText(stringId);
        btnNextAction.setOnClickListener(paramView -> {
            if (buttonsClickListener != null) {
                buttonsClickListener.onClickDone();
            }
        });
    }

    /**
     * Two-button row built from the same layout: Skip gets leftStringId and calls onClickSkip, and
     * Next gets rightStringId and calls onClickNext. Neither button calls onClickDone, so
     * listeners for these steps need not override it.
     */
    private void addTwoButtonsLayout(int leftStringId, int rightStringId, final IToolTipsButtonsClickListener buttonsClickListener) {
        LinearLayout layoutTwoBtns = (LinearLayout) LayoutInflater.from(_hudRootView.getContext()).inflate(R.layout.layout_tooltips_action_buttons, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        _hudRootView.addView(layoutTwoBtns, layoutParams);
        Button btnSkip = layoutTwoBtns.findViewById(R.id.btnSkipTutorials);
        btnSkip.setText(leftStringId);
        btnSkip.setOnClickListener(paramView -> {
            if (buttonsClickListener != null) {
                buttonsClickListener.onClickSkip();
            }
        });
        Button btnNextAction = layoutTwoBtns.findViewById(R.id.btnNextAction);
        btnNextAction.setText(rightStringId);
        btnNextAction.setOnClickListener(paramView -> {
            if (buttonsClickListener != null) {
                buttonsClickListener.onClickNext();
            }
        });
    }

    private void addOneButtonLayoutWallet(int stringId, final IToolTipsButtonsClickListener buttonsClickListener) {
        LinearLayout layoutTwoBtns = (LinearLayout) LayoutInflater.from(_hudRootView.getContext()).inflate(R.layout.layout_tooltips_action_buttons, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = (int) (ContextHelper.getResources().getDisplayMetrics().density * 160);
        _hudRootView.addView(layoutTwoBtns, layoutParams);
        Button btnSkip = layoutTwoBtns.findViewById(R.id.btnSkipTutorials);
        btnSkip.setVisibility(View.GONE);
        Button btnNextAction = layoutTwoBtns.findViewById(R.id.btnNextAction);
        btnNextAction.setText(stringId);
        btnNextAction.setOnClickListener(paramView -> {
            if (buttonsClickListener != null) {
                buttonsClickListener.onClickDone();
            }
        });
    }

    private void addTwoButtonsLayoutWallet(int leftStringId, int rightStringId, final IToolTipsButtonsClickListener buttonsClickListener) {
        LinearLayout layoutTwoBtns = (LinearLayout) LayoutInflater.from(_hudRootView.getContext()).inflate(R.layout.layout_tooltips_action_buttons, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = (int) (ContextHelper.getResources().getDisplayMetrics().density * 160);
        _hudRootView.addView(layoutTwoBtns, layoutParams);
        Button btnSkip = layoutTwoBtns.findViewById(R.id.btnSkipTutorials);
        btnSkip.setText(leftStringId);
        btnSkip.setOnClickListener(paramView -> {
            if (buttonsClickListener != null) {
                buttonsClickListener.onClickSkip();
            }
        });
        Button btnNextAction = layoutTwoBtns.findViewById(R.id.btnNextAction);
        btnNextAction.setText(rightStringId);
        btnNextAction.setOnClickListener(paramView -> {
            if (buttonsClickListener != null) {
                buttonsClickListener.onClickNext();
            }
        });
    }

    //	ChatMediaInput Tooltips --------
    private void showChatMediaInputControlTooltips(View layout) {
        // Single-step media tutorial: one tooltip on btnGallery, anchored above pnlInput, with a
        // Done button that hides the overlay and records CHAT_MEDIA. createTooltipsScene sets the
        // showing flag.
        TooltipScene tooltipScene = new TooltipScene();
        TooltipSettings tooltipSettings = new TooltipSettings();
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // TooltipGroup.add takes the string resource id directly and returns a TooltipGroup, so
        // the group and its first element are created in one expression.
        TooltipGroup group1 = new TooltipGroup().add(R.string.send_photos,
                100,
                layout.findViewById(R.id.btnGallery));
        group1.setTooltipPosition(TooltipGroup.ETooltipPosition.TOP_OF);
        group1.setTooltipViewType(ETooltipViewType.RECTANGLE);
        group1.setPointView(layout.findViewById(R.id.pnlInput));
        group1.setArrowResource(R.drawable.ic_tooltip_arrow_white);
        tooltipScene.addTooltipGroup(group1);
        tooltipScene.setSettings(tooltipSettings);

        createTooltipsScene(tooltipScene);
        addOneButtonLayout(R.string.done, new SimpleTooltipsButtonsListener() {

            @Override
            public void onClickDone() {
                hideTooltips();
                saveChatMediaInputTooltipsWasShowed();
            }
        });
    }

    /**
     * Entry point for the media tutorial, gated on CHAT_MEDIA; exceptions are logged and swallowed
     * like in the other chat entry points.
     */
    public static void showChatMediaInput(IHPAccountEnvironment environment, View chatInput,
                                          HudRootView hudRootView) {
        try {
            if (!needShowChatMediaInputTooltips(environment.getAccount())) {
                return;
            }
            getInstance(environment, hudRootView).showChatMediaInputControlTooltips(chatInput);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Replaces any earlier listener; it is called only from hideTooltips.
     */
    public void setTooltipHideListener(IHideTooltipsListener listener) {
        _hideListener = listener;
    }

    /**
     * Called after a button handler closes a tutorial's overlay, before any flag save in that
     * handler.
     */
    public interface IHideTooltipsListener {
        void onHiddenTooltips();
    }

    /**
     * No-op base for the button callbacks, so each step overrides only what its row wires: Skip
     * and Next for two-button steps, Done for one-button steps. As an inner class, each instance
     * holds the enclosing manager, which the overrides use to hide and save.
     */
    private class SimpleTooltipsButtonsListener implements
            IToolTipsButtonsClickListener {

        @Override
        public void onClickSkip() {
        }

        @Override
        public void onClickNext() {
        }

        @Override
        public void onClickDone() {
        }
    }
}
