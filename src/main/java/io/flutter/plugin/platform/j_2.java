package io.flutter.plugin.platform;

/** Accessibility side of the platform views. */
public interface j_2 {
    void d(io.flutter.view.m_2 listener);

    boolean e(int id);

    void o();
}
