/*
 * Immutable value holding one reading of mesh state: availability and load flags, a profile name,
 * mesh and travel bounds, the probed and computed matrices with their summaries, the profile list
 * and an optional error. It can be built three ways. The full constructor takes every field. A
 * bitmask constructor uses each set bit to replace that argument with a default. The static copy
 * uses each set bit to keep the source snapshot's field. equals, hashCode and toString all cover
 * the same thirteen fields in declaration order, so snapshots with equal contents compare and hash
 * alike.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

public final class BedMeshSnapshot {
    public final boolean available;
    public final boolean loaded;
    public final String profileName;
    public final Position meshMin;
    public final Position meshMax;
    public final Position travelMin;
    public final Position travelMax;
    /**
     * Never null: the full constructor rejects a null list, and the defaults put an empty list
     * here instead.
     */
    public final List probedMatrix;
    /**
     * Never null, for the same reason as probedMatrix.
     */
    public final List meshMatrix;
    public final Summary probedMatrixSummary;
    public final Summary meshMatrixSummary;
    /**
     * Never null; copy passes newProfiles through when bit 2048 is clear, so a null there fails
     * construction.
     */
    public final List profiles;
    /**
     * Always null in snapshots from the bitmask constructor; only the full constructor and copy
     * can set it.
     */
    public final String error;

    // A set bit in changed selects the default for that argument.
    public BedMeshSnapshot(String profileName, Position meshMin, Position meshMax, Position travelMin, Position travelMax, List probedMatrix, List meshMatrix, Summary probedMatrixSummary, Summary meshMatrixSummary, List profiles, int changed) {
        // Bits 1 and 2 turn a flag off rather than on: a cleared bit makes available or loaded
        // true, and a set bit makes it false. Example: changed = 6 (bits 2 and 4) gives available
        // true, loaded false and profileName null, with every other argument as passed. changed =
        // 0 passes all arguments through with both flags true.
        this((changed & 1) == 0, (changed & 2) == 0, (changed & 4) != 0 ? null : profileName, (changed & 8) != 0 ? null : meshMin, (changed & 16) != 0 ? null : meshMax, (changed & 32) != 0 ? null : travelMin, (changed & 64) != 0 ? null : travelMax, (changed & 128) != 0 ? EmptyList.INSTANCE : probedMatrix, (changed & 256) != 0 ? EmptyList.INSTANCE : meshMatrix, (changed & 512) != 0 ? null : probedMatrixSummary, (changed & 1024) != 0 ? null : meshMatrixSummary, (changed & 2048) != 0 ? EmptyList.INSTANCE : profiles, null);
    }

    public BedMeshSnapshot(boolean available, boolean loaded, String profileName, Position meshMin, Position meshMax, Position travelMin, Position travelMax, List probedMatrix, List meshMatrix, Summary probedMatrixSummary, Summary meshMatrixSummary,
            List profiles, String error) {
        // Each check throws before any field is assigned, so a built snapshot always has three
        // non-null lists.
        Intrinsics.checkNotNullParameter(probedMatrix, "probedMatrix");
        Intrinsics.checkNotNullParameter(meshMatrix, "meshMatrix");
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        this.available = available;
        this.loaded = loaded;
        this.profileName = profileName;
        this.meshMin = meshMin;
        this.meshMax = meshMax;
        this.travelMin = travelMin;
        this.travelMax = travelMax;
        this.probedMatrix = probedMatrix;
        this.meshMatrix = meshMatrix;
        this.probedMatrixSummary = probedMatrixSummary;
        this.meshMatrixSummary = meshMatrixSummary;
        this.profiles = profiles;
        this.error = error;
    }

    // A set bit in changed keeps the snapshot's value; a cleared bit takes the given or default value.
    public static BedMeshSnapshot copy(BedMeshSnapshot snapshot, Position newTravelMin, Position newTravelMax, List newProfiles, String newError, int changed) {
        // Defaults for cleared bits: available true, loaded false, profileName, mesh bounds and
        // summaries null, matrices empty. Travel bounds, profiles and error take the arguments
        // instead. Example: changed = 8095 (all thirteen bits except 32 and 64) keeps everything
        // and replaces only travelMin and travelMax with newTravelMin and newTravelMax.
        List empty = EmptyList.INSTANCE;
        boolean available = (changed & 1) != 0 ? snapshot.available : true;
        boolean loaded = (changed & 2) != 0 ? snapshot.loaded : false;
        Summary nullSummary = null;
        String profileName = (changed & 4) != 0 ? snapshot.profileName : null;
        Position meshMin = (changed & 8) != 0 ? snapshot.meshMin : null;
        Position meshMax = (changed & 16) != 0 ? snapshot.meshMax : null;
        Position travelMin = (changed & 32) != 0 ? snapshot.travelMin : newTravelMin;
        Position travelMax = (changed & 64) != 0 ? snapshot.travelMax : newTravelMax;
        List probedMatrix;
        if ((changed & 128) != 0) {
            probedMatrix = snapshot.probedMatrix;
        } else {
            probedMatrix = empty;
        }
        List meshMatrix = (changed & 256) != 0 ? snapshot.meshMatrix : empty;
        Summary probedSummary = (changed & 512) != 0 ? snapshot.probedMatrixSummary : null;
        Summary meshSummary = (changed & 1024) != 0 ? snapshot.meshMatrixSummary : nullSummary;
        List profiles;
        if ((changed & 2048) != 0) {
            profiles = snapshot.profiles;
        } else {
            // A caller that clears bit 2048 must pass a list, since a null newProfiles reaches the
            // check below and throws.
            profiles = newProfiles;
        }
        String error = (changed & 4096) != 0 ? snapshot.error : newError;
        snapshot.getClass();
        Intrinsics.checkNotNullParameter(probedMatrix, "probedMatrix");
        Intrinsics.checkNotNullParameter(meshMatrix, "meshMatrix");
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        return new BedMeshSnapshot(available, loaded, profileName, meshMin, meshMax, travelMin, travelMax, probedMatrix, meshMatrix, probedSummary, meshSummary, profiles, error);
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits; otherwise every field must match, with null-aware equality for
        // references and list equality for the matrices and profiles.
        if (this == o) {
            return true;
        }
        if (!(o instanceof BedMeshSnapshot)) {
            return false;
        }
        BedMeshSnapshot other = (BedMeshSnapshot) o;
        boolean available = other.available;
        if (this.available != available) {
            return false;
        }
        if (this.loaded != other.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileName, other.profileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meshMin, other.meshMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meshMax, other.meshMax)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.travelMin, other.travelMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.travelMax, other.travelMax)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.probedMatrix, other.probedMatrix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meshMatrix, other.meshMatrix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.probedMatrixSummary, other.probedMatrixSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meshMatrixSummary, other.meshMatrixSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profiles, other.profiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, with a multiplier of 31 at each
        // step and 0 for any null reference, so equal snapshots hash alike.
        int hash = HashUtils.hashBoolean(Boolean.hashCode(this.available) * 31, 31, this.loaded);
        // Stays 0 when error is null, which is the case for every snapshot from the bitmask
        // constructor.
        int zero = 0;
        String name = this.profileName;
        int nameHash = (hash + (name == null ? 0 : name.hashCode())) * 31;
        Position minPos = this.meshMin;
        int minHash = (nameHash + (minPos == null ? 0 : minPos.hashCode())) * 31;
        Position maxPos = this.meshMax;
        int maxHash = (minHash + (maxPos == null ? 0 : maxPos.hashCode())) * 31;
        Position travelMinPos = this.travelMin;
        int travelMinHash = (maxHash + (travelMinPos == null ? 0 : travelMinPos.hashCode())) * 31;
        Position travelMaxPos = this.travelMax;
        int lists = HashUtils.hashList(HashUtils.hashList((travelMinHash + (travelMaxPos == null ? 0 : travelMaxPos.hashCode())) * 31, 31, this.probedMatrix), 31, this.meshMatrix);
        Summary probedSummary = this.probedMatrixSummary;
        int probedHash = (lists + (probedSummary == null ? 0 : probedSummary.hashCode())) * 31;
        Summary meshSummary = this.meshMatrixSummary;
        int meshSummaryHash = HashUtils.hashList((probedHash + (meshSummary == null ? 0 : meshSummary.hashCode())) * 31, 31, this.profiles);
        String error = this.error;
        if (error != null) {
            zero = error.hashCode();
        }
        return meshSummaryHash + zero;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; the error value and the closing text are
        // appended by the helper call.
        return Utils.appendTwoStrings(new StringBuilder("BedMeshSnapshot(available=").append(this.available).append(", loaded=").append(this.loaded).append(", profileName=").append(this.profileName).append(", meshMin=").append(this.meshMin).append(", meshMax=").append(this.meshMax).append(", travelMin=").append(this.travelMin).append(", travelMax=").append(this.travelMax).append(
                ", probedMatrix=").append(this.probedMatrix).append(", meshMatrix=").append(this.meshMatrix).append(", probedMatrixSummary=").append(this.probedMatrixSummary).append(", meshMatrixSummary=").append(this.meshMatrixSummary).append(", profiles=").append(this.profiles).append(", error="), this.error, ")");
    }
}
