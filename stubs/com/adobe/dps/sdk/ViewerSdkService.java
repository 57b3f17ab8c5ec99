// Stand-in for the outside viewer SDK's service, which no registry serves: ApplicationModule only lists it.
package com.adobe.dps.sdk;

public class ViewerSdkService
{
    public static class SdkBinder
    {
    }
}
