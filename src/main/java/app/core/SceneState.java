/*
 * A value holder for navigation scene state: the entries, the overlay scenes, the current scene
 * and the previous scenes. Equality, hashing and the text form cover all four fields.
 */
package app.core;

import androidx.navigation3.scene.Scene;

import java.util.ArrayList;

public final class SceneState {


	/**
	 * hashCode dereferences all four arguments, so none of them may be null.
	 */
	public SceneState (final ArrayList entries, final ArrayList overlayScenes, final Scene currentScene,
										 final ArrayList previousScenes) {
		this.entries = entries;
		this.overlayScenes = overlayScenes;
		this.currentScene = currentScene;
		this.previousScenes = previousScenes;
	}

	@Override
	public final int hashCode () {
		// The result is 31 times the sum of the four field hashes. Equal states hash equally
		// because equals compares the same four fields.
		int i = this.entries.hashCode() * 31;
		final int i2 = i + this.overlayScenes.hashCode() * 31;
		final int i3 = i2 + this.currentScene.hashCode() * 31;
		return i3 + this.previousScenes.hashCode() * 31;
	}

	@Override
	public final boolean equals (final Object obj) {
		final SceneState sceneState;
		if (this == obj) {
			return true;
		} else {
			if (obj != null && SceneState.class == obj.getClass()) {
				sceneState = (SceneState)obj;
				// The three lists are compared with their own equals; currentScene goes through
				// safeEquals.
				if (this.entries.equals(sceneState.entries) && this.overlayScenes.equals(sceneState.overlayScenes) && Intrinsics.safeEquals(this.currentScene, sceneState.currentScene) && this.previousScenes.equals(sceneState.previousScenes)) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public final String toString () {
		return "SceneState(entries=" + this.entries + ", overlayScenes=" + this.overlayScenes + ", currentScene=" + this.currentScene + ", previousScenes=" + this.previousScenes + ")";
	}


	public final ArrayList entries;
	public final ArrayList overlayScenes;
	public final Scene currentScene;
	public final ArrayList previousScenes;

}
