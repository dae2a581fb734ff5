/*
 * Builds the starting board and the win condition for one numbered level. loadLevel first zeroes
 * the static goal fields and empties the shared lists. It then switches on the level number and
 * calls setBoardSize, which stores BoardScreen.rows and cols, recomputes the tile layout and
 * allocates a fresh BoardScreen.board. Nested loops then write either -5 or a random value 0..4
 * into every cell, and the case finishes by storing its goal (score, fill, berries, choco cells or
 * target values with counts) and a move or time limit. That limit is also copied into BoardScreen,
 * so the board screen and these static fields share one level state that each load overwrites.
 */
package app.ui;

import app.board.BoardScreen;
import game.PopStarGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Static holder for the level currently loaded; no instance is ever needed, and every field below
 * is overwritten or cleared by the next loadLevel call rather than kept per level.
 */
public class LevelLoader {
    /**
     * Values the player must collect on fruit-goal levels, each drawn from the same 0..4 range as
     * board cells. Index k pairs with targetFruitCounts index k, and every case appends one value
     * and one count together, so the two lists always have the same size.
     */
    public static ArrayList<Integer> targetFruits = new ArrayList<>();
    /**
     * Required amount for the value at the same index in targetFruits; level 13, for example,
     * yields two entries, 15 for the first value and 18 for the second.
     */
    public static ArrayList<Integer> targetFruitCounts = new ArrayList<>();
    /**
     * Cell keys built as "" + row + column, so row 2 column 5 becomes "25". Boards here are at
     * most 8 by 8, so both indexes are single digits, each key is two characters and no two cells
     * share a key. Keys are only added inside the random-value branch, never for a -5 cell.
     */
    public static ArrayList<String> chocoCells = new ArrayList<>();
    /**
     * Image list kept beside chocoCells; loadLevel empties it together with chocoCells, so images
     * tied to an earlier level's keys do not carry over into the new board.
     */
    public static ArrayList<Image> chocoImages = new ArrayList<>();
    /**
     * Player-facing goal sentence assembled from the same numbers the case stores in the limit and
     * target fields. Unlike the fields below, it is not part of the reset at the top of loadLevel.
     */
    public static String goalText;
    /**
     * Number of berries a berry level asks for; it stays 0 on every other level because loadLevel
     * zeroes it before the switch.
     */
    public static int berryGoal;
    /**
     * Reset to false on every load; the shown code never sets it to true.
     */
    public static boolean berryPending;
    /**
     * fillCells counts the cells given a random value on fill-board levels. targetScore, moveLimit
     * and timeLimit stay 0 unless the chosen case assigns them. berriesCollected restarts at 0 on
     * each load.
     */
    public static int fillCells, targetScore, moveLimit, timeLimit, berriesCollected;

    public static HashSet<String> seenKeys = new HashSet<>();

    /**
     * Builds the board layout and the goal for the given level.
     */
    public static void loadLevel(int level) {
        // Every field is static and survives between loads, so all goal state is zeroed first.
        // Without this, a score level loaded after a timed level would keep the old timeLimit.
        // fillCells, which fill cases increment rather than assign, would also keep growing from
        // the previous level's count.
        targetScore = 0;
        moveLimit = 0;
        timeLimit = 0;
        fillCells = 0;
        // The lists are cleared in place rather than replaced, so any code holding a reference to
        // them sees the new level's contents. Without the clear, level 8's single target would
        // still sit in front of level 13's two.
        targetFruits.clear();
        targetFruitCounts.clear();
        berryPending = false;
        berryGoal = 0;
        berriesCollected = 0;
        // Only choco cases refill chocoCells, and they do it inside the fill loop. Clearing it
        // here keeps keys from an earlier choco level from marking cells on a board that has no
        // choco goal.
        chocoCells.clear();
        chocoImages.clear();

        // Every numbered case follows the same order: size and allocate the board, fill it cell by
        // cell in row-major order, then set the goal and limit fields and copy the limit into
        // BoardScreen.moves or BoardScreen.timeLeft. Level numbers 0 to 159 have hand-made
        // layouts; any other number, negatives included, falls to default.
        switch (level) {
            case 0:
                // The call must come before the loops, because it sets the bounds they read and
                // replaces the array they write into; a 7 by 7 board here has 49 cells.
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Even rows 0, 2, 4 and 6 of the middle column get -5, four cells in all;
                        // the other 45 cells take the random branch.
                        if (i % 2 == 0 && j == 3) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            // nextInt(5) yields 0 to 4 inclusive, so every cell outside the -5
                            // pattern holds one of five values; every case uses this same bound,
                            // and the target values later drawn for fruit goals come from the same
                            // range.
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // The limit is written twice: moveLimit keeps the level's starting allowance for
                // goalText, while BoardScreen.moves receives its own copy of the same number, 12
                // here.
                targetScore = 300;
                moveLimit = 12;
                BoardScreen.moves = 12;
                // String concatenation of the stored numbers gives "Score 300 in 12 moves", so
                // changing targetScore or moveLimit above updates the text too.
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 1:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The negated test sends everything outside rows 2..3 and columns 2..4 to
                        // the random branch, so the -5 block is exactly those 2 by 3 = 6 cells
                        // near the middle of the board.
                        if (!(i > 1 && i < 4 && j > 1 && j < 5)) {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        } else {
                            BoardScreen.board[i][j] = -5;
                        }
                    }
                }
                targetScore = 600;
                moveLimit = 20;
                BoardScreen.moves = 20;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 2:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Because && binds tighter than ||, this reads as three alternatives: even
                        // rows at column 0, rows with i % 2 != 1 (again the even rows, since i is
                        // never negative) at the last column, and column 3 for rows 4..6. That
                        // gives 4 + 4 + 3 = 11 cells of -5.
                        if ((i % 2 == 0 && j == 0) || (i % 2 != 1 && j == BoardScreen.cols - 1) || j == 3 && i > 3) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 500;
                // Timed level: timeLimit and BoardScreen.timeLeft both get 40, while moveLimit
                // stays at the 0 set by the reset. The goal text reads "Score 500 in 40 Seconds".
                timeLimit = 40;
                BoardScreen.timeLeft = 40;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 3:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The whole top and bottom rows get -5, leaving rows 1..5 random.
                        if ((i == 0 || i == BoardScreen.rows - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // fillCells counts only cells that received a random value, so here it
                            // reaches 5 rows times 7 columns = 35. Every fill-goal case puts this
                            // increment in the random branch, which is why the reset must zero it
                            // first.
                            fillCells++;
                        }
                    }
                }
                // Fill levels leave targetScore at 0; the goal is carried by fillCells and the
                // move limit alone.
                moveLimit = 31;
                BoardScreen.moves = 31;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 4:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        if ((i == 2 && j < 2) || (i == 3 && j > 1 && j < 4) || (i == 4 && j > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 750;
                timeLimit = 60;
                BoardScreen.timeLeft = 60;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 5:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Three corner blocks: columns 0 and 6 in rows 0..1, columns 0..1 in rows
                        // 5..6, and columns 5..6 in rows 5..6, four cells each. With 12 cells of
                        // -5, fillCells ends at 49 - 12 = 37.
                        if ((i < 2 && (j == 0 || j == BoardScreen.cols - 1)) || (i > 4 && j < 2) || (i > 4 && j > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 30;
                BoardScreen.moves = 30;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 6:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 loses columns 2..4, and both edge columns lose every row: 3 + 7 +
                        // 7 = 17 cells. There is no overlap, because row 0's part already excludes
                        // the edges.
                        if ((i == 0 && j > 1 && j < BoardScreen.cols - 2) || (j == 0) || (j == BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // Berry levels store their goal only in berryGoal; berriesCollected and
                // berryPending keep the values reset at the top.
                berryGoal = 1;
                moveLimit = 19;
                BoardScreen.moves = 19;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 7:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 in rows 0..2 and the last column in rows 4..6 are -5, six cells
                        // in all.
                        if (((i < 3 && j == 0) || (i > 3 && j == BoardScreen.cols - 1))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Every random cell is also a choco cell here, so chocoCells gets 49 -
                            // 6 = 43 keys; row 4 column 5, for example, is stored as "45".
                            chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 40;
                BoardScreen.moves = 40;
                // Clear-choco levels set no numeric target; the goal is the chocoCells list
                // itself, together with the 40-move limit.
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 8:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The second and second-last rows (1 and 5) lose their middle three
                        // columns, 6 cells in all.
                        if ((i == 1 || i == BoardScreen.rows - 2) && (j > 1 && j < 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // The target value is drawn only after the board is filled, so it takes the next
                // number from the same shared generator. The required count of 20 is appended at
                // the matching index.
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(20);
                moveLimit = 30;
                BoardScreen.moves = 30;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 9:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Grouped by precedence the test has three parts: rows 0 and 5 outside
                        // columns 2..4 (4 cells each), the whole last row (7), and rows 1 and 4 at
                        // columns 0 and 6 (2 each). That makes 19 cells of -5 and 30 random cells.
                        if ((i == 0 || i == BoardScreen.rows - 2) && (j < 2 || j > 4) || (i == BoardScreen.rows - 1) ||
                                ((i == 1 || i == BoardScreen.rows - 3) && (j < 1 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1000;
                moveLimit = 32;
                BoardScreen.moves = 32;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 10:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0, 1, 5 and 6 crossed with columns 0 and 6 give 8 cells of -5,
                        // leaving fillCells at 41.
                        if ((i < 2 || i > 4) && (j < 1 || j > 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 40;
                BoardScreen.moves = 40;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 11:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The whole middle column is -5, leaving two 7 by 3 areas of random cells
                        // on either side.
                        if (j == 3) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 900;
                timeLimit = 80;
                BoardScreen.timeLeft = 80;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 12:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Only the ends of column 3 are -5: rows 0..1 and 5..6, four cells. Rows
                        // 2..4 of that column keep random values and join the two halves.
                        if (j == 3 && (i < 2 || i > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // One target drawn from 0..4 with a required count of 20, the same scheme as level
                // 8 but with 35 moves.
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(20);
                moveLimit = 35;
                BoardScreen.moves = 35;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 13:
                // setBoardSize(8, 8) also shrinks tileWidth and tileHeight, since both divide a
                // fixed share of the design size by the larger row and column counts.
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 3 and 4 in rows 0..1 and rows 6..7 are -5, 8 cells at the top
                        // and bottom centre.
                        if (j > 2 && j < 5 && (i < 2 || i > 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // The first target is 0 or 1 and the second is 3 plus 0 or 1, so 3 or 4; the two
                // can never be equal. Their counts, 15 and 18, are appended in the same order.
                targetFruits.add(PopStarGame.random.nextInt(2));
                targetFruits.add(3 + PopStarGame.random.nextInt(2));
                targetFruitCounts.add(15);
                targetFruitCounts.add(18);
                moveLimit = 34;
                BoardScreen.moves = 34;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 14:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 6 and 7 in rows 0..1 and 6..7 give 8 cells of -5 on the right
                        // side.
                        if (j > 5 && (i < 2 || i > 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 950;
                moveLimit = 27;
                BoardScreen.moves = 27;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 15:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 loses columns 2..4; the bound BoardScreen.cols - 2 is 5 and
                        // strict, so j runs 2, 3, 4.
                        if ((i == 0 && j > 1 && j < BoardScreen.cols - 2)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // With berryGoal 2 the text becomes "Get 2 berry in 35 moves"; the noun stays
                // singular because the template is fixed.
                berryGoal = 2;
                moveLimit = 35;
                BoardScreen.moves = 35;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 16:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0, 3 and 7 crossed with rows 0, 1, 6 and 7 give 12 cells of -5,
                        // so fillCells ends at 64 - 12 = 52.
                        if ((j < 1 || j == 3 || j > 6) && (i < 2 || i > 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 48;
                BoardScreen.moves = 48;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 17:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 3 loses columns 2..4, three cells in the centre.
                        if ((j > 1 && j < 5 && i == 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1000;
                timeLimit = 75;
                BoardScreen.timeLeft = 75;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 18:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 3 is entirely -5.
                        if (i == 3) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Only rows 2 and 4, the rows directly above and below the -5 row, are
                            // marked, so chocoCells holds 14 keys. The test sits inside the random
                            // branch, so a -5 cell is never added.
                            if (i == 2 || i == 4)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 17;
                BoardScreen.moves = 17;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 19:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Precedence makes this (i and j both off the edges and i != j) || (i + j)
                        // % 6 != 0, so a cell gets -5 only when i + j is 0, 6 or 12 and the first
                        // part fails. Checking those sums, (0,0), (0,6), (3,3), (6,0) and (6,6)
                        // get -5, while (1,5) passes the first part and stays random. So fillCells
                        // ends at 44.
                        if (i % (BoardScreen.rows - 1) != 0 && j % (BoardScreen.cols - 1) != 0 && i != j || (i + j) % 6 != 0) {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        } else {
                            BoardScreen.board[i][j] = -5;
                        }
                    }
                }
                moveLimit = 25;
                BoardScreen.moves = 25;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 20:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0 and 6 in rows 3..5 (6 cells) and the last row outside columns
                        // 2..4 (4 cells) give 10 cells of -5.
                        if ((i > 2 && i < 6 && (j == 0 || j == BoardScreen.cols - 1)) || (i == BoardScreen.rows - 1 && (j < 2 || j > 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1000;
                moveLimit = 31;
                BoardScreen.moves = 31;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 21:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The test is inverted, so columns 1..5 get random values and columns 0
                        // and 6 get -5, 14 cells.
                        if (j >= 1 && j <= 5) {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        } else {
                            BoardScreen.board[i][j] = -5;
                        }
                    }
                }
                // A single target drawn from 0..4 with a count of 15.
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(15);
                moveLimit = 25;
                BoardScreen.moves = 25;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 22:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // On the 8-column board only columns 2..5 are random; columns 0, 1, 6 and
                        // 7 are -5, 32 of the 64 cells.
                        if (j >= 2 && j <= 5) {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        } else {
                            BoardScreen.board[i][j] = -5;
                        }
                    }
                }
                targetScore = 700;
                timeLimit = 50;
                BoardScreen.timeLeft = 50;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 23:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 1 loses columns 1..4, since cols - 2 is 5 and the upper bound is
                        // strict.
                        if (i == 1 && j > 0 && j < BoardScreen.cols - 2) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 30;
                BoardScreen.moves = 30;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 24:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        if ((i > 1 && i < 4 && (j < 1 || j > 6)) || (i > 3 && i < 6 && (j < 2 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 900;
                timeLimit = 65;
                BoardScreen.timeLeft = 65;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 25:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The centre 4 by 4 block, rows and columns 2..5, is -5. That is 16 cells,
                        // leaving a two-cell-wide ring of 48 random cells.
                        if ((i > 1 && i < 6 && j > 1 && j < 6)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(20);
                moveLimit = 29;
                BoardScreen.moves = 29;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 26:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0 and 6 in rows 2..4 are -5, six cells.
                        if ((i > 1 && i < 5 && (j < 1 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Choco marks random cells whose row and column sum to more than 4. Of
                            // the 49 cells, 15 have i + j <= 4, leaving 34; three of those, (2,6),
                            // (3,6) and (4,6), are -5, so chocoCells holds 31 keys.
                            if (i + j > 4)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 27;
                BoardScreen.moves = 27;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 27:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The whole last column is -5, leaving a 7 by 6 random area.
                        if (j == BoardScreen.cols - 1) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 850;
                moveLimit = 22;
                BoardScreen.moves = 22;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 28:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0 and 1 lose columns 2..4, six cells.
                        if (i < 2 && j > 1 && j < BoardScreen.cols - 2) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 4;
                moveLimit = 27;
                BoardScreen.moves = 27;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 29:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 in rows 0..1 and column 6 in rows 5..6 are -5, four cells, so
                        // fillCells reaches 45.
                        if ((i < 2 && j == 0) || (i > 4 && j == BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 30;
                BoardScreen.moves = 30;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 30:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 in rows 5..6 and column 6 in rows 0..2 are -5, five cells, so
                        // fillCells is 44.
                        if ((i > 4 && j == 0) || (i < 3 && j == BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 32;
                BoardScreen.moves = 32;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 31:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 in rows 0..2 and the last column in rows 3..6 are -5, seven
                        // cells.
                        if ((i < 3 && j == 0) || (i > 2 && j == BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 870;
                timeLimit = 55;
                BoardScreen.timeLeft = 55;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 32:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0 and 6 lose columns 0, 1, 5 and 6, and rows 1 and 5 lose columns 0
                        // and 6. That cuts 8 + 4 = 12 cells from the four corners.
                        if ((i == 0 || i == BoardScreen.rows - 1) && (j < 2 || j > 4) || ((i == 1 || i == BoardScreen.rows - 2) && (j < 1 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 950;
                timeLimit = 61;
                BoardScreen.timeLeft = 61;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 33:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The corner cut the other way round from level 32: rows 0 and 6 lose only
                        // columns 0 and 6, while rows 1 and 5 lose columns 0, 1, 5 and 6, again 12
                        // cells.
                        if ((i == 0 || i == BoardScreen.rows - 1) && (j < 1 || j > 5) || (i == 1 || i == BoardScreen.rows - 2) && (j < 2 || j > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1000;
                timeLimit = 69;
                BoardScreen.timeLeft = 69;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 34:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 6 loses columns 0, 1, 5 and 6, and row 0 loses columns 2..4, seven
                        // cells.
                        if (i == BoardScreen.rows - 1 && (j < 2 || j > 4) || (i == 0 && (j > 1 && j < 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                // Count of 30 for one target value from 0..4.
                targetFruitCounts.add(30);
                moveLimit = 36;
                BoardScreen.moves = 36;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 35:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0 and 1 lose columns 0, 1, 5 and 6, eight cells.
                        if (i < 2 && (j < 2 || j > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 36;
                BoardScreen.moves = 36;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 36:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 4..5 in rows 0..1 and columns 1..2 in rows 5..6 are -5, 8 cells.
                        if ((i < 2 && (j > 3 && j < 6)) || (i > 4 && (j > 0 && j < 3))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Choco covers random cells in columns 0, 1, 5 and 6. Those four
                            // columns hold 28 cells, and (0,5), (1,5), (5,1) and (6,1) are -5, so
                            // 24 keys go in.
                            if (j < 2 || j > 4)
                                chocoCells.add("" + i + j);

                        }
                    }
                }
                moveLimit = 39;
                BoardScreen.moves = 39;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 37:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 1 loses columns 0, 1, 5 and 6, and row 6 loses columns 2..4.
                        if ((i == 1 && (j < 2 || j > 4)) || (i == BoardScreen.rows - 1 && j > 1 && j < 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // The second target is the first plus 2, reading the value just added through
                // size() - 1. A first value of 0 or 1 gives the pair 0 and 2, or 1 and 3.
                targetFruits.add(PopStarGame.random.nextInt(2));
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 2);
                targetFruitCounts.add(15);
                targetFruitCounts.add(15);
                moveLimit = 40;
                BoardScreen.moves = 40;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 38:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 1 in rows 0..1, column 6 in rows 5..6 and column 3 in rows 3..4
                        // are -5, six cells.
                        if ((j == 1 && i < 2) || (j == BoardScreen.cols - 1 && i > 4) || (i > 2 && i < 5 && j == 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // Three targets, each one more than the last value added: a first value of 0..2
                // gives runs 0-1-2, 1-2-3 or 2-3-4, so the largest stays within the 0..4 range of
                // board values. Each value is appended right before its count of 18, keeping the
                // indexes aligned.
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(18);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(18);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(18);
                moveLimit = 50;
                BoardScreen.moves = 50;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 39:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 3 at odd columns 1, 3 and 5 is -5, leaving random cells between
                        // them.
                        if (i == 3 && j % 2 != 0) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // Same three-in-a-row target scheme as level 38, but each count is 30 and the
                // limit is 60 moves.
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(30);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(30);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(30);
                moveLimit = 60;
                BoardScreen.moves = 60;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 40:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 at even columns (4 cells) and row 1 at odd columns (3 cells) are
                        // -5, so the top two rows alternate.
                        if ((i == 0 && j % 2 == 0) || (i == 1 && j % 2 != 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1600;
                moveLimit = 50;
                BoardScreen.moves = 50;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 41:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Only (3,2) and (3,4) are -5, so fillCells ends at 47.
                        if (i == 3 && (j == 2 || j == 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 40;
                BoardScreen.moves = 40;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 42:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 is entirely -5.
                        if (i == 0) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 43;
                BoardScreen.moves = 43;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 43:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // On this 8-column board rows 2..3 lose columns 0 and 7 and rows 4..5 lose
                        // columns 0, 1, 6 and 7, 4 + 8 = 12 cells.
                        if ((i > 1 && i < 4 && (j < 1 || j > 6)) || (i > 3 && i < 6 && (j < 2 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1100;
                timeLimit = 58;
                BoardScreen.timeLeft = 58;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 44:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 loses columns 0..2 and row 6 loses columns 4..6, six cells at
                        // opposite corners.
                        if ((i == 0 && j < 3) || (i == BoardScreen.rows - 1 && j > 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1000;
                moveLimit = 27;
                BoardScreen.moves = 27;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 45:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 loses columns 0, 1, 5 and 6, and row 6 loses columns 2..4.
                        if ((i == 0 && (j < 2 || j > 4)) || (i == BoardScreen.rows - 1 && j > 1 && j < 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                // A single target with a count of 36.
                targetFruitCounts.add(36);
                moveLimit = 43;
                BoardScreen.moves = 43;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 46:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // i == j with i < 2 gives (0,0) and (1,1); i + j == 7 with j > 4 gives
                        // (2,5) and (1,6). Four cells of -5.
                        if ((i == j && i < 2) || (i + j == BoardScreen.cols && j > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 1;
                moveLimit = 22;
                BoardScreen.moves = 22;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 47:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The diagonal part gives (5,5) and (6,6). i + j == 7 with j < 2 gives
                        // only (6,1), since j = 0 would need row 7, past the last row 6. With 3
                        // cells of -5, fillCells reaches 46.
                        if ((i == j && i > 4) || (i + j == BoardScreen.cols && j < 2)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 40;
                BoardScreen.moves = 40;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 48:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0 and 1 in rows 0..1 and 6..7 are -5, 8 cells on the left of the
                        // 8 by 8 board.
                        if ((j < 2 && (i < 2 || i > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1350;
                moveLimit = 37;
                BoardScreen.moves = 37;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 49:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0 and 6 in rows 0..2 and in row 6 are -5, 8 cells.
                        if ((i < 3 && (j == 0 || j == BoardScreen.cols - 1)) || (i == BoardScreen.rows - 1 && (j == 0 || j == BoardScreen.cols - 1))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Every random cell is choco, so 41 keys.
                            chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 34;
                BoardScreen.moves = 34;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 50:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 5..6 lose columns 2..4, six cells at the bottom centre.
                        if (j > 1 && j < 5 && i > 4) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1200;
                timeLimit = 90;
                BoardScreen.timeLeft = 90;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 51:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // A 4 by 2 block, rows 2..5 and columns 3..4, is -5.
                        if ((i > 1 && i < 6 && (j > 2 && j < 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(20);
                // The second target is the first plus 1 or 2, drawn with nextInt(2) + 1. From a
                // first value of 0..2 it lands in 1..4 and never equals the first.
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + PopStarGame.random.nextInt(2) + 1);
                targetFruitCounts.add(20);
                moveLimit = 41;
                BoardScreen.moves = 41;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 52:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 3 in rows 0..2 is -5.
                        if ((i < 3 && j == 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 2;
                moveLimit = 42;
                BoardScreen.moves = 42;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 53:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 3 in rows 0..1 and 5..6 is -5, four cells.
                        if ((i < 2 && j == 3) || (i > 4 && j == 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Random cells off the two edge columns are choco. Columns 1..5 hold
                            // 35 cells, four of them -5 in column 3, so 31 keys.
                            if (j > 0 && j < BoardScreen.cols - 1)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 29;
                BoardScreen.moves = 29;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 54:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 2 in rows 1..2 and column 5 in rows 4..5 are -5, four cells.
                        if ((i > 0 && i < 3 && j == 2) || (i > 3 && i < 6 && j == 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1400;
                timeLimit = 140;
                BoardScreen.timeLeft = 140;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 55:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 2 loses columns 0, 1, 5 and 6, and row 5 loses columns 2..4.
                        if ((i == 2 && (j < 2 || j > 4)) || (i == 5 && j > 1 && j < 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // Two adjacent target values: a first value of 0..2 and the next one up, 20 of
                // each.
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(20);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(20);
                moveLimit = 49;
                BoardScreen.moves = 49;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 56:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        if (((i == -1 || i == BoardScreen.rows - 2) && (j == 2 || j == 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // For this layout only (5,2) and (5,4) get -5, so fillCells ends at
                            // 47.
                            fillCells++;
                        }
                    }
                }
                moveLimit = 40;
                BoardScreen.moves = 40;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 57:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 2..3 in rows 0..1 and columns 3..4 in rows 6..7 are -5, 8 cells,
                        // offset by one column between top and bottom.
                        if ((j > 1 && j < 4 && (i < 2)) || (j > 2 && j < 5 && (i > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1600;
                moveLimit = 43;
                BoardScreen.moves = 43;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 58:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Three two-cell bars stepping right and down: (1,1)-(1,2), (3,2)-(3,3)
                        // and (5,3)-(5,4).
                        if ((i == 1 && (j > 0 && j < 3)) || (i == 3 && (j > 1 && j < 4)) || (i == 5 && (j > 2 && j < 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1350;
                timeLimit = 160;
                BoardScreen.timeLeft = 160;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 59:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0..1 in rows 4..5 and columns 5..6 in rows 1..2 are -5.
                        if ((j < 2 && (i > 3 && i < 6)) || (j > 4 && (i > 0 && i < 3))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Choco takes the random cells of the other two corners: columns 0..1
                            // in rows 0..2 and columns 5..6 in rows 4..6, 6 + 6 = 12 keys. Neither
                            // area overlaps a -5 block.
                            if ((i < 3 && j < 2) || (i > 3 && j > 4))
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 37;
                BoardScreen.moves = 37;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 60:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 3 in rows 0..2 plus row 0 at columns 2..4. (0,3) matches both
                        // parts, so 5 cells, not 6.
                        if ((i < 3 && j == 3) || (i == 0 && (j > 1 && j < 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 2;
                moveLimit = 30;
                BoardScreen.moves = 30;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 61:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 3 at rows 0 and 6 and row 3 at columns 0 and 6 are -5, the four
                        // edge midpoints.
                        if ((j == 3 && (i < 1 || i > 5)) || (i == 3 && (j < 1 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // The first target is 0..3, so adding 1 reaches at most 4, still a value the board
                // can hold.
                targetFruits.add(PopStarGame.random.nextInt(4));
                targetFruitCounts.add(25);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(25);
                moveLimit = 52;
                BoardScreen.moves = 52;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 62:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Two separate branches lead to -5: row 1 at columns 5..6, then row 5 at
                        // columns 0..1. Every other cell takes the final else.
                        if ((i == 1 && j > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else if (j < 2 && i == BoardScreen.rows - 2)
                            BoardScreen.board[i][j] = -5;
                        else
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                    }
                }
                targetScore = 1750;
                moveLimit = 57;
                BoardScreen.moves = 57;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 63:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0 and 6 in rows 2..4 are -5, 6 cells, so fillCells is 43.
                        if (((j == 0 || j == BoardScreen.cols - 1) && (i > 1 && i < 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 42;
                BoardScreen.moves = 42;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 64:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 3 outside columns 2..4 (4 cells) and the four board corners give 8
                        // cells of -5.
                        if ((i == 3 && (j < 2 || j > 4)) || ((i == 0 || i == BoardScreen.rows - 1) && (j == 0 || j == BoardScreen.cols - 1))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(33);
                moveLimit = 43;
                BoardScreen.moves = 43;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 65:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Integer division: (i + j) / 3 exceeds 2 only when i + j is 9 or more. So
                        // (3,5), sum 8, stays random, while (4,5), sum 9, gets -5. Sums 9 to 12
                        // cover 4 + 3 + 2 + 1 = 10 cells in the lower right.
                        if ((i + j) / 3 > 2) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // All 39 random cells become choco keys.
                            chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 45;
                BoardScreen.moves = 45;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 66:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Odd rows 1, 3 and 5 lose both edge columns, six cells.
                        if (i % 2 != 0 && (j == 0 || j == BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 30;
                BoardScreen.moves = 30;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 67:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 1 at columns 0..1, row 5 at columns 5..6, and the centre (3,3) are
                        // -5.
                        if (((i == 1 && j < 2) || (j > 4 && i == BoardScreen.rows - 2) || (i == 3 && j == 3))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2000;
                moveLimit = 68;
                BoardScreen.moves = 68;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 68:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 1 and 5 in the top and bottom rows are -5, 4 cells, giving
                        // fillCells 45.
                        if ((i == 0 || i == BoardScreen.rows - 1) && (j == 1 || j == BoardScreen.cols - 2)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 36;
                BoardScreen.moves = 36;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 69:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 3 loses columns 2..4.
                        if (i == 3 && j > 1 && j < 5) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // Three consecutive targets from a start of 0..2; the first two need 21 each and
                // the last needs 24.
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(21);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(21);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(24);
                moveLimit = 39;
                BoardScreen.moves = 39;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 70:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // (i + j) % 11 == 0 matches sum 0 at (0,0) and sum 11 at (5,6) and (6,5).
                        // With the centre (3,3) that is 4 cells.
                        if (((i == 3 && j == 3) || (i + j) % 11 == 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // One target from 0..3 with a count of 45 over 60 moves.
                targetFruits.add(PopStarGame.random.nextInt(4));
                targetFruitCounts.add(45);
                moveLimit = 60;
                BoardScreen.moves = 60;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 71:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The same bottom notch as level 50, rows 5..6 at columns 2..4, here
                        // paired with a move limit instead of a timer.
                        if (i > 4 && j > 1 && j < 5) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1400;
                moveLimit = 45;
                BoardScreen.moves = 45;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 72:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 3 and 4 lose columns 2..5, an 8-cell band across the middle of the
                        // 8 by 8 board.
                        if ((i == 3 || i == 4) && (j > 1 && j < 6)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // The start is 0 or 1, so the three consecutive targets end at 2 or 3, each
                // needing 30.
                targetFruits.add(PopStarGame.random.nextInt(2));
                targetFruitCounts.add(30);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(30);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(30);
                moveLimit = 60;
                BoardScreen.moves = 60;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 73:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 5 in rows 0 and 6, plus both edge columns in row 3, gives 4
                        // cells, so fillCells is 45.
                        if (((i == 0 || i == BoardScreen.rows - 1) && j == BoardScreen.cols - 2) || (i == 3 && (j == 0 || j == BoardScreen.cols - 1))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 41;
                BoardScreen.moves = 41;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 74:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 2 and 4 in rows 2..3 are -5, four cells.
                        if ((j == 2 || j == 4) && (i > 1 && i < 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 34;
                BoardScreen.moves = 34;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 75:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The top-left 3 by 3 block is -5, 9 cells.
                        if ((i < 3 && j < 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // A single target needing 55, with 78 moves.
                targetFruits.add(PopStarGame.random.nextInt(4));
                targetFruitCounts.add(55);
                moveLimit = 78;
                BoardScreen.moves = 78;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 76:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // (1,0), (1,1), (2,5) and (2,6) are -5.
                        if ((i == 1 && j < 2) || (j > 4 && i == 2)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 4;
                moveLimit = 38;
                BoardScreen.moves = 38;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 77:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0..1 keep only columns 3..4, and rows 2..3 drop columns 0, 1, 6 and
                        // 7. That is 12 + 8 = 20 cells of -5, narrowing the top of the board.
                        if ((i < 2 && (j < 3 || j > 4)) || ((i < 4) && (j < 2 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Only rows 3..7 are choco: 40 cells, minus the 4 cells of -5 in row
                            // 3, gives 36 keys.
                            if (i > 2)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 41;
                BoardScreen.moves = 41;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 78:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 3..4 and columns 3..4, a 2 by 2 block, are -5.
                        if ((i > 2 && i < 5 && j > 2 && j < 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1500;
                timeLimit = 100;
                BoardScreen.timeLeft = 100;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 79:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The main diagonal is -5, seven cells, so fillCells is 42.
                        if (i == j) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 52;
                BoardScreen.moves = 52;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 80:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 1 in rows 0..1 and column 4 in rows 3..4 are -5.
                        if ((j == 1 && i < 2) || (j == 4 && (i > 2 && i < 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 2;
                moveLimit = 33;
                BoardScreen.moves = 33;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 81:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Level 77's top shape with a third tier: rows 4..5 also lose columns 0
                        // and 7, so 24 cells are -5.
                        if ((i < 2 && (j < 3 || j > 4)) || ((i < 4) && (j < 2 || j > 5)) || ((i < 6) && (j < 1 || j > 6))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Choco covers columns 2..5 in rows 3..7, 20 cells. All of them are
                            // random, because below row 1 the tiers only remove columns 0, 1, 6
                            // and 7.
                            if (i > 2 && j > 1 && j < 6)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 49;
                BoardScreen.moves = 49;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 82:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 in rows 2..4 and column 6 in rows 0..1 are -5, five cells.
                        if (((j == 0 && (i > 1 && i < 5)) || (j == BoardScreen.cols - 1 && i < 2))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1750;
                timeLimit = 110;
                BoardScreen.timeLeft = 110;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 83:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 2..3 lose columns 2..4, a 2 by 3 block.
                        if (((j > 1 && j < 5) && (i > 1 && i < 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(4));
                targetFruitCounts.add(30);
                moveLimit = 40;
                BoardScreen.moves = 40;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 84:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Both edge columns in rows 0..3 are -5, 8 cells.
                        if (((j == 0 || j == BoardScreen.cols - 1) && (i < 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1650;
                moveLimit = 55;
                BoardScreen.moves = 55;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 85:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 is -5 on even rows and column 7 on odd rows, 4 cells each.
                        if (((j == 0 && i % 2 == 0) || (j == BoardScreen.cols - 1 && i % 2 != 0))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Choco marks the edge cells this alternation leaves random: column 0
                            // on odd rows and column 7 on even rows, 8 keys.
                            if (j == 0 || j == BoardScreen.cols - 1)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 46;
                BoardScreen.moves = 46;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 86:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 3 loses columns 1..5 and keeps its two edge cells.
                        if (((j > 0 && j < BoardScreen.cols - 1) && i == 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2000;
                timeLimit = 125;
                BoardScreen.timeLeft = 125;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 87:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // i + j == 7 with j < 4 picks (6,1), (5,2) and (4,3); j = 0 would need row
                        // 7. fillCells is 46.
                        if ((j + i) == BoardScreen.rows && j < 4) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 45;
                BoardScreen.moves = 45;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 88:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Both edge columns in rows 0..5 are -5, so only the bottom row spans all
                        // seven columns.
                        if (((j == 0 || j == BoardScreen.cols - 1) && i < 6)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1850;
                moveLimit = 60;
                BoardScreen.moves = 60;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 89:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 in rows 5..6, column 3 in rows 0..1 and row 5 at columns 4..5
                        // are -5, six cells.
                        if ((j == 0 && i > 4) || (j == 3 && i < 2) || ((i == 5) && (j > 3 && j < 6))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2200;
                timeLimit = 140;
                BoardScreen.timeLeft = 140;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 90:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Diagonal cells from (4,4) down are -5, three cells.
                        if ((i == j && i > 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // The other 46 random cells are all choco.
                            chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 46;
                BoardScreen.moves = 46;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 91:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 in rows 0..3, column 6 in rows 5..6 and (6,3) are -5, seven
                        // cells.
                        if (((i < 4 && j == 0) || (i > 4 && j == BoardScreen.cols - 1) || (i > 5 && j == 3))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(4));
                targetFruitCounts.add(40);
                moveLimit = 64;
                BoardScreen.moves = 64;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 92:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 in rows 0..4 and column 6 in rows 5..6 are -5.
                        if ((i < 5 && j == 0) || (i > 4 && j == BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2000;
                moveLimit = 68;
                BoardScreen.moves = 68;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 93:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 3..4 in row 5 and columns 0..1 in row 3 are the -5 cells, so
                        // fillCells is 45.
                        if ((j > 2 && j < 5) && (i == -1 || i == BoardScreen.rows - 2) || (i == 3 && j < 2)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 52;
                BoardScreen.moves = 52;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 94:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Three 2-cell bars on the 8 by 8 board, (1,1)-(1,2), (4,2)-(4,3) and
                        // (7,3)-(7,4), each shifted one column right of the last.
                        if ((i == 1 && (j == 1 || j == 2) || (i == 4 && (j == 2 || j == 3)) || (i == 7 && (j == 3 || j == 4)))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2500;
                timeLimit = 150;
                BoardScreen.timeLeft = 150;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 95:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0..1 in rows 0..1 and 6..7 (8 cells) and columns 6..7 in rows
                        // 5..7 (6 cells) are -5.
                        if (((j < 2 && (i < 2 || i > 5)) || (j > 5 && i > 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(4));
                // A single target from 0..3 needing 50, with 80 moves.
                targetFruitCounts.add(50);
                moveLimit = 80;
                BoardScreen.moves = 80;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 96:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 5..6 lose columns 0, 1, 5 and 6, so only columns 2..4 reach the
                        // bottom.
                        if ((j < 2 || j > 4) && i > 4) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2150;
                moveLimit = 72;
                BoardScreen.moves = 72;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 97:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0 and 5 in rows 1..2 are -5; cols - 2 is 5 here, not the last
                        // column.
                        if (((j == 0 || j == BoardScreen.cols - 2) && (i == 1 || i == 2))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 42;
                BoardScreen.moves = 42;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 98:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0..3 lose columns 0, 1, 6 and 7, 16 cells.
                        if ((i < 4 && (j < 2 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Even columns 0, 2, 4 and 6 hold 32 cells, 8 of them -5 in columns 0
                            // and 6, so 24 choco keys.
                            if (j % 2 == 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 47;
                BoardScreen.moves = 47;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 99:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0..2 lose columns 0, 1, 6 and 7, and rows 0..5 lose columns 0 and
                        // 7. The overlap counts once, giving 12 + 6 = 18 cells of -5.
                        if (((i < 3 && (j < 2 || j > 5)) || (i < 6 && (j < 1 || j > 6)))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // A random cell is choco when its column is even or its row is 0, 3 or
                            // 6.
                            if (j % 2 == 0 || i % 3 == 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 32;
                BoardScreen.moves = 32;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 100:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Inverted test: a cell is random when its column is 2..4 or its row is
                        // not 0, 4 or 6. So rows 0, 4 and 6 keep only their middle three cells,
                        // and 12 cells get -5.
                        if ((j > 1 && j < 5) || (i != 0 && i != 4 && i != 6)) {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        } else {
                            BoardScreen.board[i][j] = -5;
                        }
                    }
                }
                targetScore = 2000;
                moveLimit = 82;
                BoardScreen.moves = 82;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 101:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 3 entirely, plus column 6 in rows 0..1, is -5.
                        if ((j == BoardScreen.cols - 1 && i < 2) || (i == 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 28;
                BoardScreen.moves = 28;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 102:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Random unless the row is 1, 4 or 6 and the column is outside 2..5, so 12
                        // cells are -5.
                        if (((j > 1 && j < 6) || (i != 1 && i != 4 && i != 6))) {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Choco needs row 3 or lower and either an even row or an even column.
                            // It sits in the random branch, so it never lands on a -5 cell.
                            if ((j % 2 == 0 || i % 2 == 0) && i > 2)
                                chocoCells.add("" + i + j);
                        } else {
                            BoardScreen.board[i][j] = -5;
                        }
                    }
                }
                moveLimit = 49;
                BoardScreen.moves = 49;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 103:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 2 and 5 at odd columns are -5, 8 cells.
                        if ((i == 2 && j % 2 != 0) || (i == 5 && j % 2 != 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(45);
                moveLimit = 65;
                BoardScreen.moves = 65;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 104:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // i == 1 covers all of row 1; the second part adds row 0 at columns 5..6,
                        // since i < 2 with i != 1 leaves only row 0. Nine cells in all.
                        if ((i == 1 || (i < 2 && j > 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 35;
                BoardScreen.moves = 35;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 105:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 4 at columns 2..5 (4 cells) and columns 3..4 in rows 5..7 (6 cells)
                        // are -5, so fillCells ends at 54.
                        if ((j > 1 && j < 6 && i == 4) || (j > 2 && j < 5 && i > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 40;
                BoardScreen.moves = 40;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 106:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 3 at even columns and row 4 at odd columns are -5, so the two rows
                        // alternate.
                        if ((i == 3 && j % 2 == 0) || (i == 4 && j % 2 != 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // An adjacent pair from a start of 0..2, needing 18 and 22 in that order.
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(18);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(22);
                moveLimit = 37;
                BoardScreen.moves = 37;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 107:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0, row 6 and column 7 are -5; row 7 stays random except its last
                        // cell, so 8 + 8 + 6 = 22 cells.
                        if ((i == 0 || i == BoardScreen.rows - 2 || j == BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1500;
                timeLimit = 105;
                BoardScreen.timeLeft = 105;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 108:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 4..7 lose columns 0..2, 12 cells.
                        if (((i > 3 && j < 3))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Rows 0..4 hold 40 cells and three of row 4 are -5, so 37 choco keys.
                            if (i < 5)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 44;
                BoardScreen.moves = 44;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 109:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // A staircase on the right edge: column 7 in rows 2..5, column 6 in rows
                        // 3..5, column 5 in rows 3..4 and column 4 in row 3, 4 + 3 + 2 + 1 = 10
                        // cells.
                        if ((j == BoardScreen.cols - 1 && (i > 1 && i < 6)) || (j == BoardScreen.cols - 2 && (i > 2 && i < 6))
                                || (j == BoardScreen.cols - 3 && (i > 2 && i < 5)) || (j == BoardScreen.cols - 4 && (i > 2 && i < 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                // One target needing 60 in 85 moves.
                targetFruitCounts.add(60);
                moveLimit = 85;
                BoardScreen.moves = 85;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 110:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0..2 in rows 0..1 and row 3 at columns 4..6 are -5.
                        if ((j < 3 && (i < 2)) || (j > 3 && i == 3)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 3;
                moveLimit = 41;
                BoardScreen.moves = 41;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 111:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 2..5 in rows 5..7 are -5, 12 cells, so fillCells is 52.
                        if ((j > 1 && j < 6 && i > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 43;
                BoardScreen.moves = 43;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 112:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 5 and 7 at even columns and row 6 at odd columns are -5, 12 cells
                        // in a checker pattern at the bottom.
                        if (((i == 7 || i == 5) && j % 2 == 0) || (i == 6 && j % 2 != 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // The second target is the first plus 2, so the pair is 0 and 2, 1 and 3, or 2 and
                // 4; they need 25 and 30.
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(25);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 2);
                targetFruitCounts.add(30);
                moveLimit = 45;
                BoardScreen.moves = 45;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 113:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0, row 7 and (3,3) are -5: 8 + 7 + 1 = 16 cells.
                        if ((j == 0 || i == BoardScreen.rows - 1 || (i == 3 && (j == 3)))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1800;
                timeLimit = 100;
                BoardScreen.timeLeft = 100;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 114:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Even rows lose columns 1 and 7 and odd rows lose columns 0 and 6, 16
                        // cells.
                        if (((j == 1 || j == BoardScreen.cols - 1) && i % 2 == 0) || ((j == 0 || j == BoardScreen.cols - 2) && i % 2 != 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 800;
                moveLimit = 24;
                BoardScreen.moves = 24;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 115:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The left-edge counterpart of level 109's staircase: column 0 rows 2..5,
                        // column 1 rows 3..5, column 2 rows 3..4 and column 3 row 3, 10 cells.
                        if ((j == 0 && (i > 1 && i < 6)) || (j == 1 && (i > 2 && i < 6)) || (j == 2 && (i > 2 && i < 5))
                                || (j == 3 && (i > 2 && i < 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(39);
                moveLimit = 54;
                BoardScreen.moves = 54;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 116:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 is entirely -5.
                        if ((i == 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 5;
                moveLimit = 55;
                BoardScreen.moves = 55;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 117:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 5..7 in rows 0..2 and columns 0..2 in rows 5..7 are -5, 9 cells
                        // each.
                        if ((i < 3 && (j > 4)) || (i > 4 && (j < 3))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Choco follows a checkerboard, marking random cells whose i + j is
                            // even.
                            if ((i + j) % 2 == 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 39;
                BoardScreen.moves = 39;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 118:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 (8 cells) plus columns 3..4 in rows 1..2 (4 cells) are -5, so
                        // fillCells is 52.
                        if ((j > 2 && j < 5 && i < 3) || (i == 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 47;
                BoardScreen.moves = 47;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 119:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 1, 4 and 7 lose columns 2..5, 12 cells.
                        if ((j > 1 && j < 6 && (i == 1 || i == 4 || i == 7))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2100;
                timeLimit = 155;
                BoardScreen.timeLeft = 155;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 120:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 6..7 are -5, 16 cells, leaving an 8 by 6 random area.
                        if (j > 5) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1200;
                moveLimit = 35;
                BoardScreen.moves = 35;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 121:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 6..7 and rows 6..7 are -5, leaving a 6 by 6 block in the top
                        // left.
                        if ((j > 5 || i > 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Of the 36 random cells, 21 have i + j <= 5, so there are 15 choco
                            // keys.
                            if (i + j > 5)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 46;
                BoardScreen.moves = 46;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 122:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 2 and 3 are entirely -5.
                        if (i == 2 || i == 3) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                berryGoal = 2;
                moveLimit = 33;
                BoardScreen.moves = 33;
                goalText = "Get " + berryGoal + " berry in " + moveLimit + " moves";
                break;
            case 123:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0..1 and 6..7 are -5, leaving 32 random cells, so fillCells is 32.
                        if ((i < 2 || i > 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 48;
                BoardScreen.moves = 48;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 124:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 0 and 7 in full plus the odd columns of rows 2, 4 and 6 give 16 +
                        // 12 = 28 cells of -5.
                        if ((i % 2 == 0 && j % 2 != 0) || i > 6 || i == 0) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(16);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(20);
                moveLimit = 47;
                BoardScreen.moves = 47;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 125:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // cols - 3 is 5, so j > 5 means columns 6..7. Rows 4 and 6 lose columns 0
                        // and 7, and rows 5 and 7 lose columns 0, 1, 6 and 7.
                        if ((i == 4 || i == 6) && (j == 0 || j == BoardScreen.cols - 1) || ((i == 5 || i == 7) && (j < 2 || j > (BoardScreen.cols - 3)))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Choco marks random cells with odd i + j.
                            if ((i + j) % 2 != 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 47;
                BoardScreen.moves = 47;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 126:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Even rows lose columns 0..1 and odd rows lose columns 6..7, 2 cells per
                        // row, 16 in total.
                        if ((j < 2 && i % 2 == 0) || (j > 5 && i % 2 != 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2400;
                timeLimit = 132;
                BoardScreen.timeLeft = 132;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 127:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 0..1 are -5.
                        if ((j < 2)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1600;
                moveLimit = 42;
                BoardScreen.moves = 42;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 128:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // The whole outer ring is -5, leaving the inner 6 by 6, so fillCells is
                        // 36.
                        if ((i < 1 || i > 6 || j == 0 || j == BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 46;
                BoardScreen.moves = 46;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 129:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 4 loses its two edge cells and rows 5..7 lose columns 0, 1, 6 and 7,
                        // 2 + 12 = 14 cells.
                        if ((i == 4 && (j == 0 || j == BoardScreen.cols - 1)) || ((i > 4) && (j < 2 || j > (BoardScreen.cols - 3)))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // The other 50 random cells are all choco.
                            chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 42;
                BoardScreen.moves = 42;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 130:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        if ((j > 1 && j < 6 && (i == 1 || i == 4 || i == 7))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1400;
                timeLimit = 140;
                BoardScreen.timeLeft = 140;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 131:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 plus columns 0..3 in rows 5..6 are -5, 15 cells.
                        if ((j < 4 && i > 4) || (i == 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(24);
                moveLimit = 27;
                BoardScreen.moves = 27;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 132:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 3..5 in rows 0..1 and columns 0..1 in rows 6..7 are -5.
                        if ((j > 2 && j < 6 && i < 2) || (j < 2 && i > 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(25);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(25);
                moveLimit = 59;
                BoardScreen.moves = 59;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 133:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // On 7 by 7 the top-right block is columns 3..5 in rows 0..1 and the
                        // bottom-left block is columns 0..2 in rows 5..6.
                        if ((j > 2 && j < 6 && i < 2) || (j < 3 && i > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(3));
                // Both adjacent targets need only 9, with 25 moves.
                targetFruitCounts.add(9);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(9);
                moveLimit = 25;
                BoardScreen.moves = 25;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 134:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        if ((j > 1 && j < 4 && (i == 1 || i == 4 || i == 7))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1700;
                timeLimit = 150;
                BoardScreen.timeLeft = 150;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 135:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 2 in rows 5..7 is -5, three cells.
                        if ((j == 2 && i >= 5)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1600;
                moveLimit = 58;
                BoardScreen.moves = 58;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 136:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 2 at columns 4..6 is -5.
                        if ((i == 2 && j >= 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1100;
                moveLimit = 45;
                BoardScreen.moves = 45;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 137:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Even rows lose columns 5 and 6, 8 cells.
                        if ((i % 2 == 0 && j > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 950;
                moveLimit = 40;
                BoardScreen.moves = 40;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 138:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 2 is the one column that is above 0, even and below 4, so -5
                        // lands at (1,2), (3,2) and (5,2).
                        if (i % 2 != 0 && j > 0 && j % 2 == 0 && j < 4) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1250;
                moveLimit = 60;
                BoardScreen.moves = 60;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 139:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 6..7 lose columns 1..6, keeping their edge cells.
                        if ((i > 5 && j > 0 && j < BoardScreen.cols - 1)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1950;
                moveLimit = 70;
                BoardScreen.moves = 70;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 140:
                // setBoardSize(7, 8) gives 7 rows and 8 columns, so tileWidth divides by 8 while
                // tileHeight divides by 7.
                setBoardSize(7, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Rows 5..6 lose columns 2..5.
                        if ((i > 4 && (j > 1 && j < 6))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1500;
                timeLimit = 125;
                BoardScreen.timeLeft = 125;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 141:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        if ((j > 1 && j < 4 && (i == 1 || i == 6 || i == 4 || i == 7))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 1700;
                timeLimit = 150;
                BoardScreen.timeLeft = 150;
                goalText = "Score " + targetScore + " in " + timeLimit + " Seconds";
                break;
            case 142:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 3..5 in rows 0..1 are -5.
                        if ((i < 2 && (j > 2 && j < 6))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // Adjacent targets needing 29 and 39.
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(29);
                targetFruits.add(targetFruits.get(targetFruits.size() - 1) + 1);
                targetFruitCounts.add(39);
                moveLimit = 45;
                BoardScreen.moves = 45;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 143:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Even rows at columns 5 and 7 are -5, 8 cells.
                        if ((i % 2 == 0 && j % 2 != 0 && j > 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                // A single target from 0..2, narrower than the 0..4 draw used by several other
                // single-target levels, needing 60.
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(60);
                moveLimit = 55;
                BoardScreen.moves = 55;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 144:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 is -5 on the 8 by 8 board.
                        if ((i == 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetScore = 2200;
                moveLimit = 63;
                BoardScreen.moves = 63;
                goalText = "Score " + targetScore + " in " + moveLimit + " Moves";
                break;
            case 145:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // On 7 columns j > 5 is column 6 only, so rows 0..3 lose columns 0, 1 and
                        // 6, 12 cells.
                        if ((i < 4 && (j < 2 || j > 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Even columns hold 28 cells; 8 of them in columns 0 and 6 are -5,
                            // leaving 20 choco keys.
                            if (j % 2 == 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 47;
                BoardScreen.moves = 47;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 146:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // (i + j) % 8 == 0 matches (0,0) and the seven cells with i + j = 8, from
                        // (1,7) to (7,1), so fillCells is 56.
                        if ((i + j) % 8 == 0) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 48;
                BoardScreen.moves = 48;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 147:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // On 8 columns j > 6 is column 7, so rows 0..3 lose columns 0, 1 and 7.
                        if ((i < 4 && (j < 2 || j > 6))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Random cells in even rows are choco.
                            if (i % 2 == 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 41;
                BoardScreen.moves = 41;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 148:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // No cell is -5; all 49 get random values.
                        BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(45);
                moveLimit = 42;
                BoardScreen.moves = 42;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 149:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Sum 0 at (0,0) and sum 10 from (3,7) to (7,3) give six cells of -5, so
                        // fillCells is 58.
                        if ((i + j) % 10 == 0) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 54;
                BoardScreen.moves = 54;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 150:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        if ((i < 4 && (j > 2 || i > 4))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Rows 0 and 2 keep only columns 0..2 and rows 4 and 6 are full, so
                            // there are 3 + 3 + 8 + 8 = 22 choco keys.
                            if (i % 2 == 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 49;
                BoardScreen.moves = 49;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 151:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Both edge columns are -5, 16 cells.
                        if (((j == 0 || j == BoardScreen.cols - 1))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(31);
                // The second target is built from get(0), the same element as the last one since
                // only one was added. It lands 1 or 2 above the first.
                targetFruits.add(targetFruits.get(0) + PopStarGame.random.nextInt(2) + 1);
                targetFruitCounts.add(31);
                moveLimit = 60;
                BoardScreen.moves = 60;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 152:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // (0,0) and the cells with sum 11, from (4,7) to (7,4), give five cells of
                        // -5, so fillCells is 59.
                        if ((i + j) % 11 == 0) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 58;
                BoardScreen.moves = 58;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 153:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // All 64 cells are random.
                        BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                    }
                }
                targetScore = 3000;
                moveLimit = 90;
                BoardScreen.moves = 90;
                goalText = "Score " + targetScore + " in " + moveLimit + " moves";
                break;
            case 154:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Columns 3..4 in rows 0..3 are -5, 8 cells.
                        if ((i < 4 && (j > 2 && j < 5))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // In the even rows, rows 0 and 2 have 6 random cells each and rows 4
                            // and 6 have 8, so 28 keys.
                            if (i % 2 == 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 49;
                BoardScreen.moves = 49;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 155:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        // Every cell counts, so fillCells is 64.
                        fillCells++;
                    }
                }
                moveLimit = 50;
                BoardScreen.moves = 50;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 156:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Both edge columns of the 7 by 7 board are -5.
                        if (((j == 0 || j == BoardScreen.cols - 1))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(5));
                targetFruitCounts.add(36);
                moveLimit = 38;
                BoardScreen.moves = 38;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            case 157:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Column 0 on even rows is -5, four cells.
                        if ((i % 2 == 0 && j == 0)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            // Even columns hold 32 cells, four of them -5 in column 0, so 28 choco
                            // keys.
                            if (j % 2 == 0)
                                chocoCells.add("" + i + j);
                        }
                    }
                }
                moveLimit = 37;
                BoardScreen.moves = 37;
                goalText = "Clear Choco from board in " + moveLimit + " moves";
                break;
            case 158:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 4 at even columns is -5, 4 cells, so fillCells is 60.
                        if ((j % 2 == 0 && i == 4)) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                            fillCells++;
                        }
                    }
                }
                moveLimit = 49;
                BoardScreen.moves = 49;
                goalText = "Fill the board in " + moveLimit + " moves";
                break;
            case 159:
                setBoardSize(8, 8);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Row 0 and column 7 are -5, 8 + 7 = 15 cells.
                        if (((i == 0 || j == BoardScreen.cols - 1))) {
                            BoardScreen.board[i][j] = -5;
                        } else {
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                        }
                    }
                }
                targetFruits.add(PopStarGame.random.nextInt(3));
                targetFruitCounts.add(37);
                // The same pairing as level 151, with counts of 37.
                targetFruits.add(targetFruits.get(0) + PopStarGame.random.nextInt(2) + 1);
                targetFruitCounts.add(37);
                moveLimit = 55;
                BoardScreen.moves = 55;
                goalText = "Grab the target fruits in " + moveLimit + " moves";
                break;
            // Any other level number lands here: a 7 by 7 board with no goal or limit.
            // targetScore, moveLimit, timeLimit and berryGoal stay at the reset zeros, and
            // goalText, which is not reset, keeps its earlier value.
            default:
                setBoardSize(7, 7);
                for (int i = 0; i < BoardScreen.rows; i++) {
                    for (int j = 0; j < BoardScreen.cols; j++) {
                        // Each cell first draws from 0..2 and becomes -5 on a 1, about one cell in
                        // three. Otherwise a second draw picks its value, so a cell takes one or
                        // two numbers from the generator.
                        if (PopStarGame.random.nextInt(3) == 1)
                            BoardScreen.board[i][j] = -5;
                        else
                            BoardScreen.board[i][j] = PopStarGame.random.nextInt(5);
                    }
                }
        }
    }

    /**
     * Resizes the board and recomputes the tile layout from the screen size.
     */
    public static void setBoardSize(int rows, int cols) {
        // rows and cols are stored first, because every size below divides by them and the fill
        // loops in loadLevel read them as bounds.
        BoardScreen.rows = rows;
        BoardScreen.cols = cols;
        // Tiles share 80% of the design width and 45% of the design height. On a 7-column board
        // each tile is 0.8 / 7, about 11.4% of the width; on 8 columns it is 10%.
        BoardScreen.tileWidth = 0.80f * PopStarGame.designWidth / BoardScreen.cols;
        BoardScreen.tileHeight = 0.45f * PopStarGame.designHeight / BoardScreen.rows;
        // The horizontal gap splits 5% of the width over cols + 1 slots, 0.625% each with 7
        // columns. The vertical gap is 3% of the height divided by the row count.
        BoardScreen.tileGapX = 0.05f * PopStarGame.designWidth / (BoardScreen.cols + 1);
        BoardScreen.tileGapY = 0.03f * PopStarGame.designHeight / BoardScreen.rows;
        // The grid position is fixed at 80% of the design height and 7.5% of the width. The 7.5%
        // offset, 80% of tiles and 5% of gaps add up to 92.5% of the width.
        BoardScreen.gridY = PopStarGame.designHeight * 0.8f;
        BoardScreen.gridX = PopStarGame.designWidth * 0.075f;
        // A new array is allocated on every call, so any earlier board is dropped and the caller
        // must fill every cell. A new int array starts at all zeros, so a cell the caller skipped
        // would read as value 0.
        BoardScreen.board = new int[BoardScreen.rows][BoardScreen.cols];
    }

}
