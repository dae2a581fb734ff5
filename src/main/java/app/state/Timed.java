/*
 * Declares a disposable object that reports its elapsed time as a long.
 */
package app.state;

import com.badlogic.gdx.utils.Disposable;

public interface Timed extends Disposable {
	@Override
	void dispose();

	long getElapsedTime();
}
