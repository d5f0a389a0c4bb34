/*
 * Records when each phrasebook was last used and sorts phrasebooks most-recently-used first,
 * keeping the times in a per-account SharedPreferences file as a string set. The constructor
 * starts an asynchronous load into _map. updateCounts stamps a use and writes the whole set back.
 * compare reads _map, so the order reflects whatever has been loaded or recorded so far. _map is
 * shared between the loader thread and callers; the loader and updateCounts lock on it.
 */
package com.daltador.alive.servers.phrasebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.ExecutorHolder;

import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PhraseBookUsageCounter implements Comparator<IModelPhrasebook> {

	private static final String PHRASE_BOOK_USAGE = "PhraseBookUsage";
	private static final String DELIMITER = ",";

	private final IHPAccountEnvironment _environment;
	private SharedPreferences _preferences;

	/**
	 * Maps a phrasebook id to its last-use time in epoch milliseconds.
	 */
	private HashMap<Integer, Long> _map = new HashMap<>();

	public PhraseBookUsageCounter(Context context, IHPAccountEnvironment environment) {
		_environment = environment;
		IPublicProfile account = environment.getAccount();
		// The file is named by the account's user id, so each account keeps its own times; mode 0
		// is Context.MODE_PRIVATE.
		_preferences = context.getSharedPreferences(account != null ? account.getUserID() : "", 0);
		loadItems();
	}

	private void loadItems() {
		// The load runs off the calling thread. Until it finishes, compare can see an empty or
		// partial map, and unloaded books count as time 0.
		ExecutorHolder.EXECUTOR.execute(() -> {
			Set<String> set;
			try {
				set = _preferences.getStringSet(PHRASE_BOOK_USAGE, new HashSet<>());
			} catch (ClassCastException e) {
				set = new HashSet<>();
				LogWriter.e(e);
			}
			if (set.isEmpty()) {
				return;
			}
			for (String s : set) {
				// Each entry has the form "id,millis". For example, "7,1500" yields key 7 and
				// value 1500.
				String[] split = TextUtils.split(s, DELIMITER);
				try {
					Integer key = new Integer(split[0]);
					Long value = new Long(split[1]);
					synchronized (_map) {
						// A use recorded before loading finished is newer than the stored time.
						if (!_map.containsKey(key)) {
							_map.put(key, value);
						}
					}
				} catch (NumberFormatException e) {
					LogWriter.e(e);
				}
			}
		});
	}

	/**
	 * An id with no record returns 0, which sorts after any recorded use.
	 */
	private long getLastUsageTimeById(int id) {
		Long v = _map.get(id);
		return v == null ? 0 : v;
	}

	@Override
	public int compare(IModelPhrasebook lhs, IModelPhrasebook rhs) {
		int l = lhs.getId();
		int r = rhs.getId();
		final long l1 = getLastUsageTimeById(l);
		final long l2 = getLastUsageTimeById(r);
		// Sorts in descending order of time. For example, l1=2000 and l2=1000 gives -1, so lhs
		// comes first; equal times give 0.
		return l1 < l2 ? 1 : (l1 == l2 ? 0 : -1);
	}

	public void updateCounts(IModelPhrasebook modelPhraseBook) {
		int phraseBookId = modelPhraseBook.getId();
		// Stamps the current time, then writes the whole map back, together with stored entries
		// not loaded yet, as a fresh set of "id,millis" strings.
		Set<String> stringSet = new HashSet<>();
		Set<String> ids = new HashSet<>();
		synchronized (_map) {
			// Records the current wall-clock time in milliseconds.
			_map.put(phraseBookId, Calendar.getInstance().getTimeInMillis());
			for (Map.Entry<Integer, Long> entry : _map.entrySet()) {
				String s = entry.getKey().toString() + DELIMITER + entry.getValue().toString();
				stringSet.add(s);
				ids.add(entry.getKey().toString());
			}
		}
		Set<String> stored;
		try {
			// The stored set is re-read so entries the background load has not merged yet are not
			// lost by this write.
			stored = _preferences.getStringSet(PHRASE_BOOK_USAGE, new HashSet<>());
		} catch (ClassCastException e) {
			stored = new HashSet<>();
		}
		for (String s : stored) {
			// A stored entry is kept only when its id is absent from the map. For example, with
			// map ids {5} and stored {"5,100","9,200"}, "9,200" is kept and the map's value
			// replaces "5,100".
			if (!ids.contains(TextUtils.split(s, DELIMITER)[0])) {
				stringSet.add(s);
			}
		}
		// A newly built set is passed rather than the one returned by getStringSet; apply() writes
		// to disk asynchronously.
		_preferences.edit().putStringSet(PHRASE_BOOK_USAGE, stringSet).apply();
	}
}
