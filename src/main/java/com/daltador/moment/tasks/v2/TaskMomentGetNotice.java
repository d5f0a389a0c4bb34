/*
 * Loads the history (notice) feed for one EFeedHistoryType, either from the local history cache or
 * from the server. getLocal returns the cached list unless forcing is on or the start-index cursor
 * has already passed the cached tail. buildRequest adds the chat token, the action type, the
 * newest cached date string and the cursor. callTask parses the server items, records hasMore and
 * syncs names and avatars for every owner and sub-profile it finds. setStartIndex and setForce
 * must be called before the task runs, and setCount writes into the request at once.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.EFeedHistoryType;
import com.daltador.moment.interfaces.IMObjectIdentifier;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentHistoryObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentMyHistory;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class TaskMomentGetNotice extends AbstractMomentUITask<JEMomentHistoryObject> {

	/**
	 * Fixed at construction; picks both the history-cache bucket and the action type sent to the
	 * server.
	 */
	private final EFeedHistoryType _feedType;
	protected IRequestMomentMyHistory _request;
	private String _startIndex;
	private boolean _hasMore;
	private boolean _force;//用于强制刷新，从接口中获最新数据

	public TaskMomentGetNotice(IMEnvironment environment, MomentListener<JEMomentHistoryObject> callback, EFeedHistoryType feedType) {
		super(environment, callback);
		_feedType = feedType;
		initRequest();
	}

	/**
	 * Called from the constructor, so an override runs before any subclass field initialisers.
	 */
	protected void initRequest() {
		_request = getEnvironment().request().myHistory();
	}

	@Override
	void onResult(final MomentListener<JEMomentHistoryObject> callback, final List<JEMomentHistoryObject> result) {
		// hasMore is whatever getLocal or callTask last stored, so the listener sees the flag from
		// the path that produced this list.
		callback.onReceive(result, hasMore());
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		_request.addChatToken();
		_request.addActionType(getFeedType().getActionType());
		// The newest cached entry for this type; its date string is sent as the initial index.
		JEMomentHistoryObject topMomentObject = getCache().cacheMyHistory().top(getFeedType());
		if (null != topMomentObject) {
			_request.addInitialIndex(topMomentObject.getDateString());
		}
		// Passes the cursor as set, which is null if setStartIndex was never called.
		_request.addStartIndex(_startIndex);
		return _request;
	}

	protected EFeedHistoryType getFeedType() {
		return _feedType;
	}

	@Override
	List<JEMomentHistoryObject> getLocal() {
		// Stays null whenever the cache is unusable, which reports that there is no local data.
		List<JEMomentHistoryObject> result = null;
		try {
			List<JEMomentHistoryObject> list = getCache().cacheMyHistory().get(getFeedType());
			// An empty or missing cache, or a forced refresh, skips this block, so hasMore is left
			// unchanged.
			if (null != list && !list.isEmpty() && !_force) {
				final String startIndex = getStartIndex();
				// Compares date strings lexically. The cache is used when there is no cursor, or
				// when the last cached date sorts before the cursor. For example, last "b" with
				// cursor "c" gives "b".compareTo("c") < 0, so the cache is used; with cursor "a"
				// it is not.
				if (StringHelper.isEmpty(startIndex) || (list.get(list.size() - 1).getDateString().compareTo(startIndex) < 0)) {
					result = list;
				}
				// True only when the cache was served; a cursor the cache can't satisfy sets it to
				// false.
				setHasMore(null != result);
			}
		} catch (final Exception e) {
			// A failure while reading the cache is only logged, and the method returns whatever
			// result held at that point.
			LogWriter.e(e);
		}
		return result;
	}

	@Override
	protected List<JEMomentHistoryObject> callTask(JEMomentBody body) {
		List<JEMomentHistoryObject> result = parse(body.getItems(), getCreator());
		// When parse yields null, hasMore and the profile sync are skipped and null is returned.
		if (null != result) {
			setHasMore(body.hasMore());
			syncProfileProxiesNameAvatar(result);
		}
		return result;
	}

	/**
	 * Wraps each JSON object in a JEMomentHistoryObject; the entry name is ignored.
	 */
	protected JsonEntry.IListCreator<JEMomentHistoryObject> getCreator() {
		return new JsonEntry.IListCreator<JEMomentHistoryObject>() {

			@Override
			public List<JEMomentHistoryObject> newList() {
				return new ArrayList<JEMomentHistoryObject>();
			}

			@Override
			public JEMomentHistoryObject newItem(String name, JSONObject o) {
				return new JEMomentHistoryObject(o);
			}
		};
	}

	/**
	 * The value is used as a date-string cursor, compared against getDateString in getLocal and
	 * sent as the start index.
	 */
	public TaskMomentGetNotice setStartIndex(String afterItemId) {
		_startIndex = afterItemId;
		return this;
	}

	/**
	 * Unlike the cursor, the count goes into the request immediately rather than in buildRequest.
	 */
	public TaskMomentGetNotice setCount(int count) {
		_request.addCount(count);
		return this;
	}

	public boolean hasMore() {
		return _hasMore;
	}

	protected void setHasMore(boolean hasMore) {
		_hasMore = hasMore;
	}

	String getStartIndex() {
		return _startIndex;
	}

	private void syncProfileProxiesNameAvatar(final Collection<JEMomentHistoryObject> result) {
		// Skips the proxy cache entirely for an empty result or when no user ids are found.
		if (false == result.isEmpty()) {
			Collection<String> users = selectUsers(result);
			if (users.size() > 0) {
				getProxyProfileCache().syncNameAvatar(users);
			}
		}
	}

	@Override
	<V extends IMObjectIdentifier> Collection<String> selectUsers(final Collection<V> listObject) {
		Set<String> set = new HashSet<String>();
		for (V momentHistoryObject : listObject) {
			String ownerID = momentHistoryObject.getOwnerId();
			if (false == StringHelper.isEmpty(ownerID)) {
				set.add(ownerID);
			}

			Collection<String> subProfiles = momentHistoryObject.getSubProfiles();
			if (null != subProfiles) {
				for (String subProfile : subProfiles) {
					if (false == StringHelper.isEmpty(subProfile)) {
						set.add(subProfile);
					}
				}
			}
		}
		return set;
	}

	/**
	 * When true, getLocal ignores the cache so the server list is used.
	 */
	public TaskMomentGetNotice setForce(boolean force) {
		_force = force;
		return this;
	}
}
