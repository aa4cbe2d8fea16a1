package f8;

/** What the platform-views channels ask of the views. */
public interface m_2 {
    void D(int id);

    void G(k_2 touch);

    void I(j_2 request);

    boolean K();

    void c(boolean enabled);

    void f(int id, double top, double left);

    void g(int id, int direction);

    void h(l_2 request, com.google.protobuf.z2_2 reply);

    void i(j_2 request);

    void k(int id);

    void l(int id);

    long q(j_2 request);
}
