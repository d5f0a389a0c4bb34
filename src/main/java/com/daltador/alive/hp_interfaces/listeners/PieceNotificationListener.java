/*
 * Turns incoming server pieces into signals the user or the app can see. Chat, game-chat and
 * moment notification lists are wrapped in a NotificationBundle carrying the account context,
 * channel, reason and total count, then posted to the app-wide notification service; clearing
 * cancels bundles built the same way. Badge counts and the start signal go out instead as
 * LocalBroadcastManager intents, which stay inside the app process, so receivers must register for
 * the matching action strings and read the same extra keys.
 */
package com.daltador.alive.hp_interfaces.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.notifications.ENotificationChannel;
import com.daltador.alive.servers.notifications.NotificationBundle;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.IChatNotification;
import com.daltador.alive.servers.session.PieceType;
import com.daltador.alive.servers.web.processors.IPiecesListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PieceNotificationListener implements IPiecesListener
{
	/**
	 * Obtained once from the constructor's context and reused for every badge and start broadcast.
	 */
	private LocalBroadcastManager _broadcastManager;
	private IAccountContext _accountContext;
	
	public PieceNotificationListener(Context context, IAccountContext accountContext)
	{
		_broadcastManager = LocalBroadcastManager.getInstance(context);
		_accountContext = accountContext;
	}
	
	/**
	 * Shared by the three receive callbacks: widens the list's element type to IChatNotification
	 * so getBundle can take it, then posts the bundle on the given channel.
	 */
	private <T extends IChatNotification> void notify(ENotificationChannel channel, List<T> list, int totalCount, ENotificationReason reason)
	{
		List<IChatNotification> notifications = Functions.toCovarianceArrayList(list);
		NotificationBundle bundle = getBundle(_accountContext, channel, notifications, totalCount, reason);
		AppServices.getInstance().getNotificationService().notify(bundle);
	}
	
	/**
	 * Builds the bundle that both posting and cancelling use, so the notification service gets the
	 * account context alongside channel, reason, items and count.
	 */
	private NotificationBundle getBundle(IAccountContext accountContext, ENotificationChannel channel, List<IChatNotification> notifications, int totalCount, ENotificationReason reason)
	{
		return new NotificationBundle(accountContext, channel, reason)
				.setChatNotifications(notifications)
				.setTotalCount(totalCount);
	}
	
	@Override
	public <T extends IChatNotification> void onReceivedChatMessages(List<T> messages, int totalCount, ENotificationReason reason)
	{
		notify(ENotificationChannel.FREE_CHAT, messages, totalCount, reason);
	}
	
	/**
	 * Cancels shown notifications for deleted messages. The channel is taken from the first item's
	 * type alone; the count is 0 and the reason MESSAGE_DELETED.
	 */
	public void onClearChatMessage(List<IChatNotification> notifications)
	{
		// Nothing to cancel, and no first item to read the channel from.
		if (notifications == null || notifications.size() == 0)
			return;
		ENotificationChannel channel = PieceType.toNotificationChannel(notifications.get(0).getType());
		NotificationBundle bundle = getBundle(_accountContext, channel, notifications, 0, ENotificationReason.MESSAGE_DELETED);
		AppServices.getInstance().getNotificationService().cancel(bundle);
	}
	
	@Override
	public <T extends IChatNotification> void onReceivedChatGameMessages(List<T> messages, int totalCount, ENotificationReason reason)
	{
		notify(ENotificationChannel.GAME_CHAT, messages, totalCount, reason);
	}
	
	@Override
	public <T extends IChatNotification> void onReceivedMomentNotification(List<T> moments, int totalCount, ENotificationReason reason)
	{
		notify(ENotificationChannel.MOMENTS, moments, totalCount, reason);
	}
	
	/**
	 * Broadcasts the moment badge count under the extra key TotalCount with the
	 * ProcessorPiecesMomentBadges action.
	 */
	@Override
	public void onReceivedMomentBadges(int totalCount)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("TotalCount", totalCount);
		Intent intent = new Intent()
				.setAction("ProcessorPiecesMomentBadges")
				.putExtras(bundle);
		_broadcastManager.sendBroadcast(intent);
	}
	
	/**
	 * Wraps the single chat id in a list so both overloads share one broadcast path, including its
	 * empty check.
	 */
	@Override
	public void onReceivedChatBadges(String chat)
	{
		onReceivedChatBadges(Functions.toArrayList(chat));
	}
	
	@Override
	public void onReceivedChatBadges(Collection<String> chats)
	{
		// A null or empty collection sends no broadcast, so receivers never get an empty Chats
		// list.
		if (chats == null || chats.isEmpty())
			return;
		Bundle bundle = new Bundle();
		// Copied into an ArrayList because Bundle stores string lists only as ArrayList.
		bundle.putStringArrayList("Chats", new ArrayList<>(chats));
		Intent intent = new Intent()
				.setAction("ProcessorPiecesChatBadges")
				.putExtras(bundle);
		_broadcastManager.sendBroadcast(intent);
	}
	
	/**
	 * Signals that piece processing has begun; the intent carries no extras.
	 */
	@Override
	public void onStart()
	{
		Intent intent = new Intent()
				.setAction("ProcessorPiecesStarted");
		_broadcastManager.sendBroadcast(intent);
	}
	
	/**
	 * Cancels through cancelAll with no account or channel, unlike onClearChatMessage, which
	 * targets one bundle.
	 */
	public void onClearAll()
	{
		AppServices.getInstance()
				.getNotificationService()
				.cancelAll();
	}
}
