/*
 * Tests for PopStarGame, each driving the game through a GameHarness that starts it, runs code on
 * the game's side with run, and exits it. Progress, best scores and mute flags live in static
 * PopStarGame fields, so these tests check that pause, exit and restart write those fields to the
 * preferences directory and read them back.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.utils.viewport.Viewport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PopStarGameTest {
    GameHarness h;

    @AfterEach
    void stop() {
        // h stays null if start failed, and exit is skipped then.
        if (h != null) h.exit();
    }

    @Test
    void progressBestScoresSoundAndMusicAreKeptBetweenRuns() {
        h = GameHarness.start();
        h.run(() -> {
            PopStarGame.openLevel = 85;
            PopStarGame.bestScores[84] = 1234;
            PopStarGame.soundMuted = true;
            PopStarGame.musicMuted = false;
        });
        h.exit();
        // The fields are flipped after exit, so the checks below pass only if the restarted game
        // reloads them from the same preferences directory.
        PopStarGame.openLevel = 0;
        PopStarGame.bestScores[84] = 0;
        PopStarGame.soundMuted = false;
        PopStarGame.musicMuted = true;

        h = GameHarness.start(h.prefsDir);
        assertEquals(85, PopStarGame.openLevel);
        assertEquals(2, PopStarGame.pageCount);
        assertEquals(1234, PopStarGame.bestScores[84]);
        assertTrue(PopStarGame.soundMuted);
        assertFalse(PopStarGame.musicMuted);
    }

    @Test
    void pauseSavesAndPausesMusicResumePlaysItUnlessSwitchedOff() {
        h = GameHarness.start();
        h.run(() -> {
            PopStarGame.musicMuted = false;
            PopStarGame.openLevel = 7;
            PopStarGame.music.play();
            h.game.pause();
        });
        assertTrue(h.prefsFile().exists());
        assertFalse(h.music.isPlaying());
        // Clearing openLevel means the 7 seen afterwards must come from the preferences that pause
        // wrote.
        h.run(() -> PopStarGame.openLevel = 0);
        h.run(h.game::resume);
        assertEquals(7, PopStarGame.openLevel);
        assertTrue(h.music.isPlaying());

        // With music muted, resume must leave the music stopped.
        h.run(() -> {
            PopStarGame.musicMuted = true;
            h.game.pause();
            h.game.resume();
        });
        assertFalse(h.music.isPlaying());
    }

    @Test
    void aResizeKeepsTheDesignSizeMappedToTheWindow() {
        h = GameHarness.start();
        h.run(() -> h.game.resize(360, 640));
        Viewport viewport = h.stage.getViewport();
        // A 360 by 640 window keeps the 720 by 1280 design world, and the camera is centred at
        // half of it, which is 360 and 640.
        assertEquals(720f, viewport.getWorldWidth());
        assertEquals(1280f, viewport.getWorldHeight());
        assertEquals(360, viewport.getScreenWidth());
        assertEquals(640, viewport.getScreenHeight());
        assertEquals(360f, viewport.getCamera().position.x);
        assertEquals(640f, viewport.getCamera().position.y);
    }
}
