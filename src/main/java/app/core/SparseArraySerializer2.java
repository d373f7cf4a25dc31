/*
 * Serializer with two modes chosen by kind. Kind 0 serializes a MutableStateFlow by encoding only
 * its current value with valueSerializer, and deserialize wraps the decoded value with
 * DecoderLike.toState. Kind 1 encodes a SparseArray as a SerializedSparseArray of parallel key and
 * value lists and rebuilds the array from those lists when decoding. In kind 0 the constructor
 * also builds a descriptor under a fixed serial name and rejects it if a registered serializer
 * already uses that name.
 */
package app.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SparseArraySerializer2 implements ValueProvider3 {
   /**
    * In kind 1 this is the SerializedSparseArray serializer built from the element serializer, not
    * the element serializer itself.
    */
   public final ValueProvider3 valueSerializer;
   public final NamedElement descriptor;
   public final int kind;

   public SparseArraySerializer2(ValueProvider3 valueSerializer, int kind) {
      this.kind = kind;
      switch(kind) {
         case 1:
            Intrinsics.checkNotNullParameter(valueSerializer, "elementSerializer");
            ValueProvider3 arraySerializer = SerializedSparseArray.Companion.serializer(valueSerializer);
            this.valueSerializer = arraySerializer;
            this.descriptor = arraySerializer.getDescriptor();
            break;
         default:
            Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
            this.valueSerializer = valueSerializer;
            // A value kind of type SuspendTaskBase gets a primitive descriptor under the fixed
            // name; any other kind wraps the value descriptor through SerialDescriptors.create.
            Kind valueKind = valueSerializer.getDescriptor().getKind();
            if (valueKind instanceof SuspendTaskBase) {
               SuspendTaskBase primitiveKind = (SuspendTaskBase)valueKind;
               Intrinsics.checkNotNullParameter(primitiveKind, "kind");
               if (StringUtils.isBlank("x.nh0")) {
                  throw new IllegalArgumentException("Blank serial names are prohibited");
               }

               // Throws IllegalArgumentException if any registered serializer already uses this
               // serial name, so each name maps to only one serializer.
               Iterator registered = ((ValueCollection)SerializerRegistry.registry.values()).iterator();

               while(registered.hasNext()) {
                  ValueProvider3 serializer = (ValueProvider3)registered.next();
                  if ("x.nh0".equals(serializer.getDescriptor().getSerialName())) {
                     throw new IllegalArgumentException(Indents.trimIndent(new StringBuilder("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name kotlinx.coroutines.flow.MutableStateFlow there already exists ").append(Reflection.getOrCreateKotlinClass(serializer.getClass()).getSimpleName()).append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").toString()));
                  }
               }

               this.descriptor = new PrimitiveDescriptor("x.nh0", primitiveKind);
            } else {
               this.descriptor = SerialDescriptors.create("x.nh0", valueSerializer.getDescriptor());
            }
      }
   }

   @Override
   public Object deserialize(DecoderLike decoder) {
      switch(this.kind) {
         case 0:
            return DecoderLike.toState(decoder.decodeSerializableValue(this.valueSerializer));
         default:
            SerializedSparseArray serialized = (SerializedSparseArray) decoder.decodeSerializableValue(this.valueSerializer);
            int size = serialized.keys.size();
            List values = serialized.values;
            // The two lists must have the same length; otherwise IllegalArgumentException is
            // thrown before any array is built.
            if (size != values.size()) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            List keys = serialized.keys;
            SparseArray array = new SparseArray(keys.size());
            int count = keys.size();
            for (int i = 0; i < count; ++i) {
               // Keys are read as Number and pairs are appended in list order: keys [3, 7] with
               // values [a, b] give {3: a, 7: b}; SparseArray.append is fastest when keys arrive
               // in increasing order.
               array.append(((Number)keys.get(i)).intValue(), values.get(i));
            }
            return array;
      }
   }

   @Override
   public NamedElement getDescriptor() {
      // Both modes return the descriptor chosen in the constructor.
      switch(this.kind) {
         case 0:
            return this.descriptor;
         default:
            return this.descriptor;
      }
   }

   @Override
   public void serialize(EncoderLike encoder, Object value) {
      switch(this.kind) {
         case 0:
            DashboardCallbackSource source = (DashboardCallbackSource)value;
            Intrinsics.checkNotNullParameter(source, "value");
            // Only the flow's current value is written; decoding builds a new state holder rather
            // than restoring the same flow.
            encoder.encodeSerializableValue(this.valueSerializer, ((MutableStateFlow) source).getValue());
            break;
         default:
            SparseArray array = (SparseArray)value;
            Intrinsics.checkNotNullParameter(array, "value");
            int size = array.size();
            ArrayList keys = new ArrayList(size);
            int valueIndex = 0;

            // Keys and values are both read by index 0 to size - 1, so their positions pair up:
            // {3: a, 7: b} becomes keys [3, 7] and values [a, b].
            for (int keyIndex = 0; keyIndex < size; keyIndex++) {
               keys.add(Integer.valueOf(array.keyAt(keyIndex)));
            }

            int valueCount = array.size();
            ArrayList values = new ArrayList(valueCount);

            for (; valueIndex < valueCount; valueIndex++) {
               values.add(array.valueAt(valueIndex));
            }

            SerializedSparseArray serialized = new SerializedSparseArray(keys, values);
            encoder.encodeSerializableValue(this.valueSerializer, serialized);
            break;
      }
   }
}
