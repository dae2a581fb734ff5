/*
 * Drives each kind of level to its end and checks the result dialog, the progress that is saved
 * and where the dialog's buttons lead. Most checks open a level and, in one game-thread step, set
 * the static score, moves, time or LevelLoader goal state, run checkLevelEnd and read the dialog
 * title. Others play real taps or berry refills and wait for the dialog. Level 0 is won on score,
 * level 2 on score within a time limit, 3 and 5 on filled cells, 6 on berries, 7 on chocolate and
 * 8, 39 and 159 on fruit counts. Random is fixed wherever the ad hook's call is checked.
 */
package app.board;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Random;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.ui.LevelLoader;
import game.GameHarness;
import game.PopStarGame;

class LevelEndTest {
    GameHarness h;
    BoardHarness b;

    @BeforeEach
    void start() {
        h = GameHarness.start();
        b = new BoardHarness(h);
    }

    @AfterEach
    void stop() {
        h.exit();
    }

    /** Opens the level, sets the play state, runs the end check and returns the dialog's title. */
    String endWith(int level, Consumer<BoardScreen> state) {
        // Setting the state and running the check inside one call means no frame runs between them
        // on the screen that was just opened.
        BoardScreen screen = b.open(level);
        return h.call(() -> {
            state.accept(screen);
            screen.checkLevelEnd();
            return BoardHarness.result(screen);
        });
    }

    @Test
    void winningALevelShowsScoreAndBestSavesProgressAndNextOpensTheNextLevel() {
        BoardScreen screen = b.play(0);
        // With nextInt(2) fixed to 1, the result calls the ad hook; the loss test fixes it to 0
        // and sees no call.
        Random random = spy(new Random());
        doReturn(1).when(random).nextInt(2);
        h.run(() -> {
            PopStarGame.random = random;
            // Last move: the two-tile pop adds 20 to 290, which makes 310, at least the 300 that
            // wins level 0, even though moves drop to 0.
            BoardScreen.moves = 1;
            BoardScreen.score = 290;
        });
        b.setBoard(1, "00", "01");
        h.tap(b.tile(screen, "00"));
        h.waitFor("dialog", () -> screen.dialogGroup != null && screen.dialogGroup.getTouchable() == Touchable.childrenOnly);
        h.run(() -> {
            assertEquals("Level Completed", BoardHarness.result(screen));
            assertEquals("310", BoardHarness.dialogValue(screen, 0.625f));
            assertEquals("310", BoardHarness.dialogValue(screen, 0.55f));
        });
        // The win moves currentLevel on to 1, opens level 1 and saves 310 as level 0's best in the
        // preferences file.
        assertEquals(1, PopStarGame.currentLevel);
        assertEquals(1, PopStarGame.openLevel);
        assertEquals(310, PopStarGame.bestScores[0]);
        assertTrue(h.prefsFile().exists());
        verify(h.launcher).onResultShown();

        // Next opens level 1 with its own goal of 600 and its own 20 moves.
        h.tap("next");
        h.waitFor("next board", () -> h.game.getScreen() != screen);
        assertEquals(600, LevelLoader.targetScore);
        assertEquals(20, BoardScreen.moves);
    }

    @Test
    void aLossOffersReplayOfTheSameLevelAndHomeGoesToLevelSelect() {
        Random random = spy(new Random());
        doReturn(0).when(random).nextInt(2);
        h.run(() -> PopStarGame.random = random);
        assertEquals("Level Failed", endWith(1, s -> BoardScreen.moves = 0));
        BoardScreen failed = (BoardScreen) h.call(h.game::getScreen);
        h.waitFor("dialog", () -> failed.dialogGroup.getTouchable() == Touchable.childrenOnly);
        verify(h.launcher, never()).onResultShown();
        // A loss keeps currentLevel at 1 and opens no new level.
        assertEquals(1, PopStarGame.currentLevel);
        assertEquals(0, PopStarGame.openLevel);

        // Replay builds a fresh screen for the same level with no dialog. Ending that screen again
        // and pressing Home leads to level select.
        h.tap("replay");
        h.waitFor("replayed board", () -> h.game.getScreen() != failed);
        BoardScreen replay = (BoardScreen) h.call(h.game::getScreen);
        assertEquals(1, PopStarGame.currentLevel);
        assertNull(h.call(() -> BoardHarness.result(replay)));

        h.run(() -> {
            BoardScreen.moves = 0;
            replay.checkLevelEnd();
        });
        h.waitFor("dialog", () -> replay.dialogGroup.getTouchable() == Touchable.childrenOnly);
        h.tap("home");
        h.waitForScreen(LevelSelectScreen.class);
    }

    @Test
    void scoreLevelsWinOnTheTargetAndLoseWhenMovesRunOut() {
        // On level 0 a score of 300 wins and 290 with no moves left fails. With a move left there
        // is no result, and the board keeps taking taps.
        assertEquals("Level Completed", endWith(0, s -> BoardScreen.score = 300));
        assertEquals("Level Failed", endWith(0, s -> {
            BoardScreen.moves = 0;
            BoardScreen.score = 290;
        }));
        assertNull(endWith(0, s -> BoardScreen.moves = 1));
        assertEquals(Touchable.enabled, h.call(() -> ((BoardScreen) h.game.getScreen()).boardGroup.getTouchable()));
    }

    @Test
    void timeLevelsWinOnTheTargetEvenAtZeroSecondsAndLoseWhenTimeRunsOut() {
        // At zero seconds on level 2, 535 wins and 475 fails, so the score goal is checked before
        // the clock. The same 475 with time left gives no result.
        assertEquals("Level Completed", endWith(2, s -> {
            BoardScreen.timeLeft = 0;
            BoardScreen.score = 535;
        }));
        assertEquals("Level Failed", endWith(2, s -> {
            BoardScreen.timeLeft = 0;
            BoardScreen.score = 475;
        }));
        assertNull(endWith(2, s -> BoardScreen.score = 475));
    }

    @Test
    void theTimerStartsOnTheFirstTapAndEndsTheLevelAtZero() {
        BoardScreen screen = b.play(2);
        // The limit is cut to one second after the board opens. The board holds no group, so the
        // tap at 11 pops nothing, yet the clock runs out to exactly 0 and fails the level.
        h.run(() -> LevelLoader.timeLimit = 1);
        b.setBoard(0);
        h.tap(b.tile(screen, "11"));
        h.waitFor("time up", () -> BoardHarness.result(screen) != null);
        assertEquals("Level Failed", h.call(() -> BoardHarness.result(screen)));
        assertEquals(0, BoardScreen.timeLeft);
    }

    @Test
    void fillLevelsWinWhenEveryCellIsFilled() {
        assertEquals("Level Completed", endWith(3, s -> {
            // Any fillCells distinct keys fill level 3; one key short with no moves left fails.
            for (int i = 0; i < LevelLoader.fillCells; i++) LevelLoader.seenKeys.add("k" + i);
        }));
        assertEquals("Level Failed", endWith(3, s -> {
            for (int i = 1; i < LevelLoader.fillCells; i++) LevelLoader.seenKeys.add("k" + i);
            BoardScreen.moves = 0;
        }));
    }

    @Test
    void poppingATileFillsItsCellOnce() {
        BoardScreen screen = b.play(3);
        // Worked count: popping 11 and 12 adds two keys, and popping 11 and 21 then adds only 21
        // because 11 is already seen, so 3 keys in all, and the label shows fillCells minus 3.
        b.setBoard(3, "11", "12");
        h.tap(b.tile(screen, "11"));
        b.awaitSettled(screen);
        b.setBoard(3, "11", "21");
        h.tap(b.tile(screen, "11"));
        b.awaitSettled(screen);
        assertEquals(3, h.call(() -> LevelLoader.seenKeys.size()));
        assertEquals("" + (LevelLoader.fillCells - 3), h.call(() -> screen.targetLabels.get(0).getText().toString()));
    }

    @Test
    void fruitLevelsWinWhenEveryTargetCountIsZero() {
        // On level 8 a first count of zero wins, while a count of 1 with no moves left fails.
        assertEquals("Level Completed", endWith(8, s -> LevelLoader.targetFruitCounts.set(0, 0)));
        assertEquals("Level Failed", endWith(8, s -> {
            LevelLoader.targetFruitCounts.set(0, 1);
            BoardScreen.moves = 0;
        }));
    }

    @Test
    void poppingTargetFruitsCountsThemDown() {
        BoardScreen screen = b.play(8);
        // The first target becomes kind 1, so the three kind-1 tiles popped bring its count and
        // its label to 17.
        h.run(() -> LevelLoader.targetFruits.set(0, 1));
        b.setBoard(1, "00", "01", "10");
        h.tap(b.tile(screen, "00"));
        b.awaitSettled(screen);
        assertEquals(17, LevelLoader.targetFruitCounts.get(0));
        assertEquals("17", h.call(() -> screen.targetLabels.get(0).getText().toString()));
    }

    @Test
    void chocolateLevelsWinWhenNoChocolateIsLeft() {
        // Clearing chocoCells wins level 7. A real pop of 22 and 23 then removes two chocolate
        // cells together with their two images.
        assertEquals("Level Completed", endWith(7, s -> LevelLoader.chocoCells.clear()));
        assertEquals("Level Failed", endWith(7, s -> BoardScreen.moves = 0));
        BoardScreen screen = b.play(7);
        int chocolate = h.call(() -> LevelLoader.chocoCells.size());
        b.setBoard(1, "22", "23");
        h.tap(b.tile(screen, "22"));
        b.awaitSettled(screen);
        assertEquals(chocolate - 2, LevelLoader.chocoCells.size());
        assertEquals(chocolate - 2, LevelLoader.chocoImages.size());
    }

    @Test
    void berryLevelsLoseWhenMovesRunOutWithNoBerryOnTheWay() {
        BoardScreen screen = b.play(6);
        h.run(() -> {
            // No moves are left and no 5 is placed in the bottom row, so the refill after cell 12
            // is emptied ends in a failed level.
            LevelLoader.berryPending = true;
            BoardScreen.moves = 0;
            BoardScreen.board[1][2] = -1;
            screen.refillWithBerries();
        });
        h.waitFor("dialog", () -> BoardHarness.result(screen) != null);
        assertEquals("Level Failed", h.call(() -> BoardHarness.result(screen)));
    }

    @Test
    void aBerryReachingTheBottomOnTheLastMoveIsCountedBeforeTheResult() {
        BoardScreen screen = b.play(6);
        // A 5 at 62 in the bottom row is collected during the refill even at 0 moves, and that one
        // berry wins level 6 instead of failing it.
        h.run(() -> {
            LevelLoader.berryPending = true;
            BoardScreen.moves = 0;
            BoardScreen.board[6][2] = 5;
            BoardScreen.board[1][2] = -1;
            screen.refillWithBerries();
        });
        h.waitFor("dialog", () -> BoardHarness.result(screen) != null);
        assertEquals("Level Completed", h.call(() -> BoardHarness.result(screen)));
        assertEquals(1, LevelLoader.berriesCollected);
    }

    @Test
    void aBerryInFlightWithMovesLeftKeepsTheBoardLockedUntilItIsCounted() {
        BoardScreen screen = b.play(6);
        h.run(() -> {
            // The test locks the board as a tap would. The touchable state is sampled on each
            // poll, and the sample from the poll that first sees cell 62 emptied must still be
            // locked.
            screen.boardGroup.setTouchable(Touchable.disabled);
            LevelLoader.berryPending = true;
            BoardScreen.moves = 5;
            BoardScreen.board[6][2] = 5;
            BoardScreen.board[1][2] = -1;
            screen.refillWithBerries();
        });
        Touchable[] inFlight = new Touchable[1];
        h.waitFor("berry in flight", () -> {
            inFlight[0] = screen.boardGroup.getTouchable();
            return BoardScreen.board[6][2] == -1;
        });
        assertEquals(Touchable.disabled, inFlight[0]);
        h.waitFor("dialog", () -> BoardHarness.result(screen) != null);
        assertEquals("Level Completed", h.call(() -> BoardHarness.result(screen)));
    }

    @Test
    void winsOpenTheNextLevelAndPageButReplaysAndTheLastLevelDoNot() {
        // Winning level 39, the last open one, opens 40 and raises currentStage and pageCount to
        // 1. Winning the already-passed level 5 moves currentLevel to 6 but opens nothing. Winning
        // level 159 leaves both values at 159.
        h.run(() -> {
            PopStarGame.openLevel = 39;
            PopStarGame.pageCount = 0;
        });
        endWith(39, s -> LevelLoader.targetFruitCounts.replaceAll(c -> 0));
        assertEquals(40, PopStarGame.currentLevel);
        assertEquals(40, PopStarGame.openLevel);
        assertEquals(1, PopStarGame.currentStage);
        assertEquals(1, PopStarGame.pageCount);

        endWith(5, s -> {
            for (int i = 0; i < LevelLoader.fillCells; i++) LevelLoader.seenKeys.add("k" + i);
        });
        assertEquals(6, PopStarGame.currentLevel);
        assertEquals(40, PopStarGame.openLevel);
        assertEquals(1, PopStarGame.pageCount);

        h.run(() -> PopStarGame.openLevel = 159);
        endWith(159, s -> LevelLoader.targetFruitCounts.replaceAll(c -> 0));
        assertEquals(159, PopStarGame.currentLevel);
        assertEquals(159, PopStarGame.openLevel);
    }

    @Test
    void theLastLevelsResultShowsItsOwnBest() {
        // The dialog's best shows level 159's new best of 200, not the 777 stored for level 158.
        h.run(() -> {
            PopStarGame.bestScores[158] = 777;
            PopStarGame.bestScores[159] = 150;
        });
        BoardScreen screen = b.open(159);
        h.run(() -> {
            BoardScreen.score = 200;
            LevelLoader.targetFruitCounts.replaceAll(c -> 0);
            screen.checkLevelEnd();
            assertEquals("Level Completed", BoardHarness.result(screen));
            assertEquals("200", BoardHarness.dialogValue(screen, 0.55f));
        });
    }
}
