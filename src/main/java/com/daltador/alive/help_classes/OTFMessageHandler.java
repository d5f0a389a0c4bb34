/*
 * Collects one-time messages from a JSON array and shows them one by one as dialogs on the current
 * activity. fillOtfMessages parses and sorts the array, then adds each unseen GUID to a queue and
 * a GUID-to-message map. showNextOTFMessage polls that queue, checks that showing is allowed, and
 * opens a single dialog whose dismissal records the GUID in the user config and chains to the next
 * message. Once receive has registered it, a local "ChatOtf" broadcast also triggers
 * showNextOTFMessage. The queue, map and open-dialog field are shared across these calls through
 * the single INSTANCE.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.authorize.ControllerMaintenance;
import com.daltador.alive.common.R;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JOTFMessage;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.dialogs.DialogsStatistic;
import com.daltador.alive.controllers.ActionRecordVoice;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.notifications.DeepLinksBuilder;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.chat.polling_api.ChatNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

//************* OTF message ************
public class OTFMessageHandler extends BroadcastReceiver {
	public final static OTFMessageHandler INSTANCE = new OTFMessageHandler();

	private final OTFMessageCreator OTF_MESSAGE_CREATOR = new OTFMessageCreator();
	/**
	 * Orders by ascending sort key, so lower keys are queued and shown first.
	 */
	private final Comparator<JOTFMessage> OTFComparator = (o1, o2) -> o1.getSortKey() - o2.getSortKey();

	/**
	 * The queue gives display order and the map gives lookup by GUID; fillOtfMessages adds a GUID
	 * to both together.
	 */
	private final Queue<String> _otfGUIDs = new ConcurrentLinkedQueue<>();
	private final Map<String, JOTFMessage> _otfMessages = new HashMap<>();
	/**
	 * Only activities whose class names are in this set may show a message; the constructor adds
	 * MainActivity.
	 */
	private final Set<String> OTF_SUPPORTED_ACTIVITIES = new HashSet<>();

	private DialogContainer _otfDialog;

	private OTFMessageHandler() {
		OTF_SUPPORTED_ACTIVITIES.add(MainActivity.class.getName());
	}

	public void receive(LocalBroadcastManager broadcastManager) {
		// Registers for local "ChatOtf" broadcasts, which are handled in onReceive.
		broadcastManager.registerReceiver(this, new IntentFilter("ChatOtf"));
	}

	public void fillOtfMessages(IHPAccountEnvironment environment, JSONArray data) {
		if (data == null || environment == null) {
			return;
		}

		try {
			final List<JOTFMessage> entries = parseMessages(data);
			if (entries != null && entries.size() > 0) {
				Set<String> otfGUIDs = environment.getUserConfig().getOtfGUIDs();
				for (JOTFMessage msg : entries) {
					// Skips messages with no GUID, ones already pending in this session and ones
					// the user config records as shown, so refilling with the same array adds
					// nothing.
					if (!TextUtils.isEmpty(msg.getGUID()) && !_otfMessages.containsKey(msg.getGUID()) && !otfGUIDs.contains(msg.getGUID())) {
						LogWriter.d("Added = " + msg.getGUID());
						_otfMessages.put(msg.getGUID(), msg);
						_otfGUIDs.add(msg.getGUID());
					}
				}
			}
		} catch (Exception exc) {
			LogWriter.e(exc);
		}
	}

	public boolean hasOtf() {
		return !_otfGUIDs.isEmpty();
	}

	public void showNextOTFMessage(final HPActivityBase activity) {
		if (activity == null || !hasOtf()) return;

		// Shows nothing unless the activity is the app's current one, no other dialog is counted
		// as shown, the user isn't recording voice and maintenance is off.
		if (activity.equals(ContextHelper.getApplication().getCurrentActivity())) {
			if (DialogsStatistic.INSTANCE.getShowDialogsCount() != 0) return;
			if (ActionRecordVoice.IS_USER_RUN_RECORDER) return;
			if (ControllerMaintenance.isMaintenance()) return;
		} else {
			return;
		}

		if (!OTF_SUPPORTED_ACTIVITIES.contains(activity.getClass().getName())) return;

		final IHPAccount account = activity.getAccount();

		// poll removes the GUID from the queue before any dialog opens, so it is not picked again.
		String otfGuid = _otfGUIDs.poll();
		JOTFMessage otfMsg = _otfMessages.get(otfGuid);
		if (otfMsg != null) {
			Map<String, String> params = new HashMap<>();
			params.put("RefName", otfMsg.getGUID());
			FlurryService.logEvent("Show OTF", params);

			final String language = getCurrentLanguage();
			// Buttons come from the localized data string; null means the message has none or
			// parsing failed.
			showOtfDialog(account,
					activity,
					otfMsg.getGUID(),
					getText(otfMsg.getHeader(), language),
					getText(otfMsg.getMessage(), language),
					otfMsg.getData().isButtonsEmpty() ? null : getData(otfMsg.getData().getButtons(), language));
		} else {
			// A GUID with no stored message is skipped by recursing; the hasOtf check at the top
			// ends the recursion once the queue is empty.
			showNextOTFMessage(activity);
		}
	}

	private String getCurrentLanguage() {
		return HPLanguageHelper.getCurrentAppLanguage();
	}

	private void showOtfDialog(final IHPAccount account, final HPActivityBase activity, final String msgGuid, String title, String message, List<Pair<String, String>> data) {
		// Only one OTF dialog exists at a time; while _otfDialog is set, this call shows nothing.
		if (_otfDialog == null) {
			DialogView dialogView = new DialogView(activity);
			dialogView.setButtonsOrientation(DialogView.EButtonsOrientation.Vertical);
			dialogView.setTitle(title);

			View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_otf_text, null);
			((TextView) contentView.findViewById(com.daltador.alive.R.id.txt)).setText(message);
			dialogView.setContentView(contentView);

			if (data != null && !data.isEmpty()) {
				for (final Pair<String, String> pair : data) {
					// Each extra button opens its URL as an in-app deep link when it is one,
					// otherwise in the internal browser; errors are logged and the dialog is still
					// dismissed.
					dialogView.addButton(3, pair.first, v -> {
						final String actionUrl = pair.second;
						try {
							if (DeepLinksBuilder.isUrlDeeplink(actionUrl)) {
								new DeepLinksBuilder(account.getEnvironment()).startActivities(activity, actionUrl);
							} else {
								My.Device.openInternalBrowser(activity, actionUrl);
							}
						} catch (Exception ex) {
							LogWriter.e(ex);
						}
						_otfDialog.dismiss();
					});
				}
			}

			// A final OK button with no action of its own is added after the data buttons.
			dialogView.addButton(2, ContextHelper.getString(com.daltador.alive.R.string.ok), null);


			_otfDialog = Dialogs.showAlertDialogCustom(activity, dialogView);
			_otfDialog.setCanceledOnTouchOutside(false);
			_otfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Runs on every dismissal: records the GUID in the user config so
					// fillOtfMessages won't add it again, drops it from the map, clears the
					// one-dialog guard, then shows the next queued message.
					account.getEnvironment().getUserConfig().addOtfGUIDs(msgGuid);
					_otfMessages.remove(msgGuid);
					_otfDialog = null;
					showNextOTFMessage(activity);
				}
			});
		}
	}

	private String getText(EntriesText textEntry, String language) {
		if (textEntry == null) {
			return null;
		}

		String text = textEntry.get(language);
		// An empty text for the current language falls back to the default text; a null entry
		// yields null.
		return TextUtils.isEmpty(text) ? textEntry.getDefault() : text;
	}

	private List<Pair<String, String>> getData(EntriesText textEntry, String language) {
		List<Pair<String, String>> result = new ArrayList<>();

		try {
			String dataString = textEntry.get(language);
			dataString = TextUtils.isEmpty(dataString) ? textEntry.getDefault() : dataString;
			if (!TextUtils.isEmpty(dataString)) {
				// The string is a JSON object mapping button labels to action URLs; for example
				// {"Read":"x"} gives one button "Read" leading to "x", with order following
				// JSONObject key iteration.
				JSONObject buttons = new JSONObject(dataString);
				for (Iterator<String> it = buttons.keys(); it.hasNext(); ) {
					String name = it.next();
					result.add(new Pair<>(name, buttons.optString(name)));
				}
			}
		} catch (Exception exc) {
			LogWriter.e(exc);
			// Invalid JSON yields null rather than a partial list, which showOtfDialog treats as
			// no extra buttons.
			result = null;
		}

		return result;
	}

	private List<JOTFMessage> parseMessages(JSONArray data) {
		final List<JOTFMessage> otfList = JsonHelper.getFromArray(data, OTF_MESSAGE_CREATOR);
		// Sorts the list from JsonHelper in place.
		Collections.sort(otfList, OTFComparator);
		return otfList;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null) {
			return;
		}

		// Check what message came
		ChatNotification what = new ChatNotification(extras.getInt("What", 0));
		// "What" defaults to 0 when absent; only when its flags contain 32 is the next message
		// tried, and only on a current activity that is an HPActivityBase.
		if (what.contains(32)) {
			Activity activity = ContextHelper.getApplication().getCurrentActivity();
			if (activity instanceof HPActivityBase) {
				showNextOTFMessage((HPActivityBase) activity);
			}
		}
	}

	public void clear() {
		// Empties the pending queue and map; GUIDs recorded in the user config and any open dialog
		// are left as they are.
		_otfGUIDs.clear();
		_otfMessages.clear();
	}

	private static class OTFMessageCreator implements JsonEntry.IListCreator<JOTFMessage> {
		@Override
		public List<JOTFMessage> newList() {
			return new ArrayList<>();
		}

		@Override
		public JOTFMessage newItem(String index, JSONObject jsonObject) {
			// Each JSON object in the array becomes one JOTFMessage; the index argument is not
			// used.
			return new JOTFMessage(jsonObject);
		}
	}

}
