/*
 * Base for a stream processor whose subclasses map an input format to an output format in a() and
 * fill output buffers obtained from n(). m() stores the requested and configured formats in d and
 * e, j() promotes them to b and c and drops pending output, i() marks input as ended, and g()
 * returns every field to its initial value. The hooks b(), c() and f() run after j(), i() and g()
 * respectively.
 */
package x;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class Lg implements sf {
    public boolean h;
    public ByteBuffer f;
    public ByteBuffer g;
    public pf d;
    public pf e;
    public pf b;
    public pf c;

    public Lg() {
    	ByteBuffer emptyBuffer = sf.a;
        this.f = emptyBuffer;
        this.g = emptyBuffer;
        this.d = pf.e;
        this.e = pf.e;
        this.b = pf.e;
        this.c = pf.e;
    }

    public abstract pf a(pf format) throws rf;

    public void b() {
    }

    public void c() {
    }

    @Override
    public boolean d() {
        // Inactive exactly when a() returned pf.e.
        return this.e != pf.e;
    }

    @Override
    public boolean e() {
        // Finished only after input has ended and h() has handed out the last output.
        return this.h && this.g == sf.a;
    }

    public void f() {
    }

    @Override
    public final void g() {
    	ByteBuffer emptyBuffer = sf.a;
        this.g = emptyBuffer;
        this.h = false;
        this.f = emptyBuffer;
        this.d = pf.e;
        this.e = pf.e;
        this.b = pf.e;
        this.c = pf.e;
        this.f();
    }

    @Override
    public ByteBuffer h() {
        ByteBuffer byteBuffer = this.g;
        // Each output buffer is handed out once; a second call returns sf.a.
        this.g = sf.a;
        return byteBuffer;
    }

    @Override
    public final void i() {
        this.h = true;
        this.c();
    }

    @Override
    public final void j(qf unused) {
        this.g = sf.a;
        this.h = false;
        this.b = this.d;
        this.c = this.e;
        this.b();
    }

    // Stores the requested format and returns the configured one, or pf.e when inactive
    @Override
    public final pf m(pf inputAudioFormat) throws rf {
        this.d = inputAudioFormat;
        this.e = this.a(inputAudioFormat);
        return this.d() ? this.e : pf.e;
    }

    // Reuses the current buffer when it is large enough, otherwise allocates a direct one
    public final ByteBuffer n(int outputSize) {
        // For example, with capacity 4096 a request of 1024 reuses the cleared buffer, while 8192
        // allocates a new one and drops the old contents.
        if(this.f.capacity() < outputSize) {
            this.f = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        }
        else {
            ((Buffer) this.f).clear();
        }
        this.g = this.f;
        return this.g;
    }
}
