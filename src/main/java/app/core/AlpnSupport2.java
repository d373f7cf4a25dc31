package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

public final class AlpnSupport2 extends Platform {
    public static final boolean SUPPORTED;

    static {
        boolean z;
        String property = System.getProperty("java.specification.version");
        Integer int1 = null;
        if (property != null) {
            // On Java 8 the property is 1.8, which does not parse as an integer. In that case
            // support is decided by probing SSLSocket for getApplicationProtocol.
            int1 = TextUtils2.toIntOrNull(property);
        }
        if (int1 != null) {
            // Any specification version of 9 or higher counts as supported without probing.
            z = int1.intValue() >= 9;
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
                z = true;
            } catch (NoSuchMethodException unused) {
                z = false;
            }
        }
        SUPPORTED = z;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) {
        ProfileInstallerUtils.checkNotNullParameter(list, "protocols");
        SSLParameters sSLParameters = sSLSocket.getSSLParameters();
        ArrayList arrayList = new ArrayList();
        for (Object protocol : list) {
            // HTTP_1_0 is never advertised; the remaining protocols keep their given order.
            if ((Protocol) protocol != Protocol.HTTP_1_0) {
                arrayList.add(protocol);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Protocol) it.next()).toString());
        }
        sSLParameters.setApplicationProtocols((String[]) arrayList2.toArray(new String[0]));
        sSLSocket.setSSLParameters(sSLParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        try {
            String applicationProtocol = sSLSocket.getApplicationProtocol();
            // An empty name means nothing was negotiated, and it is reported as null.
            if (applicationProtocol == null || applicationProtocol.equals("")) {
                return null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException unused) {
            // A socket implementation without this method throws UnsupportedOperationException,
            // which is read as nothing negotiated.
            return null;
        }
    }
}
