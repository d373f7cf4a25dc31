package app.core;

import kotlinx.serialization.KSerializer;

// kotlinx.serialization's KSerializer under the name the files use (the serializer type of the library copies and
// the grab-bag classes that hand serializers around).
public interface ValueProvider3 extends KSerializer<Object> {
}
