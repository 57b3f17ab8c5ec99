package com.ixvafen.gspA.library.operation;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.ixvafen.gspA.signal.Signal;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work run once on an executor. It can be cancelled, reports its progress as P, and dispatches
 * its work-done signal once when the work ends, whether it failed (see getThrowable), was
 * cancelled or completed.
 */
public abstract class Operation<P>
{
    /**
     * Thrown by start on an operation that was already started.
     */
    public static class DoubleStartException extends Exception
    {
        public DoubleStartException(String message)
        {
            super(message);
        }
    }

    private final AtomicBoolean _started = new AtomicBoolean();
    private final Signal<Operation<P>> _workDoneSignal = new Signal<Operation<P>>();
    private volatile boolean _cancelled;
    private volatile Throwable _throwable;
    private volatile P _progress;

    /**
     * Runs the work on executor.
     * 
     * @throws DoubleStartException when the operation was started before
     */
    public void start(Executor executor) throws DoubleStartException
    {
        if (!_started.compareAndSet(false, true)) {
            throw new DoubleStartException(getClass().getSimpleName() + " was already started");
        }
        try {
            executor.execute(new Runnable() {
                @Override
                public void run()
                {
                    runWork();
                }
            });
        } catch (RejectedExecutionException e) {
            _throwable = e;
            _workDoneSignal.dispatch(this);
        }
    }

    /**
     * Asks the work to stop at its next check; it then ends without a throwable.
     */
    public void cancel()
    {
        _cancelled = true;
    }

    protected boolean isCancelled()
    {
        return _cancelled;
    }

    public Signal<Operation<P>> getWorkDoneSignal()
    {
        return _workDoneSignal;
    }

    /**
     * What ended the work, or null when it did not fail.
     */
    public Throwable getThrowable()
    {
        return _throwable;
    }

    /**
     * The latest progress reported, or null before any.
     */
    public P getProgress()
    {
        return _progress;
    }

    protected void setProgress(P progress)
    {
        _progress = progress;
    }

    /**
     * The work, run on the executor's thread. It should return soon after isCancelled turns true.
     */
    protected abstract void work() throws Exception;

    private void runWork()
    {
        try {
            work();
        } catch (Exception e) {
            _throwable = e;
            DpsLog.w(DpsLogCategory.OPERATION, e, getClass().getSimpleName() + " failed");
        } catch (Error e) {
            _throwable = e;
            throw e;
        } finally {
            _workDoneSignal.dispatch(this);
        }
    }
}
