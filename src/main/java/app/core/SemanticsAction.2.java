// The rest of class SemanticsAction: kind 0 (the text selection handle's semantics: foundation's SelectionHandleInfo
// under its semantics key, which the library keeps internal), whose names are not joined yet. It moves back into
// SemanticsAction.java once what it uses is in the build.
package app.core;

public abstract class SemanticsAction {
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        boolean z = this.secondaryFlag;
        boolean z2 = this.primaryFlag;
        switch (kind) {
            // primaryFlag picks the start or end handle and secondaryFlag the left or right
            // anchor. The mask clears both sign bits, so the unspecified check ignores their
            // signs.
            case 0:
                ScaleScope scaleScope = ScaleScope.of(obj);
                long position = ((SelectionAnchors) obj2).packedPosition();
                // 0x7fc000007fc00000 is the packed (NaN, NaN) unspecified position
                scaleScope.set(SemanticsKeys.SelectionHandleKey, new SelectionHandleInfo(z2 ? HandleType.SelectionStart : HandleType.SelectionEnd, position, z ? AnchorSide.Left : AnchorSide.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L));
                return UnitValue.INSTANCE;
        }
    }
}
