/*
 * Runs one of three connection operations for a single stream, chosen by taskType. Kind 0 calls o
 * on the connection's ad with the stream, the code and true. Kind 1 checks the code and removes
 * the stream from af. Any other kind checks the code and calls ad.s. An IOException in kinds 0 and
 * others is handed to the connection's c method instead of propagating, and every branch returns
 * -1.
 */
package app.core;

import java.io.IOException;

public final class Http2WriteTask extends NamedItem {
    public final int taskType;
    public final Http2Connection connection;
    public final int streamId;
    /**
     * Holds the second int argument. Kind 1 checks it as errorCode, and kinds other than 0 and 1
     * check it as statusCode.
     */
    public final int val$code;

    /**
     * The selector comes last in the arguments, after the stream id and the code.
     */
    public Http2WriteTask(String str, Http2Connection http2Connection, int i, int i2, int i3) {
        super(str, true);
        this.taskType = i3;
        this.connection = http2Connection;
        this.streamId = i;
        this.val$code = i2;
    }

    @Override
    public final long execute() {
        switch (this.taskType) {
            case 0: {
                int i = this.streamId;
                int i2 = this.val$code;
                Http2Connection http2Connection = this.connection;
                http2Connection.getClass();
                try {
                    http2Connection.ad.o(i, i2, true);
                } catch (IOException e) {
                    http2Connection.c(2, 2, e);
                }
                return -1L;
            }
            case 1: {
                SingletonKind singletonKind = this.connection.q;
                int i3 = this.val$code;
                singletonKind.getClass();
                Checks.checkParameter(i3, "errorCode");
                // The removal runs under the connection's monitor, so it is ordered with any other
                // code that locks the same object.
                synchronized (this.connection) {
                    this.connection.af.remove(this.streamId);
                }
                return -1L;
            }
            default: {
                Http2Connection http2Connection2 = this.connection;
                try {
                    int i4 = this.streamId;
                    int i5 = this.val$code;
                    http2Connection2.getClass();
                    Checks.checkParameter(i5, "statusCode");
                    http2Connection2.ad.s(i4, i5);
                } catch (IOException e2) {
                    http2Connection2.c(2, 2, e2);
                }
                return -1L;
            }
        }
    }
}
