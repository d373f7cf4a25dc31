/*
 * Identifies a navigation scene by its runtime class together with the key the scene reports. Two
 * distinct scene objects with the same class and key therefore compare equal and hash alike.
 */
package app.core;

import androidx.navigation3.scene.Scene;
import kotlin.reflect.KClass;

public final class AnimatedSceneKey {
    public final KClass clazz;
    public final Object key;

    public AnimatedSceneKey(Scene animatedScene) {
        this.clazz = Reflection.getOrCreateKotlinClass(animatedScene.getClass());
        this.key = animatedScene.getKey();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatedSceneKey)) {
            return false;
        }
        AnimatedSceneKey comparison = (AnimatedSceneKey) other;
        return ProfileInstallerUtils.safeEquals(this.clazz, comparison.clazz) && ProfileInstallerUtils.safeEquals(this.key, comparison.key);
    }

    @Override
    public final int hashCode() {
        // Equal objects give equal values because both parts come from the fields equals compares;
        // a class hash of 7 and a key hash of 3 give 7 * 31 + 3 = 220.
        return (this.clazz.hashCode() * 31) + this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "AnimatedSceneKey(clazz=" + this.clazz + ", key=" + this.key + ')';
    }
}
