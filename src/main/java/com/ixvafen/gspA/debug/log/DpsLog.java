/*
 * Wraps android.util.Log and uses each category's enum name as the tag. It also adds toast, which
 * logs at info level and posts a long Toast through the application graph's ThreadUtils.
 */
package com.ixvafen.gspA.debug.log;

import android.util.Log;
import android.widget.Toast;

import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

/**
 * The app's log, over android.util.Log with the category as the tag.
 */
public final class DpsLog
{
    private DpsLog()
    {
    }

    public static void d(DpsLogCategory category, String format, Object... args)
    {
        // With no arguments the format is logged as it is, so a message containing % never goes
        // through String.format and cannot throw there.
        Log.d(category.name(), args.length == 0 ? format : String.format(format, args));
    }

    public static void e(DpsLogCategory category, String message)
    {
        Log.e(category.name(), message);
    }

    public static void e(DpsLogCategory category, Throwable throwable)
    {
        // valueOf turns a null exception message into the text "null" instead of passing null as
        // the log message.
        Log.e(category.name(), String.valueOf(throwable.getMessage()), throwable);
    }

    public static void w(DpsLogCategory category, String message)
    {
        Log.w(category.name(), message);
    }

    public static void w(DpsLogCategory category, Throwable throwable, String message)
    {
        Log.w(category.name(), message, throwable);
    }

    /**
     * Logs the message and shows it as a Toast on the UI thread.
     */
    public static void toast(DpsLogCategory category, final String message)
    {
        Log.i(category.name(), message);
        // This needs MainApplication.onCreate to have run already, because it reads both the
        // application instance and its object graph.
        final MainApplication application = MainApplication.getApplication();
        application.getApplicationGraph().get(ThreadUtils.class)
                .runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        Toast.makeText(application, message, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
