/*
 * Lazily builds a ServiceHolder for the messaging service and caches it for later l() calls. The
 * ServiceHolder is built from the AppComponent reached through the service's application. No lock
 * guards the field.
 */
package app.di2;

import android.app.Application;

import app.injection.AppComponent;
import app.injection.ServiceHolder;

import com.selterex.app.notification.SportsMessagingService;

public final class ServiceComponentHolder implements io.b_2 {
    public ServiceHolder serviceComponent;
    public final SportsMessagingService service;

    public ServiceComponentHolder(SportsMessagingService service) {
        this.service = service;
    }

    @Override
    public final Object l() {
        if (this.serviceComponent == null) {
            Application application = this.service.getApplication();
            // An application that does not implement io.b_2 causes an IllegalStateException naming
            // its class. serviceComponent stays null in that case, so the next call tries again.
            if (application instanceof io.b_2) {
                AppComponent appComponent = ((AppComponent) (io.ServiceEntryPoint) android.support.v4.media.session.b_2.z(io.ServiceEntryPoint.class, application)).getSelf();
                this.serviceComponent = new ServiceHolder(appComponent);
            } else {
                throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
            }
        }
        return this.serviceComponent;
    }
}
