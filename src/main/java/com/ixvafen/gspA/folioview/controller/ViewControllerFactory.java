/*
 * Builds the reader's controllers. The HUD controller is created directly. The folio controller
 * goes through the object graph, so its navigation, rendering and threading fields are in place
 * before its view is built.
 */
package com.ixvafen.gspA.folioview.controller;

import android.app.Activity;

import com.ixvafen.gspA.model.Folio;

import dagger.ObjectGraph;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the reader's controllers.
 */
@Singleton
public class ViewControllerFactory
{
    private final ObjectGraph _graph;

    @Inject
    public ViewControllerFactory(ObjectGraph graph)
    {
        _graph = graph;
    }

    public HudViewController createHudViewController(Activity activity, Folio folio)
    {
        return new HudViewController(activity, folio);
    }

    /**
     * Returns a controller whose view shows folio at its opening position.
     */
    public FolioViewController createFolioController(Folio folio, Activity activity)
    {
        FolioViewController controller = new FolioViewController(folio, activity);
        // This must come before createView, which uses the injected navigation controller straight
        // away.
        _graph.inject(controller);
        controller.createView();
        return controller;
    }
}
