/*
 * Runs a chat screen for one conversation: a header with the other person's first name, a panel
 * for blocked conversations, and a ViewPager of dialogue pages with matching tabs that use custom
 * tab views. onViewCreated finds the views, wires the pager, tabs and buttons, and picks a
 * starting page from the "ChatType" argument on first creation only. It then takes the
 * conversation from the parent callback and pushes it to the header, the blocked panel and every
 * dialogue page. The later update methods also send their changes to the pages, through
 * foreachDialog. The parent callback must be an IFragmentDialoguesBaseCallback, because
 * getParentCallback casts to it.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.IActiveConversation;
import com.daltador.alive.servers.chat.chat_container.IDialogueMember;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterDialogue;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view_controller.ViewControllerBlockedDialogue;
import com.daltador.alive.ui.view_controller.dialogues.ViewSingleUserDialogueHeader;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class FragmentDialoguesBase extends HPFragment
        implements View.OnClickListener,
                TabLayout.OnTabSelectedListener,
                ViewControllerBlockedDialogue.IViewBlockedDialogCallback,
                ViewSingleUserDialogueHeader.IDialogHeaderCallback
        {

    /**
     * The back and menu buttons; onClick tells them apart by comparing view ids.
     */
    private View _btnBack;
    private View _btnOpenMenu;

    private TabLayout       _tabLayout;
    private ViewPager       _viewPager;
    /**
     * Created in initControls and null until then; foreachDialog and updateNotifications check for
     * that, but getCurrentTab uses it directly.
     */
    private TabFragmentAdapterDialogue _tabsAdapter;

    private ViewSingleUserDialogueHeader _viewHeader;
    /**
     * Wraps the pnlBlockUser panel and is refreshed from the conversation by showDialog and
     * updateConversationApproveState.
     */
    private ViewControllerBlockedDialogue _viewBlockedDialogue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_dialogues_base, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // loadControls must run first, because initControls uses the views it assigns.
        loadControls(view);
        initControls(view);

        // A non-null saved state means the fragment is being recreated, and the ViewPager restores
        // its own page, so the argument is applied only on first creation. For example, ChatType 4
        // opens page 1, and a missing key gives -1, which opens page 0.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                int chatType = bundle.getInt("ChatType", -1);
                selectTabByChatType(chatType);
            }
        }

        // The callback may be null here, so the conversation is loaded only when a parent is
        // attached.
        IFragmentDialoguesBaseCallback baseCallback = getParentCallback();
        if (baseCallback != null) {
            IActiveConversation conversation = baseCallback.getConversation();
            showDialog(conversation);
        }
    }

    /**
     * Unlike onViewCreated, this does not check the parent callback for null, so call it only
     * while a parent implementing IFragmentDialoguesBaseCallback is attached.
     */
    private IActiveConversation getConversation() {
        return getParentCallback().getConversation();
    }


    protected void loadControls(View view) {
        _viewPager = view.findViewById(R.id.viewPager);
        _tabLayout = view.findViewById(R.id.tabs);

        _viewHeader = new ViewSingleUserDialogueHeader(view, this);
        _viewBlockedDialogue = new ViewControllerBlockedDialogue(view.findViewById(R.id.pnlBlockUser), this);
        _btnBack = view.findViewById(R.id.btnBack);
        _btnOpenMenu = view.findViewById(R.id.btnOpenMenu);
    }

    protected void initControls(View view) {
        _viewPager.addOnPageChangeListener(_listenerScrolling);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        _viewPager.setAdapter(_tabsAdapter = new TabFragmentAdapterDialogue(getChildFragmentManager()));

        // setupWithViewPager builds one tab per adapter page. That must happen before
        // updateTabsLayout, which replaces each of those tabs' views.
        _tabLayout.setupWithViewPager(_viewPager);
        updateTabsLayout(_tabsAdapter);

        _btnBack.setOnClickListener(this);
        _btnOpenMenu.setOnClickListener(this);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateByShowTab(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateByShowTab(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the tab that is already selected is passed to the page currently shown.
        FragmentAbstractDialogue dialogFragment = getCurrentTab();
        if (dialogFragment != null) {
            dialogFragment.onReselected();
        }
    }

    /**
     * Recolours the tab's text through the ControllerTab kept as the custom view's tag. A tab
     * without a custom view throws a NullPointerException, which is caught and logged.
     */
    private void updateByShowTab(TabLayout.Tab tab, boolean b) {
        try {
            Object tag = tab.getCustomView().getTag();
            if (tag instanceof ControllerTab) {
                ((ControllerTab) tag).setSelected(b);
            }
        }
        catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    private final ViewPager.OnPageChangeListener _listenerScrolling = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageScrollStateChanged(int state) { }

        @Override
        public void onPageSelected(int position) { }
    };

    private void updateTabsLayout(TabFragmentAdapterDialogue tabsAdapter) {
        _tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // The listener is added only after setupWithViewPager, so selection changes reach
        // updateByShowTab.
        _tabLayout.addOnTabSelectedListener(this);

        // Tab i gets a ControllerTab showing the adapter's title for page i. Tabs that getTabAt
        // does not return are skipped.
        for (int i = 0, tabsCount = tabsAdapter.getCount(); i < tabsCount; i++) {
            try {
                TabLayout.Tab tab = _tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(new ControllerTab().setText(tabsAdapter.getPageTitle(i)).getView());
                }
            }
            catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }


    void updateNotifications() {
        updateNotifications(null);
    }

    void updateNotifications(Integer chatType) {
        // Returns early if the adapter has not yet been created in initControls.
        if (_tabsAdapter == null) {
            return;
        }

        for (int i = 0, tabsCount = _tabsAdapter.getCount(); i < tabsCount; i++) {
            try {
                TabLayout.Tab tab = _tabLayout.getTabAt(i);
                if (tab != null) {
                    View view = tab.getCustomView();
                    if (view != null && view.getTag() instanceof ControllerTab) {
                        // tab badges are not updated here
                    }
                }
            }
            catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }


    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment accountEnvironment) {
        super.onResumeWithAccount(accountEnvironment);
        // On each resume with an account, the header name is read again from the conversation.
        IActiveConversation conversation = getConversation();
        if (conversation != null) {
            _viewHeader.setHeader(conversation.getContext().getFriendProfile().getFirstName());
            updateNotifications();
        }
    }

    /**
     * Holds one tab's inflated view and its text field. It stores itself as the view's tag, so tab
     * listeners can get back to it from the tab.
     */
    private class ControllerTab
    {
        private final ViewGroup _view;
        private final TextView _txt;

        private ControllerTab() {
            // Inflated without a parent, so layout params are set explicitly: -2 is WRAP_CONTENT
            // for both width and height.
            _view = (ViewGroup)LayoutInflater.from(_tabLayout.getContext()).inflate(R.layout.layout_tabitem, null);
            _txt = _view.findViewById(R.id.txt);
            _view.setLayoutParams(new TableLayout.LayoutParams(-2, -2));
            _view.setTag(this);
        }

        public View getView() {
            return _view;
        }


        private ControllerTab setText(CharSequence text) {
            _txt.setText(text);
            return this;
        }

        private ControllerTab setBadge(int count) {
            // The badge shows only for a positive count: 3 makes it visible, and 0 or less hides
            // it.
            _view.findViewById(R.id.imgBadge).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            return this;
        }

        public ControllerTab setSelected(boolean isSelected) {
            _txt.setTextColor(ContextHelper.getColor(isSelected ? R.color.tab_color_selected : R.color.tab_color_normal));
            return this;
        }
    }


    @Override
    public void onClick(View v)
    {
        int viewId = v.getId();
        if (viewId == _btnBack.getId()) {
            getParentCallback().closeConversation();
        }
        else if (viewId == _btnOpenMenu.getId()) {
            // Opens the actions menu of whichever dialogue page is currently selected.
            FragmentAbstractDialogue dialogueFragment = getCurrentTab();
            dialogueFragment.showActionsMenu();
        }
    }

    @Override
    public IFragmentDialoguesBaseCallback getParentCallback() {
        // Narrows the base callback. A parent with a different callback type causes a
        // ClassCastException.
        return (IFragmentDialoguesBaseCallback)super.getParentCallback();
    }


    public interface IFragmentDialoguesBaseCallback {
        void closeConversation();

        IActiveConversation getConversation();
    }

    public void showDialog(IActiveConversation conversation) {
        // getView is null before the view exists or after it is destroyed, and then nothing is
        // touched.
        if (conversation == null || getView() == null) return;

        _viewHeader.setHeader(conversation.getContext().getFriendProfile().getFirstName());

        _viewBlockedDialogue.apply(conversation);

        // Each dialogue page receives the same conversation.
        foreachDialog(fgDialog -> fgDialog.initConversations(conversation));
    }

    /**
     * Does nothing when the adapter is not created yet or has no list of dialogues.
     */
    private void foreachDialog(Functions.IAction1<FragmentAbstractDialogue> action) {
        if (_tabsAdapter == null) return;

        List<FragmentAbstractDialogue> listDialog = _tabsAdapter.getDialogues();
        if (listDialog == null) return;


        for (FragmentAbstractDialogue fgDialog : listDialog) {
            action.run(fgDialog);
        }
    }


    public void updateConversationApproveState(IActiveConversation conversation) {
        if (conversation == null) return;
        if (_viewBlockedDialogue == null) return;

        _viewBlockedDialogue.apply(conversation);
        // The blocked flag is read once and the same value goes to every page.
        final boolean aBoolean = conversation.isBlocked();

        foreachDialog(fgDialog -> fgDialog.updateConversationApproveState(aBoolean));
    }

    /**
     * The conversation is only checked for null. Each page receives just the offline-mode flag.
     */
    public void updateConversationConnectionState(IActiveConversation conversation, final boolean userOfflineMode) {
        if (conversation == null) return;

        foreachDialog(fgDialog -> fgDialog.updateConversationConnectionState(userOfflineMode));
    }

    public void updateUserActivity(String message) {
        if (_viewHeader != null) {
            _viewHeader.setActivityState(message);
        }
    }

    public void updateDialogueMember(IDialogueMember dialogueMember) {
        if (_viewHeader == null || dialogueMember == null) return;

        // A new member's first name replaces the header text before the pages are updated.
        _viewHeader.setHeader(dialogueMember.getFirstName());

        foreachDialog(fgDialog -> fgDialog.updateDialogueMember(dialogueMember));
    }

    private void selectTabByChatType(int chatType) {
        int index;
        // Only chat type 4 maps to the second page; every other value, including -1, maps to the
        // first page.
        switch (chatType) {
            case 4:
                index = 1;
                break;

            default:
                index = 0;
                break;
        }

        _viewPager.setCurrentItem(index);
    }

    @Override
    public void onPreviewProfile() {
        IActiveConversation conversation = getConversation();
        if (conversation != null) {
            // Opens the profile of the conversation's other user, with a transition.
            startActivityWithTransition((activity) -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, conversation.getContext().getUserId()));
        }
    }

    @Override
    public void onUnblockProfile() {
        IActiveConversation conversation = getConversation();
        if (conversation != null) {
            // Asks ConversationService to restore the conversation, using the conversation's
            // environment and user id.
            ConversationService.restoreConversation(conversation.getEnvironment(), conversation.getContext().getUserId());
        }
    }

    @Override
    protected FragmentAbstractDialogue getCurrentTab() {
        return _tabsAdapter.getCurrentTab();
    }
}
