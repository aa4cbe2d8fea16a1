package z6;

/**
 * Component discovery; b is the service class whose manifest meta-data names the registrars.
 */
public class d_2 {
    public final Object b;

    public d_2(Class b) {
        this.b = b;
    }
}
