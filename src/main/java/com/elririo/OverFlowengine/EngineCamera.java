/*
 * Wraps a camera of any type; subclasses create and resize it, and getCamera exposes it.
 */
package com.elririo.OverFlowengine;

public abstract class EngineCamera<Camera> {
	protected Camera camera;
	
	public abstract void create();
	public abstract void resize(int width, int height);
	public Camera getCamera() {
		return camera;
	}
	
}
