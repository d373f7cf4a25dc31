/*
 * Value type describing one macro parameter: a name, an optional type and an optional default
 * value. Equality and hashing cover all three fields.
 */
package app.core;

public final class MacroParameterHint {

    public final String defaultValue;

    public final String name;

    public final ParameterType type;

    public MacroParameterHint(String name, ParameterType type, String defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MacroParameterHint)) {
            return false;
        }
        MacroParameterHint macroParameterHint = (MacroParameterHint) obj;
        return Intrinsics.areEqual(this.name, macroParameterHint.name) && this.type == macroParameterHint.type && Intrinsics.areEqual(this.defaultValue, macroParameterHint.defaultValue);
    }

    public final int hashCode() {
        // The name must be non-null here, while type and defaultValue may be null and then hash as
        // 0. Fields fold in order with multiplier 31: ((name * 31) + type) * 31 + defaultValue.
        int nameHash = (this.name.hashCode() + 0) * 31;
        ParameterType parameterType = this.type;
        int typeHash = (nameHash + (parameterType == null ? 0 : parameterType.hashCode())) * 31;
        String value = this.defaultValue;
        return typeHash + (value != null ? value.hashCode() : 0);
    }

    public final String toString() {
        return Utils.finishWith(new StringBuilder("MacroParameterHint(name=").append(this.name).append(", type=").append(this.type).append(", defaultValue="), this.defaultValue, ")");
    }
}
