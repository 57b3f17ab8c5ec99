package com.ixvafen.gspA.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs work on the UI thread and names worker threads.
 */
@Singleton
public class ThreadUtils
{
    private final Handler _uiHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ThreadUtils()
    {
    }

    /**
     * Runs the work at once when called on the UI thread, else posts it there.
     */
    public void runOnUiThread(Runnable runnable)
    {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        }
        else {
            _uiHandler.post(runnable);
        }
    }

    /**
     * Posts the work to the UI thread after delayMs. With replacePending, a pending post of the
     * same runnable is dropped first, so only the newest one runs.
     */
    public void postOnUiThread(Runnable runnable, long delayMs, boolean replacePending)
    {
        if (replacePending) {
            _uiHandler.removeCallbacks(runnable);
        }
        _uiHandler.postDelayed(runnable, delayMs);
    }

    public static ThreadFactory getNamedThreadFactory(final String name)
    {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable)
            {
                Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
