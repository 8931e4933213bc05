/*
 * Input handler that EngineScreen.render polls once per frame, before any model draws.
 */
package com.elririo.OverFlowengine;

public interface EngineInputProcessor {
	public void update();
}
