/*
 * Finds the widest intrinsic width across the paragraphs of a RequestBuilder and returns it as a
 * Float. Mode 0 compares each paragraph's maxWidth, and any other mode compares its minWidth. An
 * empty list gives 0.
 */
package app.core;

import java.util.ArrayList;

public final class MaxValueSelector implements ValueProvider {

    public final int mode;
    public final RequestBuilder source;

    public MaxValueSelector(RequestBuilder requestBuilder, int i) {
        this.mode = i;
        this.source = requestBuilder;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        RequestBuilder requestBuilder = this.source;
        switch (mode) {
            case 0:
                // A linear scan that starts with the first paragraph as the running best. Indices
                // 1 to lastIndex are visited only when there are at least two entries.
                ArrayList arrayList = (ArrayList) requestBuilder.paragraphInfos;
                Object max = null;
                if (!arrayList.isEmpty()) {
                    max = arrayList.get(0);
                    float a = ((ParagraphIntrinsicInfo) max).intrinsics.maxWidth();
                    int lastIndex = Lists.getLastIndex(arrayList);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object obj = arrayList.get(i);
                            float a2 = ((ParagraphIntrinsicInfo) obj).intrinsics.maxWidth();
                            // The strictly-less test keeps the earlier paragraph on ties, so
                            // widths [3, 7, 7] select index 1 and return 7.
                            if (Float.compare(a, a2) < 0) {
                                max = obj;
                                a = a2;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                // max stays null only for an empty list, and that case yields 0.0f instead of a
                // width.
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) max;
                if (paragraphIntrinsicInfo != null) {
                    // The winner's width is read again rather than reusing a, so the result is
                    // whatever maxWidth reports on this call.
                    return Float.valueOf(paragraphIntrinsicInfo.intrinsics.maxWidth());
                }
                return Float.valueOf(0.0f);
            default:
                ArrayList arrayList2 = (ArrayList) requestBuilder.paragraphInfos;
                Object max2 = null;
                if (!arrayList2.isEmpty()) {
                    max2 = arrayList2.get(0);
                    // Same scan as mode 0 but over metrics.minWidth, so minWidths [2, 5, 4] return
                    // 5, the largest minimum width.
                    float c = ((ParagraphIntrinsicInfo) max2).intrinsics.metrics.minWidth();
                    int lastIndex2 = Lists.getLastIndex(arrayList2);
                    if (1 <= lastIndex2) {
                        int i2 = 1;
                        while (true) {
                            Object obj2 = arrayList2.get(i2);
                            float c2 = ((ParagraphIntrinsicInfo) obj2).intrinsics.metrics.minWidth();
                            if (Float.compare(c, c2) < 0) {
                                max2 = obj2;
                                c = c2;
                            }
                            if (i2 == lastIndex2) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo2 = (ParagraphIntrinsicInfo) max2;
                return Float.valueOf(paragraphIntrinsicInfo2 != null ? paragraphIntrinsicInfo2.intrinsics.metrics.minWidth() : 0.0f);
        }
    }
}
