/*
 * Keeps one SmartPlayer per audio file path in a map and recycles released players through a free
 * list. getPlayer returns the mapped player, or else takes a free one or makes a new one, rekeys
 * it to the requested path and opens the file unless the player already holds it. releasePlayer
 * unmaps the item, pauses it and queues it for reuse. A busy flag marks items handed out since
 * their last release or clearAll.
 */
package com.daltador.alive.media;

import com.daltador.alive.common.media.EPlayerState;
import com.daltador.alive.common.media.IPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayersPool {
	
	
	// **** Data
	private HashMap<String, PlayerItem> _players;
	private ArrayList<PlayerItem> _freeItems;
	
	
	// **** Initialization
	public PlayersPool() {
		_freeItems = new ArrayList<PlayerItem>();
		_players = new HashMap<String, PlayerItem>();
	}
	
	
	// **** Operations
	private PlayerItem getFree() {
		// Pops items from the front, dropping any busy item it passes; returns null when the list
		// starts empty.
		PlayerItem result = null;
		while (_freeItems.size() > 0) {
			result = _freeItems.remove(0);
			if (!result.isBusy())
				break;
		}
		return result;
	}
	
	public PlayerItem getPlayer(String audioFile, boolean isPrepareAync) {
		if (audioFile == null)
			return null;
		
		PlayerItem result = null;
		if (!_players.containsKey(audioFile)) {
			result = getFree();
			if (result == null) {
				result = new PlayerItem(createPlayer(), audioFile);
				_players.put(audioFile, result);
			} else {
				// The old mapping is removed only if it still points to this item, so a different
				// item registered under the same path keeps its entry.
				if (_players.get(result.getKey()) == result)
					_players.remove(result.getKey());
				// A direct field write from the outer class; from here on the item answers to the
				// new path.
				result._key = audioFile;
				_players.put(result.getKey(), result);
			}

			preparePlayer(audioFile, result, isPrepareAync);
		}
		
		// Read back from the map, so a path that is already present returns its existing item
		// without reopening.
		return _players.get(audioFile);
	}
	
	public void releasePlayer(String audioFile) {
		// Looks the item up through getPlayer, so a path not in the pool is first opened and then
		// released.
		PlayerItem player = getPlayer(audioFile, false);
		_players.remove(player.getKey());
		player.setBusy(false);
		_freeItems.add(player);
		// The listener is detached and playback paused, but the file stays loaded, so
		// preparePlayer can skip reopening if the same path is requested again.
		player.getPlayer().setListener(null);
		player.getPlayer().cmdPause();
	}
	
	private void preparePlayer(String audioFile, PlayerItem player, boolean isAsync) {
		player.setBusy(true);
		// When the player already holds this file, only a synchronous request on an Idle player
		// reopens it; an async request leaves it as is. Any other file is opened, which resets the
		// player first.
		if (audioFile.equals(player.getPlayer().cmdGetCurrentFile())) {
			if (!isAsync && player.getPlayer().getState() == EPlayerState.Idle) {
				player.getPlayer().cmdOpenFile(audioFile, isAsync);
			}
		} else {
			player.getPlayer().cmdOpenFile(audioFile, isAsync);
		}
	}
	
	private IPlayer createPlayer() {
		return new SmartPlayer(); 
	}
	
	public void pauseAll() {
		for (PlayerItem item : _players.values()) {
			item.getPlayer().cmdPause();
		}
	}
	
	public void clearAll() {
		// Items are marked free but stay in the map and are not put on the free list, so getFree
		// cannot hand them out.
		for (PlayerItem item : _players.values()) {
			item.getPlayer().cmdPause();
			item.setBusy(false);
		}
	}
	
	public void dispose() {
		// The map is swapped before disposal so the pool is empty at once, and the players are
		// released on a new thread instead of the caller's.
		final HashMap<String, PlayerItem> tmpPlayers = _players;
		_players = new HashMap<String, PlayerItem>();
		new Thread() {
			@Override
			public void run() {
				for (PlayerItem item : tmpPlayers.values()) {
					item.getPlayer().dispose();
				}
			}
		}.start();
		
	}
	
	
	// **** Types
	public class PlayerItem {
		/**
		 * True from preparePlayer until releasePlayer or clearAll.
		 */
		private boolean _isBusy;
		private String _key;
		private IPlayer _player;
		
		public PlayerItem(IPlayer player, String key) {
			_key = key;
			_player = player;
		}
		
		// **** Operations
		public boolean isBusy() {
			return _isBusy;
		}
		
		public void setBusy(boolean isBusy) {
			_isBusy = isBusy;
		}
		
		public IPlayer getPlayer() {
			return _player;
		}
		
		public String getKey() {
			return _key;
		}
		
	}
}
