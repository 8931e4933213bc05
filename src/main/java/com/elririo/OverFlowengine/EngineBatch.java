/*
 * Base for a drawing batch with begin, end and dispose steps.
 */
package com.elririo.OverFlowengine;

public abstract class EngineBatch {
	public abstract void begin();
	public abstract void end();
	public abstract void dispose();
}
