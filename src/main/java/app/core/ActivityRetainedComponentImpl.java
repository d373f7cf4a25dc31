// The app's activity-retained component (Hilt's ActivityRetainedComponent, below the singleton component): the view-model components are built over it.
package app.core;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent {
}
