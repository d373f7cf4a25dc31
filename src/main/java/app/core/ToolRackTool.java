/*
 * An immutable value holding the display data for one tool slot. equals, hashCode and toString
 * each cover all eleven fields. Color is compared through ColorValue.isSameColor and printed
 * through ColorValue.toHexString. The nullable percent, loaded flag and group color count as equal
 * only to null and hash as 0 when null.
 */
package app.core;

public final class ToolRackTool {

    /**
     * Stored as a long; comparisons go through ColorValue rather than ==.
     */
    public final long color;
    /**
     * Null means no percent is known and is distinct from 0 in equals.
     */
    public final Integer percent;
    /**
     * Null is distinct from both true and false in equals.
     */
    public final Boolean loaded;
    public final int spoolId;
    public final String material;
    public final String amount;
    public final boolean current;
    /**
     * Nullable; it is hashed by the long value ColorValue.unbox returns.
     */
    public final androidx.compose.ui.graphics.Color groupColor;
    public final boolean swapTarget;
    public final boolean runout;


    /**
     * index is declared at the end of the class but assigned first; equals and hashCode also treat
     * it first.
     */
    public ToolRackTool(int index, long colorValue, Integer percent, Boolean loaded, int spoolId, String material, String amount, boolean current, androidx.compose.ui.graphics.Color groupColor, boolean swapTarget, boolean runout) {
        this.index = index;
        this.color = colorValue;
        this.percent = percent;
        this.loaded = loaded;
        this.spoolId = spoolId;
        this.material = material;
        this.amount = amount;
        this.current = current;
        this.groupColor = groupColor;
        this.swapTarget = swapTarget;
        this.runout = runout;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolRackTool)) {
            return false;
        }
        ToolRackTool tool = (ToolRackTool) other;
        if (this.index != tool.index) {
            return false;
        }
        // Colors go through ColorValue.isSameColor instead of a raw long comparison.
        if (!ColorValue.isSameColor(this.color, tool.color)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and a null and a value as different.
        if (!Intrinsics.areEqual(this.percent, tool.percent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loaded, tool.loaded)) {
            return false;
        }
        if (this.spoolId != tool.spoolId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.material, tool.material)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, tool.amount)) {
            return false;
        }
        if (this.current != tool.current) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupColor, tool.groupColor)) {
            return false;
        }
        if (this.swapTarget != tool.swapTarget) {
            return false;
        }
        return this.runout == tool.runout;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash, following
        // the same order as equals.
        int index = Integer.hashCode(this.index);
        long color = this.color;
        int liquidRef = ColorValue.stability;
        int colorHash = HashMixerInt.mixLong(index * 31, 31, color);
        Integer percent = this.percent;
        int percentResult;
        // A null percent adds 0, so it hashes the same as a percent whose hashCode is 0.
        if (percent == null) {
            percentResult = 0;
        } else {
            percentResult = percent.hashCode();
        }
        int percentHash = (colorHash + percentResult) * 31;
        Boolean loaded = this.loaded;
        int loadedResult;
        if (loaded == null) {
            loadedResult = 0;
        } else {
            loadedResult = loaded.hashCode();
        }
        int loadedHash = (percentHash + loadedResult) * 31;
        int spoolId = this.spoolId;
        String material = this.material;
        int materialHash = HashCodes.mixString(HashMixerInt.mixInt(spoolId, loadedHash, 31), material, 31);
        String amount = this.amount;
        int currentHash = HashCodes.mixBoolean(HashCodes.mixString(materialHash, amount, 31), 31, this.current);
        androidx.compose.ui.graphics.Color groupColor = this.groupColor;
        // A null group color adds 0; otherwise the hash of its unboxed long is added.
        int swapHash = HashCodes.mixBoolean((currentHash + (groupColor != null ? Long.hashCode(ColorValue.unbox(groupColor)) : 0)) * 31, 31, this.swapTarget);
        // runout's hash is added last without a further multiplication.
        return Boolean.hashCode(this.runout) + swapHash;
    }

    @Override
    public final String toString() {
        int index = this.index;
        // Color appears in hex form, not as the raw long.
        String strHexString = ColorValue.toHexString(this.color);
        Integer percent = this.percent;
        Boolean loaded = this.loaded;
        int spoolId = this.spoolId;
        String material = this.material;
        String amount = this.amount;
        boolean current = this.current;
        androidx.compose.ui.graphics.Color colorValue = this.groupColor;
        boolean swapTarget = this.swapTarget;
        boolean runout = this.runout;
        StringBuilder sbA = new StringBuilder("ToolRackTool(index=");
        sbA.append(index);
        sbA.append(", color=");
        sbA.append(strHexString);
        sbA.append(", percent=");
        // StringBuilder.append prints a null percent or loaded value as "null".
        sbA.append(percent);
        sbA.append(", loaded=");
        sbA.append(loaded);
        sbA.append(", spoolId=");
        sbA.append(spoolId);
        sbA.append(", material=");
        sbA.append(material);
        sbA.append(", amount=");
        sbA.append(amount);
        sbA.append(", current=");
        sbA.append(current);
        sbA.append(", groupColor=");
        sbA.append(colorValue);
        sbA.append(", swapTarget=");
        sbA.append(swapTarget);
        sbA.append(", runout=");
        // The final call appends runout and the closing parenthesis it is given.
        return HashMixerInt.appendBooleanAndClose(sbA, runout, ")");
    }

    /**
     * Declared after the methods; its position in the class has no effect on equality, hashing or
     * output order.
     */
    public final int index;
}
