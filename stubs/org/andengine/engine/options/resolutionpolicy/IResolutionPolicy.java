/* Stand-in for AndEngine (GLES2 branch): how the view's size is chosen. Nothing is drawn. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
