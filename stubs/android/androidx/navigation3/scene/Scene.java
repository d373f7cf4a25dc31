// Stand-in for navigation3-ui's Scene (the module isn't served; only navigation3-runtime is): the type that the
// decompiled SceneState holds as its current scene. AnimatedSceneKey reads its key.
package androidx.navigation3.scene;

public interface Scene {
    Object getKey();
}
