/*
 * Exposes the injected scheduled executor service only through the plain Executor interface.
 * Callers can hand it work but cannot schedule or shut it down.
 */
package com.ixvafen.gspA.utils.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs background work on the application's shared scheduled pool.
 */
@Singleton
public class BackgroundExecutor implements Executor
{
    private final ScheduledExecutorService _executorService;

    @Inject
    public BackgroundExecutor(ScheduledExecutorService executorService)
    {
        _executorService = executorService;
    }

    @Override
    public void execute(Runnable command)
    {
        // Queueing, threads and rejection follow the shared service's own policy.
        _executorService.execute(command);
    }
}
