package com.ixvafen.gspA.signal.collection;

import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

public class SignalingArrayList
{
    // Set by the graph's static injections (ApplicationModule lists this class).
    @Inject
    static ThreadUtils _threadUtils;
}
