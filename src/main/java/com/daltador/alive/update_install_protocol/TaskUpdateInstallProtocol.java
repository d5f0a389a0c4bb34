/*
 * Runs the pending installation-protocol patches on a background thread, in order from the stored
 * protocol plus one up to 4. The version is saved after each patch. A successful run is padded to
 * a minimum duration and returns true; any exception is logged and the task returns false.
 */
package com.daltador.alive.update_install_protocol;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.concurrent.TimeUnit;

public abstract class TaskUpdateInstallProtocol extends AsyncTask<Void, Integer, Boolean>
{
    @Override
    protected Boolean doInBackground(Void... voids)
    {
        try
        {
            long startTime = System.nanoTime();

            InstallProtocolHolder installProtocolHolder = new InstallProtocolHolder();
            AppConfig config = AppConfig.getInstance();
            int currentProtocol = config.getInstallationProtocol();

            //upgrade
            IProtocolPatch protocol;
            // Worked cases: stored 2 runs patches 3 then 4, stored 3 runs only 4, stored 4 or
            // higher runs none; numbers without a patch return null and are skipped.
            for (int i = currentProtocol + 1; i <= 4; i++)
            {
                protocol = installProtocolHolder.getUpdateProtocol(i);
                if (protocol != null)
                {
                    protocol.apply(null);
                    // Saving after each patch means a failure in patch 4 leaves 3 recorded, so the
                    // next run resumes at 4.
                    config.setInstallationProtocol(protocol.getVersion());
                }
            }

            long loading = TimeUnit.MILLISECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            long min_duration = getMinDuration();
            // Example: patches took 1200 ms against the 5000 ms minimum, so the task sleeps 3800
            // ms; the padding happens only on the success path.
            long duration = min_duration - loading;

            if (duration > 0)
            {
                try
                {
                    Thread.sleep(duration);
                }
                catch (InterruptedException ignore)
                {
                }
            }
            return true;
        }
        catch (PatchException error)
        {
            LogWriter.e(error);
        }
        catch (Exception error)
        {
            LogWriter.e(error);
        }

        return false;
    }

    /**
     * Subclasses can override this to change the minimum run time in milliseconds.
     */
    protected int getMinDuration()
    {
        return TaskUpdateInstallProtocol.MIN_DURATION;
    }

    private static final int MIN_DURATION = 5000;
}
