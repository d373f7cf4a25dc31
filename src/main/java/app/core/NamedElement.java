package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

// kotlinx.serialization's SerialDescriptor under the name the files use.
public interface NamedElement extends SerialDescriptor {
}
