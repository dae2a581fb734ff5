/*
 * Builds the level grid for the stage chosen on the stage-select screen, then hands off to the
 * board or back to stage select. The constructor attaches three empty groups: two go on the
 * screen's stage and one on the shared uiStage. show fills the groups, wires the touch listeners
 * and installs input, and hide empties and detaches them again. The exiting flag and turning off
 * touch on both groups make the first accepted tap or back key the only transition. Each
 * transition fades the stage out, calls setScreen with a freshly built screen, then fades back in.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.ui.WidgetFactory;
import com.badlogic.gdx.assets.AssetManager;
import game.PopStarGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;

/**
 * Shows a 5 by 8 grid of levels for the current stage, plus a back button. Levels are
 * numbered locally from 0 to 39 and offset by currentStage * pageSize when chosen.
 */
public class LevelSelectScreen extends InputAdapter implements Screen {
    Stage stage;
    /**
     * Set by the first accepted tap or back key and read by keyDown, so a later back press cannot
     * queue a second transition; it is reset only in dispose.
     */
    boolean exiting = false;
    /**
     * While true, render still draws both stages but stops advancing their actions, so fades and
     * button bounces freeze where they are.
     */
    boolean paused;
    Group levelGroup;
    InputMultiplexer inputHandler;
    private Group uiGroup;
    private AssetManager assets;
    private Group backgroundGroup;

    /**
     * The groups are created and attached here rather than in show, so show must follow
     * construction; after hide they are null and this instance cannot be shown again.
     */
    public LevelSelectScreen(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;

        levelGroup = new Group();
        this.stage.addActor(levelGroup);


        backgroundGroup = new Group();
        // The background goes on the shared uiStage, which render draws first, so it always lies
        // under the grid and buttons on this screen's stage.
        PopStarGame.uiStage.addActor(backgroundGroup);

        uiGroup = new Group();
        this.stage.addActor(uiGroup);

    }

    @Override
    public void hide() {

        this.dispose();

    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void show() {


        if (PopStarGame.instance.launcher != null)
            PopStarGame.instance.launcher.setFlags(false, true);

        WidgetFactory.addTintedImage(backgroundGroup, PopStarGame.assetPath + "bg2.jpg", Color.GRAY, 0, 0, PopStarGame.designWidth, PopStarGame.designHeight, 1, 1, true, Touchable.disabled, assets);
        WidgetFactory.addScaledImage(levelGroup, PopStarGame.assetPath + "topfull.png", PopStarGame.designWidth * 0.225f, PopStarGame.designHeight * 0.885f, PopStarGame.designWidth * 0.55f, PopStarGame.designWidth * 0.14f, 1, true, Touchable.disabled, assets);
        WidgetFactory.addSquareLabel(levelGroup, "STAGE " + (PopStarGame.currentStage + 1), PopStarGame.mainFont, Color.WHITE, PopStarGame.designWidth * 0.47f, PopStarGame.designHeight * 0.93f, PopStarGame.designWidth * 0.05f, 1, true, Touchable.disabled);

        // The name "back" is what the uiGroup listener checks before navigating; the label
        // container stored as user object is scaled along with the button when it is pressed.
        Actor backButton = WidgetFactory.addTintedNamedImageLast(uiGroup, PopStarGame.assetPath + "playbtn.png", Color.WHITE, PopStarGame.designWidth * 0.01f, PopStarGame.designHeight * 0.9f, PopStarGame.designWidth * 0.15f, PopStarGame.designWidth * 0.09f, 1, true, Touchable.enabled, assets, "back");
        final Actor backLabelContainer = WidgetFactory.addWrappedContainerLabel(uiGroup, "Back", PopStarGame.tinyFont, Color.WHITE, backButton.getX() + backButton.getWidth() * 0.31f, backButton.getY() + backButton.getHeight() * 0.5f, PopStarGame.designWidth * 0.05f, backButton.isVisible(), Touchable.disabled, false, 1, "");
        backButton.setUserObject(backLabelContainer);

        uiGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer is handled here; x and y arrive in uiGroup's own
                // coordinates, which is the space hit expects.
                if (pointer == 0) {

                    final Actor target = uiGroup.hit(x, y, true);

                    // hit with touchable true skips actors whose touch is disabled, and unnamed
                    // actors fall through; any named actor in uiGroup disables both groups, but
                    // only "back" then navigates.
                    if (target != null && target.getName() != null) {

                        exiting = true;
                        uiGroup.setTouchable(Touchable.disabled);
                        levelGroup.setTouchable(Touchable.disabled);

                        if (!PopStarGame.soundMuted)
                            PopStarGame.touchSound.play();
                        // The cast assumes that a user object, when one is set, is a Container.
                        Container levelButtonContainer = (Container) target.getUserObject();
                        if (levelButtonContainer != null) {
                            levelButtonContainer.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
                        }

                        target.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // This runs only after the 0.2 s press bounce has finished, so the
                                // screen change starts once the button is back at full size.
                                if ("back".equalsIgnoreCase(target.getName())) {

                                    // The shared uiStage fades out and in over the same 0.5 s as
                                    // stage, so the background dims along with the grid during the
                                    // switch.
                                    PopStarGame.uiStage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.fadeIn(0.25f)));
                                    stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            PopStarGame.instance.setScreen(new WorldSelectScreen(stage, assets));
                                        }
                                    }), Actions.fadeIn(0.25f)));
                                }

                            }
                        })));
                    }
                }
                // Returning false leaves the touch unhandled, so this listener receives no later
                // touchUp or drag events for it.
                return false;
            }
        });

        // For a design width of 720, buttonSize is 86.4 and buttonGap is 36.
        float buttonSize = (PopStarGame.designWidth * 0.6f) / 5;
        float buttonGap = 0.3f * PopStarGame.designWidth / 6;
        float startY = PopStarGame.designHeight * 0.88f - buttonSize;
        // Five buttons and six gaps span 0.6 plus 0.3 of the design width, and with a 0.05 margin
        // on each side the row fills the width exactly. For width 720, column i starts at 36 +
        // 86.4i + 36(i + 1), so column 0 sits at x = 72.
        float startX = PopStarGame.designWidth * 0.05f;

        // openLevel is converted to this page's local index. With openLevel 45, currentStage 1 and
        // pageSize 40 this gives 5, so buttons 0 to 5 are unlocked; a negative result locks all of
        // them.
        final int pageOpenLevelCount = PopStarGame.openLevel - PopStarGame.currentStage * PopStarGame.pageSize;
        // Rows j run from 0 at the top downward and columns i run left to right, so count = j * 5
        // + i covers 0 to 39; row 2, column 3 gives 13.
        for (int j = 0; j < 8; j++) {
            for (int i = 0; i < 5; i++) {
                int count = j * 5 + i;
                // Locked buttons get the lock texture, a gray tint and touch disabled, so they
                // never receive events. The name holds the local index as text so it can be parsed
                // when the button is chosen.
                final Image levelButton = WidgetFactory.addTintedNamedImage(levelGroup, PopStarGame.assetPath + (count <= pageOpenLevelCount ? "unlock" : "lock") + ".png", count <= pageOpenLevelCount ? Color.WHITE : Color.GRAY, startX + i * buttonSize + (i + 1) * buttonGap, startY - j * buttonSize - (j + 1) * buttonGap, buttonSize, buttonSize, 1, true, count <= pageOpenLevelCount ? Touchable.enabled : Touchable.disabled, "" + count, assets);
                // The label shows count + 1 with a leading zero below 10, so local index 0 reads
                // "01" and 39 reads "40".
                final Actor levelLabelContainer = WidgetFactory.addWrappedContainerLabel(levelGroup, ((j * 5 + i + 1) < 10 ? "0" : "") + (j * 5 + i + 1), PopStarGame.newFont, count <= pageOpenLevelCount ? Color.WHITE : Color.DARK_GRAY, levelButton.getX() + levelButton.getWidth() * 0.28f, levelButton.getY() + levelButton.getHeight() * 0.665f, PopStarGame.designWidth * 0.05f, levelButton.isVisible(), Touchable.disabled, false, 1, "");
                levelButton.setUserObject(levelLabelContainer);
                levelButton.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        Container levelButtonContainer = (Container) levelButton.getUserObject();
                        if (levelButtonContainer != null) {
                            levelButtonContainer.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
                        }
                        // The first tap disables the whole grid and the back button and key, so
                        // only one level can be chosen. Touches from any pointer are accepted.
                        exiting = true;
                        uiGroup.setTouchable(Touchable.disabled);
                        levelGroup.setTouchable(Touchable.disabled);
                        if (!PopStarGame.soundMuted)
                            PopStarGame.touchSound.play();
                        // The nested sequence plays the 0.2 s press bounce before the runnable, so
                        // currentLevel is only set once the animation ends.
                        levelButton.addAction(Actions.sequence(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Adds the page offset to get the global level; local 3 on
                                // currentStage 1 with pageSize 40 becomes 43.
                                PopStarGame.currentLevel = Integer.parseInt(levelButton.getName());
                                PopStarGame.currentLevel += PopStarGame.currentStage * PopStarGame.pageSize;
                                stage.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        PopStarGame.instance.setScreen(new BoardScreen(stage, assets));
                                    }
                                }), Actions.fadeIn(0.3f)));
                            }
                        }))));
                        // Returning false means no further events for this touch come back to this
                        // listener.
                        return false;
                    }
                });
            }
        }

        // The stage is asked first and this screen's keyDown second; the multiplexer stops at the
        // first processor that returns true.
        inputHandler = new InputMultiplexer(stage, this);
        Gdx.input.setInputProcessor(inputHandler);
        // Catching the back key makes it arrive in keyDown as Keys.BACK instead of being handled
        // by the system.
        Gdx.input.setCatchBackKey(true);


    }


    @Override
    public void resize(int w, int h) {
        stage.getViewport().update(w, h);
        // The camera is recentred at (360, 640) on every resize, whatever the new window size is.
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }

    /**
     * Each group is cleared, detached and its field nulled, so the null checks make a second call
     * leave the groups alone.
     */
    public void dispose() {
        if (levelGroup != null) {
            levelGroup.clear();
            levelGroup.remove();
            levelGroup = null;
        }
        if (uiGroup != null) {
            uiGroup.clear();
            uiGroup.remove();
            uiGroup = null;
        }

        if (backgroundGroup != null) {
            backgroundGroup.clear();
            backgroundGroup.remove();
            backgroundGroup = null;
        }
        exiting = false;
    }


    @Override
    public boolean keyDown(int keycode) {

        // escape key or back key
        if ((keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) && !exiting) {
            // Setting the flag makes later back or escape presses do nothing. A level or back tap
            // sets it too, so the key is ignored once a tap has started an exit.
            exiting = true;

            stage.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    PopStarGame.instance.setScreen(new WorldSelectScreen(stage, assets));
                }
            }), Actions.fadeIn(0.3f)));

        }
        // Every key is reported as handled, including the ones this method ignores.
        return true;
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        // clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Stage.act() with no argument advances by the frame's delta time, capped at 1/30 s.
        if (!paused) {
            PopStarGame.uiStage.act();
            stage.act();
        }
        // uiStage is drawn first, so its background lies under this screen's stage.
        PopStarGame.uiStage.draw();

        stage.draw();


    }

}
