// SourceInputStream over okio's served Buffer (mode 0) and RealBufferedSource (any other mode).
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import okio.Buffer;
import okio.RealBufferedSource;
import org.junit.Test;

/**
 * Mode 0 reads a Buffer directly; another mode refills from the buffered source's upstream, and both report -1 at
 * the end.
 */
public class SourceInputStreamTest {
    @Test
    public void readsBufferAndBufferedSource() throws IOException {
        SourceInputStream direct = new SourceInputStream(new Buffer().write(new byte[] {1, (byte) 0xFF}), 0);
        assertEquals(2, direct.available());
        assertEquals(1, direct.read());
        assertEquals(255, direct.read());
        assertEquals(-1, direct.read());

        SourceInputStream buffered = new SourceInputStream(new RealBufferedSource(new Buffer().writeUtf8("abc")), 1);
        assertEquals(0, buffered.available());
        byte[] data = new byte[3];
        assertEquals(3, buffered.read(data, 0, 3));
        assertArrayEquals("abc".getBytes(), data);
        assertEquals(-1, buffered.read());
    }
}
