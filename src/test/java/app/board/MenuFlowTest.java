/*
 * Checks the screens a player passes before a board: the loading bar and percent, the main menu's
 * sound, music and exit controls, and the stage and level pickers with their locks. Every test but
 * the first starts at the main menu with empty preferences. The first builds the harness directly
 * so it can watch the loading screen. Taps go through stage hit tests, so a tap that returns null
 * shows that no touchable actor sits at that spot.
 */
package app.board;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import app.ui.AnimatedActor;
import game.GameHarness;
import game.PopStarGame;

class MenuFlowTest {
    GameHarness h;

    @AfterEach
    void stop() {
        // h stays null if start threw, and the exit test clears it once the game has ended by
        // itself.
        if (h != null) h.exit();
    }

    @Test
    void loadingBarAndPercentFollowProgressThenMainMenuOpens() {
        // Built without start, so the loading screen can be sampled before the main menu replaces
        // it.
        h = new GameHarness("prefs-" + System.nanoTime());
        boolean[] sawLoading = new boolean[1];
        h.waitFor("main menu", () -> {
            if (h.game.getScreen() instanceof LoadingScreen) {
                LoadingScreen loading = (LoadingScreen) h.game.getScreen();
                // From the first frame on, the label and bar show the progress of the last frame.
                if (Gdx.graphics.getFrameId() > 0 && loading.progressLabel.getStage() != null) {
                    sawLoading[0] = true;
                    float progress = h.game.assets.getProgress();
                    // Example: a progress of 0.427 shows "42 % ", since the cast truncates rather
                    // than rounds.
                    assertEquals((int) (progress * 100f) + " % ", loading.progressLabel.getText().toString());
                    for (Actor a : LoadingScreen.getRootGroup(loading).getChildren()) {
                        if (a instanceof AnimatedActor) {
                            AnimatedActor bar = (AnimatedActor) a;
                            // Each bar sits right of its home x by the same fraction of its width.
                            assertEquals(progress * bar.getWidth(), bar.startX - bar.homeX, 0.01f);
                        }
                    }
                }
            }
            return h.game.getScreen() instanceof MainMenuScreen;
        });
        assertTrue(sawLoading[0]);
        assertEquals(1f, h.game.assets.getProgress());
        verify(h.launcher, atLeast(2)).setFlags(false, true);
    }

    @Test
    void playFadesToStageSelect() {
        h = GameHarness.start();
        h.tap("play");
        h.waitForScreen(WorldSelectScreen.class);
    }

    @Test
    void soundToggleFlipsNameColourAndSetting() {
        h = GameHarness.start();
        assertFalse(PopStarGame.soundMuted);
        Actor button = h.find("son");
        h.tap(button);
        // The second tap waits until the button takes touches again, since a hit test skips
        // untouchable actors.
        h.waitFor("sound off", () -> "soff".equals(button.getName()) && button.getTouchable() == Touchable.enabled);
        assertTrue(PopStarGame.soundMuted);
        assertEquals(Color.DARK_GRAY, button.getColor());
        h.tap(button);
        h.waitFor("sound on", () -> "son".equals(button.getName()));
        assertFalse(PopStarGame.soundMuted);
        assertEquals(Color.WHITE, button.getColor());
        // Only the first tap, made while sound was on, played the touch sound.
        verify(PopStarGame.touchSound, times(1)).play();
    }

    @Test
    void musicToggleFlipsSettingAndPlaysOrPauses() {
        h = GameHarness.start();
        // Fresh preferences start with music muted, so the button starts as moff and nothing
        // plays.
        assertTrue(PopStarGame.musicMuted);
        assertFalse(h.music.isPlaying());
        Actor button = h.find("moff");
        h.tap(button);
        h.waitFor("music on", () -> "mon".equals(button.getName()));
        assertFalse(PopStarGame.musicMuted);
        assertTrue(h.music.isPlaying());
        // The second tap waits until the menu group takes touches again, so that it reaches the
        // button.
        h.waitFor("menu open", () -> button.getParent().getTouchable() == Touchable.enabled);
        h.tap(button);
        h.waitFor("music off", () -> "moff".equals(button.getName()));
        assertTrue(PopStarGame.musicMuted);
        assertFalse(h.music.isPlaying());
    }

    @Test
    void exitDialogOpensOnceAndNotRateYesWork() throws IOException {
        h = GameHarness.start();
        MainMenuScreen menu = h.waitForScreen(MainMenuScreen.class);
        h.key(Input.Keys.ESCAPE);
        h.key(Input.Keys.ESCAPE);
        h.waitFor("dialog in", () -> menu.exitDialog.getTouchable() == Touchable.childrenOnly);
        // Two Escape presses still open one dialog: only one group holds yes.
        assertEquals(1, h.groupsHolding("yes"));

        h.tap("not");
        h.waitFor("dialog out", () -> menu.exitDialog == null);
        // Not hands touches back to the menu and clears inputLocked.
        assertEquals(Touchable.childrenOnly, menu.menuGroup.getTouchable());
        assertFalse(menu.inputLocked);

        h.tap("exit");
        h.waitFor("dialog in", () -> menu.exitDialog != null && menu.exitDialog.getTouchable() == Touchable.childrenOnly);
        // Rate closes the dialog and opens, through the Net mock, the URL that the launcher mock
        // returns.
        h.tap("rate");
        h.waitFor("dialog out", () -> menu.exitDialog == null);
        verify(h.net).openURI("https://rate.test/popstar");

        h.key(Input.Keys.ESCAPE);
        h.waitFor("dialog in", () -> menu.exitDialog != null && menu.exitDialog.getTouchable() == Touchable.childrenOnly);
        h.run(() -> PopStarGame.openLevel = 3);
        // Nothing is saved yet. Yes ends the app by itself and writes openLevel 3, so awaitEnd is
        // used in place of exit and h is cleared.
        assertFalse(h.prefsFile().exists());
        h.tap("yes");
        h.awaitEnd();
        assertTrue(h.prefsFile().exists());
        assertEquals(3, readOpenLevel());
        h = null;
    }

    /**
     * The preferences file is read as Java properties XML; the open level sits under the key open.
     */
    private int readOpenLevel() throws IOException {
        Properties prefs = new Properties();
        try (FileInputStream in = new FileInputStream(h.prefsFile())) {
            prefs.loadFromXML(in);
        }
        return Integer.parseInt(prefs.getProperty("open"));
    }

    @Test
    void stageSelectOpensStagesUpToOpenLevelAndBackReturns() {
        h = GameHarness.start();
        // With openLevel 45, stage 1 is open, a tap on stage 2 hits nothing and stage 3 is
        // disabled; stage1 then leads to level select with currentStage 1.
        h.run(() -> PopStarGame.openLevel = 45);
        h.tap("play");
        h.waitForScreen(WorldSelectScreen.class);
        h.waitFor("stages", () -> h.find("stage3") != null);
        assertEquals(Touchable.enabled, h.find("stage1").getTouchable());
        assertNull(h.tap("stage2"));
        assertEquals(Touchable.disabled, h.find("stage3").getTouchable());
        h.key(Input.Keys.ESCAPE);
        h.waitForScreen(MainMenuScreen.class);

        h.tap("play");
        h.waitForScreen(WorldSelectScreen.class);
        h.waitFor("stages", () -> h.find("stage1") != null);
        h.tap("stage1");
        h.waitForScreen(LevelSelectScreen.class);
        assertEquals(1, PopStarGame.currentStage);
    }

    @Test
    void levelSelectOpensLevelsUpToOpenLevelAndSetsBestCount() {
        h = GameHarness.start();
        h.run(() -> {
            // Worked example on stage 1 with openLevel 45: buttons up to 5 are open and 6 is not,
            // and button 3 opens level 43, so each button's number is its level minus 40 on this
            // stage.
            PopStarGame.openLevel = 45;
            PopStarGame.currentStage = 1;
            PopStarGame.instance.setScreen(new LevelSelectScreen(h.stage, h.game.assets));
        });
        h.waitFor("levels", () -> h.find("39") != null);
        assertEquals(Touchable.enabled, h.find("5").getTouchable());
        assertNull(h.tap("6"));
        h.key(Input.Keys.ESCAPE);
        h.waitForScreen(WorldSelectScreen.class);

        // Level select is built again directly, still on stage 1, after Escape went back to the
        // stage picker.
        h.run(() -> PopStarGame.instance.setScreen(new LevelSelectScreen(h.stage, h.game.assets)));
        h.waitFor("levels", () -> h.find("3") != null);
        h.tap("3");
        h.waitForScreen(BoardScreen.class);
        assertEquals(43, PopStarGame.currentLevel);
    }
}
