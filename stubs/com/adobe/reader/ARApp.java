// Stand-in for the outside PDF reader's application class, which no registry serves: ApplicationModule only lists it.
package com.adobe.reader;

import android.content.Context;

import javax.inject.Inject;

public class ARApp
{
    // Set by the graph's static injections (ApplicationModule lists this class).
    @Inject
    static Context _context;
}
