/*
 * Counts each new component on its AppContext and guards initialize, whose hook onInitialize must
 * return false for completion to be recorded.
 */
package app.analytics;

import component.AppComponent;

public abstract class Initializer extends AppComponent {
    public boolean initialized;

    public Initializer(AppContext appContext) {
        super(appContext);
        ++((AppContext)this.host).componentCount;
    }

    public final void checkInitialized() {
        if(!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if(this.initialized) {
            throw new IllegalStateException("Can\'t initialize twice");
        }
        // A true result leaves initialized false and skips componentInitialized, so
        // checkInitialized still throws and initialize may run again.
        if(!this.onInitialize()) {
            ((AppContext)this.host).componentInitialized();
            this.initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
