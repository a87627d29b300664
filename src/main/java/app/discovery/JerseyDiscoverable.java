package app.discovery;

import com.alibaba.fastjson.support.jaxrs.FastJsonFeature;

import javax.ws.rs.core.FeatureContext;

import org.glassfish.jersey.internal.spi.AutoDiscoverable;

/**
 * Jersey AutoDiscoverable implementation that declares no fields or methods of its own.
 */
public class JerseyDiscoverable implements AutoDiscoverable {
    // configure was stripped from the recovered class (Jersey was absent when it was shrunk); it
    // registers fastjson's JAX-RS feature, as fastjson's own AutoDiscoverable does.
    @Override
    public void configure(FeatureContext context) {
        if (!context.getConfiguration().isRegistered(FastJsonFeature.class)) {
            context.register(FastJsonFeature.class);
        }
    }
}
