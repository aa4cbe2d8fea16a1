package z6;

/**
 * Component discovery; discoveryService is the service class whose manifest meta-data names the registrars.
 */
public class ComponentDiscovery {
    public final Object discoveryService;

    public ComponentDiscovery(Class discoveryService) {
        this.discoveryService = discoveryService;
    }
}
