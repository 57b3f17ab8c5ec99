package com.ixvafen.gspA.folioview.controller;

import com.ixvafen.gspA.utils.DeviceUtils;

import javax.inject.Inject;

public class FolioViewUtils
{
    // Set by the graph's static injections (ApplicationModule lists this class).
    @Inject
    static DeviceUtils _deviceUtils;
}
