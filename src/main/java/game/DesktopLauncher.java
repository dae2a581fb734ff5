package game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a desktop window half the 720 by 1280 design size.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("PopStar");
        // 360 by 640 is half the 720 by 1280 design size, so the window keeps the same 9:16 shape.
        config.setWindowedMode(360, 640);
        new Lwjgl3Application(new PopStarGame(new DesktopAudioController()), config);
    }
}
