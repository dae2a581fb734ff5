/*
 * Declares pausing, resetting and an active flag for disposable objects.
 */
package app.state;

import com.badlogic.gdx.utils.Disposable;

public interface Pausable extends Disposable {
	void pause();

	void reset();

	void setActive(boolean state);

	boolean isActive();
}
