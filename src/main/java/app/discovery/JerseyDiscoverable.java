package app.discovery;

import org.glassfish.jersey.internal.spi.AutoDiscoverable;

/**
 * Jersey AutoDiscoverable implementation that declares no fields or methods of its own.
 */
public class JerseyDiscoverable implements AutoDiscoverable {
}
