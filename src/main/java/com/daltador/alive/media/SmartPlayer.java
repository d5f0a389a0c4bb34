/*
 * Extends MediaPlayer with the IPlayer commands and tracks its own EPlayerState to guard the
 * playback commands. Opening a file or an asset first resets the player. It then prepares
 * synchronously or asynchronously and reports the outcome through the listener's prepareIsTryed.
 * While Started, checkProgress sends position and duration to a softly held progress listener and
 * reschedules itself every 250 ms on a fresh Timer. An open FileInputStream backs the file data
 * source and is closed on each reset.
 */
package com.daltador.alive.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.daltador.alive.common.media.EPlayerState;
import com.daltador.alive.common.media.EPlayerType;
import com.daltador.alive.common.media.IPlayer;
import com.daltador.alive.common.media.IPlayerListener;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Timer;
import java.util.TimerTask;

public class SmartPlayer extends MediaPlayer implements IPlayer {
	
	// **** References and data
	private EPlayerState _state;
	private IPlayerListener _listener;
	private FileInputStream _fileInputStream;
	private Timer _timerProgress;
	private String _currentFile;
	private final int PROGRESS_INTERVAL = 250;
	private final int MAX_VOLUME = 100;
	/**
	 * Held through a SoftReference, so the player alone does not keep the listener reachable; a
	 * cleared or collected listener ends the progress loop.
	 */
	private SoftReference<IProgressListener> _progressListener;
	
	
	// **** Ini
	public SmartPlayer() {
		super();
		_progressListener = new SoftReference<IProgressListener>(null);
	}
	
	// **** Base Operations
	public EPlayerState getState() {
		return _state;
	}
	
    
    private void checkProgress() {
		// Each call made while Started reports once and arms one tick 250 ms later that calls back
		// here, so reports repeat until the state changes.
		IProgressListener listener = _progressListener.get();
    	if (listener != null) {
    		if (getState() == EPlayerState.Started) {
    			listener.onProgressChanged(this.getCurrentPosition(), this.getDuration());
        		try {
        			// The previous Timer is cancelled before a new one is made, so each player has
        			// one pending tick at a time.
        			if (_timerProgress != null) {
        				_timerProgress.cancel();
        				_timerProgress = null;
        			}
		    		_timerProgress = new Timer();
		    		_timerProgress.schedule(getOnProgressTickTask(), PROGRESS_INTERVAL);
        		} catch (Exception ex) {
        			_timerProgress = null;
        			checkProgress();
        			LogWriter.e(ex);
        		}
    		} 
    		else {
    			// Outside Started, one last report is sent and no tick is armed, so the loop ends
    			// after a pause or stop.
    			listener.onProgressChanged(this.getCurrentPosition(), this.getDuration());
    		}
    	}
    	else {
    		// With no listener left, any pending timer is cancelled, which ends the loop.
    		try {
    			if (_timerProgress != null) {
    				_timerProgress.cancel();
    				_timerProgress = null;
    			}
			}
			catch (Exception e) {
				_timerProgress = null;
				LogWriter.e(e);
    		}
    	}
    }
    
    private TimerTask getOnProgressTickTask() {
		return new TimerTask() {
			@Override
			public void run() {
				try {
					checkProgress();
				} catch (Exception ex) {
					LogWriter.e(ex);
				}
			}
		};
	}
    
	
	// **** Operations
	public int cmdDuration() {
		// With no file loaded there is no duration, whatever the state.
		if (_currentFile == null)
			return -1;
		
		if (_state == EPlayerState.Prepared || _state == EPlayerState.Paused 
    			|| _state == EPlayerState.Started || _state == EPlayerState.Stopped) {
			return this.getDuration();
		} else {
			return -1;
		}
		
	}
	
	public void cmdVolume(int volume) {
		try {
			// Maps a 0..100 volume onto a log curve: 50 gives about 0.15 and 100 gives log(1) = 0,
			// full volume 1.0; values over 100 take the log of a negative number, NaN.
			float value = (float)(1 - Math.log(MAX_VOLUME + 1 - volume) / Math.log(MAX_VOLUME + 1));
			this.setVolume(value, value);
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
    }
	
	public String cmdGetCurrentFile() {
		return _currentFile;
	}
	
	/**
	 * For another file, or when this player has no usable state, a temporary SmartPlayer is opened
	 * synchronously just to read the duration and is then released.
	 */
	public int cmdDuration(String audioFile) {
		// Asking for the current file while it is Prepared reads getDuration directly. Another
		// path is opened in a temporary player, whose own call then matches its file and returns
		// that duration, or -1 if opening failed.
		int result = -1;
		
		if (audioFile != null) {
			if ((_state == EPlayerState.Prepared || _state == EPlayerState.Paused 
	    			|| _state == EPlayerState.Started || _state == EPlayerState.Stopped)
					&& audioFile.equals(_currentFile)) {
				result = this.getDuration();
			} else {
				SmartPlayer player = new SmartPlayer();
				player.cmdOpenFile(audioFile, false);
				
				if (player.getState() != EPlayerState.Idle) {
					result = player.cmdDuration(audioFile);
				}
				player.dispose();
			}
		}
		
		return result;
	}
	
	private void closeInputStream() {
		// The stream stays open while it backs the data source, and is closed here on every reset.
		if (_fileInputStream != null) {
			try {
				_fileInputStream.close();
			} catch (IOException ex) {
				LogWriter.e(ex);
			}
			_fileInputStream = null;
		}
	}
	
	@Override
	public void setAudioStreamType(int streamtype) {
		// Errors from the base call are logged instead of thrown.
		try {
			super.setAudioStreamType(streamtype);
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
	}
	
	public void cmdOpenFile(final String audioFile, boolean isAsync) {
		// Resetting first makes the state Idle below and closes any previous stream.
		cmdReset();
		if (audioFile != null) {
			if (_state == EPlayerState.Idle) {
				try {
					_fileInputStream = new FileInputStream(audioFile);
					this.setDataSource(_fileInputStream.getFD());
					cmdPosition(0);
					if (isAsync) {
						this.setOnPreparedListener(new OnPreparedListener() {
							
							@Override
							public void onPrepared(MediaPlayer mp) {
								playerPrepared(audioFile);
							}
						});
						// In async mode, playerPrepared runs later from the prepared callback, so
						// the state stays Idle and _currentFile null until then.
						this.prepareAsync();
					} else {
						// In sync mode, prepare blocks, and the listener then hears of success on
						// the calling thread.
						this.prepare();
						playerPrepared(audioFile);
					}
	    		} catch (Exception ex) {
	    			// On failure the state stays Idle, _currentFile stays null, and the listener
	    			// gets prepareIsTryed with false.
	    			LogWriter.eL(ex);
	    			if (_listener != null) {
	    				_listener.prepareIsTryed(this, false);
	    			}
	    		} 
			}	
		} else {
			if (_listener != null) {
				_listener.prepareIsTryed(this, false);
			}
		}
	}
	
	/**
	 * Same flow as cmdOpenFile, but the source is an app asset, and on success _currentFile holds
	 * the asset name.
	 */
	public void cmdOpenAsset(final String filename, boolean isAsync) {
		cmdReset();
		if (filename != null) {
			if (_state == EPlayerState.Idle) {
				try {
					// The asset descriptor supplies an offset and a length for the asset data; it
					// is closed once the data source is set.
					AssetFileDescriptor afd = ContextHelper.getApplication().getAssets().openFd(filename);
					this.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
					cmdPosition(0);
					if (isAsync) {
						this.setOnPreparedListener(new OnPreparedListener() {
							
							@Override
							public void onPrepared(MediaPlayer mp) {
								playerPrepared(filename);
							}
						});
						this.prepareAsync();
					} else {
						this.prepare();
						playerPrepared(filename);
					}
	    		} catch (Exception ex) {
	    			LogWriter.eL(ex);
	    			if (_listener != null) {
	    				_listener.prepareIsTryed(this, false);
	    			}
	    		} 
			}	
		} else {
			if (_listener != null) {
				_listener.prepareIsTryed(this, false);
			}
		}
	}
	
	private void playerPrepared(String audioFile) {
		// Both open paths end here on success; this is the only place a file becomes current and
		// the state becomes Prepared.
		_currentFile = audioFile;
		_state = EPlayerState.Prepared;
		if (_listener != null) {
			_listener.prepareIsTryed(this, true);
		}		
	}
	
	public void cmdPosition(int msec) {
    	if (_state == EPlayerState.Prepared || _state == EPlayerState.Started || _state == EPlayerState.Paused) {
	    	this.seekTo(msec);
    	}
    }
	
	public void cmdLoop(boolean withLoop) {
		try {
			this.setLooping(withLoop);
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
	}
	
	public void cmdReset() {
    	try {
    		// stop throws in some states; the catch makes sure reset and the fields below still run.
    		this.stop();
    	} catch (Exception ex) {
    		LogWriter.e(ex);
    	}
    	// Each step is wrapped on its own, so a failing reset still lets the stream close and the
    	// fields clear.
    	try {
    		this.reset();
    	} catch (Exception ex) {
    		LogWriter.e(ex);
    	}
		closeInputStream();
    	_currentFile = null;
    	_state = EPlayerState.Idle;
    }
	
	public void cmdPlay() {
		if (_state == EPlayerState.Prepared || _state == EPlayerState.Started || _state == EPlayerState.Paused
				|| _state == EPlayerState.Stopped) {
			// A stopped MediaPlayer has to be prepared again before start works.
			if (_state == EPlayerState.Stopped) {
				try {
					this.prepare();
				} catch (IOException ex) {
					LogWriter.e(ex);
					// A failed re-prepare leaves the state Stopped and starts nothing; only
					// IOException is caught here.
					return;
				}
			}
			this.start();
			_state = EPlayerState.Started;
			// Starts the progress loop if a progress listener is set.
			checkProgress();
    	}
	}
	
	public void cmdPause() {
		// Pause applies only from Started; other states are left unchanged.
		if (_state == EPlayerState.Started) {
			this.pause();
			_state = EPlayerState.Paused;
    	}
	}
	
	public void cmdStop() {
		if (_state == EPlayerState.Prepared || _state == EPlayerState.Started || _state == EPlayerState.Paused) {
			this.stop();
			_state = EPlayerState.Stopped;
    	}
	}
	
	public void setListener(IPlayerListener listener) {
		_listener = listener;
	}
	
	@Override
	public EPlayerType getType() {
		return EPlayerType.DEFAULT;
	}
	
	
	// **** Other operations 
	@Override
	public void dispose() {
		// Resets and then releases, swallowing any error; a released MediaPlayer cannot be opened
		// again.
		try {
			cmdReset();
			this.release();
		} catch (Exception ex) {
			
		}
	}
	
	@Override
	public void setProgressListener(IProgressListener listener) {
		// Setting a listener does not start the loop by itself; the next cmdPlay or pending tick
		// picks it up, and passing null ends the loop at the next tick.
		_progressListener = new SoftReference<IProgressListener>(listener);
	}
}
