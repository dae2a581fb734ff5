/*
 * Runs one level of a tap-to-clear tile board on a libGDX Stage. show builds the header, goal
 * panel and grid from the static board array, and a tap, through TileListener and
 * TileSelectAction, flood-fills a same-kind group into selectedTiles. handleTileClick then
 * animates those tiles away one after another, scoring each, and hands off to settleTiles
 * (settleTilesBottomUp on berry levels). The last finished move of the settle calls refillBoard
 * (or refillWithBerries), and the refill's last finished move runs checkLevelEnd. checkLevelEnd
 * either opens the result dialog or rescans with updateMatches and reopens the board. Board
 * values, counters and layout metrics are static, so the helper classes share them and they
 * outlast this instance until resetBoard zeroes the counters.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.util.ArrayList;

import game.PopStarGame;
import app.ui.LevelLoader;
import app.ui.WidgetFactory;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

/**
 * Implements Screen for the lifecycle calls and extends InputAdapter only to receive keyDown. Once
 * the goal banner ends, it sits behind the stage in an InputMultiplexer, so stage listeners see
 * each event first.
 */
public class BoardScreen extends InputAdapter implements Screen {

    /**
     * Grid size in cells. Cell keys are built as "" + row + col and decoded as key / 10 and key %
     * 10, which round-trips only while rows and cols are both at most 10. For example, row 3,
     * column 7 gives "37" and back 37 / 10 = 3, 37 % 10 = 7.
     */
    public static int rows, cols;
    /**
     * Tile kind per cell, indexed [row][col] with row 0 at the top. Kinds 0 to 4 draw as f1.png to
     * f5.png, 5 is a berry, and -1 marks a cell emptied by a clear that settle and refill must
     * fill. Any negative value gets a grey tree.png at build time, and the group scans skip every
     * negative cell.
     */
    public static int[][] board;

    /**
     * Static, so the helper Runnables update them directly and they outlive this instance;
     * resetBoard zeroes them. moves drops by one per accepted group on move-limited modes, and
     * timeLeft drops once a second on time levels.
     */
    public static int score, moves, timeLeft;
    /**
     * Cell keys of the group being cleared, in flood-fill order starting with the tapped cell.
     * selectedTiles holds the matching board actors in the same order. Both are cleared when the
     * refill finishes or when a tap finds no same-kind neighbour.
     */
    public ArrayList<String> selectedKeys = new ArrayList<String>();
    public ArrayList<Actor> selectedTiles = new ArrayList<Actor>();
    Stage stage;
    InputMultiplexer nextScreen;
    Group buttonGroup;
    /**
     * Cleared tiles fly to this label's position, and the score is added inside its fade-out and
     * fade-in.
     */
    public Label scoreLabel;
    /**
     * Shows moves or seconds left. On time levels it also carries the repeating countdown action,
     * which showResult stops by clearing its actions.
     */
    public Label counterLabel;
    public Label levelLabel;
    /**
     * One label per goal, in build order. Fruit goals share their index with
     * LevelLoader.targetFruits. Target and berry levels update the last label and chocolate levels
     * the first, each being the only one on those levels.
     */
    public ArrayList<Label> targetLabels = new ArrayList<Label>();
    /**
     * Holds the header, backdrop, block frames, chocolate overlays and check marks. buildLevelUi
     * moves it into boardGroup as its first child, so board tiles draw above it, and being a Group
     * is what lets the tile scans skip it.
     */
    Group tileLayer;
    /**
     * Non-null while the result dialog exists. showResult opens nothing more while it is set, and
     * the time branch of checkLevelEnd skips its checks.
     */
    Group dialogGroup;
    Group backdropGroup;
    /**
     * Parent of every tile Image, each named by its cell key. Its touchability is the gate for
     * player taps while a group clears, settles and refills.
     */
    Group boardGroup;
    /**
     * Holds the goal banner; it is cleared once the banner has left the screen.
     */
    Group messageGroup;
    /**
     * Pause menu; non-null while the menu is open or sliding out, so showPauseMenu builds at most
     * one at a time.
     */
    Group menuGroup;

    int mode;

    private AssetManager assets;
    /**
     * Index in selectedTiles of the tile currently being cleared. handleTileClick advances it
     * after each tile's animation and resets it to 0 after the last one.
     */
    int chainIndex;
    /**
     * Set while the banner, a menu, a dialog or a button press is in progress. keyDown opens the
     * pause menu only when it is false.
     */
    boolean busy = false;
    /**
     * Cell rectangle: column c starts at gridX + c·tileWidth + (c + 1)·tileGapX, and row r has its
     * bottom at gridY − (r + 1)·(tileHeight + tileGapY). So gridY is the top edge and rows grow
     * downward; for example, column 2 starts at gridX + 2·tileWidth + 3·tileGapX.
     */
    public static float tileWidth, tileHeight;
    public static float gridX, gridY, tileGapX, tileGapY;
    /**
     * Label colour per tile kind for fruit goals, indexed by kind 0 to 5; every entry is white
     * here.
     */
    public static Color[] tileColors = new Color[]{Color.WHITE, Color.WHITE, Color.WHITE,
            Color.WHITE, Color.WHITE, Color.WHITE};
    /**
     * Groups found by updateMatches; the shown code only tests whether it is empty.
     */
    ArrayList<ArrayList<String>> matchGroups = new ArrayList<ArrayList<String>>();
    ArrayList<Actor> pendingTiles = new ArrayList<Actor>();
    /**
     * Turns true on the first tap of a time level, which is when the clock starts; before that no
     * time is counted.
     */
    public boolean timeStarted;
    /**
     * Set by pause and cleared by resume; render skips acting on both stages while it is set.
     */
    boolean paused;
    /**
     * Shift of the goal panel, set in buildLevelUi and reused whenever a check mark is placed over
     * a goal icon.
     */
    float offsetX, offsetY;

    /**
     * Background layer placed on PopStarGame.uiStage rather than the game stage; render draws that
     * stage first.
     */
    private Group bgGroup;

    /**
     * Creates the layers on the game stage in draw order: backdrop, tileLayer, board, buttons,
     * then banner. It also puts the full-size bg2.jpg on uiStage. tileLayer is re-parented into
     * boardGroup later by buildLevelUi.
     */
    public BoardScreen(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;
        backdropGroup = new Group();
        boardGroup = new Group();
        buttonGroup = new Group();

        this.stage.addActor(backdropGroup);
        tileLayer = new Group();
        this.stage.addActor(tileLayer);
        this.stage.addActor(boardGroup);
        this.stage.addActor(buttonGroup);
        bgGroup = new Group();
        PopStarGame.uiStage.addActor(bgGroup);

        messageGroup = new Group();
        this.stage.addActor(messageGroup);
        WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "bg2.jpg", 0, 0,
                PopStarGame.designWidth, PopStarGame.designHeight, 1f, true, Touchable.disabled, bgGroup, null, assets);
        // Taps and keys are ignored until buildLevelUi's banner finishes and installs the
        // multiplexer and catches the back key again.
        Gdx.input.setInputProcessor(null);
        Gdx.input.setCatchBackKey(false);

    }

    /**
     * Leaving this screen tears it down at once: dispose removes its groups from both stages and
     * resetBoard clears the shared static state.
     */
    @Override
    public void hide() {
        dispose();
    }

    /**
     * Clears one tile of the current group. The callback at the end of its fly-away animation
     * clears the next one, so a group of n tiles takes about n × 0.2 s. Goal counters are updated
     * before any board cell is set to -1, which happens only after the last tile, so board still
     * holds the kind of the tile being cleared here. After the last tile, every cleared actor is
     * parked off-screen and the settle step starts.
     */
    public void handleTileClick(Actor actor) {

        // Target levels count each cell once. A cell cleared a second time is already in seenKeys
        // and adds no new full.png mark.
        if (!LevelLoader.seenKeys.contains(actor.getName()) && isTargetLevel(PopStarGame.currentLevel)) {
            LevelLoader.seenKeys.add(actor.getName());

            // Worked example: key 23 is row 2, column 3. That gives x = gridX + 3·tileWidth +
            // 4·tileGapX and y = gridY − 3·tileGapY − 3·tileHeight, the same cell rectangle the
            // tiles use.
            int cellKey = Integer.parseInt(actor.getName());
            Image image = WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "full.png", gridX + (cellKey % 10) * tileWidth + (tileGapX * ((cellKey % 10) + 1)),
                    gridY - tileGapY * ((cellKey / 10) + 1) - (cellKey / 10) * tileHeight - tileHeight,
                    tileWidth,
                    tileHeight, 0, true, Touchable.disabled, tileLayer, null, assets);
            // Grows the mark to full size with a swing ease over 0.3 s.
            image.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swing)));
            // The last target label shows how many cells are still unmarked. At zero or below it
            // is blanked and a check image is drawn over the goal icon.
            targetLabels.get(targetLabels.size() - 1).setText("" + (LevelLoader.fillCells - LevelLoader.seenKeys.size()));
            if (LevelLoader.fillCells - LevelLoader.seenKeys.size() <= 0) {
                targetLabels.get(targetLabels.size() - 1).setText("");
                WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "check.png", PopStarGame.designWidth * 0.48f + offsetX,
                        PopStarGame.designHeight * 0.894f + offsetY, PopStarGame.designWidth * 0.04f, PopStarGame.designWidth * 0.04f, 1f, true, Touchable.disabled, tileLayer, null, assets);
            }

        }

        // Every target entry whose fruit kind equals this cell's kind and whose count is still
        // positive is decremented, so a count never drops below zero. At zero its label is blanked
        // and replaced by a check mark.
        if (isFruitLevel(PopStarGame.currentLevel)) {
            int cellKey = Integer.parseInt(actor.getName());
            System.out.println("which fruit level " + cellKey + " value " + board[cellKey / 10][cellKey % 10] + "  " + LevelLoader.targetFruits);
            for (int i = 0; i < LevelLoader.targetFruits.size(); i++) {
                if (LevelLoader.targetFruits.get(i) == board[cellKey / 10][cellKey % 10] && LevelLoader.targetFruitCounts.get(i) > 0) {
                    LevelLoader.targetFruitCounts.set(i, LevelLoader.targetFruitCounts.get(i) - 1);
                    if (LevelLoader.targetFruitCounts.get(i) > 0) {
                        targetLabels.get(i).setText("" + LevelLoader.targetFruitCounts.get(i));
                    } else {
                        targetLabels.get(i).setText("");
                        // Check x: a single target sits at 0.47 of the design width. With two
                        // targets, target 1 sits at 0.47 − 2·0.025 + 0.1 = 0.52, both plus
                        // offsetX.
                        WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "check.png",
                                ((LevelLoader.targetFruitCounts.size() == 1) ?
                                        PopStarGame.designWidth * 0.47f :
                                        PopStarGame.designWidth * 0.47f
                                                - PopStarGame.designWidth * 0.025f * LevelLoader.targetFruitCounts.size())
                                        + i * PopStarGame.designWidth * 0.1f + offsetX,
                                PopStarGame.designHeight * 0.894f + offsetY, PopStarGame.designWidth * 0.043f, PopStarGame.designWidth * 0.04f, 1f, true,
                                Touchable.disabled, tileLayer, null, assets);
                    }
                }
            }

        }

        // Only a cleared cell that still has chocolate counts. Its overlay spins and shrinks away,
        // and label 0 shows how many remain.
        if (isChocolateLevel(PopStarGame.currentLevel)) {
            if (LevelLoader.chocoCells.contains(actor.getName())) {
                // chocoCells and chocoImages are parallel lists filled together in buildLevelUi.
                // Removing the same index from both keeps them aligned.
                int chocoIndex = LevelLoader.chocoCells.indexOf(actor.getName());
                // The image is read before its index is removed from both lists.
                Actor chocoImage = LevelLoader.chocoImages.get(chocoIndex);
                LevelLoader.chocoImages.remove(chocoIndex);
                LevelLoader.chocoCells.remove(chocoIndex);
                targetLabels.get(0).setText("" + LevelLoader.chocoCells.size());
                if (LevelLoader.chocoCells.size() == 0) {
                    WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "check.png", PopStarGame.designWidth * 0.475f + offsetX,
                            PopStarGame.designHeight * 0.894f + offsetY, PopStarGame.designWidth * 0.043f, PopStarGame.designWidth * 0.04f, 1f, true, Touchable.disabled, tileLayer, null, assets);
                }
                chocoImage.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0f, 0f, 0.35f, Interpolation.swing), Actions.rotateBy(180, 0.2f)),
                        Actions.removeActor()));

            }
        }
        // scaleBy(-1) takes the tile from scale 1 to 0 while it flies to the score label and turns
        // half a circle. The Runnable runs once this 0.2 s parallel step ends.
        actor.addAction(Actions.sequence(Actions.parallel(Actions.scaleBy(-1f, -1f, 0.2f, Interpolation.bounce),
                        Actions.moveTo(scoreLabel.getX(), scoreLabel.getY(), 0.2f, Interpolation.circle),
                        Actions.rotateBy(180, 0.2f, Interpolation.elastic)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (chainIndex < selectedTiles.size()) {
                            // Points per tile depend on the size of the whole group: up to 3 tiles
                            // give 10 each, 4 or 5 give 15, and 6 or more give 20. A group of 4
                            // therefore scores 4 × 15 = 60.
                            int pointsPerTile = 20;
                            if (selectedTiles.size() <= 3) {
                                pointsPerTile = 10;
                            } else if (selectedTiles.size() <= 5) {
                                pointsPerTile = 15;
                            }
                            // pointsPerTile is assigned more than once, so the inner class cannot
                            // capture it; this single-assignment copy can be captured.
                            int points = pointsPerTile;
                            // The score is added and shown between the label's 0.05 s fade-out and
                            // fade-in, so the new value appears during the blink.
                            scoreLabel.addAction(Actions.sequence(Actions.fadeOut(0.05f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            score += points;
                                            scoreLabel.setText("" + score);

                                        }
                                    }),
                                    Actions.fadeIn(0.05f)));
                        }
                        // Advancing here, after the animation, is what serialises the group: the
                        // next tile starts only when this one has finished.
                        chainIndex++;
                        if (chainIndex < selectedTiles.size()) {
                            handleTileClick(selectedTiles.get(chainIndex));
                        } else {
                            // Resetting chainIndex lets the next tap start again from index 0 of
                            // selectedTiles.
                            chainIndex = 0;
                            for (int i = 0; i < selectedTiles.size(); i++) {
                                Actor tile = selectedTiles.get(i);
                                // Cleared actors are kept, not removed. They wait just outside the
                                // board, above it on berry levels and below it otherwise, which is
                                // where the refill slides them in from; scale and rotation are
                                // restored for that reuse.
                                if (isBerryLevel(PopStarGame.currentLevel)) {
                                    tile.setPosition(PopStarGame.designWidth * 0.5f - tileWidth / 2, PopStarGame.designHeight + tileHeight);
                                } else
                                    tile.setPosition(PopStarGame.designWidth * 0.5f - tileWidth / 2, -tileHeight);

                                tile.setScale(1f);
                                tile.setRotation(0f);
                                int cellKey = Integer.parseInt(tile.getName());
                                // The cell becomes -1 only now, after every goal counter has read
                                // its kind.
                                board[cellKey / 10][cellKey % 10] = -1;
                            }
                            System.out.println("after scaling");

                            // Berry levels drop tiles downward toward the last row; all other
                            // levels shift them upward toward row 0.
                            if (isBerryLevel(PopStarGame.currentLevel)) {
                                settleTilesBottomUp();
                            } else {
                                settleTiles();
                            }

                        }
                    }
                })));
    }


    /**
     * Decides the outcome after a refill and, on time levels, after each clock tick. It wins when
     * the goal is met, loses when the limit is used up, and otherwise rescans for groups and
     * reopens the board. The else-if order decides the branch for a level listed under more than
     * one mode. Berry levels have no branch here because refillWithBerries runs its own check.
     */
    public void checkLevelEnd() {
        if (isScoreLevel(PopStarGame.currentLevel)) {
            // The win test comes first, so reaching the target on the last move still wins. A loss
            // needs moves to be exactly zero.
            if (moves >= 0 && score >= LevelLoader.targetScore)
                showResult(true);
            else if (moves == 0 && score < LevelLoader.targetScore)
                showResult(false);
            else {
                // No result yet: updateMatches may start a reshuffle, and the board is reopened
                // for the next tap.
                updateMatches();
                boardGroup.setTouchable(Touchable.enabled);

            }

        } else if (isTimeLevel(PopStarGame.currentLevel)) {
            // Skipped entirely while the result dialog exists, so a late tick or refill neither
            // reopens it nor re-enables the board behind it.
            if (dialogGroup == null) {
                if (score >= LevelLoader.targetScore)
                    showResult(true);
                else if (timeLeft <= 0 && score < LevelLoader.targetScore)
                    showResult(false);
                else {
                    updateMatches();
                    boardGroup.setTouchable(Touchable.enabled);
                }
            }
        } else if (isTargetLevel(PopStarGame.currentLevel)) {

            // The goal is met once seenKeys holds fillCells distinct cells.
            if (moves >= 0 && LevelLoader.seenKeys.size() >= LevelLoader.fillCells)
                showResult(true);
            else if (moves == 0 && LevelLoader.seenKeys.size() < LevelLoader.fillCells)
                showResult(false);
            else {
                updateMatches();
                boardGroup.setTouchable(Touchable.enabled);

            }
        } else if (isFruitLevel(PopStarGame.currentLevel)) {
            // true only when there is at least one target and every count is zero
            boolean allCollected = false;
            for (int i = 0; i < LevelLoader.targetFruitCounts.size(); i++) {
                if (LevelLoader.targetFruitCounts.get(i) != 0) {
                    allCollected = false;
                    break;
                }
                allCollected = true;
            }
            // A fruit level with no targets never sets allCollected, so it can only end as a loss
            // once moves reach zero.
            if (moves >= 0 && allCollected)
                showResult(true);
            else if (moves == 0 && !allCollected)
                showResult(false);
            else {
                updateMatches();
                boardGroup.setTouchable(Touchable.enabled);

            }
        } else if (isChocolateLevel(PopStarGame.currentLevel)) {
            // The goal is met when no chocolate cell is left.
            if (moves >= 0 && LevelLoader.chocoCells.size() == 0)
                showResult(true);
            else if (moves == 0 && LevelLoader.chocoCells.size() > 0)
                showResult(false);
            else {
                updateMatches();
                boardGroup.setTouchable(Touchable.enabled);

            }
        }
    }


    /**
     * Zeroes the static counters and empties the selection, goal lists and layers so the next
     * level starts from nothing. Every group and list is null-checked because dispose nulls the
     * groups before calling this. In that call only the lists and counters are actually cleared.
     */
    public void resetBoard() {
        if (selectedKeys != null)
            selectedKeys.clear();
        if (selectedTiles != null)
            selectedTiles.clear();
        chainIndex = 0;
        score = 0;
        moves = 0;
        timeLeft = 0;
        mode = 0;
        busy = false;
        timeStarted = false;
        // seenKeys, chocoCells and chocoImages are static in LevelLoader, so they are shared
        // across screen instances and emptied here as well.
        if (LevelLoader.seenKeys != null)
            LevelLoader.seenKeys.clear();
        if (tileLayer != null)
            for (Actor tile : tileLayer.getChildren()) {
                tile.remove();
            }
        if (tileLayer != null)
            tileLayer.clear();
        if (boardGroup != null)
            boardGroup.clear();
        if (targetLabels != null)
            targetLabels.clear();
        if (LevelLoader.chocoCells != null)
            LevelLoader.chocoCells.clear();
        if (LevelLoader.chocoImages != null)
            LevelLoader.chocoImages.clear();
        if (matchGroups != null)
            matchGroups.clear();
        if (pendingTiles != null)
            pendingTiles.clear();
        if (buttonGroup != null)
            buttonGroup.clear();

    }

    /**
     * Builds the confirm menu; while menuGroup is non-null, later calls do nothing. The menu
     * starts one scaled design width to the left, off-screen.
     */
    public void showPauseMenu() {
        if (menuGroup == null) {
            busy = true;
            menuGroup = new Group();
            stage.addActor(menuGroup);
            // Back and Reset are blocked while the menu is up; only the Not branch enables them
            // again.
            buttonGroup.setTouchable(Touchable.disabled);
            menuGroup.setTouchable(Touchable.disabled);
            menuGroup.setPosition(-PopStarGame.designWidth * PopStarGame.gameScale, 0);
            // The overlay spans twice the scaled design size from a negative origin, so it reaches
            // beyond the design area on every side. It has no name, so taps on it are absorbed but
            // do nothing. It stays hidden until the slide-in ends.
            Image overlay = WidgetFactory.addNamedImage(menuGroup, PopStarGame.assetPath + "transparent.png",
                    -PopStarGame.designWidth * PopStarGame.gameScale, -PopStarGame.designHeight * PopStarGame.gameScale,
                    PopStarGame.designWidth * (PopStarGame.gameScale * 2),
                    PopStarGame.designHeight * (PopStarGame.gameScale * 2), 1, false,
                    Touchable.enabled, null, assets);
            WidgetFactory.addTintedNamedImage(menuGroup, PopStarGame.assetPath + "dialog.png", Color.WHITE,
                    PopStarGame.designWidth * 0.05f, PopStarGame.designHeight * 0.400f,
                    PopStarGame.designWidth * 0.90f, PopStarGame.designWidth * 0.35f,
                    1, true, Touchable.disabled, null, assets);
            WidgetFactory.addSquareLabel(menuGroup, " End Current Round ? ", PopStarGame.mainFont, Color.WHITE,
                    PopStarGame.designWidth * 0.47f, PopStarGame.designHeight * 0.560f,
                    PopStarGame.designWidth * 0.05f, 1, true, Touchable.disabled);
            // Buttons sit 0.3 of the design width apart, starting at 0.10. The middle one is named
            // son or soff from the current mute state, and the handler matches on that name; the
            // labels keep the texts listed here.
            String[] btns = {"Yes", "Sound", "Not"};
            for (byte i = 0; i < 3; i++) {
                Actor menuItem = WidgetFactory.addTintedNamedImageLast(menuGroup, PopStarGame.assetPath + "playbtn.png",
                        Color.WHITE, PopStarGame.designWidth * 0.10f + i * (PopStarGame.designWidth * 0.30f),
                        PopStarGame.designHeight * 0.420f,
                        PopStarGame.designWidth * 0.20f, PopStarGame.designWidth * 0.12f,
                        1, true, Touchable.enabled, assets, (i == 1) ? (PopStarGame.soundMuted ? "soff" : "son") : btns[i]);

                Container<Label> buttonLabel = WidgetFactory.addWrappedContainerLabel(menuGroup, btns[i], PopStarGame.largeFont,
                        Color.WHITE, menuItem.getX() + menuItem.getWidth() * 0.35f, menuItem.getY() + menuItem.getHeight() * 0.55f,
                        PopStarGame.designWidth * 0.05f, menuItem.isVisible(), Touchable.disabled, false, 1, "");
                // The label container rides on the button as its user object so the touch handler
                // can pulse it together with the button.
                menuItem.setUserObject(buttonLabel);
                // The sound button is drawn dark grey while sound is muted.
                if (PopStarGame.soundMuted) {
                    if (i == 1) {
                        menuItem.setColor(Color.DARK_GRAY);
                        buttonLabel.getActor().setColor(Color.DARK_GRAY);
                    }
                }

            }
            menuGroup.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Only the first pointer counts. hit with touchable true returns the deepest
                    // touchable actor under the point, and only named actors, the three buttons,
                    // take an action.
                    if (pointer == 0) {
                        final Actor pressed = menuGroup.hit(x, y, true);
                        if (pressed != null && pressed.getName() != null) {
                            // The group is made untouchable for the press animation, which blocks
                            // double taps. The sound toggles make it touchable again; the other
                            // two buttons leave it off, because the menu is then left or removed.
                            menuGroup.setTouchable(Touchable.disabled);
                            // The same test guards every sound in this file.
                            if (!PopStarGame.soundMuted)
                                PopStarGame.touchSound.play();
                            final Container buttonLabel = ((Container) pressed.getUserObject());
                            if (buttonLabel != null) {
                                buttonLabel.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                        Actions.scaleTo(1f, 1f, 0.1f)));
                            }
                            pressed.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                    Actions.scaleTo(1f, 1f, 0.1f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Yes leaves for the level select screen in the middle
                                            // of a 0.25 s fade-out and fade-in, so the swap
                                            // happens while the stage is faded out.
                                            if ("yes".equalsIgnoreCase(pressed.getName())) {
                                                overlay.setVisible(false);
                                                PopStarGame.uiStage.addAction(Actions.sequence(Actions.fadeOut(0.25f),
                                                        Actions.fadeIn(0.25f)));
                                                stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                PopStarGame.instance.setScreen(new LevelSelectScreen(stage, assets));
                                                            }
                                                        }),
                                                        Actions.fadeIn(0.25f)));
                                            } else if ("soff".equalsIgnoreCase(pressed.getName())) {
                                                // Each toggle renames the button, so the next press
                                                // takes the other branch. It also retints the button
                                                // and its label: white for sound on, dark grey for
                                                // muted.
                                                pressed.setName("son");
                                                PopStarGame.soundMuted = false;
                                                pressed.setColor(Color.WHITE);
                                                ((Label) buttonLabel.getActor()).setColor(Color.WHITE);
                                                menuGroup.setTouchable(Touchable.childrenOnly);
                                            } else if ("son".equalsIgnoreCase(pressed.getName())) {
                                                pressed.setName("soff");
                                                PopStarGame.soundMuted = true;
                                                pressed.setColor(Color.DARK_GRAY);
                                                ((Label) buttonLabel.getActor()).setColor(Color.DARK_GRAY);
                                                menuGroup.setTouchable(Touchable.childrenOnly);
                                            } else {
                                                // Any other named button (Not) hides the overlay and
                                                // slides the menu back off-screen. It then removes
                                                // the menu and nulls menuGroup so it can be opened
                                                // again, re-enables Back and Reset, and clears busy
                                                // for the back key.
                                                overlay.setVisible(false);
                                                menuGroup.addAction(Actions.sequence(
                                                        Actions.moveTo(-PopStarGame.designWidth * PopStarGame.gameScale, 0,
                                                                0.51f, Interpolation.swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (menuGroup != null) {
                                                                    menuGroup.clear();
                                                                    menuGroup.remove();
                                                                    menuGroup = null;
                                                                }
                                                                buttonGroup.setTouchable(Touchable.childrenOnly);
                                                                busy = false;
                                                            }
                                                        })));

                                            }
                                        }
                                    })));
                        }
                    }
                    // Returning false means the listener never claims the touch, so no touchUp or
                    // drag events follow for it.
                    return false;
                }
            });
            // The overlay stays hidden and the menu untouchable until this 0.51 s slide ends, so a
            // tap during the slide does nothing.
            menuGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.51f, Interpolation.swing),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            overlay.setVisible(true);
                            menuGroup.setTouchable(Touchable.childrenOnly);
                        }
                    })));
        }
    }

    /**
     * Gives each -1 cell a random kind 0 to 4 and slides in the actor parked under that cell's
     * name. Each -1 cell needs a child named with its key, which settleTiles keeps by swapping
     * names. When a tile finishes and finds no other action left on the board's children, it
     * clears the selection and calls checkLevelEnd.
     */
    public void refillBoard() {
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                if (board[row][col] == -1) {
                    // nextInt(5) gives 0 to 4, so this refill never makes a berry. Kind 2, for
                    // example, draws f3.png.
                    int newValue = PopStarGame.random.nextInt(5);
                    Image node = null;
                    // The search does not stop at the first hit, so the last child with the
                    // matching name is used.
                    for (int i = 0; i < boardGroup.getChildren().size; i++) {
                        if (boardGroup.getChildren().get(i).getName() != null && boardGroup.getChildren().get(i).getName().equals("" + row + col)) {
                            node = (Image) boardGroup.getChildren().get(i);
                        }
                    }
                    board[row][col] = newValue;
                    node.setDrawable(new SpriteDrawable(new Sprite((WidgetFactory.loadTextureFile(PopStarGame.assetPath + "f" + (board[row][col] + 1) + ".png")))));
                    float targetX = gridX + (col * tileWidth) + (tileGapX * (col + 1));
                    float targetY = gridY - (row * tileHeight) - (tileGapY * (row + 1)) - tileHeight;
                    node.addAction(Actions.sequence(Actions.moveTo(targetX, targetY, 0.25f, Interpolation.circle),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // A sequence stays in its actor's action list while its run
                                    // step executes, so the calling tile counts as one. count < 2
                                    // therefore means no other child is still moving. The loop
                                    // stops as soon as a second action is seen.
                                    int count = 0;
                                    for (int i = 0; i < boardGroup.getChildren().size; i++) {
                                        count += boardGroup.getChildren().get(i).getActions().size;
                                        if (count > 1)
                                            break;
                                    }
                                    // Clearing the selection lets the next tap start a fresh
                                    // group; checkLevelEnd then decides the level or reopens the
                                    // board.
                                    if (count < 2) {
                                        System.out.println("filling is done");
                                        selectedTiles.clear();
                                        selectedKeys.clear();
                                        chainIndex = 0;
                                        checkLevelEnd();
                                    }
                                }
                            })));
                }
            }
        }
    }

    /**
     * Berry-level refill. It works like refillBoard but walks rows from the bottom and may turn
     * one refilled cell into a berry (kind 5). After the last move, it collects the first berry
     * found in the bottom row by flying it to the goal icon, and that collection starts another
     * settle and refill. Only a pass with no berry in the bottom row decides the level.
     */
    public void refillWithBerries() {
        for (int row = rows - 1; row >= 0; row--) {
            for (int col = 0; col < cols; col++) {
                if (board[row][col] == -1) {
                    int newValue = PopStarGame.random.nextInt(5);
                    // A berry appears only when none is pending, on a one-in-two roll, and only in
                    // columns 2 to 5. The flag set here keeps the rest of this refill and later
                    // ones berry-free until that berry is collected.
                    if (!LevelLoader.berryPending && PopStarGame.random.nextInt(2) == 0 && col > 1 && col < 6) {
                        LevelLoader.berryPending = true;
                        // the refilled tile becomes a berry
                        newValue = 5;
                        if (!PopStarGame.soundMuted)
                            PopStarGame.chocoSound.play();
                    }
                    Image node = null;
                    for (int i = 0; i < boardGroup.getChildren().size; i++) {
                        if (boardGroup.getChildren().get(i).getName() != null && boardGroup.getChildren().get(i).getName().equals("" + row + col)) {
                            node = (Image) boardGroup.getChildren().get(i);
                        }
                    }
                    // Kind 5 draws berry.png; every other kind draws its f png, as in refillBoard.
                    board[row][col] = newValue;
                    if (newValue != 5) {
                        node.setDrawable(new SpriteDrawable(new Sprite((WidgetFactory.loadTextureFile(PopStarGame.assetPath + "f" + (board[row][col] + 1) + ".png")))));
                    } else if (newValue == 5) {
                        node.setDrawable(new SpriteDrawable(new Sprite((WidgetFactory.loadTextureFile(PopStarGame.assetPath + "berry.png")))));
                    }
                    float targetX = gridX + (col * tileWidth) + (tileGapX * (col + 1));
                    float targetY = gridY - (row * tileHeight) - (tileGapY * (row + 1)) - tileHeight;
                    node.addAction(Actions.sequence(Actions.moveTo(targetX, targetY, 0.25f, Interpolation.circle),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    int count = 0;
                                    for (int i = 0; i < boardGroup.getChildren().size; i++) {
                                        count += boardGroup.getChildren().get(i).getActions().size;
                                        if (count > 1)
                                            break;
                                    }
                                    if (count < 2) {
                                        System.out.println("filling is done");
                                        selectedTiles.clear();
                                        selectedKeys.clear();
                                        chainIndex = 0;
                                        // The while loop runs exactly once, for m = rows − 1, so
                                        // only the bottom row is searched. The two breaks stop
                                        // after the first berry, so at most one berry is collected
                                        // per pass.
                                        int m = rows - 1;
                                        String berryKey = null;
                                        while (m == rows - 1) {
                                            for (int n = 0; n < cols; n++) {
                                                if (board[m][n] == 5) {
                                                    System.out.println("find berry ");
                                                    berryKey = "" + m + n;
                                                    for (int k = 0; k < boardGroup.getChildren().size; k++) {
                                                        final Actor berry = boardGroup.getChildren().get(k);
                                                        System.out.println("name " + berryKey + "  " + berry.getName());
                                                        if (berryKey.equals(berry.getName())) {
                                                            // The cell is emptied before the fly-away, so the
                                                            // settle started afterwards pulls the column above
                                                            // down into it.
                                                            board[m][n] = -1;
                                                            // scaleBy(-0.95) shrinks the berry from 1 to 0.05
                                                            // while it moves to the berry goal icon over 0.4 s.
                                                            berry.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(PopStarGame.designWidth * 0.47f + offsetX, PopStarGame.designHeight * 0.9f + offsetY, 0.4f), Actions.scaleBy(-0.95f, -0.95f, 0.4f)), Actions.run(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // The berry actor is then parked above the board at
                                                                    // full scale, as cleared tiles are, so the refill
                                                                    // can reuse it.
                                                                    berry.setPosition(PopStarGame.designWidth * 0.5f - tileWidth / 2, PopStarGame.designHeight + tileHeight);
                                                                    berry.setScale(1f);
                                                                    settleTilesBottomUp();
                                                                    // Clears the pending-berry flag so a new berry may
                                                                    // appear. It then counts one collected berry; the
                                                                    // label shows berryGoal - berriesCollected and becomes a
                                                                    // check mark at the goal.
                                                                    LevelLoader.berryPending = false;
                                                                    LevelLoader.berriesCollected += 1;
                                                                    targetLabels.get(targetLabels.size() - 1).setText("" + (LevelLoader.berryGoal - LevelLoader.berriesCollected));
                                                                    if (LevelLoader.berriesCollected >= LevelLoader.berryGoal) {
                                                                        targetLabels.get(targetLabels.size() - 1).setText("");
                                                                        WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "check.png", PopStarGame.designWidth * 0.484f + offsetX,
                                                                                PopStarGame.designHeight * 0.9f + offsetY, PopStarGame.designWidth * 0.04f,
                                                                                PopStarGame.designWidth * 0.04f,
                                                                                1f, true, Touchable.disabled, tileLayer, null, assets);
                                                                    }
                                                                }
                                                            })));
                                                            break;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                            m--;
                                        }
                                        // A win or a loss needs no berry in flight this pass, so
                                        // the goal count is final before the dialog opens. A berry
                                        // in flight keeps the board locked until its settle and
                                        // refill run this check again.
                                        if (berryKey == null) {
                                            if (LevelLoader.berriesCollected >= LevelLoader.berryGoal && moves >= 0) {
                                                showResult(true);
                                            } else if (moves == 0 && LevelLoader.berriesCollected < LevelLoader.berryGoal) {
                                                showResult(false);
                                            } else {
                                                updateMatches();
                                                boardGroup.setTouchable(Touchable.enabled);
                                            }
                                        }

                                    }
                                }
                            })));
                }
            }
        }
    }


    /**
     * Finds every 4-connected group of two or more equal non-negative cells and opens the board if
     * any exists. With none, it reshuffles every tile of kind below 5 to a random kind and, after
     * the animation, runs itself again, repeating until a group appears. A group is added once
     * from each of its cells, so a 3-cell group appears three times.
     */
    public void updateMatches() {
        // Closed first so no tap lands while the scan and a possible reshuffle run; any group
        // found opens it again.
        boardGroup.setTouchable(Touchable.disabled);
        matchGroups.clear();
        pendingTiles.clear();
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                int selectedType = board[row][col];
                if (selectedType < 0) continue;
                // Breadth-first flood fill: currentMatches is both the result and the queue, and i
                // walks it while new neighbours are appended.
                ArrayList<String> currentMatches = new ArrayList<String>();
                currentMatches.add("" + row + col);
                int i;
                for (i = 0; i < currentMatches.size(); i++) {
                    int item = Integer.parseInt(currentMatches.get(i));
                    // 1) right
                    if ((item % 10) + 1 < cols) {
                        if (board[item / 10][(item % 10) + 1] == selectedType && !currentMatches.contains("" + (item / 10) + ((item % 10) + 1))) {
                            currentMatches.add("" + (item / 10) + ((item % 10) + 1));
                        }
                    }
                    // 2)left
                    if ((item % 10) - 1 >= 0) {
                        if (board[item / 10][(item % 10) - 1] == selectedType && !currentMatches.contains("" + (item / 10) + ((item % 10) - 1))) {
                            currentMatches.add("" + (item / 10) + ((item % 10) - 1));
                        }
                    }
                    // 3) up
                    if ((item / 10) - 1 >= 0) {
                        if (board[(item / 10) - 1][(item % 10)] == selectedType && !currentMatches.contains("" + ((item / 10) - 1) + ((item % 10)))) {
                            currentMatches.add("" + ((item / 10) - 1) + ((item % 10)));
                        }
                    }
                    // 4) down
                    if ((item / 10) + 1 < rows) {
                        if (board[(item / 10) + 1][(item % 10)] == selectedType && !currentMatches.contains("" + ((item / 10) + 1) + ((item % 10)))) {
                            currentMatches.add("" + ((item / 10) + 1) + ((item % 10)));
                        }
                    }

                }
                // When the loop ends, i equals the group size. So i > 1 keeps groups of at least
                // two cells; a lone cell gives i = 1.
                if (i > 1) {
                    matchGroups.add(currentMatches);
                    boardGroup.setTouchable(Touchable.enabled);
                }
            }
        }
        System.out.println("after loop match size " + matchGroups.size());
        // No two equal neighbours anywhere: the board has no move, so it is reshuffled with taps
        // kept off.
        if (matchGroups.size() == 0) {
            boardGroup.setTouchable(Touchable.disabled);
            // Only direct Image children with a numeric name are reshuffled. tileLayer is a Group,
            // so the instanceof test skips it and everything inside it.
            final int size = boardGroup.getChildren().size;
            for (int i = 0; i < size; i++) {
                if (boardGroup.getChildren().get(i) instanceof Image) {
                    final Image image = (Image) boardGroup.getChildren().get(i);
                    if(image==null)
                        continue;
                    if(image.getName()==null)
                        continue;
                    int key = -1;
                    try {
                        System.out.println(" at shuffle " + image.getName());
                        // A name that is not a number throws here and leaves key at -1, so that
                        // child is skipped.
                        key = Integer.parseInt(image.getName());
                    } catch (Exception ex) {
                        System.out.println("exception comes at 1328 ");
                    }
                    if (key > -1) {

                        key = Integer.parseInt(image.getName());
                        int kind = board[key / 10][key % 10];
                        // Berries (kind 5) keep their kind and are not animated.
                        if (kind < 5) {
                            kind = PopStarGame.random.nextInt(5);
                            board[key / 10][key % 10] = kind;
                            // key is reassigned above, so this single-assignment copy is what the
                            // Runnable captures. The texture swaps at the low point of a 0.2 s
                            // shrink and 0.2 s grow.
                            final int finalKey = key;
                            image.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f, 0.2f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            image.setDrawable(new SpriteDrawable(new Sprite((WidgetFactory.loadTextureFile(PopStarGame.assetPath + "f" + (board[finalKey / 10][finalKey % 10] + 1) + ".png")))));

                                        }
                                    }), Actions.scaleTo(1f, 1f, 0.2f)
                            ));
                        }
                    }
                }
            }
            // The board itself runs the check once, after the reshuffle is shown, whatever its
            // last child holds.
            boardGroup.addAction(Actions.sequence(Actions.delay(0.45f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    System.out.println("shuffling finished ");
                    boardGroup.setTouchable(Touchable.enabled);
                    updateMatches();
                }
            })));
        }
    }


    /**
     * Builds the top bar, goal panel, counters, board backdrop and tiles for level currentLevel. It
     * then plays the goal banner and opens the board. busy stays true until the banner leaves.
     */
    public void buildLevelUi() {
        busy = true;
        LevelLoader.loadLevel(PopStarGame.currentLevel);
        // Adding tileLayer to boardGroup takes it off the stage where the constructor put it,
        // since an actor has only one parent. As the first child, it draws under every tile added
        // later.
        boardGroup.addActor(tileLayer);
        // Taps stay off until the goal banner has left.
        boardGroup.setTouchable(Touchable.disabled);
        WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "top.png", PopStarGame.designWidth * 0, PopStarGame.designHeight * 0.91f, PopStarGame.designWidth * 0.2f, PopStarGame.designWidth * 0.16f, 1, true, Touchable.disabled, tileLayer, null, assets);
        WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "top.png", PopStarGame.designWidth * 0.34f, PopStarGame.designHeight * 0.91f, PopStarGame.designWidth * 0.2f, PopStarGame.designWidth * 0.22f, 1, true, Touchable.disabled, tileLayer, null, assets).setRotation(270);
        WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "topfull.png", PopStarGame.designWidth * 0.61f, PopStarGame.designHeight * 0.91f, PopStarGame.designWidth * 0.4f, PopStarGame.designWidth * 0.16f, 1, true, Touchable.disabled, tileLayer, null, assets);
        // Shows stage and level within the stage. currentLevel 45 on stage 1 gives "2.06", since 45 %
        // 40 + 1 = 6 is padded to two digits.
        levelLabel = WidgetFactory.addNamedLabel((PopStarGame.currentStage + 1) + "." + (((PopStarGame.currentLevel % PopStarGame.pageSize) + 1) < 10 ? "0" : "") + ((PopStarGame.currentLevel % PopStarGame.pageSize) + 1), PopStarGame.smallFont, Color.WHITE, PopStarGame.designWidth * 0.22f,
                PopStarGame.designHeight * 0.975f, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "score");
        WidgetFactory.addNamedLabel("Score", PopStarGame.secondaryFont, Color.WHITE, PopStarGame.designWidth * 0.0375f,
                PopStarGame.designHeight * 0.964f, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "scoretext");
        scoreLabel = WidgetFactory.addNamedLabel("" + score, PopStarGame.newFont, Color.WHITE, PopStarGame.designWidth * 0.0375f,
                PopStarGame.designHeight * 0.943f, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "score");

        WidgetFactory.addNamedLabel("Target", PopStarGame.secondaryFont, Color.WHITE, PopStarGame.designWidth * 0.760f,
                PopStarGame.designHeight * 0.965f, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "targetText");
        // Both goal-panel offsets derive from the design width, so offsetY also scales with width.
        offsetX = PopStarGame.designWidth * 0.320f;
        offsetY = PopStarGame.designWidth * 0.025f;
        // One goal panel per mode. Score and time levels show the target score; the others show an
        // icon plus a remaining count in targetLabels.
        if (isScoreLevel(PopStarGame.currentLevel) || isTimeLevel(PopStarGame.currentLevel)) {
            targetLabels.add(WidgetFactory.addNamedLabel("" + LevelLoader.targetScore, PopStarGame.newFont, Color.WHITE, offsetX + PopStarGame.designWidth * 0.45f,
                    PopStarGame.designHeight * 0.926f + offsetY, PopStarGame.designWidth * 0.1f,
                    PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "target"));
        } else if (isTargetLevel(PopStarGame.currentLevel)) {
            WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "full.png", PopStarGame.designWidth * 0.47f + offsetX,
                    PopStarGame.designHeight * 0.907f + offsetY, PopStarGame.designWidth * 0.07f, PopStarGame.designWidth * 0.07f, 1f, true, Touchable.disabled, tileLayer, null, assets);
            // The counter starts at fillCells, and handleTileClick lowers it as cells are marked.
            targetLabels.add(WidgetFactory.addNamedLabel("" + LevelLoader.fillCells, PopStarGame.smallFont, Color.WHITE, offsetX + PopStarGame.designWidth * 0.452f, PopStarGame.designHeight * 0.895f + offsetY, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "target"));

        } else if (isFruitLevel(PopStarGame.currentLevel)) {
            // Fruit icons are centred as a row. With n targets, the first sits 0.03·n of the
            // design width left of 0.47 and each next one 0.1 to the right, so three targets sit
            // at 0.38, 0.48 and 0.58, before offsetX.
            for (int f = 0; f < LevelLoader.targetFruits.size(); f++) {
                WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "f" + (LevelLoader.targetFruits.get(f) + 1) + ".png",
                        ((LevelLoader.targetFruitCounts.size() == 1) ?
                                PopStarGame.designWidth * 0.47f :
                                PopStarGame.designWidth * 0.47f
                                        - PopStarGame.designWidth * 0.03f * LevelLoader.targetFruitCounts.size())
                                + f * PopStarGame.designWidth * 0.1f + offsetX,
                        PopStarGame.designHeight * 0.907f + offsetY, PopStarGame.designWidth * 0.07f,
                        PopStarGame.designWidth * 0.07f, 1f, true, Touchable.disabled, tileLayer, null, assets);

                // Label f pairs with targetFruits entry f, which handleTileClick relies on when it
                // writes targetLabels.get(i). Its colour comes from tileColors by fruit kind.
                targetLabels.add(WidgetFactory.addNamedLabel("" + LevelLoader.targetFruitCounts.get(f), PopStarGame.smallFont, tileColors[LevelLoader.targetFruits.get(f)],
                        ((LevelLoader.targetFruitCounts.size() == 1) ?
                                PopStarGame.designWidth * 0.453f :
                                PopStarGame.designWidth * 0.453f
                                        - PopStarGame.designWidth * 0.03f * LevelLoader.targetFruitCounts.size())
                                + f * PopStarGame.designWidth * 0.1f + offsetX, PopStarGame.designHeight * 0.900f + offsetY, PopStarGame.designWidth * 0.1f,
                        PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "target"));
            }
        } else if (isBerryLevel(PopStarGame.currentLevel)) {
            WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "berry.png", PopStarGame.designWidth * 0.47f + offsetX,
                    PopStarGame.designHeight * 0.91f + offsetY,
                    PopStarGame.designWidth * 0.07f, PopStarGame.designWidth * 0.07f, 1f, true, Touchable.disabled, tileLayer, null, assets);
            targetLabels.add(WidgetFactory.addNamedLabel("" + LevelLoader.berryGoal, PopStarGame.smallFont, Color.WHITE, PopStarGame.designWidth * 0.453f + offsetX,
                    PopStarGame.designHeight * 0.9f + offsetY, PopStarGame.designWidth * 0.1f,
                    PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "target"));


        } else if (isChocolateLevel(PopStarGame.currentLevel)) {
            WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "chocolate.png", PopStarGame.designWidth * 0.470f + offsetX,
                    PopStarGame.designHeight * 0.907f + offsetY, PopStarGame.designWidth * 0.07f,
                    PopStarGame.designWidth * 0.07f, 1f, true, Touchable.disabled, tileLayer, null, assets);
            // The counter starts at the number of chocolate cells; handleTileClick writes the
            // remaining count to this label, at index 0.
            targetLabels.add(WidgetFactory.addNamedLabel("" + LevelLoader.chocoCells.size(), PopStarGame.smallFont, Color.WHITE, PopStarGame.designWidth * 0.453f + offsetX, PopStarGame.designHeight * 0.895f + offsetY, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "target"));

        }
        // Every listed mode except time shows a move counter; time levels show the clock in the
        // same place.
        if (isScoreLevel(PopStarGame.currentLevel) ||
                isTargetLevel(PopStarGame.currentLevel) || isFruitLevel(PopStarGame.currentLevel)
                || isBerryLevel(PopStarGame.currentLevel) || isChocolateLevel(PopStarGame.currentLevel)) {
            WidgetFactory.addNamedLabel("Moves", PopStarGame.secondaryFont, Color.WHITE, PopStarGame.designWidth * 0.395f,
                    PopStarGame.designHeight * 0.964f, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "moveText");
            counterLabel = WidgetFactory.addNamedLabel("" + moves, PopStarGame.newFont, Color.WHITE, PopStarGame.designWidth * 0.395f,
                    PopStarGame.designHeight * 0.943f, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "moves");
        } else if (isTimeLevel(PopStarGame.currentLevel)) {
            WidgetFactory.addNamedLabel("Time", PopStarGame.secondaryFont, Color.WHITE, PopStarGame.designWidth * 0.395f,
                    PopStarGame.designHeight * 0.964f, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "timetext");
            counterLabel = WidgetFactory.addNamedLabel("" + timeLeft, PopStarGame.newFont, Color.WHITE, PopStarGame.designWidth * 0.395f,
                    PopStarGame.designHeight * 0.943f, PopStarGame.designWidth * 0.1f, PopStarGame.designWidth * 0.1f, Touchable.disabled, tileLayer, true, "timetext");
        }

        // Board backdrop: its height is rows·(tileHeight + tileGapY) plus a quarter tile, and its
        // bottom lies 0.15 tile below the last row's bottom gap.
        WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "t1.png", gridX - (gridX) * 0.125f, gridY - (tileHeight * rows + tileGapY * (rows)) - tileHeight * 0.15f,
                PopStarGame.designWidth - gridX * 1.75f, (tileHeight * rows + tileGapY * (rows)) + tileHeight / 4, 1f, true, Touchable.disabled, tileLayer, null, assets);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {

                // A playable cell gets a block frame half a gap larger than the tile, centred on
                // it, in tileLayer. A negative cell gets a grey tree in buttonGroup.
                if (board[row][col] >= 0) {
                    int image = (row + col) % 2;
                    WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "block.png", gridX + (col * tileWidth) + (tileGapX * (col + 1)) - tileGapX * 0.25f,
                            gridY - (row * tileHeight) - (tileGapY * (row + 1)) - tileHeight - tileGapX * 0.25f,
                            tileWidth + tileGapX * 0.5f,
                            tileHeight + tileGapX * 0.5f,
                            1f, true, Touchable.disabled, tileLayer, "99", assets);
                } else {
                    WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "tree.png", gridX + (col * tileWidth) + (tileGapX * (col + 1)) - tileGapX * 0.25f,
                            gridY - (row * tileHeight) - (tileGapY * (row + 1)) - tileHeight - tileGapX * 0.25f,
                            tileWidth + tileGapX * 0.5f,
                            tileHeight + tileGapX * 0.5f,
                            1f, true, Touchable.disabled, buttonGroup, null, assets).setColor(Color.GRAY);

                }
            }
        }

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // Chocolate overlays are named by cell key and appended to chocoImages in
                // row-major order.
                if (LevelLoader.chocoCells.contains("" + row + col)) {
                    Image choco = WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "chocolate.png", gridX + (col * tileWidth) + (tileGapX * (col + 1)),
                            gridY - (row * tileHeight) - (tileGapY * (row + 1)) - tileHeight,
                            tileWidth,
                            tileHeight, 1, true, Touchable.enabled, tileLayer, "" + row + col, assets);
                    LevelLoader.chocoImages.add(choco);
                }
            }
        }
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // Tiles are the only named Image children of boardGroup, one per playable cell.
                // Their names are how every later step finds a cell's actor.
                if (board[row][col] >= 0) {
                    Image image = WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "f" + (board[row][col] + 1) + ".png", gridX + (col * tileWidth) + (tileGapX * (col + 1)),
                            gridY - (row * tileHeight) - (tileGapY * (row + 1)) - tileHeight,
                            tileWidth,
                            tileHeight, 1, true, Touchable.enabled, boardGroup, "" + row + col, assets);
                    image.addListener(new TileListener(this, image));
                }
            }
        }

        // moveTo with zero duration only defers the banner to the board's next act.
        boardGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0, Interpolation.swing),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The goal banner starts below the screen, rises to half height in 0.31 s,
                        // holds for 1 s and leaves above the top in 0.5 s.
                        messageGroup.setPosition(0, -PopStarGame.designHeight * 0.15f);
                        WidgetFactory.addNamedImageAt(PopStarGame.assetPath + "dialog.png", -PopStarGame.designWidth * 0.05f,
                                PopStarGame.designHeight * 0.000f, PopStarGame.designWidth * 1.1f,
                                PopStarGame.designWidth * 0.16f, 1, true, Touchable.disabled, messageGroup, null, assets);
                        WidgetFactory.addNamedLabel(LevelLoader.goalText, PopStarGame.largeFont, Color.WHITE, PopStarGame.designWidth * 0.40f, PopStarGame.designHeight * 0.035f, PopStarGame.designWidth * 0.2f, PopStarGame.designWidth * 0.1f,
                                Touchable.disabled, messageGroup, true, "text");
                        messageGroup.addAction(Actions.sequence(Actions.moveTo(-PopStarGame.designWidth * 0, PopStarGame.designHeight * 0.5f, 0.31f, Interpolation.swing),
                                Actions.delay(1f),
                                Actions.moveTo(-PopStarGame.designWidth * 0, PopStarGame.designHeight * 1.1f, 0.5f, Interpolation.swing),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only now does play start: the board and back key are
                                        // enabled, and the stage and this screen share input,
                                        // stage first. The first updateMatches may reshuffle a
                                        // board that has no group.
                                        boardGroup.setTouchable(Touchable.enabled);
                                        nextScreen = new InputMultiplexer(stage, BoardScreen.this);
                                        busy = false;
                                        Gdx.input.setInputProcessor(nextScreen);
                                        Gdx.input.setCatchBackKey(true);
                                        messageGroup.clear();
                                        updateMatches();
                                    }
                                })
                        ));

                    }
                })
        ));

    }


    /**
     * Each predicate is a fixed list of level indices, and together they decide every
     * mode-dependent branch in these classes. On berry levels, the goal is to bring berryGoal
     * berries to the bottom row.
     */
    public boolean isBerryLevel(int level) {
        return level == 6 || level == 15 || level == 23 || level == 28 || level == 35
                || level == 42 || level == 46 || level == 52 || level == 60 || level == 66
                || level == 74 || level == 76 || level == 80 || level == 97 || level == 101
                || level == 104 || level == 110 || level == 116 || level == 122;
    }

    /**
     * Chocolate levels: the goal is to clear every cell in chocoCells within the moves.
     */
    public boolean isChocolateLevel(int level) {
        return level == 7 || level == 18 || level == 26 || level == 36 || level == 49
                || level == 53 || level == 59 || level == 65 || level == 77 || level == 81
                || level == 85 || level == 90 || level == 98 || level == 99 || level == 102
                || level == 108 || level == 117 || level == 121 || level == 125 || level == 129
                || level == 145 || level == 147 || level == 150 || level == 154 || level == 157;
    }

    /**
     * Target levels: the goal is to clear fillCells distinct cells within the moves.
     */
    public boolean isTargetLevel(int level) {
        return level == 3 || level == 5 || level == 10 || level == 16 || level == 19
                || level == 29 || level == 30 || level == 41 || level == 47 || level == 56
                || level == 63 || level == 68 || level == 73 || level == 79 ||  level == 87
                || level == 93 || level == 105 || level == 111 || level == 118 || level == 123
                || level == 128 || level == 146 || level == 149 || level == 152 || level == 155 || level == 158;
    }

    /**
     * Score levels: the goal is to reach targetScore within the moves.
     */
    public boolean isScoreLevel(int level) {
        return level == 0 || level == 1 || level == 9 || level == 14 || level == 20
                || level == 27 || level == 40 || level == 44 || level == 48 || level == 57
                || level == 62 || level == 67 || level == 71 || level == 84 || level == 88
                || level == 92 || level == 96 || level == 100 || level == 114 || level == 120 || level == 127
                || level == 135 || level == 136 || level == 137 || level == 138 || level == 139 || level == 144
                || level == 153;
    }

    /**
     * Time levels: the goal is to reach targetScore before timeLeft runs out; the clock starts on
     * the first tap.
     */
    public boolean isTimeLevel(int level) {
        return level == 2 || level == 4 || level == 11 || level == 17 || level == 22
                || level == 24 || level == 31 || level == 32 || level == 33 || level == 43
                || level == 50 || level == 54 || level == 58 || level == 78 || level == 82
                || level == 86 || level == 89 || level == 94 || level == 107 || level == 113
                || level == 119 || level == 126 || level == 130 || level == 134 || level == 140 || level == 141;
    }


    /**
     * Fruit levels: the goal is to clear the listed count of each kind in targetFruits within the
     * moves.
     */
    public boolean isFruitLevel(int level) {
        return level == 8 || level == 12 || level == 13 || level == 21 || level == 25
                || level == 34 || level == 37 || level == 38 || level == 39 || level == 45
                || level == 51 || level == 55 || level == 61 || level == 64 || level == 69
                || level == 70 || level == 72 || level == 75 || level == 83 || level == 91
                || level == 95 || level == 103 || level == 106 || level == 109 || level == 112 || level == 115
                || level == 124 || level == 131 || level == 132 || level == 133 || level == 142 || level == 143
                || level == 148 || level == 151 || level == 156 || level == 159;
    }

    /**
     * Opens the win or loss dialog; dialogGroup stays set until a button leaves the screen. It
     * records the best score, stops the clock and, on a win, unlocks and advances currentLevel
     * before saving, so Next loads the following level. On a win at the last slot nothing
     * advances, so Next replays the same level.
     */
    public void showResult(boolean ok) {
        if (dialogGroup == null) {
            busy = true;
            dialogGroup = new Group();
            dialogGroup.setPosition(-PopStarGame.designWidth * PopStarGame.gameScale, 0);
            dialogGroup.setTouchable(Touchable.disabled);
            buttonGroup.setTouchable(Touchable.disabled);
            stage.addActor(dialogGroup);

            // The best score is stored under the level just played, before currentLevel is advanced.
            int playedLevel = PopStarGame.currentLevel;
            if (score > PopStarGame.bestScores[PopStarGame.currentLevel]) {
                PopStarGame.bestScores[PopStarGame.currentLevel] = score;
            }
            if (isTimeLevel(PopStarGame.currentLevel)) {
                // Clearing the counter label's actions stops the repeating one-second countdown
                // that TileSelectAction attached to it.
                counterLabel.clearActions();
            }
            if (!PopStarGame.soundMuted)
                PopStarGame.passSound.play();

            // Advances only when currentLevel + 1 is below bestSlots, so a win on the last slot
            // leaves currentLevel unchanged.
            if (ok && (PopStarGame.currentLevel + 1) < PopStarGame.bestSlots) {
                PopStarGame.currentLevel++;
                // openLevel grows by one only when the new level lies beyond it, so replaying an
                // earlier level unlocks nothing.
                if (PopStarGame.currentLevel > PopStarGame.openLevel)
                    PopStarGame.openLevel++;
                // currentStage is the page holding the new level; level 45 with 40 levels per page
                // is stage 1.
                PopStarGame.currentStage = PopStarGame.currentLevel / PopStarGame.pageSize;
                System.out.println("LEVEL AND OPEN " + PopStarGame.currentLevel + "  " + PopStarGame.openLevel + "  " + PopStarGame.pageCount + "   " + PopStarGame.currentStage);
                // A new page opens when openLevel reaches the start of the next one. With 40 per
                // page and pageCount 0, openLevel 40 makes pageCount 1.
                if (PopStarGame.openLevel >= (PopStarGame.pageCount + 1) * PopStarGame.pageSize) {
                    PopStarGame.pageCount++;
                    System.out.println(" increasing mode " + PopStarGame.pageCount);
                }
                // Progress is saved only on an advancing win.
                PopStarGame.instance.savePrefs();
            }

            boardGroup.setTouchable(Touchable.disabled);
            // Full-screen overlay, hidden until the slide-in ends. It is touchable but unnamed, so
            // it absorbs taps without acting on them.
            final Image overlay = WidgetFactory.addNamedImage(dialogGroup, PopStarGame.assetPath + "trans.png",
                    -PopStarGame.designWidth * PopStarGame.gameScale, -PopStarGame.designHeight * PopStarGame.gameScale,
                    PopStarGame.designWidth * (PopStarGame.gameScale * 2),
                    PopStarGame.designHeight * (PopStarGame.gameScale * 2), 1, false,
                    Touchable.enabled, null, assets);
            WidgetFactory.addNamedImage(dialogGroup, PopStarGame.assetPath + "dialog.png",
                    PopStarGame.designWidth * 0.075f, PopStarGame.designHeight * 0.375f,
                    PopStarGame.designWidth * 0.850f, PopStarGame.designWidth * 0.600f,
                    1, true, Touchable.enabled, null, assets);
            WidgetFactory.addNamedImage(dialogGroup, PopStarGame.assetPath + "topfull.png",
                    PopStarGame.designWidth * 0.200f, PopStarGame.designHeight * 0.670f,
                    PopStarGame.designWidth * 0.600f, PopStarGame.designWidth * 0.150f,
                    1, true, Touchable.enabled, null, assets);
            WidgetFactory.addSquareLabel(dialogGroup, (ok) ? "Level Completed" : "Level Failed", PopStarGame.mainFont,
                    Color.WHITE, PopStarGame.designWidth * 0.47f, PopStarGame.designHeight * 0.720f,
                    PopStarGame.designWidth * 0.05f, 1, true, Touchable.disabled);
            WidgetFactory.addSquareLabel(dialogGroup, "Score", PopStarGame.mainFont, Color.WHITE,
                    PopStarGame.designWidth * 0.300f, PopStarGame.designHeight * 0.625f,
                    PopStarGame.designWidth * 0.05f, 1, true, Touchable.disabled);
            WidgetFactory.addSquareLabel(dialogGroup, "Best", PopStarGame.mainFont, Color.WHITE,
                    PopStarGame.designWidth * 0.290f, PopStarGame.designHeight * 0.550f,
                    PopStarGame.designWidth * 0.05f, 1, true, Touchable.disabled);
            WidgetFactory.addSquareLabel(dialogGroup, "" + score, PopStarGame.mainFont, Color.WHITE,
                    PopStarGame.designWidth * 0.630f, PopStarGame.designHeight * 0.625f,
                    PopStarGame.designWidth * 0.05f, 1, true, Touchable.disabled);
            WidgetFactory.addSquareLabel(dialogGroup, "" + PopStarGame.bestScores[playedLevel], PopStarGame.mainFont, Color.WHITE,
                    PopStarGame.designWidth * 0.630f, PopStarGame.designHeight * 0.550f,
                    PopStarGame.designWidth * 0.05f, 1, true, Touchable.disabled);
            // Button names are the lowercased texts: home, next or replay. The handler tests only
            // for home, so next and replay take the same branch.
            String[] btns = {"Home", (ok) ? "Next" : "Replay"};
            for (byte i = 0; i < 2; i++) {
                Actor menuItem = WidgetFactory.addTintedNamedImageLast(dialogGroup, PopStarGame.assetPath + "playbtn.png",
                        Color.WHITE, PopStarGame.designWidth * 0.12f + i * (PopStarGame.designWidth * 0.46f), PopStarGame.designHeight * 0.400f,
                        PopStarGame.designWidth * 0.300f, PopStarGame.designWidth * 0.15f,
                        1, true, Touchable.enabled, assets, btns[i].toLowerCase());
                Container<Label> buttonLabel = WidgetFactory.addWrappedContainerLabel(dialogGroup, btns[i], PopStarGame.mainFont,
                        Color.WHITE, menuItem.getX() + menuItem.getWidth() * 0.40f, menuItem.getY() + menuItem.getHeight() * 0.58f,
                        PopStarGame.designWidth * 0.05f, menuItem.isVisible(), Touchable.disabled, false, 1, "");
                menuItem.setUserObject(buttonLabel);

            }
            dialogGroup.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (pointer == 0) {
                        final Actor pressed = dialogGroup.hit(x, y, true);
                        if (pressed != null && pressed.getName() != null) {
                            // As in the pause menu, the dialog goes untouchable for the press
                            // animation so a second tap is ignored.
                            dialogGroup.setTouchable(Touchable.disabled);
                            if (!PopStarGame.soundMuted)
                                PopStarGame.touchSound.play();
                            final Container buttonLabel = ((Container) pressed.getUserObject());
                            if (buttonLabel != null) {
                                buttonLabel.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                        Actions.scaleTo(1f, 1f, 0.1f)));
                            }
                            pressed.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                    Actions.scaleTo(1f, 1f, 0.1f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ("home".equals(pressed.getName())) {
                                                PopStarGame.uiStage.addAction(Actions.sequence(Actions.fadeOut(0.35f),
                                                        Actions.fadeIn(0.35f)));
                                                stage.addAction(Actions.sequence(Actions.fadeOut(0.35f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (dialogGroup != null) {
                                                                    dialogGroup.clear();
                                                                    dialogGroup.remove();
                                                                    dialogGroup = null;
                                                                }
                                                                PopStarGame.instance.setScreen(new LevelSelectScreen(stage, assets));

                                                            }
                                                        }),
                                                        Actions.fadeIn(0.35f)));
                                            } else {
                                                PopStarGame.uiStage.addAction(Actions.sequence(Actions.fadeOut(0.35f),
                                                        Actions.fadeIn(0.35f)));
                                                stage.addAction(Actions.sequence(Actions.fadeOut(0.35f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (dialogGroup != null) {
                                                                    dialogGroup.clear();
                                                                    dialogGroup.remove();
                                                                    dialogGroup = null;
                                                                }
                                                                // Both Next and Replay build a fresh screen.
                                                                // currentLevel alone picks which level it loads.
                                                                PopStarGame.instance.setScreen(new BoardScreen(stage, assets));
                                                            }
                                                        }),
                                                        Actions.fadeIn(0.35f)));
                                            }
                                        }
                                    })));
                        }
                    }
                    return false;
                }
            });
            // Slides in over 0.51 s; touches count only after the slide, when the overlay is
            // shown.
            dialogGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.51f, Interpolation.swing),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            overlay.setVisible(true);
                            dialogGroup.setTouchable(Touchable.childrenOnly);
                            // After the slide-in, on a one-in-two roll, the launcher is told that
                            // the result is on screen; a null launcher skips this.
                            if (PopStarGame.instance.launcher != null) {
                                if (PopStarGame.random.nextInt(2) == 1) {
                                    PopStarGame.instance.launcher.onResultShown();
                                }
                            }

                        }
                    })));
        }
    }

    /**
     * Closes gaps upward: scanning from row 0, each -1 cell takes the nearest non-negative cell
     * below it in the same column. The kinds swap in board and the two actors swap names, so the
     * parked actor takes the lower cell's key and refillBoard finds it there. The last finishing
     * move calls refillBoard; if nothing moved, it is called at once.
     */
    public void settleTiles() {
        Actor aNode = null;
        Actor upNode = null;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (board[i][j] == -1) {
                    int k = 0;
                    // k walks down past every negative cell but stops at the last row, so board[i
                    // + k][j] may still be negative, and then this column has nothing to move.
                    // Example: with rows 8, a gap at row 5 and rows 6 and 7 also empty, k ends at
                    // 2 and nothing moves.
                    while (i + k < (rows - 1) && board[i + k][j] < 0) {
                        k++;
                    }
                    // The found tile's kind moves up into the gap, and its old cell becomes the
                    // new gap for a later pass.
                    if (board[i + k][j] >= 0) {
                        board[i][j] = board[i + k][j];
                        board[i + k][j] = -1;
                        aNode = null;
                        upNode = null;
                        // Both actors are looked up in one pass over the board's children, which
                        // stops once both are found.
                        for (int q = 0; q < boardGroup.getChildren().size; q++) {
                            if (boardGroup.getChildren().get(q).getName() != null && boardGroup.getChildren().get(q).getName().equals("" + i + j)) {
                                upNode = boardGroup.getChildren().get(q);
                            }
                            if (boardGroup.getChildren().get(q).getName() != null && boardGroup.getChildren().get(q).getName().equals("" + (i + k) + j)) {
                                aNode = boardGroup.getChildren().get(q);
                            }
                            if (upNode != null && aNode != null) break;
                        }
                        // upNode is the actor parked for the gap. It takes the source key, now -1,
                        // while aNode takes the gap's key and slides there.
                        upNode.setName("" + (i + k) + j);
                        aNode.setName("" + i + j);
                        float targetX = gridX + (j * tileWidth) + (tileGapX * (j + 1));
                        float targetY = gridY - (i * tileHeight) - (tileGapY * (i + 1)) - tileHeight;
                        aNode.addAction(Actions.sequence(Actions.moveTo(targetX, targetY, 0.25f, Interpolation.circle),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        int count = 0;
                                        for (int i = 0; i < boardGroup.getChildren().size; i++) {
                                            count += boardGroup.getChildren().get(i).getActions().size;
                                            if (count > 1)
                                                break;
                                        }
                                        // Same last-mover test as in refillBoard; here it starts
                                        // the refill.
                                        if (count < 2) {
                                            System.out.println("shifting is done");
                                            refillBoard();
                                        }
                                    }
                                })));

                    }

                }
            }
        }
        // aNode and upNode are set only when a move happens. Both null means the pass moved
        // nothing, so no move callback would ever start the refill.
        if (aNode == null && upNode == null) {
            System.out.println("nothing for shifting going for filling");
            refillBoard();
        }

    }

    /**
     * Mirror of settleTiles for berry levels: it scans from the last row up and pulls the nearest
     * non-negative cell above down into each -1 cell. It then hands off to refillWithBerries in
     * the same way.
     */
    public void settleTilesBottomUp() {
        Actor aNode = null;
        Actor upNode = null;
        for (int i = rows - 1; i >= 0; i--) {
            for (int j = 0; j < cols; j++) {
                if (board[i][j] == -1) {
                    int k = 0;
                    // k stops at row 0; if that cell is still negative, the column has nothing to
                    // drop.
                    while (i - k > 0 && board[i - k][j] < 0) {
                        k++;
                    }
                    if (board[i - k][j] >= 0) {
                        board[i][j] = board[i - k][j];
                        board[i - k][j] = -1;
                        aNode = null;
                        upNode = null;
                        for (int q = 0; q < boardGroup.getChildren().size; q++) {
                            // equals is called on the key string, so children with a null name
                            // simply do not match.
                            if (("" + i + j).equals(boardGroup.getChildren().get(q).getName())) {
                                upNode = boardGroup.getChildren().get(q);
                            }
                            if (("" + (i - k) + j).equals(boardGroup.getChildren().get(q).getName())) {
                                aNode = boardGroup.getChildren().get(q);
                            }
                            if (upNode != null && aNode != null) break;
                        }
                        upNode.setName("" + (i - k) + j);
                        aNode.setName("" + i + j);
                        float targetX = gridX + (j * tileWidth) + (tileGapX * (j + 1));
                        float targetY = gridY - (i * tileHeight) - (tileGapY * (i + 1)) - tileHeight;
                        aNode.addAction(Actions.sequence(Actions.moveTo(targetX, targetY, 0.25f, Interpolation.circle),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        int count = 0;
                                        for (int i = 0; i < boardGroup.getChildren().size; i++) {
                                            count += boardGroup.getChildren().get(i).getActions().size;
                                            if (count > 1)
                                                break;
                                        }
                                        if (count < 2) {
                                            System.out.println("shifting is done");
                                            refillWithBerries();
                                        }
                                    }
                                })));
                    }
                }
            }
        }

        // Nothing dropped in this pass, so the refill runs at once, as in settleTiles.
        if (aNode == null && upNode == null) {
            System.out.println("nothing for shifting going for filling");
            refillWithBerries();
        }

    }


    /**
     * While paused, render still draws but neither stage acts, so all animations and the countdown
     * freeze.
     */
    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    /**
     * Builds the level, then the Back and Reset buttons in the top corners of buttonGroup. Input
     * stays detached until the banner finishes, so the buttons take taps only after that.
     */
    @Override
    public void show() {
        if (PopStarGame.instance.launcher != null)
            PopStarGame.instance.launcher.setFlags(false, true);
        boardGroup.setPosition(0, 0);

        buildLevelUi();
        final Actor pause = WidgetFactory.addTintedNamedImageLast(buttonGroup, PopStarGame.assetPath + "playbtn.png",
                Color.WHITE, PopStarGame.designWidth * 0.010f, PopStarGame.designHeight * 0.870f,
                PopStarGame.designWidth * 0.160f, PopStarGame.designWidth * 0.09f,
                1, true, Touchable.enabled, assets, "back");
        pause.setUserObject(WidgetFactory.addWrappedContainerLabel(buttonGroup, "Back", PopStarGame.tinyFont,
                Color.WHITE, pause.getX() + pause.getWidth() * 0.31f, pause.getY() + pause.getHeight() * 0.5f,
                PopStarGame.designWidth * 0.05f, pause.isVisible(), Touchable.disabled, false, 1, ""));
        final Actor restart = WidgetFactory.addTintedNamedImageLast(buttonGroup, PopStarGame.assetPath + "playbtn.png",
                Color.WHITE, PopStarGame.designWidth * 0.840f, PopStarGame.designHeight * 0.870f,
                PopStarGame.designWidth * 0.160f, PopStarGame.designWidth * 0.09f,
                1, true, Touchable.enabled, assets, "reset");
        restart.setUserObject(WidgetFactory.addWrappedContainerLabel(buttonGroup, "Reset", PopStarGame.tinyFont,
                Color.WHITE, restart.getX() + restart.getWidth() * 0.31f, restart.getY() + restart.getHeight() * 0.5f,
                PopStarGame.designWidth * 0.05f, restart.isVisible(), Touchable.disabled, false, 1, ""));
        // One listener on the group handles both buttons by name, like the menu and dialog
        // handlers.
        buttonGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    final Actor pressed = buttonGroup.hit(x, y, true);
                    if (pressed != null && pressed.getName() != null) {
                        // busy blocks the back key during the press. Reset leaves it set, since a
                        // new screen replaces this one; Back leaves it set until the menu's Not
                        // button clears it.
                        busy = true;
                        buttonGroup.setTouchable(Touchable.disabled);
                        if (!PopStarGame.soundMuted)
                            PopStarGame.touchSound.play();
                        final Container buttonLabel = ((Container) pressed.getUserObject());
                        if (buttonLabel != null) {
                            buttonLabel.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                    Actions.scaleTo(1f, 1f, 0.1f)));
                        }
                        pressed.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                Actions.scaleTo(1f, 1f, 0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("reset".equalsIgnoreCase(pressed.getName())) {
                                            PopStarGame.uiStage.addAction(Actions.sequence(Actions.fadeOut(0.25f),
                                                    Actions.fadeIn(0.25f)));
                                            stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),
                                                    Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The new screen's constructor runs before setScreen
                                                            // hides this one, and hide removes only this
                                                            // instance's groups. So the new layers survive, and
                                                            // the static counters are cleared before the new
                                                            // screen's show builds the level.
                                                            PopStarGame.instance.setScreen(new BoardScreen(stage, assets));
                                                        }
                                                    }),
                                                    Actions.fadeIn(0.25f)));

                                        } else if ("back".equalsIgnoreCase(pressed.getName())) {
                                            // Back opens the same menu as the Escape and Back
                                            // keys.
                                            showPauseMenu();
                                        }
                                    }
                                })));
                    }
                }
                return false;
            }
        });


    }

    /**
     * The camera is put back at a fixed point after every viewport update.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 360.0f;
        stage.getCamera().position.y = 640.0f;
        stage.getCamera().update();
    }

    /**
     * Removes and nulls each layer, including bgGroup on uiStage, then lets resetBoard clear the
     * lists and static counters. resetBoard's null checks keep it away from the groups already
     * removed here.
     */
    public void dispose() {
        if (boardGroup != null) {
            boardGroup.clear();
            boardGroup.remove();
            boardGroup = null;
        }
        if (backdropGroup != null) {
            backdropGroup.clear();
            backdropGroup.remove();
            backdropGroup = null;
        }
        if (buttonGroup != null) {
            buttonGroup.clear();
            buttonGroup.remove();
            buttonGroup = null;
        }
        if (messageGroup != null) {
            messageGroup.clear();
            messageGroup.remove();
            messageGroup = null;
        }
        if (dialogGroup != null) {
            dialogGroup.clear();
            dialogGroup.remove();
            dialogGroup = null;
        }
        if (tileLayer != null) {
            tileLayer.clear();
            tileLayer.remove();
            tileLayer = null;
        }
        if (bgGroup != null) {
            bgGroup.clear();
            bgGroup.remove();
            bgGroup = null;
        }
        if (menuGroup != null) {
            menuGroup.clear();
            menuGroup.remove();
            menuGroup = null;
        }
        resetBoard();

    }

    /**
     * Escape or Back opens the pause menu unless busy. Returning false passes the key on to any
     * later processor.
     */
    @Override
    public boolean keyDown(int keycode) {
        System.out.println(" from back pressed " + busy);
        if ((keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK)
             && !busy) {
            busy = true;
            showPauseMenu();
        }

        return false;
    }

    /**
     * uiStage, which holds the background, is drawn first and the game stage over it.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (!paused) {
            PopStarGame.uiStage.act();
            stage.act();
        }
        PopStarGame.uiStage.draw();
        stage.draw();

    }
}
