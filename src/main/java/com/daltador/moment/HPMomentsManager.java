/*
 * Entry point for moment feed operations. Most public methods build a task from the tasks package,
 * configure it with the shared environment and start it, and results come back through the
 * caller's MomentListener. Posting is a chain: the environment uploads files, the text and image
 * URLs pass a content check, and only then is the post built and sent. Tasks handed to enqueueTask
 * run at once when a token exists; otherwise they wait in a queue until resumeQueue.
 * migrateAutoFollow instead runs its follow request on the calling thread and reports success as a
 * boolean.
 */
package com.daltador.moment;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.helpers.MomentBuilder;
import com.daltador.moment.interfaces.IMFollow;
import com.daltador.moment.interfaces.IMoment;
import com.daltador.moment.interfaces.IMomentBuilder;
import com.daltador.moment.interfaces.IMomentLike;
import com.daltador.moment.interfaces.IMomentProfileInfo;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.interfaces.UploadFilesListener;
import com.daltador.moment.jemodels.JEMomentFilter;
import com.daltador.moment.jemodels.JEMomentHistoryObject;
import com.daltador.moment.jemodels.JEMomentLocation;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostData;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.main.interfaces.IAccount;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentFollowPut;
import com.daltador.moment.main.interfaces.ISendDataTextMoment;
import com.daltador.moment.models.MomentCommentsStructure;
import com.daltador.moment.tasks.ITaskMoment;
import com.daltador.moment.tasks.TaskMomentException;
import com.daltador.moment.tasks.v2.TaskMomentGetByUserId;
import com.daltador.moment.tasks.v2.TaskMomentGetCommentsByPost;
import com.daltador.moment.tasks.v2.TaskMomentGetFollowing;
import com.daltador.moment.tasks.v2.TaskMomentGetNotice;
import com.daltador.moment.tasks.v2.TaskMomentGetPostByPostId;
import com.daltador.moment.tasks.v2.TaskMomentGetPosts;
import com.daltador.moment.tasks.v2.TaskMomentPullToRefresh;
import com.daltador.moment.tasks.v2.TaskMomentPutComment;
import com.daltador.moment.tasks.v2.TaskMomentPutLike;
import com.daltador.moment.tasks.v2.TaskMomentPutPost;
import com.daltador.moment.tasks.v2.TaskMomentRemove;
import com.daltador.moment.tasks.v2.TaskMomentRemoveReportedComment;
import com.daltador.moment.tasks.v2.TaskMomentReport;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;

public class HPMomentsManager {
	/**
	 * tasks waiting until a token is available
	 */
	private final Queue<ITaskMoment> _tasks = new ConcurrentLinkedQueue<>();

	/**
	 * One builder, created from the environment, produces the moment, comment, like and follow
	 * payloads for all calls.
	 */
	private final IMomentBuilder _builder;

	private IMEnvironment _environment;

	private HPMomentsUserInfo _userInfo;

	/**
	 * Each sendMoment call replaces this listener, which is the callback sendFiles invokes after
	 * the upload.
	 */
	private UploadFilesListener _uploadListener;

	public HPMomentsManager(final IMEnvironment environment) {
		_environment = environment;
		_builder = new MomentBuilder(environment);
		_userInfo = new HPMomentsUserInfo(environment);
	}

	private IMEnvironment getEnvironment() {
		return _environment;
	}

	public IMomentBuilder getBuilder() {
		return _builder;
	}

	/**
	 * The method is synchronized, so replacing the upload listener and starting sendFiles do not
	 * interleave with another sendMoment call. Arguments pass to putPost in position: location,
	 * suspected and interests become its second, third and fourth parameters.
	 */
	public synchronized void sendMoment(
		final JEMomentPostData data,
		final JEMomentLocation location,
		final int suspected,
		final List<String> interests,
		final MomentListener<JEMomentObject> listener,
		final Functions.IF1<String, String> urlConverter) {
		_uploadListener = new UploadFilesListener() {
			@Override
			public void afterUploading() {
				try {
					final JSONArray array = new JSONArray();
					// Only images with a non-empty full image path are sent to the content check,
					// each rewritten by urlConverter first.
					for (final JEMomentPostDataImage item : data.getImagesData()) {
						if (!TextUtils.isEmpty(item.getFullImage())) {
							final String src = urlConverter.call(item.getFullImage());
							// Parsing through URI rejects a malformed converted URL with an
							// exception, which lands in the catch below.
							array.put(new URI(src).toString());
						}
					}

					CheckContentHelper.checkAll(
						new String[] { data.getTextData() },
						array,
						getEnvironment().getAccountID(),
						new CheckContentHelper.ICheckAllListener() {
							@Override
							public void onError(final String error) {
								if (listener != null) {
									// A content check error is reported with code 2, while other
									// failures in this block use the no-argument exception.
									listener.onFailure(new TaskMomentException(2));
								}
							}

							@Override
							public void onSuccess() {
								// The developer-mode flag is read here, after the content check
								// succeeds, not when sendMoment was called.
								putPost(data, location, suspected, interests, listener, getEnvironment().isDeveloperMode());
							}
						},
						"Moments_Text",
						"Moments_Images"
					);
				} catch (final Exception exc) {
					// Any exception during URL collection or while starting the check fails the
					// listener, if one was given, and is logged.
					if (listener != null) {
						listener.onFailure(new TaskMomentException());
					}

					DataCollectHelper.getInstance().logCatchError(exc);
				}
			}
		};

		getEnvironment().sendFiles(_uploadListener, listener);
	}

	/**
	 * Cache is turned off, so this query always goes to the task's non-cached path.
	 */
	public void getPostsByUser(
		final String userId, final int count,
		final String startIndex, final MomentListener<JEMomentObject> listener) {
		new TaskMomentGetByUserId(getEnvironment(), userId, listener)
			.setCount(count)
			.setStartIndex(startIndex)
			.setWithCache(false)
			.start();
	}

	/**
	 * The filter is looked up per feed type from the environment, so refresh and paging of the
	 * same feed share it.
	 */
	private JEMomentFilter getFilter(final EFeedType type) {
		return getEnvironment().getFilter(type);
	}

	public void pullToRefresh(
		final EFeedType feedType,
		final MomentListener<JEMomentObject> listener) {
		new TaskMomentPullToRefresh(getEnvironment(), feedType, listener).setFilter(getFilter(feedType))
			.start();
	}

	public void getPosts(
		final EFeedType feedType, final int count,
		final String startIndex,
		final MomentListener<JEMomentObject> listener
	) {
		new TaskMomentGetPosts(getEnvironment(), feedType, listener)
			.setFilter(getFilter(feedType))
			.setCount(count)
			.setStartIndex(startIndex)
			.start();
	}

	public void getComments(
		final String packetId, final int count, final String startIndex,
		final MomentListener<MomentCommentsStructure> listener) {
		new TaskMomentGetCommentsByPost(getEnvironment(), packetId, listener)
			.setCount(count)
			.setStartIndex(startIndex)
			.start();
	}

	private void putPost(
		final JEMomentPostData data,
		final JEMomentLocation audio, final int duration, final List<String> ids,
		final MomentListener<JEMomentObject> listener,
		final boolean isDeveloperMode) {
		// Positions are passed straight through, so the builder receives the location, suspected
		// and interests values that sendMoment was given.
		final JEMomentObject packet = _builder.buildMoment(getEnvironment(), data, audio, duration, ids);
		// In developer mode the visible state is set to 16 before upload, overriding whatever the
		// builder set.
		if (isDeveloperMode) {
			packet.setVisibleState(16);
		}

		new TaskMomentPutPost(getEnvironment(), packet, listener).start();
	}

	public void putComment(
		final JEMomentPostAudio audio,
		final ISendDataTextMoment item,
		final String text,
		final MomentListener<MomentCommentsStructure> listener
	) {
		final JEMomentObject packet = _builder.buildComment(getEnvironment(), audio, item, text);
		new TaskMomentPutComment(getEnvironment(), packet, listener).start();
	}

	public void getPostById(final String postId, final MomentListener<JEMomentObject> listener) {
		new TaskMomentGetPostByPostId(getEnvironment(), listener).setPostID(postId).start();
	}

	public void getNotice(
		final EFeedHistoryType type, final int count, final String startIndex,
		final boolean force, final MomentListener<JEMomentHistoryObject> listener) {
		// The force flag is passed to the task unchanged alongside the paging values.
		new TaskMomentGetNotice(getEnvironment(), listener, type)
			.setStartIndex(startIndex)
			.setCount(count)
			.setForce(force)
			.start();
	}

	/**
	 * Defaults force to false; profile data is served by HPMomentsUserInfo.
	 */
	public void getProfileInfo(final String userID, final MomentListener<IMomentProfileInfo> listener) {
		getProfileInfo(userID, listener, false);
	}

	public void getProfileInfo(
		final String userID,
		final MomentListener<IMomentProfileInfo> listener,
		final boolean force) {
		_userInfo.getProfileInfo(userID, listener, force);
	}

	public void getFansFollowers(final String userID, final MomentListener<IMFollow> listener,
		final int count, final String startIndex, final String initialIndex) {
		// getFollowTask supplies the shared paging setup, and typeFollows or typeFollowings then
		// picks the list direction before start.
		getFollowTask(userID, listener, count, startIndex, initialIndex).typeFollows().start();
	}

	public void getFansFollowings(final String userID,
		final MomentListener<IMFollow> listener,
		final int count,
		final String startIndex,
		final String initialIndex) {
		getFollowTask(userID, listener, count, startIndex, initialIndex).typeFollowings().start();
	}

	private TaskMomentGetFollowing getFollowTask(
		final String userID,
		final MomentListener<IMFollow> listener,
		final int count,
		final String startIndex,
		final String initialIndex) {
		return new TaskMomentGetFollowing(getEnvironment(), listener)
			.setUserID(userID)
			.setCount(count)
			.setStartIndex(startIndex)
			.setInitialIndex(initialIndex);
	}

	public void putLike(final int emotion, final IMoment packet, final MomentListener<IMomentLike> listener) {
		// The emotion is stored on the packet before the like payload is built, so both the
		// builder and the task see the new value.
		packet.setEmotion(emotion);

		new TaskMomentPutLike(getEnvironment(), _builder.buildLike(emotion, packet, 0), packet, listener).start();
	}

	public void report(final String postId, final String commentId, final int type,
		final String reason, final int gender,
		final int oppositeGender, final String oppositeUserId, final MomentListener<Object> listener) {
		final IAccount account = _environment.getAccount();

		// Only whether the verify flags are positive is sent. For example, flags 4 give verified
		// state 1, and 0 or a negative value gives 0.
		final int verifiedFlags = account.getVerifyFlags();
		final int trustScore = account.getTrustScores();

		new TaskMomentReport(getEnvironment(), listener).setTargetId(postId)
			.setParentID(commentId)
			.setTargetType(type)
			.setReason(reason)
			.setVerifiedState(verifiedFlags > 0 ? 1 : 0)
			.setTrustScore(trustScore)
			.setUserGender(gender)
			.setOpponentGender(oppositeGender)
			.setOpponentUserId(oppositeUserId)
			.start();
	}

	public void unFlagMoment(
		final JEMomentObject packet, final EFeedType feedType,
		final MomentListener<JEMomentObject> listener) {
		// A null packet returns silently, and the listener is not called.
		if (packet == null) {
			return;
		}

		// Unflagging and removal go through the same remove task and differ only in the visible
		// state set first: 8 here, 2 in removeMoment.
		packet.setVisibleState(8);
		new TaskMomentRemove(getEnvironment(), feedType, listener).setItem(packet).start();
	}

	public void removeMoment(
		final JEMomentObject packet,
		final EFeedType feedType, final MomentListener<JEMomentObject> listener) {
		if (packet == null) {
			return;
		}

		packet.setVisibleState(2);
		new TaskMomentRemove(getEnvironment(), feedType, listener).setItem(packet).start();
	}

	public void removeReportedComment(
		final JEMomentObject packet, final MomentListener<JEMomentObject> listener) {
		if (packet == null) {
			return;
		}

		packet.setVisibleState(2);
		// Reported comments are removed outside any feed, so EFeedType.NONE is passed.
		new TaskMomentRemoveReportedComment(getEnvironment(), EFeedType.NONE, listener)
			.setItem(packet).start();
	}

	public void getReportedComments(
		final int count, final String startIndex,
		final MomentListener<MomentCommentsStructure> listener) {
		// Reported comments are read through the ordinary comment query, using a fixed packet id.
		getComments("665317277696004097", count, startIndex, listener);
	}

	public void resetCacheByFeed(final EFeedType type) {
		getEnvironment().engine().cacheMoment().reset(type);
	}

	public void enqueueTask(final ITaskMoment task) {
		// Tasks run immediately on the environment's executor when a token is present; with a null
		// or empty token they wait in FIFO order.
		if (!StringHelper.isEmpty(getChatToken())) {
			getEnvironment().executor().getExecutor().execute(task);
		} else {
			_tasks.add(task);
		}
	}

	private ITaskMoment dequeueTask() {
		return _tasks.poll();
	}

	/**
	 * Drains the queue until poll returns null without checking the token, so it should be called
	 * once a token is available. Tasks added while it drains are also run.
	 */
	public void resumeQueue() {
		for (; ; ) {
			final ITaskMoment task = dequeueTask();
			if (task == null) {
				break;
			}

			getEnvironment().executor().getExecutor().execute(task);
		}
	}

	private String getChatToken() {
		return getEnvironment().getToken();
	}

	/**
	 * Returns true when there are no auto-follows or the follow request succeeds. It returns false
	 * when the request fails or throws. An exception outside the request call is only logged and
	 * leaves the result true.
	 */
	public boolean migrateAutoFollow() {
		boolean success = true;

		try {
			final IMEnvironment environment = getEnvironment();
			final List<String> autoFollows = environment.getAutoFollows();
			if (autoFollows.size() > 0) {
				// Each auto-follow id is turned into a follow entry by the builder. The list is
				// raw because it is passed to JsonHelper.toArray as is.
				final List follows = new ArrayList<>(autoFollows.size());
				for (final String item : autoFollows) {
					follows.add(_builder.buildFollow(item));
				}

				if (follows.size() > 0) {
					final IRequestMomentFollowPut requestPut = getEnvironment().request().followPut();

					// The account's trust score is sent along with the follows.
					requestPut.addTrustScore(environment.getAccount().getTrustScores());
					requestPut.addFollows(JsonHelper.toArray(follows));

					try {
						// The request runs on the calling thread, so this method blocks until the
						// response arrives.
						success = requestPut.execute().isSuccessful();
					} catch (final Exception exc) {
						LogWriter.e(exc);
						success = false;

						DataCollectHelper.getInstance().logCatchError(exc);
					}
				}
			}
		} catch (final Exception exc) {
			LogWriter.e(exc);
			DataCollectHelper.getInstance().logCatchError(exc);
		}

		return success;
	}
}
