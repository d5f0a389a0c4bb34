/*
 * Wraps Android's MediaPlayer with its own state field, and each cmd method checks that field
 * before calling MediaPlayer, so a call made in a state that doesn't allow it is skipped. Opening
 * a file or asset always resets first, sets the data source, then prepares either synchronously or
 * asynchronously; success records the name, sets Prepared and reports true to the listener, and
 * failure reports false. While Started, checkProgress sends position and duration to a softly held
 * progress listener and reschedules itself on a new Timer every 250 ms. dispose resets and then
 * releases the native player.
 */
package com.daltador.alive.common.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Timer;
import java.util.TimerTask;

public class SmartPlayer
        extends MediaPlayer
        implements IPlayer
{
    /**
     * Delay in milliseconds between progress reports while playing.
     */
    private final int PROGRESS_INTERVAL = 250;
    private final int MAX_VOLUME = 100;

    /**
     * Set by cmdOpenFile, whose descriptor becomes the data source; kept open until
     * closeInputStream runs from cmdReset.
     */
    private FileInputStream _fileInputStream;
    /**
     * The listener is held softly, so a cleared reference stops progress ticks just like a null
     * listener; the constructor fills it with an empty reference so get() can always be called.
     */
    private SoftReference<IProgressListener> _progressListener;
    private IPlayerListener _listener;

    /**
     * Set only when preparation succeeds and cleared by cmdReset; cmdDuration compares paths
     * against it.
     */
    private String _currentFile;

    /**
     * Stays null until the first cmdReset, which every open does, so on a fresh player the
     * state-gated commands do nothing.
     */
    private EPlayerState _state;

    private Timer _timerProgress;

    public SmartPlayer()
    {
        super();

        _progressListener = new SoftReference<IProgressListener>(null);
    }

    /**
     * Reports once per call; only in Started does it also schedule a one-shot task
     * PROGRESS_INTERVAL later that calls back here, so ticks chain every 250 ms until the state
     * leaves Started, and that last call sends one final report and schedules nothing.
     */
    private void checkProgress()
    {
        final IProgressListener progressListener = _progressListener.get();

        if(progressListener != null)
        {
            if (getState() == EPlayerState.Started)
            {
                progressListener.onProgressChanged(getCurrentPosition(), getDuration());

                try
                {
                    if (_timerProgress != null)
                    {
                        // Each tick makes a new Timer, so the old one is cancelled first to end
                        // its thread.
                        _timerProgress.cancel();
                        _timerProgress = null;
                    }

                    _timerProgress = new Timer();
                    _timerProgress.schedule(getOnProgressTickTask(), PROGRESS_INTERVAL);
                }
                catch (Exception e)
                {
                    _timerProgress = null;

                    checkProgress();

                    LogWriter.e(e);
                }
            }
            else
            {
                progressListener.onProgressChanged(getCurrentPosition(), getDuration());
            }
        }
        else
        {
            try
            {
                if(_timerProgress != null)
                {
                    _timerProgress.cancel();
                    _timerProgress = null;
                }
            }
            catch (Exception e)
            {
                _timerProgress = null;

                LogWriter.e(e);
            }
        }
    }

    /**
     * The task runs on the Timer's own thread, not the caller's, and logs exceptions instead of
     * letting them out of run.
     */
    private TimerTask getOnProgressTickTask()
    {
        return new TimerTask()
        {
            @Override
            public void run()
            {
                try
                {
                    checkProgress();
                }
                catch (Exception e)
                {
                    LogWriter.e(e);
                }
            }
        };
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener)
    {
        super.setOnCompletionListener(listener);
    }

    @Override
    public EPlayerState getState()
    {
        return _state;
    }

    /**
     * Returns -1 when no file is loaded or the state is Idle or unset; otherwise MediaPlayer's
     * duration.
     */
    @Override
    public int cmdDuration()
    {
        int result = -1;

        if(_currentFile != null && (_state == EPlayerState.Prepared || _state == EPlayerState.Paused
            || _state == EPlayerState.Started || _state == EPlayerState.Stopped))
        {
            result = getDuration();
        }

        return result;
    }

    @Override
    public void cmdVolume(int percent)
    {
        try
        {
            // Logarithmic curve: 0 gives 0.0, 91 gives 1 - log(10)/log(101), about 0.5, 100 gives
            // 1 - log(1)/log(101) = 1.0 (full volume), above 100 gives NaN.
            float newVolume = (float) (1.0 - Math.log(MAX_VOLUME + 1 - percent) / Math.log(MAX_VOLUME + 1));
            // For example percent 50 gives 1 - log(51)/log(101), about 1 - 3.932/4.615, which is
            // about 0.148, applied to both channels.
            setVolume(newVolume, newVolume);
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
    }

    @Override
    public String cmdGetCurrentFile()
    {
        return _currentFile;
    }

    /**
     * Uses this player when it already holds the same path in a loaded state; otherwise it opens
     * the path synchronously in a temporary SmartPlayer, so the current playback is not reset.
     * Returns -1 for a null path or a failed open.
     */
    @Override
    public int cmdDuration(String filePath)
    {
        int result = -1;

        if(filePath != null)
        {
            boolean needOpenFile = false;

            if(_state == EPlayerState.Prepared || _state == EPlayerState.Paused || _state == EPlayerState.Started
                    || _state == EPlayerState.Stopped)
            {
                if (filePath.equals(_currentFile))
                {
                    result = getDuration();
                }
                else
                {
                    needOpenFile = true;
                }
            }
            else
            {
                needOpenFile = true;
            }

            if(needOpenFile)
            {
                SmartPlayer smartPlayer = new SmartPlayer();
                smartPlayer.cmdOpenFile(filePath, false);
                // A failed open leaves the temporary player Idle, keeping -1; after success it is
                // Prepared with the same current file, so the nested call takes the direct
                // getDuration branch.
                if(smartPlayer.getState() != EPlayerState.Idle)
                {
                    result = smartPlayer.cmdDuration(filePath);
                }
                // Runs whether or not the open worked, releasing the temporary player's native
                // resources.
                smartPlayer.dispose();
            }
        }

        return result;
    }

    private void closeInputStream()
    {
        if(_fileInputStream != null)
        {
            try
            {
                _fileInputStream.close();
            }
            catch (IOException e)
            {
                LogWriter.e(e);
            }

            // Cleared even when close throws, so the next open starts without a stale stream.
            _fileInputStream = null;
        }
    }

    @Override
    public void setAudioStreamType(int streamType)
    {
        try
        {
            super.setAudioStreamType(streamType);
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
    }

    @Override
    public void cmdOpenFile(final String filePath, boolean isAsync)
    {
        // Resetting first drops any earlier source and stream and forces Idle, so the Idle check
        // below always passes here.
        cmdReset();

        if(filePath != null)
        {
            if(_state == EPlayerState.Idle)
            {
                try
                {
                    _fileInputStream = new FileInputStream(filePath);

                    setDataSource(_fileInputStream.getFD());

                    cmdPosition(0);

                    // In async mode playerPrepared runs later from the prepared callback and the
                    // state stays Idle until then; in sync mode it runs on the calling thread
                    // before this method returns.
                    if (isAsync)
                    {
                        setOnPreparedListener(new OnPreparedListener()
                        {
                            @Override public void onPrepared(MediaPlayer mp) { playerPrepared(filePath); }
                        });

                        prepareAsync();
                    }
                    else
                    {
                        prepare();

                        playerPrepared(filePath);
                    }
                }
                catch (Exception e)
                {
                    LogWriter.e(e);
                    playerPrepareFailed();
                }
            }
        }
        else
        {
            // A null path is reported as a failed preparation, as are the exceptions above.
            playerPrepareFailed();
        }
    }

    /**
     * Works like cmdOpenFile, but the source is an application asset given by descriptor, offset
     * and length; the descriptor is closed right after setDataSource, so no stream is kept, and
     * _currentFile holds the asset name.
     */
    public void cmdOpenAsset(final String fileAsset, boolean isAsync)
    {
        cmdReset();

        if(fileAsset != null)
        {
            if(_state == EPlayerState.Idle)
            {
                try
                {
                    AssetFileDescriptor fileDescriptor = ContextHelper.getApplication().getAssets().openFd(fileAsset);

                    setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                            fileDescriptor.getLength());
                    fileDescriptor.close();

                    cmdPosition(0);

                    if (isAsync)
                    {
                        setOnPreparedListener(new OnPreparedListener()
                        {
                            @Override
                            public void onPrepared(MediaPlayer mp)
                            {
                                playerPrepared(fileAsset);
                            }
                        });

                        prepareAsync();
                    }
                    else
                    {
                        prepare();

                        playerPrepared(fileAsset);
                    }
                }
                catch (Exception e)
                {
                    LogWriter.e(e);
                    playerPrepareFailed();
                }
            }
        }
        else
        {
            playerPrepareFailed();
        }
    }

    /**
     * Name and state are set before the listener is told, so the listener can call cmdPlay or
     * cmdDuration inside the callback.
     */
    private void playerPrepared(String fileName)
    {
        _currentFile = fileName;
        _state = EPlayerState.Prepared;

        if(_listener != null)
        {
            _listener.prepareIsTryed(this, true);
        }
    }

    /**
     * The state stays Idle and _currentFile stays null, as cmdReset left them.
     */
    private void playerPrepareFailed()
    {
        if(_listener != null)
        {
            _listener.prepareIsTryed(this, false);
        }
    }

    /**
     * Position is in milliseconds; the call is ignored in Idle, Stopped and before any reset.
     */
    @Override
    public void cmdPosition(int position)
    {
        if(_state == EPlayerState.Prepared || _state == EPlayerState.Started
                || _state == EPlayerState.Paused)
        {
            seekTo(position);
        }
    }

    public void cmdLoop(final boolean isLooping)
    {
        try
        {
            setLooping(isLooping);
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
    }

    @Override
    public void cmdReset()
    {
        try
        {
            // stop can throw in states where it is not allowed; reset and the stream close still
            // run, and state is still forced to Idle below.
            stop();
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
        try
        {
            reset();
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }

        // The progress timer is not cancelled here; its next tick sees Idle, reports once and ends
        // the chain.
        closeInputStream();

        _currentFile = null;
        _state = EPlayerState.Idle;
    }

    @Override
    public void cmdPlay()
    {
        if(_state == EPlayerState.Prepared || _state == EPlayerState.Started || _state == EPlayerState.Paused
            || _state == EPlayerState.Stopped)
        {
            // Stopped is accepted here; MediaPlayer needs prepare again after stop before start
            // works, so a stopped player is prepared first.
            if (_state == EPlayerState.Stopped)
            {
                try
                {
                    // If prepare throws an IOException, the method returns and the player stays
                    // Stopped.
                    prepare();
                }
                catch (IOException e)
                {
                    LogWriter.e(e);
                    return;
                }
            }
            start();
            _state = EPlayerState.Started;

            // Starts the progress chain; it keeps running only while the state stays Started.
            checkProgress();
        }
    }

    @Override
    public void cmdPause()
    {
        // Only a Started player pauses; the next progress tick then reports once more and stops
        // rescheduling.
        if(_state == EPlayerState.Started)
        {
            pause();
            _state = EPlayerState.Paused;
        }
    }

    @Override
    public void cmdStop()
    {
        if(_state == EPlayerState.Prepared || _state == EPlayerState.Started || _state == EPlayerState.Paused)
        {
            // After this, cmdPlay must prepare again, and cmdPosition is ignored until then.
            stop();
            _state = EPlayerState.Stopped;
        }
    }

    @Override
    public void setListener(IPlayerListener listener)
    {
        _listener = listener;
    }

    @Override
    public EPlayerType getType()
    {
        return EPlayerType.DEFAULT;
    }

    @Override
    public void dispose()
    {
        try
        {
            cmdReset();
            // The player can't be used after release; any exception from reset or release is
            // dropped.
            release();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void setProgressListener(IProgressListener listener)
    {
        // Ticks don't start here but in cmdPlay; passing null ends the chain at its next check.
        _progressListener = new SoftReference<IProgressListener>(listener);
    }
}
