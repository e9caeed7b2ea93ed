package app.analytics;

import component.AppComponent;

/** A store of the measurement service; its host is the service's AppContext. */
public abstract class BaseStore extends AppComponent {
    public final MeasurementContext context;

    public BaseStore(MeasurementContext context) {
        super(context.appContext);
        this.context = context;
    }

    public abstract void onInit();
}
