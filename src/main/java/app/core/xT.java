// Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint under an obfuscated name (through the public wrapper that Hilt serves for it): the activity entry point that gives the view-model keys and the view-model component builder.
package app.core;

import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

public interface xT extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
