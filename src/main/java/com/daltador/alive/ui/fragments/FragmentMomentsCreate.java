/*
 * Hosts the screen for composing and publishing a moment post. One DataActivityMomentsCreate holds
 * the working post, and editing is split among controllers for categories, text with mentions,
 * attached media, audio and location. saveData pulls each controller's state into that object and
 * initByData pushes it back, so paths that read the post, such as sending or leaving, call
 * saveData first. Buttons, activity results and shared intents add media through
 * ControllerEditMomentFiles, which reports back through the onResult callbacks, while limits from
 * the remote post settings cap the counts. Sending validates the post, tags it from a spam check
 * and hands it to the moments manager, whose listener reports the outcome to the parent callback.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.moments.ControllerEditMomentAudio;
import com.daltador.alive.controllers.moments.ControllerEditMomentCategories;
import com.daltador.alive.controllers.moments.ControllerEditMomentData;
import com.daltador.alive.controllers.moments.ControllerEditMomentFiles;
import com.daltador.alive.controllers.moments.ControllerEditMomentLocation;
import com.daltador.alive.controllers.moments.ControllerEditMomentText;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileRestrictionsManager;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.FileUtil;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityMomentsCreate;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataTextMoment;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.ui.activities.ActivityLocation;
import com.daltador.alive.ui.activities.ActivityRecordAudio;
import com.daltador.alive.ui.controls.KeyboardObserver;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.ViewActionMenuItem;
import com.daltador.alive.ui.view_controller.input_methods.IMomentInputContext;
import com.daltador.alive.ui.view_controller.mentions.ViewControllerMention;
import com.daltador.moment.interfaces.IMomentDataCounter;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;
import com.daltador.moment.jemodels.JEMomentPostPhrase;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.tasks.TaskMomentException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and as the callback target for the location,
 * mention and file controllers, so results from those controllers land back in this fragment's
 * _data.
 */
public class FragmentMomentsCreate extends HPFragment
        implements
        View.OnClickListener,
        ControllerEditMomentLocation.IControllerEditMomentLocationCallback,
        ViewControllerMention.IViewControllerMentionCallback,
        ControllerEditMomentFiles.IControllerMomentPictureCallback
{
    /**
     * Working copy of the post. It is created eagerly so initDefaultPostData can call readPostFile
     * on it, and it is then replaced by restored state or a stored draft. Many methods return
     * early when it is null.
     */
    private DataActivityMomentsCreate _data = new DataActivityMomentsCreate();
    //Views
    private TextView _txtHeader;
    private View _btnBack;
    private View _btnSend;
    private HudRootView _hudView;
    private LinearLayout _viewInput;
    private View _pnlInputNavigation;
    private ImageView _btnInputSmiles;
    private View _btnInputAudio;
    private View _btnInputPhraseBook;
    private View _btnInputCamera;
    private View _btnInputGallery;
    //Controllers
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private ControllerEditMomentData _controllerData;
    private ControllerEditMomentCategories _controllerCategories;
    private ControllerEditMomentText _controllerText;
    private ControllerEditMomentLocation _controllerLocation;
    private ViewControllerMention _controllerMention;
    private ControllerEditMomentAudio _controllerAudio;
    private ControllerEditMomentFiles _controllerFiles;
    /**
     * Send guard that lets only one sendMoment run at a time. Only the failure path of
     * _postSendListener sets it back to true. Success leaves it false, so further send taps after
     * publishing do nothing.
     */
    private AtomicBoolean _alloSend=new AtomicBoolean(true);
    private IKeyboardHolder _keyboardHolder;
    /**
     * Holds the single share-limit alert, so repeated oversized shares do not stack dialogs. Its
     * dismiss listener clears it.
     */
    private DialogContainer _dialog;
    /**
     * Settings cached once in onViewCreated and read through getPostSettings by the media and
     * audio limit checks. isValidPost and initDefaultPostData fetch the settings again instead.
     */
    LinkVariablesHelper.LinkVariables.Values.PostSettings _postSettings;
    private Context _context;


    /**
     * Contract the parent must implement: loadControls casts getParentCallback to it and reads
     * inputContext for the audio and text controllers. onComplete receives the post after a
     * successful publish.
     */
    public interface IFragmentMomentCreateCallback extends FragmentTabsBase.IHPFragmentCallback
    {
        void onComplete(DataActivityMomentsCreate result);
        void onBackClick(FragmentTabsBase fragment);
        IMomentInputContext inputContext();

    }

    /**
     * Receives the result of the manager's sendMoment call. Both branches hide the progress that
     * sendMoment turned on.
     */
    private MomentListener<JEMomentObject> _postSendListener= new MomentListener<JEMomentObject>() {
        @Override
        public void onReceive(List<JEMomentObject> list, boolean newest) {
            // On success it shows a confirmation and passes the sent _data to the parent's
            // onComplete, if a parent callback is present.
            super.onReceive(list, newest);
            progress(false);
            showSnackBar(ContextHelper.getString(R.string.your_post_was_succesfully_published));
            IFragmentMomentCreateCallback callback = (IFragmentMomentCreateCallback) getParentCallback();
            if (callback != null) {
                callback.onComplete(_data);
            }
        }

        @Override
        public void onFailure(TaskMomentException ex) {
            super.onFailure(ex);
            progress(false);
            // A failure whose status is 2 skips the retry snackbar. Any other failure shows it.
            if (ex.getStatus() != 2) {
                showSnackBar(ContextHelper.getString(R.string.temporary_problem_with_server_please_try_again));
            }
            // Re-enables sending so the user can retry after a failure.
            _alloSend.set(true);
        }
    };

    /**
     * Request code for the gallery picker started in takePicture and matched in onActivityResult.
     */
    public static final int CHOSE_IMAGE=1001;
    /**
     * PHRASE and AUDIO are the values of the "Type" extra that onActivityResult reads from the
     * phrasebook result to choose between sendPhrase and processGotAudio.
     */
    public static final int PHRASE=2;
    public static final int AUDIO=1;
    /**
     * Request code for the phrasebook activity started from the phrase button.
     */
    static final int REQUEST_CHOOSE_AUDIO = 1002;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_momentscreate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: _data must be restored or drafted before loadControls and initControls,
        // because initByData reads it to fill the controllers.
        super.onViewCreated(view, savedInstanceState);
        _context = view.getContext();
        _postSettings = getRemoteConfigService().getPostSettings();

        if (savedInstanceState != null) {
            // The "Data" key must match the one written in onSaveInstanceState.
            _data = DataActivityMomentsCreate.fromJSON(savedInstanceState.getString("Data"));
        } else {
            initDefaultPostData();
        }
        loadControls(view);
        initControls();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onPause has already run saveData, so the JSON reflects what is on screen.
        if (_data != null) {
            outState.putString("Data", DataActivityMomentsCreate.toJSON(_data));
        }
    }

    protected void loadControls(View root)
    {
        _txtHeader = root.findViewById(R.id.txtHeader);
        _btnBack = root.findViewById(R.id.btnBack);
        _btnSend = root.findViewById(R.id.btnSend);

        _hudView = root.findViewById(R.id.pnlHudRoot);
        _viewInput = root.findViewById(R.id.viewInput);
        _pnlInputNavigation = root.findViewById(R.id.pnlInputNavigation);
        _btnInputSmiles = root.findViewById(R.id.btnInputSmiles);
        _btnInputAudio = root.findViewById(R.id.btnInputAudio);
        _btnInputPhraseBook = root.findViewById(R.id.btnInputPhraseBook);
        _btnInputCamera = root.findViewById(R.id.btnInputCamera);
        _btnInputGallery = root.findViewById(R.id.btnInputGallery);

        // The controllers are built here rather than in initControls because the click handlers
        // and initByData depend on all of them existing.
        _controllerData = new ControllerEditMomentData(root.getContext(), getEnvironment(), root.findViewById(R.id.pnlMomentData));
        _controllerCategories = new ControllerEditMomentCategories(root.getContext(), getEnvironment(), root.findViewById(R.id.pnlCategories));
        _controllerLocation = new ControllerEditMomentLocation(root.getContext(), getEnvironment(), this, root.findViewById(R.id.pnlLocation));
        _controllerMention = new ViewControllerMention(getEnvironment(), root, this);
        // Runs only after _controllerMention is assigned, because its result is delivered to that
        // controller.
        getSuggestionsList();
        _controllerFiles=new ControllerEditMomentFiles(this);
        // The keyboard observer is created before the audio and text controllers, because both
        // receive it and share it.
        _keyboardHolder = new KeyboardObserver(root.findViewById(R.id.editText));
        IFragmentMomentCreateCallback callback = (IFragmentMomentCreateCallback) getParentCallback();
        // The parent callback is used here without a null check, so a parent implementing
        // IFragmentMomentCreateCallback is required.
        _controllerAudio = new ControllerEditMomentAudio(root.getContext(), callback.inputContext(),
                _viewInput, _hudView, _keyboardHolder)
                .setListener(new ControllerEditMomentAudio.IListener() {
            @Override
            public void sendData(SendDataAudio audio)
            {
                // Recorded audio goes through the same attach path as audio returned from the
                // recorder activity.
                attachAudioToMoment(audio);
            }

            @Override
            public void onViewSwitched(boolean isNeedToHide) {
                // Hides the input navigation row while the audio controller asks for it, and shows
                // it again otherwise.
                if(isNeedToHide){
                    _pnlInputNavigation.setVisibility(View.GONE);
                } else {
                    _pnlInputNavigation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean isCanStartRecord() {
                // Gates recording on the audio and phrase limits, which may show a snackbar
                // explaining the refusal.
                return FragmentMomentsCreate.this.isCanAddAudio();
            }
        });
        _controllerText = new ControllerEditMomentText(_context, root,
                callback.inputContext().inputTranslation(), _keyboardHolder, _hudView, _btnInputSmiles);

    }

    private void getSuggestionsList() {
        // Fetches conversations asynchronously. The mention controller gets its candidate list
        // only when the callback fires.
        ConversationService.getConversations(getEnvironment(), conversations -> {
            _controllerMention.setConversation(conversations);
        });
    }

    protected void initControls()
    {
        _txtHeader.setText(ContextHelper.getString(R.string.new_post));

        this._btnBack.setOnClickListener(this);
        this._btnSend.setOnClickListener(this);
        this._btnInputSmiles.setOnClickListener(this);
        this._btnInputAudio.setOnClickListener(this);
        this._btnInputPhraseBook.setOnClickListener(this);
        this._btnInputCamera.setOnClickListener(this);
        this._btnInputGallery.setOnClickListener(this);

        // Fills the controllers from _data after the listeners are set, so restored or drafted
        // content appears on screen.
        initByData();
    }

    private void initDefaultPostData() {
        // A stored draft is used only if it has content or non-default interests. Otherwise the
        // fresh _data is kept, and it may get a default category.
        DataActivityMomentsCreate draftData = _data.readPostFile(getEnvironment());
        if (draftData != null && (!draftData.isEmptyPost() || !draftData.isInterestsEmptyOrDefault())) {
            _data = draftData;
        } else {
            LinkVariablesHelper.LinkVariables.Values.PostSettings data = getRemoteConfigService().getPostSettings();
            // When at least one category is required and none is chosen, the configured default
            // category is preselected. An empty default leaves interests unset, and isValidPost
            // will then block sending.
            if (data.getLimitMinCategories() > 0 && !_data.hasInterests()) {
                String defCategory = data.getDefaultCategory();
                if (!TextUtils.isEmpty(defCategory)) {
                    ArrayList<String> interests = new ArrayList<>();
                    interests.add(defCategory);
                    _data.setInterests(interests);
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Ignores every button until a post object exists.
        if (_data == null)
            return;

        if (v.getId() == _btnBack.getId())
        {
            // The text controller gets the first chance to handle back. Only when it returns false
            // is the parent asked to leave.
            if (!this._controllerText.onClickBack())
            {
                IFragmentMomentCreateCallback callback = (IFragmentMomentCreateCallback) this.getParentCallback();
                if (callback != null)
                    callback.onBackClick(this);
            }
        }
        else if (v.getId() == _btnSend.getId())
        {
            prepareMoment();
        }
        else if(v.getId() == _btnInputAudio.getId())
        {
            // Hides the text controller's input before switching to the audio view.
            _controllerText.onHide();
            _controllerAudio.switchView();
        }
        else if(v.getId() == _btnInputPhraseBook.getId())
        {
            if(isCanAddPhrase()) {
                // Saves the controller state before leaving for the phrasebook activity. The
                // result comes back through onActivityResult under REQUEST_CHOOSE_AUDIO.
                saveData();
                Intent intent = ActivityRecordAudio.createIntentChoosePhrasebook(getActivity(), "", 0);
                startActivityForResult(intent, REQUEST_CHOOSE_AUDIO);
            }
        }
        else if(v.getId() == _btnInputCamera.getId())
        {
            addCameraMedia();
        }
        else if(v.getId()==_btnInputGallery.getId())
        {
            addPictureGallery();
        }
        else if (v.getId() == _btnInputSmiles.getId())
        {
            _controllerText.switchSmiles();
        }
    }

    /**
     * Проверка и подготовка поста
     */
    private void prepareMoment() {
        // Pulls the current edits into _data first, so validation and sending see what is on
        // screen. isCanCreatePost is evaluated only when isValidPost passes, because of the
        // short-circuit.
        saveData();
        if (!isValidPost(_data) || !isCanCreatePost())
            return;

        // The spam check runs on every send attempt that passes validation. When it reports true,
        // the post is marked with 2, otherwise with 0.
        if (ProfileRestrictionsManager.incrementAndCheckIsSpam()) {
            _data.setSuspected(2);
        } else _data.setSuspected(0);
        if (getEnvironment() == null) {
            return;
        }
        sendMoment();
    }

    private void sendMoment() {
        // Returns at once if a send is already in flight, so a double tap cannot publish twice.
        if (!this._alloSend.compareAndSet(true, false)) return;
        this._alloSend.set(false);
        // The suspected value sent is the one set by the spam check in prepareMoment.
        progress(true);
        // Converts _data into the moments model and sends it together with location, suspected
        // flag and interests. The storage Uri resolver is passed as a method reference on the
        // resources context.
        getMomentEnvironment().manager().sendMoment(
                _data.createMomentPostData(getMomentEnvironment()), _data.getLocation(),
                _data.getSuspected(), _data.getInterests(), _postSendListener,
                getEnvironment().getResourcesContext()::getStorageUri
        );
    }

    private void addCameraMedia()
    {
        // A positive value means at least one more video is allowed. The value only gates the
        // picker and is not passed on.
        int maxCount=getVideosLimit();
        if(maxCount>0) {
            DialogContainer container = ProfileRestrictionsManager.canAddPhotos(getContext(), getEnvironment().getAccount());
            // A null container means adding photos is allowed. A non-null one blocks the pick, and
            // dismissing it cancels that dialog.
            if (container == null)
                _controllerFiles.choosePhotoVideo();
            else {
                container.setOnDismissListener(dialog -> {
                    dialog.cancel();
                });
            }
        }
    }

    private IMEnvironment getMomentEnvironment() {
        return getEnvironment().getMomentsEnvironment();
    }

    private void addPictureGallery()
    {
        // The remaining image count becomes the picker's maxCount in takePicture.
        int maxCount=this.getImagesLimit();
        if(maxCount>0)
        {
            DialogContainer container = ProfileRestrictionsManager.canAddPhotos(getContext(), getEnvironment().getAccount());
            // Same restriction handling as addCameraMedia: null allows the picker, non-null only
            // wires cancel-on-dismiss.
            if (container == null)
                takePicture(maxCount);
            else {
                container.setOnDismissListener(dialog -> {
                    dialog.cancel();
                });
            }
        }
    }

    public LinkVariablesHelper.LinkVariables.Values.PostSettings getPostSettings() {
        return _postSettings;
    }

    /**
     * Returns how many more visual items may be added when a video is taken, or 0 after showing
     * why not. Example: limitVideos 1, limitVisualMedia 10, no videos and 3 pictures gives 10 - 0
     * - 3 = 7.
     */
    private int getVideosLimit() {
        IMomentDataCounter dataCounter = this._controllerData.getDataCounter();
        int videoCount=dataCounter.getVideosCount();
        int pictureCount=dataCounter.getImagesCount();
        // When mixing is disabled, any picture already attached blocks videos entirely.
        if (!getPostSettings().isVideoWithImage() && pictureCount > 0) {
            this.showSnackBar(ContextHelper.getString(R.string.one_post_cant_include_more_pictures_and_videos));
            return 0;
        }

        // Both the video-only cap and the shared visual-media cap must leave room. Either one
        // reaching zero gives the same message.
        if (getPostSettings().getLimitVideos() - videoCount > 0) {
            int count=getPostSettings().getLimitVisualMedia() - videoCount - pictureCount;
            if(count>0)
                return count;
            this.showSnackBar(ContextHelper.getString(R.string.you_cant_add_more_media_for_this_post));
            return 0;
        } else {
            this.showSnackBar(ContextHelper.getString(R.string.you_cant_add_more_media_for_this_post));
            return 0;
        }
    }

    /**
     * Mirror of getVideosLimit for images, without a separate image cap. Example: limitVisualMedia
     * 10 with 2 videos and 5 pictures returns 3. With 10 items already attached it returns 0 and
     * shows the snackbar.
     */
    private int getImagesLimit()
    {
        IMomentDataCounter dataCounter = this._controllerData.getDataCounter();
        int videoCount=dataCounter.getVideosCount();
        int pictureCount=dataCounter.getImagesCount();
        if (!getPostSettings().isVideoWithImage() && videoCount > 0) {
            this.showSnackBar(ContextHelper.getString(R.string.one_post_cant_include_more_pictures_and_videos));
            return 0;
        }
        int count=getPostSettings().getLimitVisualMedia() - videoCount - pictureCount;
        if(count>0)
            return count;
        this.showSnackBar(ContextHelper.getString(R.string.you_cant_add_more_media_for_this_post));
        return 0;
    }

    /**
     * Phrases first need room under the phrase limit and then, after subtracting attached audio,
     * still a positive remainder. Example: limitPhrases 3, 1 phrase and 2 audio gives 3 - 1 = 2,
     * then 2 - 2 = 0, so the audio-limit message is shown.
     */
    private boolean isCanAddPhrase()
    {
        IMomentDataCounter dataCounter = this._controllerData.getDataCounter();
        int phraseCount=dataCounter.getPhrasesCount();
        int audioCount=dataCounter.getAudioCount();
        // When mixing is disabled, any attached audio blocks phrases.
        if (!getPostSettings().isPhraseWithAudio() && audioCount > 0) {
            this.showSnackBar(ContextHelper.getString(R.string.one_post_cant_include_more_phrases_and_voice_records));
            return false;
        }
        int count=getPostSettings().getLimitPhrases() - phraseCount;
        if (count > 0) {
            count-=audioCount;
            if (count > 0) {
                return true;
            } else {
                // The message is filled with limitAudios, although the remainder was computed from
                // limitPhrases.
                this.showSnackBar(String.format(ContextHelper.getString(R.string.only_mask_audio_allowed_for_one_post), getPostSettings().getLimitAudios()));
                return false;
            }

        } else {
            this.showSnackBar(String.format(ContextHelper.getString(R.string.only_mask_phrases_allowed_for_one_post), getPostSettings().getLimitPhrases()));
            return false;
        }
    }

    /**
     * Audio and phrases share one budget under limitAudios. Example: limitAudios 2 with 1 audio
     * and 1 phrase gives 0, so recording is refused.
     */
    private boolean isCanAddAudio()
    {
        IMomentDataCounter dataCounter = this._controllerData.getDataCounter();
        int phraseCount=dataCounter.getPhrasesCount();
        int audioCount=dataCounter.getAudioCount();
        // When mixing is disabled, any attached phrase blocks audio.
        if (!getPostSettings().isPhraseWithAudio() && phraseCount > 0) {
            this.showSnackBar(ContextHelper.getString(R.string.one_post_cant_include_more_phrases_and_voice_records));
            return false;
        }
        int count=getPostSettings().getLimitAudios() - audioCount-phraseCount;
        if (count > 0) {
            return true;
        } else {
            this.showSnackBar(String.format(ContextHelper.getString(R.string.only_mask_audio_allowed_for_one_post), getPostSettings().getLimitAudios()));
            return false;
        }
    }

    private boolean isCanCreatePost()
    {
        // Account-level permission check. It receives the activity, so it can show its own
        // feedback.
        return ProfileRestrictionsManager.canCreatePost(getActivity(), getEnvironment());
    }

    private boolean isValidPost(DataActivityMomentsCreate data)
    {
        // Reads the settings fresh instead of using the cached _postSettings.
        LinkVariablesHelper.LinkVariables.Values.PostSettings postSettings = getRemoteConfigService().getPostSettings();

        // Если установлен лимит на выбор категорий, нельзя создавать пост без категории
        if (postSettings.getLimitMinCategories() > 0 && !data.hasInterests()) {
            showSnackBar(ContextHelper.getString(R.string.cant_create_post_without_category));
            return false;
        }
        // Если минимальное количество категорий задано и оно больше выбранного
        if (postSettings.getLimitMinCategories() > 0 && data.hasInterests()) {
            // Example: with a minimum of 2 and one chosen interest, 1 < 2 fails, and the message
            // is formatted with "2".
            if (data.getInterests().size() < postSettings.getLimitMinCategories()) {
                showSnackBar(String.format(ContextHelper.getString(R.string.cant_create_post_without_num_category), String.valueOf(postSettings.getLimitMinCategories())));
                return false;
            }
        }
        // A post holding only mentions counts as empty.
        if (data.isEmptyOrOnlyMentions())
        {
            showSnackBar(ContextHelper.getString(R.string.post_is_empty_add_content));
            return false;
        }
        return true;
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // Runs on every resume that has an account, so the share extras are removed at the end to
        // keep them from being applied again.
        checkShareIntent(environment);
    }

    private void checkShareIntent(IHPAccountEnvironment environment) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) return;
        // A missing or zero ShareType means nothing was shared. Values other than 1, 2 or 3 do
        // nothing, but the extras are still removed.
        int shareType = intent.getIntExtra("ShareType", 0);
        if (shareType == 0) {
            return;
        }
        switch (shareType) {
            case 1:
                // Type 1 carries text, which replaces the post text in both _data and the text
                // controller.
                String text = intent.getStringExtra("ShareData");
                if (!TextUtils.isEmpty(text)) {
                    _data.setText(text);
                    _controllerText.setText(text);
                }
                break;
            case 2:
                // Type 2 carries one Uri and type 3 a list. Both are imported only when the photo
                // restriction check returns null. Any dialog it returns is left as is.
                if (ProfileRestrictionsManager.canAddPhotos(getContext(), environment.getAccount()) == null) {
                    Uri mediaUri = intent.getParcelableExtra("ShareData");
                    if (mediaUri != null) {
                        List<Uri> uriList = new ArrayList<>();
                        uriList.add(mediaUri);
                        insertShareImages(uriList);
                    }
                }
                break;
            case 3:
                List<Uri> images = intent.getParcelableArrayListExtra("ShareData");
                if (images != null && !images.isEmpty()
                        && ProfileRestrictionsManager.canAddPhotos(getContext(), environment.getAccount()) == null) {
                    insertShareImages(images);
                }
                break;
        }
        // Removing the extras from the activity's intent makes the share apply once.
        intent.removeExtra("ShareType");
        intent.removeExtra("ShareData");
    }

    private void insertShareImages(List<Uri> images) {
        // The image limit may show its own snackbar and returns 0 when nothing fits, in which case
        // the whole share is dropped.
        int maxCount = getImagesLimit();

        if (maxCount <= 0) {
            return;
        }
        // Excess images are trimmed. Example: a limit of 4 with 6 shared images keeps the first 4
        // and shows the alert if none is open.
        if (images.size() > maxCount) {
            images = images.subList(0, maxCount);
            if (_dialog == null) {
                _dialog = Dialogs.showAlertDialog(
                        getActivity(),
                        ContextHelper.getString(R.string.share),
                        String.format(ContextHelper.getString(R.string.you_cant_share_more_then_mask_images), maxCount),
                        ContextHelper.getString(R.string.ok), null, null, null, null, null);
                // Clearing the field on dismiss lets a later oversized share show the alert again.
                _dialog.setOnDismissListener(dia -> _dialog = null);
            }
        }
        List<String> uris = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Uri uri = images.get(i);
            try {
                // Each Uri is resolved to a local file. Missing files are skipped, and resolution
                // errors are logged and skipped, so one bad Uri does not stop the rest.
                File file = ChooseImageHelper.getPath(uri);
                if (file.exists()) {
                    uris.add(file.getPath());
                }
            } catch (Exception err) {
                LogWriter.e(err);
            }
        }
        // Only existing files reach the files controller, which reports back through
        // onResultImages.
        if (!uris.isEmpty()) {
            this._controllerFiles.postImages(FileUtil.toFiles(uris));
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Hides the keyboard and the text controller's input, then persists edits into _data so
        // the state saved afterwards is current.
        this._keyboardHolder.hideKeyboard();
        this._controllerText.onHide();
        saveData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on request code. The gallery and camera results go to the files controller
        // without a resultCode check here.
        if(requestCode == CHOSE_IMAGE)
            this._controllerFiles.sendImagesFromGallery(data);
        else if (requestCode == ChooseImageHelper.TAKE_PHOTO_VIDEO)
            this._controllerFiles.sendPhotoVideo(requestCode, resultCode, data);
        else if (requestCode == 501) {
            this._controllerLocation.onActivityResult(requestCode, resultCode, data);
            this._controllerLocation.saveToData(this._data);
        } else if (requestCode == REQUEST_CHOOSE_AUDIO && resultCode == Activity.RESULT_OK) {
            // The phrasebook result is handled only on RESULT_OK. A result without extras is
            // ignored.
            Bundle inData = data.getExtras();
            if (inData == null) {
                return;
            }
            int type = inData.getInt("Type");
            switch (type) {
                case AUDIO:
                    processGotAudio(inData);
                    break;
                case PHRASE:
                    sendPhrase(inData);
                    break;
            }
        }
    }

    private void sendPhrase(Bundle inData) {
        try {
            // A phrase is attached through the same sendAudio path as a recording, using its Name
            // and Duration extras.
            String pathToAudio=inData.getString("Name");
            int duration=inData.getInt("Duration");
            // throws if the phrase data is not valid JSON, so nothing is sent
            new JSONObject(inData.getString("Data"));
            this._controllerFiles.sendAudio(new SendDataAudio(pathToAudio,duration));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void processGotAudio(Bundle inData)
    {
            String audioName = inData.getString("Name");
            // A missing Duration defaults to 0.
            int duration = inData.getInt("Duration", 0);
            attachAudioToMoment(new SendDataAudio(audioName, duration));
    }

    private void attachAudioToMoment(SendDataAudio audio) {
        try
        {
            // Exceptions from the files controller are logged and swallowed, so a failed attach
            // leaves the post unchanged.
            this._controllerFiles.sendAudio(audio);
        }catch (Exception e) {LogWriter.e(e);}
    }

    private void initByData()
    {
        // Counterpart of saveData: pushes interests, text, media and location from _data into
        // their controllers.
        if (this._data == null)
            return;
        this._controllerCategories.setCategories(this._data.getInterests());
        this._controllerText.setText(this._data.getText());
        this._controllerData.initByData(this._data);
        this._controllerLocation.initByData(this._data);
    }

    /**
     * Order of saving: categories, then text with mentions, then media, then location. The text is
     * overwritten only when fillMention returns a wrapper.
     */
    public void saveData()
    {
        if (this._data == null)
            return;
        this._data.setInterests(this._controllerCategories.getCategories());
        SendDataTextMoment wrapper = this._controllerMention.fillMention(this._controllerText.getTextWrapper());
        if (wrapper != null) {
            this._data.setText(wrapper.getText());
            // Any wrapper clears the only-mentions flag, and the wrapper's mentions replace the
            // stored ones.
            this._data.setIsOnlyMentions(false);
            this._data.setMentions(wrapper.getMentions());
        }
        this._controllerData.saveToData(this._data);
        this._controllerLocation.saveToData(this._data);
    }

    /**
     * Returns false, without a menu, when the post is null, when no activity is attached, or when
     * the post has no content and only default interests. Otherwise it shows the
     * discard/draft/cancel menu and returns true.
     */
    private boolean askAboutFinish() {
        if (this._data == null) return false;
        if (this._data.isEmptyPost() && this._data.isInterestsEmptyOrDefault()) {
            return false;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) return false;
        FragmentTabsBase.IHPFragmentCallback callback = (FragmentTabsBase.IHPFragmentCallback) getParentCallback();
        callback.showMenuDialog(createActionsMenu(activity));
        return true;
    }

    /**
     * Inflates the menu layout and wires three items to actionsMenuClickListener. Each item
     * carries its EMenuAction as a tag.
     */
    public View createActionsMenu(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_create_moment_actions_menu, null, false);

        menuItem(view, R.id.discardChanges, EMenuAction.CREATE_MOMENT_DISCARD_CHANGES, R.string.dont_save, actionsMenuClickListener);
        menuItem(view, R.id.saveDraft, EMenuAction.CREATE_MOMENT_SAVE_DRAFT, R.string.save_as_draft, actionsMenuClickListener);
        menuItem(view, R.id.cancel, EMenuAction.CREATE_MOMENT_CANCEL, R.string.app_cancel, actionsMenuClickListener);

        return view;
    }

    /**
     * The item's tag is what actionsMenuClickListener reads to pick the action, so it must be an
     * EMenuAction.
     */
    private static void menuItem(View view, int resId, EMenuAction action, int strResId, View.OnClickListener click) {
        ViewActionMenuItem item = view.findViewById(resId);
        item.setVisibility(View.VISIBLE);
        item.setText(strResId);
        item.setTag(action);
        item.setOnClickListener(click);
    }

    /**
     * Discard and save both write the post file, passing false or true, and then close the
     * fragment. Cancel only dismisses the menu dialog. Nothing happens without a parent callback.
     */
    View.OnClickListener actionsMenuClickListener = v1 -> {
        EMenuAction action = (EMenuAction) v1.getTag();
        ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
        if (callback != null) {
            switch (action) {
                case CREATE_MOMENT_DISCARD_CHANGES:
                    if (_data != null) {
                        _data.updatePostFile(getEnvironment(), false);
                    }
                    callback.onCloseFragment(this);
                    break;
                case CREATE_MOMENT_SAVE_DRAFT:
                    if (_data != null) {
                        _data.updatePostFile(getEnvironment(), true);
                    }
                    callback.onCloseFragment(this);
                    break;
                case CREATE_MOMENT_CANCEL:
                    callback.cancelMenuDialog();
                    break;
            }
        }
    };

    @Override
    public boolean onBackPressed()
    {
        // Saves first, so the draft written from the menu holds the latest edits.
        this.saveData();
        return this.askAboutFinish();
    }

    @Override
    public void onChooseLocation() {
        Intent intent = new Intent(this.getActivity(), ActivityLocation.class);
        // Request code 501 must match the branch in onActivityResult.
        this.startActivityForResult(intent, 501);
    }

    @Override
    public void onResultImages(List<JEMomentPostDataImage> images)
    {
        // Each onResult callback first copies the media panel's state into _data, then appends the
        // new item, then re-fills the panel from _data, so earlier panel edits survive the
        // refresh.
        this._controllerData.saveToData(this._data);
        this._data.addImages(images);
        this._controllerData.initByData(this._data);
    }

    @Override
    public void onResultVideo(List<JEMomentPostDataVideo> videos)
    {
        this._controllerData.saveToData(this._data);
        // Same save, append and re-fill order as onResultImages, for videos.
        this._data.addVideo(videos);
        this._controllerData.initByData(this._data);
    }

    @Override
    public void onResultAudio(JEMomentPostAudio audioGot) {
        this._controllerData.saveToData(this._data);
        // Same save, append and re-fill order, for a single audio item.
        this._data.addAudio(audioGot);
        this._controllerData.initByData(this._data);
    }

    @Override
    public void onResultPhrase(JEMomentPostPhrase jePhrase) {
        this._controllerData.saveToData(this._data);
        // Same save, append and re-fill order, for a single phrase.
        this._data.addPhrase(jePhrase);
        this._controllerData.initByData(this._data);
    }

    private void takePicture(int maxCnt)
    {
        Intent intent=new Intent(getActivity(), ActivityImageManager.class);
        // The remaining image count from getImagesLimit caps the picker. The selection comes back
        // under CHOSE_IMAGE.
        intent.putExtra("maxCount", maxCnt);
        intent.putExtra("source", 1);
        intent.putExtra("generateNameType", 0);
        startActivityForResult(intent,CHOSE_IMAGE);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
