/*
 * Property reference to the path field of LogFile, shared through PATH_GETTER; get casts its
 * argument to LogFile and reads path directly.
 */
package app.core;

public final class PathAccessor extends PropertyReferenceBase {

    public static final PathAccessor PATH_GETTER = new PathAccessor(LogFile.class, "path", "getPath()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((LogFile) obj).path;
    }

    public PathAccessor(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
