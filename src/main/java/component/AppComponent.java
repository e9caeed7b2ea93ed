package component;

import app.analytics.ServiceProvider;

/** A part of the measurement app; host is the AppContext that owns it. */
public abstract class AppComponent {
    public final ServiceProvider host;

    public AppComponent(ServiceProvider host) {
        this.host = host;
    }
}
