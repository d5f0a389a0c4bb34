/*
 * Wraps a SmartPlayer in a layout whose AdvancedVideoSurfaceView shows the video, and exposes cmd*
 * methods guarded by the view's own EState copy of the player lifecycle. cmdOpenFile builds a
 * fresh player and prepares it synchronously. cmdPlay starts it only once the surface exists;
 * before that, a flag defers the start to surfaceCreated. While playing, a chain of one-shot timer
 * tasks reports the position to the listener about every 50 ms. Open, reset, stop and pause cancel
 * that chain. Size reports from the player feed the surface view, so its measurement keeps the
 * video's aspect ratio.
 */
package com.daltador.alive.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.LinearLayout;

import com.daltador.alive.R;

import java.util.Timer;
import java.util.TimerTask;

public class AdvancedVideoView extends LinearLayout implements SurfaceHolder.Callback {
	
	// **** Configuration
	private AdvancedVideoSurfaceView _surfaceView;
	
	
	// **** Data
	private enum EState {
		Idle,
		Prepared,
		Started,
		Paused,
		Stopped
	}
	
	/**
	 * Tracks which player calls are allowed; the guards below return defaults instead of touching
	 * the player in states that do not allow the call.
	 */
	private EState _state;
	private SurfaceHolder _surfaceHolder;
	private SmartPlayer _mediaPlayer;
	/**
	 * Set and cleared by the SurfaceHolder callbacks; cmdPlay starts playback only while this is
	 * true.
	 */
	private boolean _isCreatedSurface;
	/**
	 * Set when cmdPlay arrives before the surface exists; surfaceCreated clears it and repeats the
	 * call.
	 */
	private boolean _forcePlayWhenSurfaceCreated;
	private String _currentFile;
	private Timer _timerProgress;
	/**
	 * Delay in ms between progress reports, set to PROGRESS_INTERVAL by init.
	 */
	private int _timerProgressInterval;
	private AdvancedVideoViewListener _listener;
	private final static int PROGRESS_INTERVAL = 50;
	private final static int MAX_VOLUME = 100;
	
	
	// **** Initialization
	public AdvancedVideoView(Context context) {
        super(context);
        createLatout();
        init();
    }

    public AdvancedVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createLatout();
        init();
    }

    public AdvancedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createLatout();
        init();
    }
    
    private void createLatout() {
    	LayoutInflater li = LayoutInflater.from(getContext());
		li.inflate(R.layout.control_advancedvideoview, this);
		
		// The inflated layout must contain an AdvancedVideoSurfaceView with this id, because init
		// reads its holder right after.
		_surfaceView = (AdvancedVideoSurfaceView)findViewById(R.id.pnlHoldVideo_AdvancedVideoView);
    }
    
    private void init() {
    	_timerProgressInterval = PROGRESS_INTERVAL;
    	_surfaceHolder = _surfaceView.getHolder();
    	// Keeps the screen on while the surface is shown, and registers this view for the surface
    	// lifecycle callbacks.
    	_surfaceHolder.setKeepScreenOn(true);
    	_surfaceHolder.addCallback(this);
    	_state = EState.Idle;
    }
    
    
    // **** Operations
    public void cmdOpenFile(String fileName) {
    	_currentFile = fileName;
    	
    	// Any previous player is released first, with its progress chain cancelled, so the view
    	// holds one player at a time.
    	if (_mediaPlayer != null) {
    		stopProgressTimer();
    		_mediaPlayer.release();
    		_mediaPlayer = null;
    		_state = EState.Idle;
    	}
    	
    	try {
    		_mediaPlayer = new SmartPlayer();
    		_mediaPlayer.setOnVideoSizeChangedListener(_sizeChangedListener);
    		// Uses MediaPlayer's path-based setDataSource and a blocking prepare, so the caller
    		// waits until the file is ready.
    		_mediaPlayer.setDataSource(_currentFile);
    		_mediaPlayer.prepare();
    		
    		_state = EState.Prepared;
    	} catch (Exception ex) {
    		// On any failure the half-built player is released and the view falls back to Idle
    		// with no file, so later cmd* calls see Idle.
    		if (_mediaPlayer != null) {
    			_mediaPlayer.release();
    			_mediaPlayer = null;
    		}
    		_currentFile = null;
    		_state = EState.Idle;
    	}
    }
    
    public void cmdPlay() {
    	if (_isCreatedSurface) {
	    	if (_state == EState.Prepared || _state == EState.Paused 
	    			|| _state == EState.Started || _state == EState.Stopped) {
	    		// A stopped MediaPlayer has to be prepared again before start works.
	    		if (_state == EState.Stopped) {
	    			try {
	    				_mediaPlayer.prepare();
	    			} catch (Exception ex) {
	    				// If re-preparing fails, the state stays Stopped and nothing is started.
	    				return;
	    			}
	    		}
	    		_state = EState.Started;
	    		_mediaPlayer.start();
	    		if (_listener != null) {
	    			_listener.OnStartPlay();
	    		}
	    		
	    		startProgressTimer();
	    		// The display is attached after start; both happen only when the surface exists.
	    		_mediaPlayer.setDisplay(_surfaceHolder);
	    	}
    	} else {
    		_forcePlayWhenSurfaceCreated = true;
    	}
    }
    
    public void cmdReset() {
    	if (_state != EState.Idle) {
	    	stopProgressTimer();
	    	// Stops and then releases the player and drops the reference, so cmdOpenFile is needed
	    	// before playing again.
	    	_mediaPlayer.stop();
	    	_mediaPlayer.release();
	    	_mediaPlayer = null;
	    	_currentFile = null;
	    	_state = EState.Idle;
    	}
    }
    
    public void cmdStop() {
    	if (_state == EState.Prepared || _state == EState.Started || _state == EState.Paused) {
	    	stopProgressTimer();
	    	_mediaPlayer.stop();
	    	// Stopped keeps the player, but cmdPlay must prepare it again; cmdDuration returns -1
	    	// in this state.
	    	_state = EState.Stopped;
    	}
    }
    
    public void cmdPause() {
    	// Progress reports stop while paused; cmdPlay starts a new timer chain.
    	stopProgressTimer();
    	_mediaPlayer.pause();
    	_state = EState.Paused;
    }
    
    /**
     * Maps a 0..100 factor onto a log curve: 0 gives 1-log(100)/log(100) = 0, 50 gives about 0.15,
     * and 100 or more maps directly to full volume 1.
     */
    public void cmdVolume(float factor) {
    	float _factor = factor >= MAX_VOLUME ? 1f
    			: (float)(1 - Math.log(MAX_VOLUME - factor) / Math.log(MAX_VOLUME));
    	_mediaPlayer.setVolume(_factor, _factor);
    }
    
    public void cmdLoop(boolean isLooping) {
    	if (_state == EState.Prepared || _state == EState.Started || _state == EState.Paused 
    			|| _state == EState.Stopped) {
	    	_mediaPlayer.setLooping(isLooping);
    	}
    }
    
    public int cmdGetCurrentPosition() {
    	if (_state == EState.Prepared || _state == EState.Started || _state == EState.Paused 
    			|| _state == EState.Stopped) {
        	// Idle has no prepared player, so 0 is returned instead.
        	return _mediaPlayer.getCurrentPosition();
    	} else {
    		return 0;
    	}
    }
    
    public int cmdDuration() {
    	// Stopped is left out here, so a stopped video reports -1 just like Idle.
    	if (_state == EState.Prepared || _state == EState.Started || _state == EState.Paused) {
	    	return _mediaPlayer.getDuration();
    	} else {
    		return -1;
    	}
    }
    
    public void cmdSetPosition(int msec) {
    	if (_state == EState.Prepared || _state == EState.Started || _state == EState.Paused 
    			|| _state == EState.Stopped) {
	    	_mediaPlayer.seekTo(msec);
    	}
    }
    
	public void setListener(AdvancedVideoViewListener listener) {
		_listener = listener;
	}
	
	private MediaPlayer.OnVideoSizeChangedListener _sizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
		 
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Reports with a zero dimension are ignored, so the surface keeps its last size.
            if ( mp.getVideoWidth() == 0 || mp.getVideoHeight() == 0 ) {
                return;
            }
             
            // The surface buffer gets the video's pixel size, and the surface view gets the same
            // size for its aspect-ratio measurement.
            _surfaceHolder.setFixedSize(_mediaPlayer.getVideoWidth(), 
            		_mediaPlayer.getVideoHeight());
            _surfaceView.setVideoSize(_mediaPlayer.getVideoWidth(), 
            		_mediaPlayer.getVideoHeight());
        }
    };
    
    private void startProgressTimer() {
    	// A new Timer is made for each start; startTimer then schedules the first one-shot task on
    	// it.
    	_timerProgress = new Timer("Timer test");
    	startTimer();
    }
    
    /**
     * Each task schedules the next one when it ends, which gives a report every
     * _timerProgressInterval ms. The lock on this view pairs with stopProgressTimer, which cancels
     * and clears under the same lock, so no task is scheduled on a timer that is already cleared.
     */
    private void startTimer() {
    	synchronized (this) {
    		if (_timerProgress != null) {
    	    	_timerProgress.schedule(new TimerTask() {
    				
    				@Override
    				public void run() {
    					AdvancedVideoViewArgs args;
    					synchronized (AdvancedVideoView.this) {
    						// A task that was already running when the timer was stopped returns
    						// here, without reporting or rescheduling.
    						if (_timerProgress == null) {
    							return;
    						}
    						args = getArgs();
    					}
    					// The listener is called on the Timer's background thread, outside the
    					// lock.
    					if (_listener != null) {
    	    				_listener.OnProgressChanged(args);
    	    			}
    					startTimer();
    				}
    			}, _timerProgressInterval);
    		}
    	}
    }
    
    private void stopProgressTimer() {
    	synchronized (this) {
    		if (_timerProgress != null) {
	    		_timerProgress.cancel();
	    		_timerProgress = null;
    		}
    	}
    }
    
    /**
     * Called from the timer thread while the view's lock is held.
     */
    private AdvancedVideoViewArgs getArgs() {
		AdvancedVideoViewArgs args = new AdvancedVideoViewArgs();
		args.setCurrentPosition(_mediaPlayer.getCurrentPosition());
		return args;
	}

	public void surfaceCreated(SurfaceHolder holder) {
		_isCreatedSurface = true;
		if (_forcePlayWhenSurfaceCreated) {
			_forcePlayWhenSurfaceCreated = false;
			cmdPlay();
		}
	}

	/**
	 * Format and size changes need no action here.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flag is cleared; the player is neither paused nor detached here.
		_isCreatedSurface = false;
	}
    
	
	// **** Types
	public interface AdvancedVideoViewListener {
		/**
		 * OnProgressChanged runs on the timer thread; OnStartPlay runs on whichever thread called
		 * cmdPlay.
		 */
		public void OnProgressChanged(AdvancedVideoViewArgs args);
		public void OnStartPlay();
	}
	
	/**
	 * Inner, non-static class that carries one progress sample; a new instance is built for each
	 * tick.
	 */
	public class AdvancedVideoViewArgs {
		private int _currentPosition;
		
		public void setCurrentPosition(int currentPosition) {
			_currentPosition = currentPosition;
		}
		
		public int getCurrentPosition() {
			return _currentPosition;
		}
	}
}
