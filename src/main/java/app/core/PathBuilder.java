/*
 * Accumulates entries in one ArrayList used two ways: as a flat list of header name, value pairs
 * that build() turns into a HeaderSet, and as a sequence of vector path nodes appended by the
 * drawing methods. set replaces every header of the same name, matched without regard to case,
 * after validating name and value. The constructor's kind only chooses the initial capacity, 32
 * for kind 1 and 20 otherwise.
 */
package app.core;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList commands;

    public void addHeader(String name, String value) {
        Intrinsics.checkParameter(name, "name");
        Intrinsics.checkParameter(value, "value");
        ArrayList commands = this.commands;
        commands.add(name);
        // The value is stored after passing through StringTools.trim, right after its name, which
        // keeps names at even indices.
        commands.add(StringTools.trim(value).toString());
    }

    public void arcTo(float horizontalRadius, float verticalRadius, float x, float y, boolean positiveArc) {
        // The arc is recorded with rotation 0 and the large-arc flag false.
        this.commands.add(new ArcNode(horizontalRadius, verticalRadius, 0.0f, false, positiveArc, x, y));
    }

    public HeaderSet build() {
        return new HeaderSet((String[]) this.commands.toArray(new String[0]));
    }

    public void close() {
        this.commands.add(CloseNode.INSTANCE);
    }

    public void cubicTo(float a, float s, float d, float f, float f0, float f1) {
        this.commands.add(new CurveNode(a, s, d, f, f0, f1));
    }

    public void relativeCurveTo(float a, float s, float d, float f, float f0, float f1) {
        this.commands.add(new RelativeCurveNode(a, s, d, f, f0, f1));
    }

    public void horizontalTo(float x) {
        this.commands.add(new HorizontalNode(x));
    }

    public void relativeHorizontalTo(float dx) {
        this.commands.add(new RelativeHorizontalNode(dx));
    }

    public void moveTo(float x, float y) {
        this.commands.add(new MoveNode(x, y));
    }

    public void relativeLineTo(float dx, float dy) {
        this.commands.add(new RelativeLineNode(dx, dy));
    }

    public void lineTo(float x, float y) {
        this.commands.add(new LineNode(x, y));
    }

    public void quadTo(float x0, float y0, float x1, float y1) {
        this.commands.add(new QuadNode(x0, y0, x1, y1));
    }

    public void relativeReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        this.commands.add(new RelativeReflectiveCurveNode(x1, y1, x2, y2));
    }

    public void removeHeader(String name) {
        Intrinsics.checkParameter(name, "name");
        // entries are stored as name, value pairs
        for (int i = 0; i < this.commands.size(); i += 2) {
            if (name.equalsIgnoreCase((String) this.commands.get(i))) {
                // Removing twice at i drops the name and then the value that shifted into its
                // place; stepping i back by 2 rechecks the same index. For [A, 1, a, 2, B, 3],
                // removing "a" leaves [B, 3].
                this.commands.remove(i);
                this.commands.remove(i);
                i -= 2;
            }
        }
    }

    public void set(String name, String value) {
        Intrinsics.checkParameter(name, "name");
        Intrinsics.checkParameter(value, "value");
        HeaderChecks.checkName(name);
        HeaderChecks.checkValue(value, name);
        // Old entries are removed before the new pair is appended, so the header ends up once, at
        // the end of the list.
        removeHeader(name);
        addHeader(name, value);
    }

    public void verticalTo(float y) {
        this.commands.add(new VerticalNode(y));
    }

    public void relativeVerticalTo(float dy) {
        this.commands.add(new RelativeVerticalNode(dy));
    }

    public PathBuilder(int kind) {
        switch (kind) {
            case 1:
                this.commands = new ArrayList(32);
                return;
            default:
                this.commands = new ArrayList(20);
                return;
        }
    }
}
