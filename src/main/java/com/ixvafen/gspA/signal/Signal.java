package com.ixvafen.gspA.signal;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A typed event: handlers are added, and each dispatch calls them in the order they were added.
 * A handler added with addOnce is removed after its first dispatch. Safe to use from any thread.
 */
public class Signal<T>
{
    public interface Handler<T>
    {
        void onDispatch(T signal);
    }

    private static final class Entry<T>
    {
        final Handler<T> handler;
        final boolean once;

        Entry(Handler<T> handler, boolean once)
        {
            this.handler = handler;
            this.once = once;
        }
    }

    private final CopyOnWriteArrayList<Entry<T>> _entries = new CopyOnWriteArrayList<Entry<T>>();

    public void add(Handler<T> handler)
    {
        _entries.add(new Entry<T>(handler, false));
    }

    public void addOnce(Handler<T> handler)
    {
        _entries.add(new Entry<T>(handler, true));
    }

    public void remove(Handler<T> handler)
    {
        for (Entry<T> entry : _entries) {
            if (entry.handler == handler) {
                _entries.remove(entry);
            }
        }
    }

    public void dispatch(T value)
    {
        Iterator<Entry<T>> iterator = _entries.iterator();
        while (iterator.hasNext()) {
            Entry<T> entry = iterator.next();
            // remove() tells whether this dispatch is the one that claims a once-handler.
            if (entry.once && !_entries.remove(entry)) {
                continue;
            }
            entry.handler.onDispatch(value);
        }
    }
}
