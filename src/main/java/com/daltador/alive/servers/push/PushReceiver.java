/*
 * Decodes an incoming push payload and dispatches it by its "ptype" code. Each handler first
 * checks that the push targets the last signed-in user and resolves that user's account context.
 * It then either hands a message piece to the account's pieces processor or sends a
 * NotificationBundle to the notification service. Exceptions are logged, not rethrown, so a bad
 * push is dropped silently.
 */
package com.daltador.alive.servers.push;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.rewards.IRewardPushData;
import com.daltador.alive.rewards.JRewardPushData;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.notifications.ENotificationChannel;
import com.daltador.alive.servers.notifications.NotificationBundle;
import com.daltador.alive.servers.web.processors.PiecesArgs;
import com.daltador.alive.servers.web.processors.pieces.PieceServiceArgs;
import com.daltador.moment.interfaces.IMomentPushData;
import com.daltador.moment.jemodels.JEMomentPush;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PushReceiver {

	/**
	 * Keys read from the push payload JSON.
	 */
	private static final String PUSH_TYPE = "ptype";
	private static final String USER_ID   = "user_id";
	private static final String PIECE     = "p";
	private static final String MESSAGE   = "m";
	private static final String REQWORK   = "reqwork";
	private static final String DLINK     = "dlink";

	/**
	 * A null or empty jsonString does nothing. jsonString2 is passed unchanged to
	 * Piece.newInstance.
	 */
	public void receive(String jsonString, String jsonString2) {
		try {
			if (!StringHelper.isEmpty(jsonString)) {
				LogUtils.d("IMHelp", jsonString);

				JSONObject payload = new JSONObject(jsonString);
				int pushType = payload.optInt(PUSH_TYPE, 0);
				// A missing "ptype" reads as 0 (NONE), so the whole payload is treated as a piece.
				// Codes without a case, such as DAILY_REWARD, are ignored.
				switch (pushType) {
					case PushType.NONE:
						receivePiece(payload, jsonString2);
						break;
					case PushType.PIECE:
						// The piece is nested as a JSON string under "p", so it is parsed a second
						// time. A missing key yields "", which fails to parse and is caught below.
						receivePiece(new JSONObject(payload.optString(PIECE)), jsonString2);
						break;
					case PushType.LOCALIZED_TEXT:
						// The "m" value is a string holding a JSON object of texts, which is
						// parsed here before being passed on.
						receiveLocalizedText(payload.optString(USER_ID), new JSONObject(payload.optString(MESSAGE)));
						break;
					case PushType.SIMPLE_TEXT:
						receiveText(payload.optString(USER_ID), payload);
						break;
					case PushType.MOMENT:
						receiveMoment(payload);
						break;
				}
			}
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	private void notifyRewards(JSONObject push) {
		try {
			IRewardPushData rewardPush = new JRewardPushData(push);
			String userId = rewardPush.getUserId();
			// A push without a user id falls back to the last signed-in user.
			if (StringHelper.isEmpty(userId)) {
				userId = AppConfig.getInstance().getLastUserId();
			}
			IAccountContext accountContext = getAccountContext(userId);
			notify(new NotificationBundle(accountContext, ENotificationChannel.REWARDS, ENotificationReason.MESSAGE_NEW)
					.setRewardPush(rewardPush)
					.setDeepLink(rewardPush.getDeepLink()));
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	private void receiveMoment(JSONObject push) {
		try {
			IMomentPushData momentPush = new JEMomentPush(push);
			String userId = momentPush.getOwnerId();
			// A moment owned by another account is dropped.
			if (!isLastUser(userId)) {
				return;
			}
			IAccountContext accountContext = getAccountContext(userId);
			notify(new NotificationBundle(accountContext, ENotificationChannel.MOMENTS, ENotificationReason.MESSAGE_NEW).setMomentPush(momentPush));
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	private boolean getNotifyMomentsState() {
		IPrivateProfile profile = HPAccountManager.getHPAccount().getProfile();
		// A missing profile counts as enabled. Otherwise the push state and the moments setting
		// must both be positive.
		return profile == null || ((profile.getPushNotificationState() > 0) && profile.getNotifyMoments() > 0);
	}

	private static void notify(NotificationBundle bundle) {
		AppServices.getInstance().getNotificationService().notify(bundle);
	}

	private void receiveLocalizedText(String userId, JSONObject texts) {
		if (!isLastUser(userId)) {
			return;
		}
		try {
			IAccountContext accountContext = getAccountContext(userId);
			String currentAppLanguage = HPLanguageHelper.getCurrentAppLanguage(accountContext);
			EntriesText entriesText = new EntriesText(texts);
			String localizedText = null;
			// Uses the text for the app language and falls back to the default when that text is
			// missing or empty. For example, language "de" with no "de" entry gives the default
			// text.
			if (currentAppLanguage != null) {
				localizedText = entriesText.get(currentAppLanguage);
			}
			if (TextUtils.isEmpty(localizedText)) {
				localizedText = entriesText.getDefault();
			}
			notify(NotificationBundle.newMessages(accountContext, ENotificationChannel.SYSTEM).setRawTextNotification(new TextNotification(localizedText)));
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	private void receiveText(String userId, JSONObject push) {
		if (!isLastUser(userId)) {
			return;
		}
		String text = push.optString(MESSAGE);
		IAccountContext accountContext = getAccountContext(userId);
		// An empty message produces no work and no notification.
		if (!TextUtils.isEmpty(text)) {
			try {
				// The "reqwork" type (default 0) is started before notifying. If this call throws,
				// the notification is skipped.
				accountContext.getWorkManager().startWorkWithType(push.optInt(REQWORK, 0));
				notify(NotificationBundle.newMessages(accountContext, ENotificationChannel.SYSTEM).setRawTextNotification(new TextNotification(text).setDlink(push.optString(DLINK))));
			} catch (Exception e) {
				LogWriter.e(e);
			}
		}
	}

	private void receivePiece(JSONObject payload, String jsonString2) {
		// The recipient is taken from the parsed piece, not from the outer payload.
		Piece piece = Piece.newInstance(payload, jsonString2);
		String userId = piece.getRecipient();
		if (!isLastUser(userId)) {
			return;
		}
		IAccountContext accountContext = getAccountContext(userId);
		// A piece is processed only when its id is positive and the account context exists and has
		// not been destroyed.
		if (piece.getPieceId() > 0 && accountContext != null && !accountContext.isDestroyed()) {
			try {
				List<IPiece> list = new ArrayList<>(1);
				list.add(piece);

				// The single piece is wrapped in a one-item list and flagged as coming from a
				// push.
				PiecesArgs piecesR = new PiecesArgs().setItems(list).setPush(true);

				accountContext.getProcessors().pieces().receive(new PieceServiceArgs(piecesR));
			} catch (Exception e) {
				LogWriter.e(e);
			}
		}
	}

	private static boolean isLastUser(String userId) {
		// A null or empty id is false. Otherwise the id must equal the last user id stored in
		// AppConfig.
		return !StringHelper.isEmpty(userId)
				&& userId.equals(AppConfig.getInstance().getLastUserId());
	}

	private IAccountContext getAccountContext(String userId) {
		return HPAccountManager.getAccountContext(userId);
	}

}
