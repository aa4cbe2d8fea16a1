// Stand-in for datatransport's CctBackendFactory: the factory that the "cct" backend name maps to.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
