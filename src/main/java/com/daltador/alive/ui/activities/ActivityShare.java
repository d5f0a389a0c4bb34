/*
 * Lets the user pick a conversation to send shared content to. onInitialize reads the share type
 * from the launching intent and closes when it is 0; otherwise it binds the views, validates and
 * trims the share data, and asks ConversationService for candidate chats, which arrive through
 * onReloadConversations into the adapter. Tapping a chat either prompts a simple user to complete
 * their profile, or, when the account's registration state is 1, asks for confirmation. After
 * confirmation it opens the dialogue screen for that user with this intent's extras copied over,
 * then finishes. _dialog is shared by the confirmation and the too-many-images notice, so only one
 * of them shows at a time.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChats;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerChatSearch;
import com.daltador.alive.controllers.ViewConversationItemCallback;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.daltador.alive.ui.dialogs.DialogsUser;
import com.daltador.alive.ui.view_controller.IViewConversationItemCallback;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ActivityShare extends HPActivityBase implements View.OnClickListener, ConversationService.IConversationsListCallback {

    /**
     * Multi-image shares above this count are cut to the first 10 paths, and the user is told.
     */
    private static final int MAX_SHARE_IMAGES = 10;
    private DialogContainer _dialog;
    private AdapterChats _adapterChats;
    private IViewConversationItemCallback _itemCallback = new ViewConversationItemCallback() {
        @Override
        public void onChatOpen(IUserProfileProxy user, int what_open) {
            // A simple user gets the complete-profile prompt instead of a confirmation.
            if (ProfileExtensions.isSimpleUser(getEnvironment().getAccount())) {
                showCompleteProfile();

            } else {
                IPrivateProfile profile = getEnvironment().getAccount();
                if (profile == null) {
                    return;
                }
                // Any registration state other than 1 ignores the tap silently.
                if (profile.getRegistrationState() != 1) {
                    return;
                }
                // While a dialog is open, further taps are ignored. The dismiss listener below
                // clears the field again.
                if (_dialog != null) {
                    return;
                }
                _dialog = Dialogs.showAlertDialog(
                        ActivityShare.this,
                        getShareDialogTitle(),
                        String.format(ContextHelper.getString(R.string.share_with_mask), user.getFirstName()),
                        ContextHelper.getString(R.string.yes),
                        (di, i) -> {
                            Intent intent = ActivityDialogues.createIntent(ActivityShare.this, user.getUserID(), 0);
                            // Copies every extra of this intent (share type, data, message) onto
                            // the dialogue intent. Any "UserId" was already removed in
                            // loadChatsList.
                            intent.putExtras(getIntent());
                            startActivity(intent);
                            // Finishing removes the picker, so going back from the dialogue does
                            // not return here.
                            finish();
                        },
                        null,
                        null,
                        ContextHelper.getString(R.string.no),
                        null);
                _dialog.setCanceledOnTouchOutside(false);
                _dialog.setOnDismissListener((di) -> ActivityShare.this._dialog = null);
            }
        }
    };

    private TextView _txtHeader;
    private View _btnSearch;
    private View _pnlHeader;
    private View _btnBack;

    private int _shareType;
    private AttractionsRecyclerView _listChats;
    private DialogContainer _restrictDialog;
    private ControllerChatSearch _controllerSearch;
    private String _searchPattern;

    private void showCompleteProfile() {
        // Both buttons log a tracking event with argument 1 and close the menu dialog. Only the
        // first button opens ActivityCompleteProfile.
        showMenuDialog(DialogsUser.createCompleteProfileAlert(this, (View) -> {
            DialogsUser.sendCompleteProfileFlurry(1);
            cancelMenuDialog();
            startActivity(new Intent(ActivityShare.this, ActivityCompleteProfile.class));
        }, (View) -> {
            DialogsUser.sendDoLaterFlurry(1);
            cancelMenuDialog();
        }));
    }

    @Override
    protected Transition createEnterTransition() {
        // Waits 200 ms before the enter slide starts.
        return transitionSlideBottom().setStartDelay(200);
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideBottom();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        Bundle out = getIntent().getExtras();
        // getExtras is null when the intent has no extras, which leaves _shareType at 0.
        if (out != null) {
            _shareType = out.getInt("ShareType", 0);
        }
        // A share type of 0 closes the screen before any layout is set, so no views are bound.
        if (_shareType == 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_share);

        // loadControls must run before initControls, which uses the views and adapter it assigns.
        loadControls(environment);

        initControls();

        // checkShareData may call finish(), but onInitialize still goes on to loadChatsList,
        // because finish only schedules the close.
        checkShareData();

        loadChatsList(environment);

    }

    private void checkShareData() {
        try {
            Intent intent = getIntent();
            // share types other than the handled ones always count as having data
            boolean has_share_data = true;
            boolean truncate_share_data = false;
            switch (_shareType) {
                // Type 2 carries one image path as a String, and a null path means there is
                // nothing to share.
                case 2: {
                    String image_path = intent.getStringExtra("ShareData");
                    has_share_data = image_path != null;
                    break;
                }
                case 3: {
                    has_share_data = false;
                    ArrayList<String> image_paths = intent.getStringArrayListExtra("ShareData");
                    if (image_paths != null) {
                        // Example: 13 paths are cut to indices 0 to 9, and the truncation flag is
                        // set so the notice appears.
                        if (image_paths.size() > MAX_SHARE_IMAGES) {
                            ArrayList<String> max_image_paths = new ArrayList<>(MAX_SHARE_IMAGES);
                            for (int i = 0; i < MAX_SHARE_IMAGES; i++) {
                                max_image_paths.add(image_paths.get(i));
                            }
                            image_paths = max_image_paths;
                            truncate_share_data = true;
                        }
                        if (image_paths.size() > 0) {
                            // The trimmed list is written back into the intent, so the later
                            // putExtras(getIntent()) forwards only these paths.
                            intent.putStringArrayListExtra("ShareData", image_paths);
                            has_share_data = true;
                        } else {
                            truncate_share_data = false;
                        }
                    }
                    break;
                }
                // A message share keeps has_share_data true whatever the message holds.
                case 4: {
                    String message = intent.getStringExtra("Message");
                    StringHelper.isEmpty(message);
                    break;
                }
            }
            if (!has_share_data) {
                finish();
                return;
            }
            if (truncate_share_data) {
                // The notice is shown only if no dialog is already open, and its dismiss listener
                // frees the slot for the confirmation.
                if (_dialog == null) {
                    _dialog = Dialogs.showAlertDialog(this,
                            ContextHelper.getString(R.string.share),
                            String.format(ContextHelper.getString(R.string.you_cant_share_more_then_mask_images), MAX_SHARE_IMAGES),
                            ContextHelper.getString(R.string.ok),
                            null,
                            null,
                            null,
                            null,
                            null);
                    _dialog.setOnDismissListener((dialogInterface) -> _dialog = null);
                }
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            finish();
        }
    }

    private void loadControls(IHPAccountEnvironment environment) {
        // The adapter uses the environment's handler, and the item factory receives _itemCallback,
        // so chat taps arrive in onChatOpen.
        _adapterChats = new AdapterChats(environment.getHandler().getHandler(), new ViewFactoryConversationItem(
                environment, _itemCallback));
        _listChats = (AttractionsRecyclerView) findViewById(R.id.lvFreeChats);
        _btnBack = findViewById(R.id.btnBack);
        _txtHeader = (TextView) findViewById(R.id.txtHeader);
        _btnSearch = findViewById(R.id.btnSearch);
        _pnlHeader = findViewById(R.id.pnlHeader);
        _controllerSearch = new ControllerChatSearch(
                getEnvironment(),
                ContextHelper.getApplicationContext(),
                findViewById(R.id.pnlSearchRoot),
                _btnSearch,
                new View[]{_pnlHeader, _txtHeader, _btnSearch, _btnBack},
                new View[0],
                2);

    }

    private void initControls() {
        // Search stays invisible on this screen, so the header shows only the title and back
        // button.
        _btnSearch.setVisibility(View.INVISIBLE);
        _txtHeader.setText(getHeader());
        _btnBack.setOnClickListener(this);

        _listChats.setLayoutManager(new SpeedyLinearLayoutManager(_listChats.getContext()));
        _listChats.setAdapter(_adapterChats);
        _listChats.setItemViewCacheSize(8);
    }

    private String getShareDialogTitle() {
        // Reads the share type from the intent again with default 0. This matches _shareType,
        // which came from the same extra.
        return StringsHelper.getTitleByShareType(getIntent().getIntExtra("ShareType", 0));
    }

    private String getHeader() {
        return StringsHelper.getActivityHeaderByShareType(getIntent().getIntExtra("ShareType", 0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnBack.getId()) {
            onBackPressed();
        }
    }

    @Override
    protected ServerStarter createStarter() {
        return new ServerStarterContainer(getEnvironment(), new SessionStarter(getEnvironment()), new ChatStarter(getEnvironment()));
    }

    private void loadChatsList(IHPAccountEnvironment environment) {
        HashSet<String> user_ids = new HashSet<>();
        Intent intent = getIntent();
        String user_id = intent.getStringExtra("UserId");
        // A non-empty "UserId" is passed to the conversation lookup and removed from the intent,
        // so confirming a chat does not forward it.
        if (!StringHelper.isEmpty(user_id)) {
            user_ids.add(user_id);
            intent.removeExtra("UserId");
        }
        ConversationService.getConversationsForShare(environment, user_ids, this);
    }

    @Override
    public void onReloadConversations(ModelConversations model) {
        List chats;
        // A null model is replaced with an empty list, so the adapter is still updated.
        if (model == null) {
            chats = new ArrayList<>();
        } else {
            chats = model.getChats();
        }
        _adapterChats.putItems(chats, false);
    }

    public static Intent createMessageIntent(Context context, String message) {
        Intent intent = new Intent(context, ActivityShare.class);
        intent.putExtra("Message", message);
        // Share type 4 marks a text message, which checkShareData always accepts.
        intent.putExtra("ShareType", 4);
        return intent;
    }

}
