package g6;

/**
 * A discovered component; kind 1 is a registrar named by registrarClassName.
 */
public class DiscoveredComponent {
    public final Object registrarClassName;
    public final int kind;

    public DiscoveredComponent(Object registrarClassName, int kind) {
        this.registrarClassName = registrarClassName;
        this.kind = kind;
    }
}
