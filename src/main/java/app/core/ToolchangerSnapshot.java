/*
 * Immutable 34-field snapshot of a tool changer: the tool list and current tool, continuation
 * groups, clamp state, applied offsets and offset cells, current and aggregate statistics, swap
 * and runout progress, a spoolman flag and an error. The main constructor rejects null for the
 * seven list and stats-scope arguments and stores the rest as given. The mask constructor
 * substitutes defaults for chosen fields before delegating to it, and copy rebuilds a snapshot
 * with new tools and spoolman flag. equals, hashCode and toString walk the fields in declaration
 * order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ToolchangerSnapshot {

    public final boolean available;
    /**
     * Plain int; the mask constructor's -1 default applies here, to appliedOffsetTool and to
     * runoutTool.
     */
    public final int currentTool;
    /**
     * Stored independently of tools; nothing here ties it to the list's size.
     */
    public final int toolCount;
    /**
     * Never null once built, since the main constructor checks it; the list passed in is stored as
     * the same reference.
     */
    public final List tools;
    /**
     * Also checked non-null, like offsetCells, stageSteps and statsDaily.
     */
    public final List continuationGroups;
    /**
     * May be null; hashCode counts a null as 0, as it does for activeStage and error.
     */
    public final String clampState;
    public final boolean clampSeeded;
    public final boolean offsetsAvailable;
    public final boolean offsetsAdaptive;
    public final int appliedOffsetTool;
    public final double appliedOffsetX;
    public final double appliedOffsetY;
    public final double appliedOffsetZ;
    public final List offsetCells;
    /**
     * statsPrint and statsTotal are required even when statsAvailable is false; the stats fields
     * are stored independently of this flag.
     */
    public final boolean statsAvailable;
    public final boolean statsCurrentActive;
    /**
     * Stored and compared even when statsCurrentElapsedAvailable is false.
     */
    public final double statsCurrentElapsed;
    public final boolean statsCurrentElapsedAvailable;
    public final String activeStage;
    public final List stageSteps;
    /**
     * Both stats scopes must be non-null, and hashCode calls their hashCode without a null test.
     */
    public final ToolchangeStatsScope statsPrint;
    public final ToolchangeStatsScope statsTotal;
    public final List statsDaily;
    public final boolean swapActive;
    /**
     * The three swap tool numbers are boxed and may be null; each contributes 0 to the hash when
     * null.
     */
    public final Integer swapSourceTool;
    public final Integer swapDestinationTool;
    public final Integer swapTargetTool;
    public final boolean runoutActive;
    public final int runoutTool;

    /**
     * Unlike runoutTool, this tool number is boxed and may be null.
     */
    public final Integer runoutNextTool;

    /**
     * runoutContinueLength and runoutRemaining are compared with Double.compare in equals.
     */
    public final double runoutContinueLength;
    public final double runoutRemaining;
    /**
     * Besides tools, the only field copy replaces.
     */
    public final boolean spoolmanAvailable;
    /**
     * Last field in equals, hashCode and toString; may be null.
     */
    public final String error;

    /**
     * Only tools, continuationGroups, offsetCells, stageSteps, statsPrint, statsTotal and
     * statsDaily go through checkNotNull, each with its parameter name; the strings and boxed
     * Integers are stored unchecked and may be null.
     */
    public ToolchangerSnapshot(boolean available, int currentTool, int toolCount, List tools, List continuationGroups, String clampState, boolean clampSeeded, boolean offsetsAvailable, boolean offsetsAdaptive, int appliedOffsetTool, double appliedOffsetX, double appliedOffsetY, double appliedOffsetZ, List offsetCells, boolean statsAvailable, boolean statsCurrentActive, double statsCurrentElapsed, boolean statsCurrentElapsedAvailable, String activeStage, List stageSteps, ToolchangeStatsScope statsPrint, ToolchangeStatsScope statsTotal, List statsDaily, boolean swapActive, Integer swapSourceTool, Integer swapDestinationTool, Integer swapTargetTool, boolean runoutActive, int runoutTool, Integer runoutNextTool, double runoutContinueLength, double runoutRemaining, boolean spoolmanAvailable, String error) {
        ProfileInstallerUtils.checkNotNull(tools, "tools");
        ProfileInstallerUtils.checkNotNull(continuationGroups, "continuationGroups");
        ProfileInstallerUtils.checkNotNull(offsetCells, "offsetCells");
        ProfileInstallerUtils.checkNotNull(stageSteps, "stageSteps");
        ProfileInstallerUtils.checkNotNull(statsPrint, "statsPrint");
        ProfileInstallerUtils.checkNotNull(statsTotal, "statsTotal");
        ProfileInstallerUtils.checkNotNull(statsDaily, "statsDaily");
        this.available = available;
        this.currentTool = currentTool;
        this.toolCount = toolCount;
        this.tools = tools;
        this.continuationGroups = continuationGroups;
        this.clampState = clampState;
        this.clampSeeded = clampSeeded;
        this.offsetsAvailable = offsetsAvailable;
        this.offsetsAdaptive = offsetsAdaptive;
        this.appliedOffsetTool = appliedOffsetTool;
        this.appliedOffsetX = appliedOffsetX;
        this.appliedOffsetY = appliedOffsetY;
        this.appliedOffsetZ = appliedOffsetZ;
        this.offsetCells = offsetCells;
        this.statsAvailable = statsAvailable;
        this.statsCurrentActive = statsCurrentActive;
        this.statsCurrentElapsed = statsCurrentElapsed;
        this.statsCurrentElapsedAvailable = statsCurrentElapsedAvailable;
        this.activeStage = activeStage;
        this.stageSteps = stageSteps;
        this.statsPrint = statsPrint;
        this.statsTotal = statsTotal;
        this.statsDaily = statsDaily;
        this.swapActive = swapActive;
        this.swapSourceTool = swapSourceTool;
        this.swapDestinationTool = swapDestinationTool;
        this.swapTargetTool = swapTargetTool;
        this.runoutActive = runoutActive;
        this.runoutTool = runoutTool;
        this.runoutNextTool = runoutNextTool;
        this.runoutContinueLength = runoutContinueLength;
        this.runoutRemaining = runoutRemaining;
        this.spoolmanAvailable = spoolmanAvailable;
        this.error = error;
    }

    // Bits set in mask and mask2 replace the matching arguments with their default values.
    public ToolchangerSnapshot(int currentTool, int toolCount, ArrayList tools, List continuationGroups, String clampState, boolean clampSeeded, boolean offsetsAvailable, boolean offsetsAdaptive, int appliedOffsetTool, double appliedOffsetX, double appliedOffsetY, double appliedOffsetZ, ArrayList offsetCells, boolean statsAvailable, boolean statsCurrentActive, double statsCurrentElapsed, boolean statsCurrentElapsedAvailable, String activeStage, ArrayList stageSteps, ToolchangeStatsScope statsPrint, ToolchangeStatsScope statsTotal, List statsDaily, boolean swapActive, Integer swapSourceTool, Integer swapDestinationTool, Integer swapTargetTool, boolean runoutActive, int runoutTool, Integer runoutNextTool, double runoutContinueLength, double runoutRemaining, boolean spoolmanAvailable, String error, int mask, int mask2) {
        // Bit 1 is the one inverted entry. There is no available argument, so available is true
        // when the bit is clear and false when it is set. The other defaults are -1 for the int
        // tool numbers, 0 or 0.0 for counts and offsets, false, null, CollectionsKt.emptyList() for lists, and a new
        // ToolchangeStatsScope for each stats scope. Example: mask 0x202 sets currentTool and
        // appliedOffsetTool to -1 and leaves available true. 0x80000000 is the int sign bit and
        // covers runoutRemaining. The two fields past bit 31 use mask2: 1 for spoolmanAvailable, 2
        // for error.
        this((mask & 1) == 0, (mask & 2) != 0 ? -1 : currentTool, (mask & 4) != 0 ? 0 : toolCount, (mask & 8) != 0 ? CollectionsKt.emptyList() : tools, (mask & 0x10) != 0 ? CollectionsKt.emptyList() : continuationGroups, (mask & 0x20) != 0 ? null : clampState, (mask & 0x40) != 0 ? false : clampSeeded, (mask & 0x80) != 0 ? false : offsetsAvailable, (mask & 0x100) != 0 ? false : offsetsAdaptive, (mask & 0x200) != 0 ? -1 : appliedOffsetTool, (mask & 0x400) != 0 ? 0.0 : appliedOffsetX, (mask & 0x800) != 0 ? 0.0 : appliedOffsetY, (mask & 0x1000) != 0 ? 0.0 : appliedOffsetZ, (mask & 0x2000) != 0 ? CollectionsKt.emptyList() : offsetCells, (mask & 0x4000) != 0 ? false : statsAvailable, (mask & 0x8000) != 0 ? false : statsCurrentActive, (mask & 0x10000) != 0 ? 0.0 : statsCurrentElapsed, (mask & 0x20000) != 0 ? false : statsCurrentElapsedAvailable, (mask & 0x40000) != 0 ? null : activeStage, (mask & 0x80000) != 0 ? CollectionsKt.emptyList() : stageSteps, (mask & 0x100000) != 0 ? new ToolchangeStatsScope() : statsPrint, (mask & 0x200000) != 0 ? new ToolchangeStatsScope() : statsTotal, (mask & 0x400000) != 0 ? CollectionsKt.emptyList() : statsDaily, (mask & 0x800000) != 0 ? false : swapActive, (mask & 0x1000000) != 0 ? null : swapSourceTool, (mask & 0x2000000) != 0 ? null : swapDestinationTool, (mask & 0x4000000) != 0 ? null : swapTargetTool, (mask & 0x8000000) != 0 ? false : runoutActive, (mask & 0x10000000) != 0 ? -1 : runoutTool, (mask & 0x20000000) != 0 ? null : runoutNextTool, (mask & 0x40000000) != 0 ? 0.0 : runoutContinueLength, (mask & 0x80000000) != 0 ? 0.0 : runoutRemaining, (mask2 & 1) != 0 ? false : spoolmanAvailable, (mask2 & 2) != 0 ? null : error);
    }

    /**
     * Compares all 34 fields in declaration order and returns at the first difference: booleans
     * and ints with !=, doubles with Double.compare, and reference fields through
     * ProfileInstallerUtils.areEqual.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ToolchangerSnapshot)) return false;
        ToolchangerSnapshot toolchangerSnapshot = (ToolchangerSnapshot) object;
        if (this.available != toolchangerSnapshot.available) return false;
        if (this.currentTool != toolchangerSnapshot.currentTool) return false;
        if (this.toolCount != toolchangerSnapshot.toolCount) return false;
        if (!ProfileInstallerUtils.areEqual(this.tools, toolchangerSnapshot.tools)) return false;
        if (!ProfileInstallerUtils.areEqual(this.continuationGroups, toolchangerSnapshot.continuationGroups)) return false;
        if (!ProfileInstallerUtils.areEqual(this.clampState, toolchangerSnapshot.clampState)) return false;
        if (this.clampSeeded != toolchangerSnapshot.clampSeeded) return false;
        if (this.offsetsAvailable != toolchangerSnapshot.offsetsAvailable) return false;
        if (this.offsetsAdaptive != toolchangerSnapshot.offsetsAdaptive) return false;
        if (this.appliedOffsetTool != toolchangerSnapshot.appliedOffsetTool) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Double.compare(this.appliedOffsetX, toolchangerSnapshot.appliedOffsetX) != 0) return false;
        if (Double.compare(this.appliedOffsetY, toolchangerSnapshot.appliedOffsetY) != 0) return false;
        if (Double.compare(this.appliedOffsetZ, toolchangerSnapshot.appliedOffsetZ) != 0) return false;
        if (!ProfileInstallerUtils.areEqual(this.offsetCells, toolchangerSnapshot.offsetCells)) return false;
        if (this.statsAvailable != toolchangerSnapshot.statsAvailable) return false;
        if (this.statsCurrentActive != toolchangerSnapshot.statsCurrentActive) return false;
        if (Double.compare(this.statsCurrentElapsed, toolchangerSnapshot.statsCurrentElapsed) != 0) return false;
        if (this.statsCurrentElapsedAvailable != toolchangerSnapshot.statsCurrentElapsedAvailable) return false;
        if (!ProfileInstallerUtils.areEqual(this.activeStage, toolchangerSnapshot.activeStage)) return false;
        if (!ProfileInstallerUtils.areEqual(this.stageSteps, toolchangerSnapshot.stageSteps)) return false;
        if (!ProfileInstallerUtils.areEqual(this.statsPrint, toolchangerSnapshot.statsPrint)) return false;
        if (!ProfileInstallerUtils.areEqual(this.statsTotal, toolchangerSnapshot.statsTotal)) return false;
        if (!ProfileInstallerUtils.areEqual(this.statsDaily, toolchangerSnapshot.statsDaily)) return false;
        if (this.swapActive != toolchangerSnapshot.swapActive) return false;
        if (!ProfileInstallerUtils.areEqual(this.swapSourceTool, toolchangerSnapshot.swapSourceTool)) return false;
        if (!ProfileInstallerUtils.areEqual(this.swapDestinationTool, toolchangerSnapshot.swapDestinationTool)) return false;
        if (!ProfileInstallerUtils.areEqual(this.swapTargetTool, toolchangerSnapshot.swapTargetTool)) return false;
        if (this.runoutActive != toolchangerSnapshot.runoutActive) return false;
        if (this.runoutTool != toolchangerSnapshot.runoutTool) return false;
        if (!ProfileInstallerUtils.areEqual(this.runoutNextTool, toolchangerSnapshot.runoutNextTool)) return false;
        if (Double.compare(this.runoutContinueLength, toolchangerSnapshot.runoutContinueLength) != 0) return false;
        if (Double.compare(this.runoutRemaining, toolchangerSnapshot.runoutRemaining) != 0) return false;
        if (this.spoolmanAvailable != toolchangerSnapshot.spoolmanAvailable) return false;
        // The error comparison decides the result once every other field has matched.
        if (ProfileInstallerUtils.areEqual(this.error, toolchangerSnapshot.error)) return true;
        return false;
    }

    /**
     * Starts from Boolean.hashCode(available) times 31, so 1231 * 31 = 38161 when available is
     * true, then folds in each remaining field in declaration order. Every helper call receives
     * the running value and 31, and nullable strings and Integers add 0 when null.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.available) * 31;
        result = Checks.mixInt(this.currentTool, result, 31);
        // The nesting folds toolCount first, then tools, then continuationGroups.
        result = HashUtils.mixObject(HashUtils.mixObject(Checks.mixInt(this.toolCount, result, 31), 31, this.tools), 31, this.continuationGroups);
        String string = this.clampState;
        // clampState is added by hand and multiplied by 31 before clampSeeded, offsetsAvailable
        // and offsetsAdaptive are mixed in.
        result = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean((result + (string == null ? 0 : string.hashCode())) * 31, 31, this.clampSeeded), 31, this.offsetsAvailable), 31, this.offsetsAdaptive);
        result = Checks.mixInt(this.appliedOffsetTool, result, 31);
        result = HashUtils.mixDouble(this.appliedOffsetX, result, 31);
        result = HashUtils.mixDouble(this.appliedOffsetY, result, 31);
        // The innermost call runs first: appliedOffsetZ, then offsetCells, statsAvailable and
        // statsCurrentActive.
        result = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixObject(HashUtils.mixDouble(this.appliedOffsetZ, result, 31), 31, this.offsetCells), 31, this.statsAvailable), 31, this.statsCurrentActive);
        result = HashUtils.mixBoolean(HashUtils.mixDouble(this.statsCurrentElapsed, result, 31), 31, this.statsCurrentElapsedAvailable);
        string = this.activeStage;
        result = HashUtils.mixObject((result + (string == null ? 0 : string.hashCode())) * 31, 31, this.stageSteps);
        // statsPrint is added directly rather than through a helper, then the running value is
        // multiplied by 31.
        result = (this.statsPrint.hashCode() + result) * 31;
        // statsTotal, statsDaily and swapActive follow in that order.
        result = HashUtils.mixBoolean(HashUtils.mixObject((this.statsTotal.hashCode() + result) * 31, 31, this.statsDaily), 31, this.swapActive);

        Integer tool = this.swapSourceTool;
        // Each nullable tool adds its hash, or 0, then multiplies by 31 for the next field.
        result = (result + (tool == null ? 0 : tool.hashCode())) * 31;

        tool = this.swapDestinationTool;
        result = (result + (tool == null ? 0 : tool.hashCode())) * 31;

        tool = this.swapTargetTool;
        // swapTargetTool's term is multiplied by 31 inside the call that then mixes runoutActive.
        result = HashUtils.mixBoolean((result + (tool == null ? 0 : tool.hashCode())) * 31, 31, this.runoutActive);
        result = Checks.mixInt(this.runoutTool, result, 31);
        tool = this.runoutNextTool;
        result = (result + (tool == null ? 0 : tool.hashCode())) * 31;
        result = HashUtils.mixDouble(this.runoutContinueLength, result, 31);
        result = HashUtils.mixBoolean(HashUtils.mixDouble(this.runoutRemaining, result, 31), 31, this.spoolmanAvailable);

        string = this.error;
        // error is added last with no trailing multiply, so a null error leaves the value
        // unchanged.
        return result + (string != null ? string.hashCode() : 0);
    }

    /**
     * Lists every field as name=value in declaration order; the builder stops at ", error=", and
     * Utils.appendTwoStrings receives the error and the closing parenthesis.
     */
    @Override
    public final String toString() {
        return Utils.appendTwoStrings(new StringBuilder("ToolchangerSnapshot(available=").append(this.available).append(", currentTool=").append(this.currentTool)
                .append(", toolCount=").append(this.toolCount).append(", tools=").append(this.tools).append(", continuationGroups=").append(this.continuationGroups)
                .append(", clampState=").append(this.clampState).append(", clampSeeded=").append(this.clampSeeded).append(", offsetsAvailable=")
                .append(this.offsetsAvailable).append(", offsetsAdaptive=").append(this.offsetsAdaptive).append(", appliedOffsetTool=").append(this.appliedOffsetTool)
                .append(", appliedOffsetX=").append(this.appliedOffsetX).append(", appliedOffsetY=").append(this.appliedOffsetY).append(", appliedOffsetZ=")
                .append(this.appliedOffsetZ).append(", offsetCells=").append(this.offsetCells).append(", statsAvailable=").append(this.statsAvailable)
                .append(", statsCurrentActive=").append(this.statsCurrentActive).append(", statsCurrentElapsed=").append(this.statsCurrentElapsed)
                .append(", statsCurrentElapsedAvailable=").append(this.statsCurrentElapsedAvailable).append(", activeStage=").append(this.activeStage)
                .append(", stageSteps=").append(this.stageSteps).append(", statsPrint=").append(this.statsPrint).append(", statsTotal=").append(this.statsTotal)
                .append(", statsDaily=").append(this.statsDaily).append(", swapActive=").append(this.swapActive).append(", swapSourceTool=")
                .append(this.swapSourceTool).append(", swapDestinationTool=").append(this.swapDestinationTool).append(", swapTargetTool=").append(this.swapTargetTool)
                .append(", runoutActive=").append(this.runoutActive).append(", runoutTool=").append(this.runoutTool).append(", runoutNextTool=")
                .append(this.runoutNextTool).append(", runoutContinueLength=").append(this.runoutContinueLength).append(", runoutRemaining=").append(this.runoutRemaining)
                .append(", spoolmanAvailable=").append(this.spoolmanAvailable).append(", error="), this.error, ")");
    }

    /**
     * Builds a snapshot that differs from the given one in at most two fields, tools and
     * spoolmanAvailable; every other field is read straight from snapshot.
     */
    public static ToolchangerSnapshot copy(ToolchangerSnapshot snapshot, ArrayList newTools, boolean spoolmanAvailable, int mask) {
        boolean available = snapshot.available;
        int currentTool = snapshot.currentTool;
        int toolCount = snapshot.toolCount;
        // Mask bit 8, the same bit that defaults tools in the mask constructor, keeps the old
        // list, and a clear bit takes newTools: mask 8 keeps the tools and mask 0 swaps in
        // newTools.
        List tools = (mask & 8) != 0 ? snapshot.tools : newTools;
        List continuationGroups = snapshot.continuationGroups;
        String clampState = snapshot.clampState;
        boolean clampSeeded = snapshot.clampSeeded;
        boolean offsetsAvailable = snapshot.offsetsAvailable;
        boolean offsetsAdaptive = snapshot.offsetsAdaptive;
        int appliedOffsetTool = snapshot.appliedOffsetTool;
        double appliedOffsetX = snapshot.appliedOffsetX;
        double appliedOffsetY = snapshot.appliedOffsetY;
        double appliedOffsetZ = snapshot.appliedOffsetZ;
        List offsetCells = snapshot.offsetCells;
        boolean statsAvailable = snapshot.statsAvailable;
        boolean statsCurrentActive = snapshot.statsCurrentActive;
        double statsCurrentElapsed = snapshot.statsCurrentElapsed;
        boolean statsCurrentElapsedAvailable = snapshot.statsCurrentElapsedAvailable;
        String activeStage = snapshot.activeStage;
        List stageSteps = snapshot.stageSteps;
        ToolchangeStatsScope statsPrint = snapshot.statsPrint;
        ToolchangeStatsScope statsTotal = snapshot.statsTotal;
        List statsDaily = snapshot.statsDaily;
        boolean swapActive = snapshot.swapActive;
        Integer swapSourceTool = snapshot.swapSourceTool;
        Integer swapDestinationTool = snapshot.swapDestinationTool;
        Integer swapTargetTool = snapshot.swapTargetTool;
        boolean runoutActive = snapshot.runoutActive;
        int runoutTool = snapshot.runoutTool;
        Integer runoutNextTool = snapshot.runoutNextTool;
        double runoutContinueLength = snapshot.runoutContinueLength;
        double runoutRemaining = snapshot.runoutRemaining;

        String error = snapshot.error;

        snapshot.getClass();
        // Runs the same non-null checks as the main constructor, with the same names, before
        // building, so a null newTools with bit 8 clear reaches checkNotNull here first.
        ProfileInstallerUtils.checkNotNull(tools, "tools");
        ProfileInstallerUtils.checkNotNull(continuationGroups, "continuationGroups");
        ProfileInstallerUtils.checkNotNull(offsetCells, "offsetCells");
        ProfileInstallerUtils.checkNotNull(stageSteps, "stageSteps");
        ProfileInstallerUtils.checkNotNull(statsPrint, "statsPrint");
        ProfileInstallerUtils.checkNotNull(statsTotal, "statsTotal");
        ProfileInstallerUtils.checkNotNull(statsDaily, "statsDaily");
        // spoolmanAvailable comes from the argument whatever mask holds, while error and all other
        // fields come from snapshot.
        return new ToolchangerSnapshot(available, currentTool, toolCount, tools, continuationGroups, clampState, clampSeeded, offsetsAvailable, offsetsAdaptive, appliedOffsetTool, appliedOffsetX, appliedOffsetY, appliedOffsetZ, offsetCells, statsAvailable, statsCurrentActive, statsCurrentElapsed, statsCurrentElapsedAvailable, activeStage, stageSteps, statsPrint, statsTotal, statsDaily, swapActive, swapSourceTool, swapDestinationTool, swapTargetTool, runoutActive, runoutTool, runoutNextTool, runoutContinueLength, runoutRemaining, spoolmanAvailable, error);
    }
}
