package s4;

import java.util.HashMap;

/**
 * reCAPTCHA state of one app (d) and its client factory (f): the last config (c) and the client task of
 * each tenant (b), both guarded by a.
 */
public class r_2 {
    public final Object a = new Object();
    public Object b = new HashMap<String, Object>();
    public Object c;
    public Object d;
    public Object f;

    public r_2(a5.h_2 app, h5.l0_2 factory) {
        this.d = app;
        this.f = factory;
    }
}
