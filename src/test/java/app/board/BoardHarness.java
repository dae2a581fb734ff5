package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.Arrays;

import game.GameHarness;
import game.PopStarGame;

/**
 * Opens boards on a running game and sets their cells. The pattern (2 * row + col) % 5 puts no
 * two equal kinds side by side, so a board holds only the groups a test writes into it.
 */
class BoardHarness {
    final GameHarness h;

    BoardHarness(GameHarness h) {
        this.h = h;
    }

    /** Opens the board of a level as level select does, without waiting for its banner. */
    BoardScreen open(int level) {
        return h.call(() -> {
            PopStarGame.currentLevel = level;
            PopStarGame.currentStage = level / PopStarGame.pageSize;
            BoardScreen screen = new BoardScreen(h.stage, h.game.assets);
            PopStarGame.instance.setScreen(screen);
            return screen;
        });
    }

    /** Opens the board and waits until the goal banner has gone and taps work. */
    BoardScreen play(int level) {
        BoardScreen screen = open(level);
        // Waits for both conditions, because the banner finishing and the board taking taps again
        // are tracked separately.
        h.waitFor("banner", () -> !screen.busy && screen.boardGroup.getTouchable() == Touchable.enabled);
        return screen;
    }

    static int pattern(int row, int col) {
        // Right-hand neighbours differ by 1 and lower neighbours by 2, never 0 mod 5. Row 0 reads
        // 0 1 2 3 4 0 1 and row 1 reads 2 3 4 0 1 2 3.
        return (2 * row + col) % 5;
    }

    /** Writes the pattern into every cell that holds a tile, then the group cells with kind. */
    void setBoard(int kind, String... group) {
        h.run(() -> {
            for (int r = 0; r < BoardScreen.rows; r++) {
                for (int c = 0; c < BoardScreen.cols; c++) {
                    // Negative cells hold no tile and keep their value, so the level's layout of
                    // such cells survives.
                    if (BoardScreen.board[r][c] >= 0) BoardScreen.board[r][c] = pattern(r, c);
                }
            }
            for (String key : group) {
                // A key is a row digit then a column digit, so "65" is row 6, column 5. Only rows
                // and columns 0 to 9 can be named.
                BoardScreen.board[key.charAt(0) - '0'][key.charAt(1) - '0'] = kind;
            }
        });
    }

    /** Gives cell b the kind of cell a: a pair that keeps the board from being reshuffled. */
    void pair(String a, String b) {
        h.run(() -> BoardScreen.board[b.charAt(0) - '0'][b.charAt(1) - '0'] = BoardScreen.board[a.charAt(0) - '0'][a.charAt(1) - '0']);
    }

    Actor tile(BoardScreen screen, String key) {
        return h.call(() -> screen.boardGroup.findActor(key));
    }

    /** Waits until a tap's pops, settle and refill are over and the board takes taps again. */
    void awaitSettled(BoardScreen screen) {
        h.waitFor("settle", () -> {
            // With no board group there is nothing left to settle, so the wait ends instead of
            // timing out.
            if (screen.boardGroup == null) return true;
            if (!screen.selectedTiles.isEmpty() || screen.boardGroup.getTouchable() != Touchable.enabled) return false;
            for (Actor a : screen.boardGroup.getChildren()) {
                // Any tile with actions left is still popping, moving or refilling.
                if (a.getActions().size > 0) return false;
            }
            return true;
        });
    }

    int[][] board() {
        return h.call(() -> {
            int[][] copy = new int[BoardScreen.rows][];
            // Copies each row on the game thread, so later moves cannot change a board the test
            // already took.
            for (int r = 0; r < BoardScreen.rows; r++) copy[r] = Arrays.copyOf(BoardScreen.board[r], BoardScreen.cols);
            return copy;
        });
    }

    /** The result dialog's title, or null while no dialog is open. */
    static String result(BoardScreen screen) {
        if (screen.dialogGroup == null) return null;
        for (Actor a : screen.dialogGroup.getChildren()) {
            // The title is the one label starting with "Level ", such as "Level Completed" or
            // "Level Failed".
            if (a instanceof Label && ((Label) a).getText().toString().startsWith("Level ")) {
                return ((Label) a).getText().toString();
            }
        }
        return null;
    }

    /** The text of the dialog's label placed at the given height fraction (Score 0.625, Best 0.55). */
    static String dialogValue(BoardScreen screen, float heightFraction) {
        for (Actor a : screen.dialogGroup.getChildren()) {
            // Only labels right of 60% of the design width count, so a left-hand label at the same
            // height is never returned.
            if (a instanceof Label && a.getX() > PopStarGame.designWidth * 0.6f
                    && Math.abs(a.getY() - PopStarGame.designHeight * heightFraction) < 1) {
                return ((Label) a).getText().toString();
            }
        }
        return null;
    }
}
