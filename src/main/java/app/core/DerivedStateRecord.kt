/*
 * Caches a derived result together with the dependencies read to compute it and a hash over those
 * dependencies' records. isValid first compares the stored snapshotId and observedCount with
 * snapshot.g() and snapshot.h(). On a mismatch it recomputes the hash, and when the hash still
 * equals resultHashCode it stores the new pair, so the next check can skip the hash.
 */
package app.core

import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap
import app.core.FS0
import app.core.HS0
import app.core.Nv
import app.core.PO0
import app.core.UO0
import app.core.gH0
import app.core.vG

class DerivedStateRecord(snapshotId: Long) : HS0(snapshotId) {
    var snapshotId: Long = 0L
    var observedCount: Int = 0
    var resultHashCode: Int = 0
    var dependencies: ObjectIntMap<Any> = emptyObjectIntMap()

    companion object {
        // Sentinel for "no result yet"; isValid reports such a record as invalid whatever the hash
        // is.
        val UNSET = Any()
    }

    var result: Any = UNSET

    override fun b(snapshotId: Long): HS0 = DerivedStateRecord(snapshotId)

    /**
     * Copies dependencies, result and hash, but not snapshotId or observedCount, which keep this
     * record's own values.
     */
    override fun a(other: HS0) {
        val o = other as DerivedStateRecord
        dependencies = o.dependencies
        result = o.result
        resultHashCode = o.resultHashCode
    }

    fun isValid(derivedState: vG, snapshot: PO0): Boolean {
        var sameSnapshot = true
        val currentSnapshotId: Long
        synchronized(UO0.c) {
            currentSnapshotId = snapshotId
            if (currentSnapshotId != snapshot.g() || observedCount != snapshot.h()) {
                sameSnapshot = false
            }
        }

        var dataIsValid = true
        // A changed hash means the identity or the a value of some direct dependency's record
        // differs from when the result was stored.
        if (result === UNSET || (!sameSnapshot && resultHashCode != computeResultHash(derivedState, snapshot))) {
            dataIsValid = false
        }

        if (dataIsValid && !sameSnapshot) {
            synchronized(UO0.c) {
                snapshotId = snapshot.g()
                observedCount = snapshot.h()
            }
        }

        return dataIsValid
    }

    fun computeResultHash(derivedState: vG, snapshot: PO0): Int {
        val deps = synchronized(UO0.c) { dependencies }
        // With no dependencies the hash is the seed 7, and no observer is notified.
        if (deps.size == 0) return 7

        var result = 7
        val observers = gH0.b()
        val started = observers.g
        // Each observer gets b() before the reads and a() in the finally block, even when a read
        // throws.
        for (index in 0 until observers.i) {
            (started[index] as Nv).b()
        }
        try {
            deps.forEach { stateObject, readLevel ->
                // Only direct reads contribute to the hash.
                if (readLevel != 1) return@forEach
                val stateInst = if (stateObject is vG) {
                    val derived = stateObject as vG
                    val stateRecord = UO0.i(derived.j, snapshot) as DerivedStateRecord
                    derived.g(stateRecord, snapshot, false, derived.h)
                } else {
                    UO0.i((stateObject as FS0).a(), snapshot)
                }
                // Each direct dependency adds two terms. For one dependency the result is 31*(31*7
                // + idHash) + valueHash, which is 6727 + 31*idHash + valueHash, wrapping on Int
                // overflow.
                result = 31 * result + System.identityHashCode(stateInst)
                result = 31 * result + stateInst.a.hashCode()
            }
        } finally {
            val finished = observers.g
            for (index in 0 until observers.i) {
                (finished[index] as Nv).a()
            }
        }
        return result
    }
}
