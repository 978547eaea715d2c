/*
 * a() reads from i into the growable buffer j in 16384-byte steps until read returns -1 or k is
 * set. Unless it was cancelled, it then stores an exact-length copy in l. b() sets the volatile k,
 * which the loop checks between reads.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class aq2 extends iq0 {
    public volatile boolean k;
    public byte[] j;
    public byte[] l;

    public aq2(e91 e91Var, k91 k91Var, int i10, me2 me2Var, int i11, Object obj, long j2, long j4, String str) {
        super(e91Var, k91Var, i10, me2Var, i11, obj, j2, j4, str);
    }

    @Override
    public final void a() throws UnsupportedEncodingException, h91, lg5 {
        int i10 = 0;
        try {
            this.i.b(this.b);
            int i11 = 0;
            // read everything in 16 KiB steps, growing the buffer when it is full
            while (i10 != -1 && !this.k) {
                // j must be non-null before a() runs. For example, a 16384-byte j holding 10000
                // bytes grows to 32768, so every read has a full 16384 bytes free.
                if (this.j.length < i11 + 16384) {
                    this.j = Arrays.copyOf(this.j, this.j.length + 16384);
                }
                i10 = this.i.read(this.j, i11, 16384);
                if (i10 != -1) {
                    i11 += i10;
                }
            }
            // After cancellation l keeps its earlier value, and iv5.n(i) in the finally block runs
            // even if a read throws.
            if (!this.k) {
                this.l = Arrays.copyOf(this.j, i11);
            }
        } finally {
            iv5.n(this.i);
        }
    }

    @Override
    public final void b() {
        this.k = true;
    }
}
