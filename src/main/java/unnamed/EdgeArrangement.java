/*
 * Computes main-axis offsets that pack a row of children against one edge, writing each child's
 * start into the output array. The only constructor sets mode to 1, which toString reports as
 * Start; mode 0 reports End. In each mode one layout direction places children from offset 0, and
 * the other places them so that they end exactly at the available size i.
 */
package unnamed;

public final class EdgeArrangement implements ou {
    public final byte mode;

    public EdgeArrangement() {
        mode = 1;
    }

    @Override
    public final void v(wh1 wh1Var, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        int i2 = 0;
        switch (mode) {
            case 0:
                if (layoutDirection == LayoutDirection.Ltr) {
                    int i3 = 0;
                    for (int i4 : iArr) {
                        i3 += i4;
                    }
                    int length = iArr.length;
                    // The first child starts after the leftover space: with i = 100 and sizes 10,
                    // 20, 30 the offsets are 40, 50, 70.
                    int i5 = i - i3;
                    for (int i6 = 0; i6 < length; i6++) {
                        int i7 = iArr[i6];
                        iArr2[i2] = i5;
                        i5 += i7;
                        i2++;
                    }
                } else {
                    // Walks from the last child so it sits at 0: sizes 10, 20, 30 give offsets 50,
                    // 30, 0.
                    for (int length2 = iArr.length - 1; -1 < length2; length2--) {
                        int i8 = iArr[length2];
                        iArr2[length2] = i2;
                        i2 += i8;
                    }
                }
                return;
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    int length3 = iArr.length;
                    int i9 = 0;
                    int i10 = 0;
                    // Running sums from 0, so sizes 10, 20, 30 give offsets 0, 10, 30.
                    for (; i2 < length3; i2++) {
                        int i14 = iArr[i2];
                        iArr2[i10] = i9;
                        i9 += i14;
                        i10++;
                    }
                } else {
                    int length5 = iArr.length;
                    int i15 = 0;
                    for (; i2 < length5; i2++) {
                        i15 += iArr[i2];
                    }
                    int length6 = iArr.length - 1;
                    // Starts at i minus the total and walks from the last child: with i = 100 and
                    // sizes 10, 20, 30 the offsets are 90, 70, 40, so the first child ends at the
                    // far edge.
                    int i16 = i - i15;
                    for (; -1 < length6; length6--) {
                        int i17 = iArr[length6];
                        iArr2[length6] = i16;
                        i16 += i17;
                    }
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return "Arrangement#End";
            default:
                return "Arrangement#Start";
        }
    }
}
