/*
 * Lists the four stages as buttons, unlocking those the player's progress has reached. Tapping a
 * stage moves to its level grid, and the back button returns to the main menu. The constructor
 * attaches a level group to the screen's stage and a background group to the shared uiStage. show
 * fills these groups and installs one listener on the level group that hit-tests every tap; hide
 * runs onLeave, clears exiting and detaches both groups. The chosen stage is stored in the shared
 * currentStage before the level grid screen is built, and each switch fades the stage out and back
 * in around setScreen.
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

import app.ui.WidgetFactory;
import com.badlogic.gdx.assets.AssetManager;
import game.PopStarGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;

public class WorldSelectScreen extends InputAdapter implements Screen {
    public AssetManager assets;
    public Stage stage;
    Group levelGroup;
    boolean paused;
    /**
     * Set by the first accepted tap or back key so keyDown ignores later presses; it is cleared
     * again in hide.
     */
    boolean exiting;
    private Group backgroundGroup;

    public WorldSelectScreen(Stage stage, AssetManager assets) {
        this.stage = stage;
        this.assets = assets;
        levelGroup = new Group();
        this.stage.addActor(levelGroup);
        backgroundGroup = new Group();
        PopStarGame.uiStage.addActor(backgroundGroup);
    }

    @Override
    public void hide() {
        // onLeave is an empty hook called before the groups are torn down.
        onLeave();
        exiting = false;
        this.dispose();

    }

    public void onLeave() {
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
        WidgetFactory.addScaledImage(levelGroup, PopStarGame.assetPath + "topfull.png", PopStarGame.designWidth * 0.225f, PopStarGame.designHeight * 0.785f, PopStarGame.designWidth * 0.55f, PopStarGame.designWidth * 0.14f, 1, true, Touchable.disabled, assets);
        WidgetFactory.addSquareLabel(levelGroup, "SELECT STAGE ", PopStarGame.mainFont, Color.WHITE, PopStarGame.designWidth * 0.48f, PopStarGame.designHeight * 0.83f, PopStarGame.designWidth * 0.05f, 1, true, Touchable.disabled);

        // The back button sits in the same group as the stage buttons, so one group listener
        // handles both and tells them apart by name.
        Actor levelButton = WidgetFactory.addTintedNamedImageLast(levelGroup, PopStarGame.assetPath + "playbtn.png", Color.WHITE, PopStarGame.designWidth * 0.01f, PopStarGame.designHeight * 0.9f, PopStarGame.designWidth * 0.15f, PopStarGame.designWidth * 0.09f, 1, true, Touchable.enabled, assets, "back");
        Actor levelLabelContainer = WidgetFactory.addWrappedContainerLabel(levelGroup, "Back", PopStarGame.tinyFont, Color.WHITE, levelButton.getX() + levelButton.getWidth() * 0.31f, levelButton.getY() + levelButton.getHeight() * 0.5f, PopStarGame.designWidth * 0.05f, levelButton.isVisible(), Touchable.disabled, false, 1, "");
        levelButton.setUserObject(levelLabelContainer);

        System.out.println(" open level " + PopStarGame.openLevel + "  " + (PopStarGame.openLevel / PopStarGame.pageSize));
        // A stage is unlocked while i is at most openLevel / pageSize, using integer division.
        // With openLevel 45 and pageSize 40 that gives 1, so stage0 and stage1 are enabled, and
        // stages 2 and 3 are gray with touch disabled.
        for (int i = 0; i < 4; i++) {
            // Buttons step down by 0.12 of the design height from 0.6, so i = 3 sits at 0.24; the
            // name "stage" + i is what the listener maps to currentStage.
            levelButton = WidgetFactory.addTintedNamedImage(levelGroup, PopStarGame.assetPath + "playbtn.png", i <= PopStarGame.openLevel / PopStarGame.pageSize ? Color.WHITE : Color.GRAY, PopStarGame.designWidth * 0.33f, PopStarGame.designHeight * 0.6f - i * (PopStarGame.designHeight * 0.12f), PopStarGame.designWidth * 0.34f, PopStarGame.designWidth * 0.155f, 1, true, i <= PopStarGame.openLevel / PopStarGame.pageSize ? Touchable.enabled : Touchable.disabled, "stage" + i, assets);
            levelLabelContainer = WidgetFactory.addWrappedContainerLabel(levelGroup, "STAGE " + (i + 1), PopStarGame.largeFont, i <= PopStarGame.openLevel / PopStarGame.pageSize ? Color.WHITE : Color.GRAY, levelButton.getX() + levelButton.getWidth() * 0.4f, levelButton.getY() + levelButton.getHeight() * 0.55f, PopStarGame.designWidth * 0.05f, levelButton.isVisible(), Touchable.disabled, false, 1, "");
            // The label container is stored on its button so that a press can scale both together.
            levelButton.setUserObject(levelLabelContainer);
        }


        levelGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, float x, float y, int pointer, int button) {
                // Only pointer 0 is handled. hit with touchable true skips actors whose touch is
                // disabled, such as the locked stage buttons, so only enabled named buttons pass
                // the next check.
                if (pointer == 0) {

                    final Actor target = levelGroup.hit(x, y, true);

                    if (target != null && target.getName() != null) {
                        exiting = true;
                        // Disabling the whole group stops further taps during the press bounce and
                        // the fade.
                        levelGroup.setTouchable(Touchable.disabled);
                        if (!PopStarGame.soundMuted)
                            PopStarGame.touchSound.play();
                        Container levelButtonContainer = (Container) target.getUserObject();
                        if (levelButtonContainer != null) {
                            levelButtonContainer.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
                        }

                        // The choice is acted on only after the 0.2 s bounce finishes.
                        target.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if ("back".equalsIgnoreCase(target.getName())) {
                                    stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            PopStarGame.instance.setScreen(new MainMenuScreen(stage, assets));
                                        }
                                    }), Actions.fadeIn(0.25f)));
                                } else {
                                    // The button name selects currentStage; any other name leaves it
                                    // unchanged.
                                    if ("stage0".equals(target.getName())) {
                                        PopStarGame.currentStage = 0;
                                    } else if ("stage1".equals(target.getName())) {
                                        PopStarGame.currentStage = 1;
                                    } else if ("stage2".equals(target.getName())) {
                                        PopStarGame.currentStage = 2;
                                    } else if ("stage3".equals(target.getName())) {
                                        PopStarGame.currentStage = 3;
                                    }
                                    stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            PopStarGame.instance.setScreen(new LevelSelectScreen(stage, assets));
                                        }
                                    }), Actions.fadeIn(0.25f)));
                                }

                            }
                        })));
                    }
                }
                // Returning false leaves the touch unhandled, so no touchUp for it comes back to
                // this listener.
                return false;
            }
        });
        // Here keys reach this screen's keyDown before the stage. Since keyDown returns false,
        // each key is then passed on to the stage as well.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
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

    public void dispose() {

        // Each group is cleared, detached and nulled, so a second call finds nothing to remove.
        if (this.levelGroup != null) {
            this.levelGroup.clear();
            this.levelGroup.remove();
            this.levelGroup = null;
        }
        if (backgroundGroup != null) {
            backgroundGroup.clear();
            backgroundGroup.remove();
            backgroundGroup = null;
        }
    }


    @Override
    public boolean keyDown(int keycode) {

        // back key or escape key
        if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && !exiting) {
            // Blocks repeated back presses. A tap that has already started an exit also sets
            // exiting, so the key is ignored from then on.
            exiting = true;
            System.out.println(" back has been pressed ");
            stage.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    PopStarGame.instance.setScreen(new MainMenuScreen(stage, assets));
                }
            }), Actions.fadeIn(0.3f)));

        }
        // Returns false even for the back key, so the multiplexer still hands every key to the
        // stage.
        return false;
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        // clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // A paused screen keeps drawing but stops advancing actions, so fades freeze partway.
        if (!paused) {
            PopStarGame.uiStage.act();
            stage.act();
        }
        // The uiStage background is drawn first, under this screen's stage.
        PopStarGame.uiStage.draw();

        stage.draw();

    }


}
