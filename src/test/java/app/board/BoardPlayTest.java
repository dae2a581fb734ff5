/*
 * Plays level boards through real taps on a headless game and checks what follows: flood-fill
 * selection, per-tile scores, moves, sounds, how columns close up and refill, reshuffles of boards
 * with no group, and the pause menu. Each test gets a fresh game with empty preferences.
 * BoardHarness writes chosen groups into a board that holds no other group. Each check waits for
 * the board to settle before it reads the static board, score and move count.
 */
package app.board;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.ui.LevelLoader;
import game.GameHarness;
import game.PopStarGame;

class BoardPlayTest {
    GameHarness h;
    BoardHarness b;

    @BeforeEach
    void start() {
        h = GameHarness.start();
        b = new BoardHarness(h);
    }

    @AfterEach
    void stop() {
        // Exiting waits for the game to pause and dispose, then rethrows any error caught on its
        // thread, so a crash after the last assertion still fails the test.
        h.exit();
    }

    /**
     * Checks only the right and lower neighbour of each cell, which covers every side-sharing pair
     * once; negative cells never form a group.
     */
    static boolean hasGroup(int[][] board) {
        for (int r = 0; r < board.length; r++) {
            for (int c = 0; c < board[r].length; c++) {
                int v = board[r][c];
                if (v < 0) continue;
                if (c + 1 < board[r].length && board[r][c + 1] == v) return true;
                if (r + 1 < board.length && board[r + 1][c] == v) return true;
            }
        }
        return false;
    }

    @Test
    void aGroupPopsIntoTheScoreTheTilesRiseAndTheBoardRefills() {
        BoardScreen screen = b.play(0);
        // A 2 by 2 group of kind 1 in the top-left corner; the pair at 65 and 66 keeps the board
        // that is compared after the tap from being reshuffled.
        b.setBoard(1, "00", "01", "10", "11");
        b.pair("65", "66");
        int[][] before = b.board();
        h.tap(b.tile(screen, "00"));
        b.awaitSettled(screen);

        // Four tiles at 15 each make 60, and the one move spent takes level 0 from 12 to 11.
        assertEquals(60, BoardScreen.score);
        assertEquals("60", h.call(() -> screen.scoreLabel.getText().toString()));
        assertEquals(11, BoardScreen.moves);
        verify(PopStarGame.popSound).play();
        int[][] after = b.board();
        // The tiles below move up two rows into the emptied rows of columns 0 and 1: row r now
        // holds what row r + 2 held.
        for (int c = 0; c < 2; c++) {
            for (int r = 0; r < 5; r++) assertEquals(before[r + 2][c], after[r][c]);
        }
        // Cells holding -5 keep it, and every other cell ends with a kind of 0 or more, so the
        // emptied cells were refilled.
        for (int r = 0; r < 7; r++) {
            for (int c = 0; c < 7; c++) {
                assertEquals(before[r][c] == -5, after[r][c] == -5);
                assertTrue(after[r][c] >= 0 || after[r][c] == -5);
            }
        }
        // The actor named 00 is the refilled top-left tile, one gap in from the grid's left edge
        // and one gap plus a tile height below its top.
        Actor top = b.tile(screen, "00");
        assertEquals(BoardScreen.gridX + BoardScreen.tileGapX, top.getX(), 0.01f);
        assertEquals(BoardScreen.gridY - BoardScreen.tileGapY - BoardScreen.tileHeight, top.getY(), 0.01f);
    }

    @Test
    void floodFillTakesTheFourNeighboursButNotDiagonals() {
        BoardScreen screen = b.play(0);
        // An S-shaped group of five around 31, and a lone 11 that touches it only diagonally.
        b.setBoard(3, "30", "31", "32", "22", "40", "11");
        h.tap(b.tile(screen, "31"));
        Set<String> picked = new HashSet<>();
        // The keys are copied on the first poll that sees a selection, before the pops empty it.
        h.waitFor("group", () -> {
            if (screen.selectedTiles.isEmpty()) return false;
            picked.addAll(screen.selectedKeys);
            return true;
        });
        assertEquals(Set.of("30", "31", "32", "22", "40"), picked);
    }

    @Test
    void eachTileScoresTenFifteenOrTwentyByGroupSize() {
        BoardScreen screen = b.play(0);
        // Worked scores: 3 tiles at 10 make 30, 5 at 15 make 75, 6 at 20 make 120, and the three
        // taps leave 9 of level 0's 12 moves.
        b.setBoard(1, "00", "01", "10");
        h.tap(b.tile(screen, "00"));
        b.awaitSettled(screen);
        assertEquals(30, BoardScreen.score);

        b.setBoard(1, "00", "01", "02", "10", "11");
        h.tap(b.tile(screen, "00"));
        b.awaitSettled(screen);
        assertEquals(30 + 75, BoardScreen.score);

        b.setBoard(3, "00", "01", "02", "10", "11", "12");
        h.tap(b.tile(screen, "00"));
        b.awaitSettled(screen);
        assertEquals(30 + 75 + 120, BoardScreen.score);
        assertEquals(9, BoardScreen.moves);
    }

    @Test
    void aLoneTileOnlyPlaysTheMissSoundWhileSoundIsOn() {
        BoardScreen screen = b.play(0);
        // The pattern alone holds no group, so tapping 00 finds no partner: the board, score and
        // 12 moves stay as they were.
        b.setBoard(0);
        int[][] before = b.board();
        h.tap(b.tile(screen, "00"));
        b.awaitSettled(screen);
        verify(PopStarGame.missSound).play();
        assertArrayEquals(before, b.board());
        assertEquals(0, BoardScreen.score);
        assertEquals(12, BoardScreen.moves);

        // Clearing the first call lets never() judge only the tap made while muted.
        clearInvocations(PopStarGame.missSound);
        h.run(() -> PopStarGame.soundMuted = true);
        h.tap(b.tile(screen, "00"));
        b.awaitSettled(screen);
        verify(PopStarGame.missSound, never()).play();
    }

    @Test
    void aSecondFingerNeitherSelectsNorLocksTheBoard() {
        BoardScreen screen = b.play(0);
        b.setBoard(1, "00", "01");
        // Pointer 1 is a second finger: after 300 ms nothing is selected, no move is spent and the
        // board still takes taps.
        h.tap(b.tile(screen, "00"), 1);
        GameHarness.sleep(300);
        assertEquals(Touchable.enabled, h.call(() -> screen.boardGroup.getTouchable()));
        assertTrue(screen.selectedTiles.isEmpty());
        assertEquals(12, BoardScreen.moves);
    }

    @Test
    void onBerryLevelsTheTilesFallAndTheBoardRefills() {
        BoardScreen screen = b.play(6);
        h.run(() -> LevelLoader.berryPending = true);
        b.setBoard(1, "51", "52", "61", "62");
        b.pair("64", "65");
        int[][] before = b.board();
        h.tap(b.tile(screen, "61"));
        b.awaitSettled(screen);
        int[][] after = b.board();
        // Here the tiles fall: column 1's rows 2 to 6 hold what its rows 0 to 4 held; column 2 is
        // checked only from row 3 down.
        for (int r = 2; r < 7; r++) assertEquals(before[r - 2][1], after[r][1]);
        for (int r = 3; r < 7; r++) assertEquals(before[r - 2][2], after[r][2]);
        for (int[] row : after) {
            for (int v : row) assertTrue(v >= 0 || v == -5);
        }
        assertEquals(60, BoardScreen.score);
    }

    @Test
    void aBoardWithNoGroupIsReshuffledUntilItHasOne() {
        BoardScreen screen = b.play(0);
        b.setBoard(0);
        int[][] before = b.board();
        // The board holds no group, and updateMatches is called by hand; it must lock the board
        // and then shuffle until a group appears.
        h.run(screen::updateMatches);
        assertFalse(h.call(() -> screen.boardGroup.isTouchable()));
        b.awaitSettled(screen);
        int[][] after = b.board();
        assertTrue(hasGroup(after));
        // The shuffle keeps every -5 cell where it was.
        for (int r = 0; r < 7; r++) {
            for (int c = 0; c < 7; c++) assertEquals(before[r][c] == -5, after[r][c] == -5);
        }
    }

    @Test
    void aReshuffleWhoseLastTileIsABerryStillOpensTheBoard() {
        BoardScreen screen = b.play(6);
        b.setBoard(0);
        // The last child of the board group is the tile added last; its cell is set to 5, and
        // after the reshuffle the cell still holds 5 and the board takes taps.
        String last = h.call(() -> screen.boardGroup.getChildren().peek().getName());
        h.run(() -> BoardScreen.board[last.charAt(0) - '0'][last.charAt(1) - '0'] = 5);
        h.run(screen::updateMatches);
        b.awaitSettled(screen);
        assertTrue(hasGroup(b.board()));
        assertEquals(5, b.board()[last.charAt(0) - '0'][last.charAt(1) - '0']);
    }

    @Test
    void pauseMenuOpensOnceAndItsButtonsWork() {
        BoardScreen screen = b.play(0);
        // A second Escape must not open a second menu: only one group on the stage holds a Not
        // button.
        h.key(Input.Keys.ESCAPE);
        h.key(Input.Keys.ESCAPE);
        h.waitFor("menu in", () -> screen.menuGroup.getTouchable() == Touchable.childrenOnly);
        Group menu = h.call(() -> screen.menuGroup);
        assertEquals(1, h.groupsHolding("Not"));

        h.tap("son");
        h.waitFor("sound off", () -> menu.findActor("soff") != null && menu.getTouchable() == Touchable.childrenOnly);
        assertTrue(PopStarGame.soundMuted);

        // Not slides the menu out, takes it off the stage, clears menuGroup and hands touches back
        // to the button bar.
        h.tap("Not");
        h.waitFor("menu out", () -> screen.menuGroup == null && !screen.busy);
        assertNull(menu.getParent());
        assertEquals(Touchable.childrenOnly, screen.buttonGroup.getTouchable());

        // Reset builds a new BoardScreen for the same level 0; its Back button opens the pause
        // menu, and Yes there leads to level select.
        h.tap("reset");
        h.waitFor("fresh board", () -> h.game.getScreen() != screen);
        BoardScreen fresh = (BoardScreen) h.call(h.game::getScreen);
        assertEquals(0, PopStarGame.currentLevel);
        h.waitFor("banner", () -> !fresh.busy);
        h.tap("back");
        h.waitFor("menu in", () -> fresh.menuGroup != null && fresh.menuGroup.getTouchable() == Touchable.childrenOnly);
        h.tap("Yes");
        h.waitForScreen(LevelSelectScreen.class);
    }
}
