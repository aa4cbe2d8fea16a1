package n6;

/** Corrects the order of candidate sizes; b is the device's cropping quirk, or null. */
public final class c_2 {
    public final r.m_2 b = (r.m_2) r.j_2.a.K(r.m_2.class);
}
