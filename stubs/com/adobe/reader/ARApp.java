// Stand-in for the outside PDF reader's application class, which no registry serves: ApplicationModule only lists it.
package com.adobe.reader;

public class ARApp
{
}
