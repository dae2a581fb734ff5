/*
 * Shows a progress bar while textures load over many frames, then moves on to the main menu. The
 * constructor attaches a root group to the stage and a background group to the shared uiStage.
 * show blocks until the three textures the bar itself needs are loaded, builds the bar, and then
 * queues the main texture list. Each render advances the asset manager by one step and updates the
 * percentage and the bar. Once progress reaches 1, it queues a single fade into the main menu.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.ui.AnimatedActor;
import app.ui.WidgetFactory;
import com.badlogic.gdx.assets.AssetManager;
import game.PopStarGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;

public class LoadingScreen extends InputAdapter implements Screen {
    /**
     * Each name is relative to the path passed to loadAssets and is queued as a Texture.
     */
    public static String[] imageFiles = new String[]{"transparent.png", "trans.png", "title.png", "tree.png", "top.png", "topfull.png"
            , "playbtn.png", "t1.png", "trans.png", "lock.png", "unlock.png", "full.png", "berry.png", "f1.png", "f2.png", "f3.png", "f4.png", "f5.png", "1.png", "2.png", "dialog.png", "block1.png", "check.png", "star.png", "chocolate.png", "block.png"};
    float progress;
    private AssetManager assets;
    private Group rootGroup;
    private InputMultiplexer inputHandler;
    private boolean finished;
    private Group backgroundGroup;
    private Stage stage;
    private AnimatedActor progressBar;

    public LoadingScreen(AssetManager assets, Stage stage) {
        this.stage = stage;
        this.assets = assets;
        rootGroup = new Group();
        stage.addActor(rootGroup);
        inputHandler = new InputMultiplexer();
        inputHandler.addProcessor(stage);
        inputHandler.addProcessor(this);
        backgroundGroup = new Group();
        PopStarGame.uiStage.addActor(backgroundGroup);
    }


    /**
     * This only queues the files; nothing is loaded until update or finishLoading runs on the
     * manager.
     */
    public static void loadAssets(String path, String[] imageFiles, AssetManager assets) {
        for (int i = 0; i < imageFiles.length; i++) {
            assets.load(path + imageFiles[i], Texture.class);
        }
    }

    /**
     * Because finishLoading blocks until the queue is empty, any textures still pending are in the
     * manager before the next screen uses them.
     */
    @Override
    public void hide() {
        // Runs assets.finishLoading() before removing this screen's actors.
        assets.finishLoading();
        this.dispose();
    }

    boolean paused;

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
        // Input goes to the stage first and then to keyDown here, which ignores every key, so the
        // caught back key does nothing on this screen.
        Gdx.input.setInputProcessor(inputHandler);
        Gdx.input.setCatchBackKey(true);
        // These three textures are queued and finishLoading() and update() are called before the
        // widgets below look them up; the main list is queued last, only after the widgets exist.
        assets.load(PopStarGame.assetPath + "bg2.jpg", Texture.class);
        assets.load(PopStarGame.assetPath + "poutside.png", Texture.class);

        assets.load(PopStarGame.assetPath + "pinside.png", Texture.class);
        assets.finishLoading();
        assets.update();
        // Drawn at 1.2 times the design size from -0.1 on each axis, the background overhangs the
        // design area by a tenth on every side.
        WidgetFactory.addScaledImage(backgroundGroup, PopStarGame.assetPath + "bg2.jpg", -PopStarGame.designWidth * 0.1f, -PopStarGame.designHeight * 0.1f, PopStarGame.designWidth * 1.2f, PopStarGame.designHeight * 1.2f, 1, true, Touchable.disabled, assets).setColor(Color.GRAY);
        WidgetFactory.addImage(rootGroup, PopStarGame.assetPath + "pinside.png", PopStarGame.designWidth * 0.255f, PopStarGame.designHeight * 0.43f, PopStarGame.designWidth * 0.49f, PopStarGame.designWidth * 0.08f, 1, 1, true, Touchable.disabled, assets);
        progressBar = new AnimatedActor(rootGroup, WidgetFactory.loadTexture(PopStarGame.assetPath + "poutside.png", assets), PopStarGame.designWidth * 0.26f, PopStarGame.designHeight * 0.432f, PopStarGame.designWidth * 0.48f, PopStarGame.designWidth * 0.073f);
        progressLabel = WidgetFactory.addLabel(rootGroup, "0 %", PopStarGame.mainFont, Color.WHITE, PopStarGame.designWidth * 0.425f, PopStarGame.designHeight * 0.35f, PopStarGame.designWidth * 0.2f, PopStarGame.designWidth * 0.2f, true, Touchable.disabled, false, 2);

        // These files are loaded step by step in render, and that loading is what drives the bar
        // and the percentage.
        loadAssets(PopStarGame.assetPath, imageFiles, assets);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }

    public void dispose() {
        // Only rootGroup is cleared and detached; the background group on the shared uiStage is
        // left in place.
        if (rootGroup != null) {
            rootGroup.clear();
            rootGroup.remove();
        }
    }

    @Override
    public boolean keyDown(int keyCode) {
        // Returning false passes every key on unhandled.
        return false;
    }


    public Label progressLabel;

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        // clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (!paused) {
            PopStarGame.uiStage.act();
            stage.act();
        }
        PopStarGame.uiStage.draw();

        stage.draw();


        // Each update call loads one step of the queue, so loading only advances while frames are
        // being rendered.
        assets.update();
        progress = assets.getProgress();
        if (progressLabel != null) {
            // Progress is cut down to a whole percent, so 0.537 shows as "53 % ".
            progressLabel.setText((int) (assets.getProgress() * 100f) + " % ");
            if (progressBar != null) {
                progressBar.slideBy(progress * progressBar.getWidth(), progressBar.getY());
            }

        }

        // getProgress reports exactly 1 once the queue is empty. finished is never reset, so the
        // fade to the main menu is queued only once.
        if (assets.getProgress() == 1f && !finished) {
            finished = true;

            stage.addAction(Actions.sequence(
                    Actions.fadeOut(0.35f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The root group is emptied while the stage is fully faded out, before
                            // the main menu screen is built on the same stage.
                            rootGroup.clear();
                            PopStarGame.instance.setScreen(new MainMenuScreen(stage,assets));


                        }
                    }), Actions.fadeIn(0.35f)

            ));
        }


    }

    /**
     * These package-level accessors let other classes in app.board read the private fields of a
     * given instance.
     */
    static Group getRootGroup(LoadingScreen loadingScreen) {
        return loadingScreen.rootGroup;
    }

    static AssetManager getAssets(LoadingScreen loadingScreen) {
        return loadingScreen.assets;
    }

    static Stage getStage(LoadingScreen loadingScreen) {
        return loadingScreen.stage;
    }
}
