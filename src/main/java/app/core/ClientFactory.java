package app.core;

public final class ClientFactory extends FunctionReference implements Callback {
    /**
     * Shared reference to the MoonrakerClient constructor that takes one String.
     */
    public static final ClientFactory INSTANCE = new ClientFactory(1, MoonrakerClient.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    public ClientFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        ProfileInstallerUtils.checkNotNullParameter(p0, "p0");
        return new MoonrakerClient(p0);
    }
}
