package app.core;

/**
 * Reads the type filter text of a macro parameter placeholder.
 */
public final class ParamTypes {
    private ParamTypes() {
    }

    /** "int", "string" or "double" give their type; null or anything else gives null. */
    public static ParameterType parse(String text) {
        if (text == null) {
            return null;
        }
        switch (text) {
            case "int":
                return ParameterType.INT;
            case "string":
                return ParameterType.STRING;
            case "double":
                return ParameterType.DOUBLE;
            default:
                return null;
        }
    }
}
