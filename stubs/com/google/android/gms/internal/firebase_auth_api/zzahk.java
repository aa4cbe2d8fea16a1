// Stand-in for Firebase Auth's reCAPTCHA config response zzahk: the site key path of the project or tenant.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahk {
    private final String siteKeyPath;

    public zzahk(String siteKeyPath) {
        this.siteKeyPath = siteKeyPath;
    }

    public String zza() {
        return siteKeyPath;
    }
}
