/*
 * Chat screen for one user, whose id is read from the "UserId" extra. Without that id the screen
 * finishes at once. Otherwise it asks ConversationService for the active conversation, with this
 * activity as the callback. onResult stores a supported conversation, attaches a UI-wrapped
 * callback and opens the conversations tab, which shows it. Connection, approval, activity and
 * profile events update the connection control and are passed to the current tab. Resume and pause
 * attach and detach the conversation, the local broadcast receiver and the connection control in
 * pairs.
 */
package com.daltador.alive.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.proxies.ProxyEntryType;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.intents.IntentActivityChatRoom;
import com.daltador.alive.servers.ProfileService;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.IActiveConversation;
import com.daltador.alive.servers.chat.chat_container.IDialogueMember;
import com.daltador.alive.servers.chat.chat_container.UIActiveConversationCallback;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;
import com.daltador.alive.ui.fragments.FragmentAbstractDialogue;
import com.daltador.alive.ui.fragments.FragmentDialoguesBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterDialogues;

public class ActivityDialogues
	extends HPActivityBase
	implements
	ConversationService.IActiveConversationCallback,
	FragmentDialoguesBase.IFragmentDialoguesBaseCallback,
	ControlConnectionState.IConnectionCallback,
	FragmentAbstractDialogue.IFragmentDialogueCallback,
	IActiveConversation.IActiveConversationCallback
{
	/**
	 * Tab tags passed to selectTab; the progress tab can show before the conversation arrives, and
	 * the conversations tab shows it.
	 */
	public static final String TAB_FRAGMENT_PROGRESS = "tabProgress";
	public static final String TAB_FRAGMENT_CONVERSATIONS = "tabConversations";
	private ControlConnectionState _stateControl;
	private IActiveConversation _conversation;
	private boolean _withTransition;

	@Override
	protected Transition createReturnTransition()
	{
		return transitionSlideRight();
	}

	@Override
	protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account)
	{
		setContentView(R.layout.activity_dialogues);
		loadControls();

		// An empty or missing id finishes the screen before any conversation is requested.
		String userId = getIntent().getStringExtra("UserId");
		if (StringHelper.isEmpty(userId))
		{
			finish();
			return;
		}

		loadConversation(account, userId);

		// Only on a fresh start, not on recreation: when the profile lookup for this user does not
		// return a public-profile entry, the progress tab is selected first.
		if (savedInstanceState == null &&
			ProfileService.getPublicProfile(account, userId, null).getType() !=
			ProxyEntryType.PUBLIC_PROFILE)
		{
			selectTab(TAB_FRAGMENT_PROGRESS);
		}
	}

	private void loadControls()
	{
		_stateControl = (ControlConnectionState)findViewById(R.id.pnlStates);
		// The activity listens for retry events from the connection control.
		_stateControl.setListener(this);
	}

	@Override
	protected void onResumeWithAccount(IHPAccountEnvironment environment)
	{
		// The conversation callback is wrapped for the UI and re-attached on each resume; onPause
		// detaches it again.
		super.onResumeWithAccount(environment);

		if (_conversation != null)
		{
			_conversation.onResume(
				UIActiveConversationCallback.wrap(_conversation.getEnvironment(), this));
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ProductInstallation");
		// Registered on every resume and unregistered in onPause, so the two calls stay balanced.
		LocalBroadcastManager.getInstance(this).registerReceiver(_broadcastReceiver, intentFilter);

		_stateControl.onResume(environment);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		if (_conversation != null)
		{
			_conversation.onPause();
		}

		LocalBroadcastManager.getInstance(this).unregisterReceiver(_broadcastReceiver);
		_stateControl.onPause();
	}

	@Override
	protected void onActivityEnterCompleted()
	{
		super.onActivityEnterCompleted();

	}

	private void loadConversation(IHPAccountEnvironment account, String userId)
	{
		// Requests the conversation only once; the result comes back through onResult.
		if (_conversation == null)
		{
			ConversationService.getActiveConversation(account, userId, this);
		}
	}

	@Override
	protected TabFragmentAdapterBase createTabAdapter()
	{
		return new TabFragmentAdapterDialogues(getSupportFragmentManager());
	}

	@Override
	protected ServerStarter createStarter()
	{
		// Combines a session starter and a chat starter that share the activity's environment.
		return new ServerStarterContainer(
			getEnvironment(), new SessionStarter(getEnvironment()),
			new ChatStarter(getEnvironment()));
	}

	@Override
	public void onBackPressed()
	{
		Bundle bundle = new Bundle();
		// Passes event code 400 with an empty bundle to the tab event handler before the normal
		// back handling. closeConversation and a blocked conversation also come through here.
		onHandleTabEvent(400, bundle);
		super.onBackPressed();
	}

	private BroadcastReceiver _broadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{

		}
	};

	// FragmentDialoguesBase.IFragmentDialoguesBaseCallback implementation
	@Override
	public void closeConversation()
	{
		onBackPressed();
	}

	@Override
	public IActiveConversation getConversation()
	{
		return _conversation;
	}

	// IActiveConversationCallback implementation
	@Override
	public void onResult(IActiveConversation conversation)
	{
		// Results that arrive after finishing has begun are ignored, so no tabs are touched on a
		// closing activity.
		if (isFinishing())
		{
			return;
		}

		// A null or unsupported conversation is not stored, and the tab already shown stays in
		// place.
		if (conversation != null && conversation.isSupported())
		{
			_conversation = conversation;
			_conversation.onResume(
				UIActiveConversationCallback.wrap(_conversation.getEnvironment(), this));
			// The conversations tab receives the intent extras; the current tab is cast and shown
			// the conversation only if the selection succeeded.
			if (selectTab(TAB_FRAGMENT_CONVERSATIONS, getIntent().getExtras()))
			{
				FragmentDialoguesBase fragmentDialoguesBase =
					(FragmentDialoguesBase)getCurrentTab();
				fragmentDialoguesBase.showDialog(_conversation);
			}
		}
	}

	/**
	 * Opens a chat by user id and chat type; FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance
	 * and finishes the activities above it.
	 */
	public static Intent createIntent(Context context, String userId, int chatType)
	{
		IntentActivityChatRoom chat = new IntentActivityChatRoom(context);
		chat.setUserId(userId);
		chat.setChatType(chatType);
		Intent intent = chat.getRealIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	/**
	 * Opens a chat by chat id, with the same FLAG_ACTIVITY_CLEAR_TOP behaviour.
	 */
	public static Intent createIntent(Context context, String chatId)
	{
		IntentActivityChatRoom chat = new IntentActivityChatRoom(
			context);
		chat.setChatId(chatId);
		Intent intent = chat.getRealIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	// IConnectionCallback implementation
	@Override
	public void onClickRetry()
	{
		// A manual retry and an automatic retry both restart the services in the same way.
		startServices();
	}

	@Override
	public void onAutoRetry()
	{
		startServices();
	}

	@Override
	public void onConnectionLossChanged(boolean isConnectionLoss)
	{}

	@Override
	public void onChatConnectionChanged(int connectionState)
	{
		// Updates the connection indicator first, then passes the conversation's offline state to
		// the current tab through castAndCall.
		if (_stateControl != null)
		{
			_stateControl.setConnectState(connectionState);
		}

		IActiveConversation conversation = getConversation();
		if (conversation != null)
		{
			Functions.castAndCall(
				getCurrentTab(), FragmentDialoguesBase.class,
				e ->
				{
					e.updateConversationConnectionState(
						conversation, conversation.isOffline());
				});
		}
	}

	@Override
	public void onUserActivityUpdated(String userId)
	{
		Functions.castAndCall(
			getCurrentTab(), FragmentDialoguesBase.class,
			e -> e.updateUserActivity(userId));
	}

	@Override
	public void onConversationApproveStateChanged()
	{
		IActiveConversation conversation = getConversation();
		if (conversation != null)
		{
			try
			{
				// A blocked conversation closes the screen through the back path; otherwise the
				// current tab refreshes its approval display. Exceptions are logged so the
				// callback cannot crash the activity.
				if (conversation.isBlocked())
				{
					onBackPressed();
				}
				else
				{
					Functions.castAndCall(
						getCurrentTab(), FragmentDialoguesBase.class,
						e -> e.updateConversationApproveState(conversation));
				}
			}
			catch (Exception ex)
			{
				LogWriter.e(ex);
			}
		}
	}

	@Override
	public void onProfileUpdated(IDialogueMember member)
	{
		Functions.castAndCall(
			getCurrentTab(), FragmentDialoguesBase.class,
			e -> e.updateDialogueMember(member));
	}
}
