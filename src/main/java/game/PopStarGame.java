/*
 * Game entry point that keeps shared audio, fonts, stages, progress and settings in static fields
 * for other screens to read, then hands control to a loading screen. create must run first: it
 * reads saved settings, derives the page from the open level, builds fonts, sounds, looping music
 * and both stages, and only then shows the loading screen. pause writes the settings and best
 * scores and pauses the music; resume reads them back and restarts the music when it is not muted.
 * dispose releases the sounds, music, fonts, both stages and the asset manager created here.
 */
package game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Scaling;

import app.board.LoadingScreen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import app.ui.WidgetFactory;

import java.util.Random;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class PopStarGame extends Game {
    public static Music music;
    public static Random random;
    public static BitmapFont mainFont;
    public static BitmapFont secondaryFont;
    public static BitmapFont newFont;
    public static BitmapFont smallFont;

    public static BitmapFont mediumFont;
    public static BitmapFont largeFont;
    public static BitmapFont tinyFont;

    /**
     * Prefix for font files; sounds are loaded from a separate sound folder.
     */
    public static String assetPath = "popstar/";
    public static Stage uiStage;
    public static float gameScale = 2.0f;
    public static final float designWidth = 720.0f;
    public static final float designHeight = 1280.0f;
    public static PopStarGame instance;
    public static int currentLevel = 0;
    public static int openLevel = 0;

    public static int bestSlots = 160;
    public static int pageCount = 0;
    public static int currentStage = 0;

    /**
     * Levels per page. With 40 per page, open level 85 falls on page 2 by integer division in
     * create.
     */
    public static int pageSize = 40;
    public static boolean musicMuted;
    public static boolean soundMuted;
    public static Sound touchSound;
    public static Sound popSound;
    public static Sound starSound;
    public static Sound passSound;
    public static Sound failSound;
    public static Sound missSound;
    public static Sound chocoSound;
    /**
     * The array length is fixed at bestSlots when the class loads, and each entry is stored under
     * the key best followed by its index.
     */
    public static int[] bestScores = new int[bestSlots];
    public AssetManager assets = new AssetManager();
    public AudioController launcher;
    private Stage stage;
    private OrthographicCamera hudCamera;

    public PopStarGame(AudioController audioController) {
        launcher = audioController;
    }

    @Override
    public void pause() {
        System.out.println(" game pause ");
        super.pause();
        // Saves the open level, the best scores and the mute flags on each pause.
        savePrefs();
        if (music.isPlaying()) {
            music.pause();
        }
    }

    @Override
    public void resume() {
        // This reads music even when it is missing, so it needs music to be set first.
        System.out.println(" music resume " + (music != null) + "  " + !musicMuted + "  " + !music.isPlaying());
        super.resume();
        // Reloading replaces the in-memory open level, mute flags and best scores with the stored
        // values.
        loadPrefs();
        // Playback resumes only when music exists and is not muted.
        if (music != null && !musicMuted && !music.isPlaying()) {
            music.play();
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // The camera is re-centred on the 720 by 1280 design area after each viewport update, so
        // world coordinates keep mapping to that area at any window size.
        stage.getCamera().position.x = 360.0f;
        stage.getCamera().position.y = 640.0f;
        stage.getCamera().update();
    }

    @Override
    public void dispose() {
        super.dispose();
        // The fonts were created with loadFont outside the AssetManager, so they are released by
        // hand here along with the sounds and music.
        stage.clear();
        stage.dispose();
        touchSound.dispose();
        popSound.dispose();
        starSound.dispose();
        passSound.dispose();
        failSound.dispose();
        missSound.dispose();
        chocoSound.dispose();
        music.dispose();
        mainFont.dispose();
        mediumFont.dispose();
        largeFont.dispose();
        tinyFont.dispose();
        secondaryFont.dispose();
        newFont.dispose();
        smallFont.dispose();
        uiStage.dispose();
        assets.dispose();
    }

    @Override
    public void create() {
        instance = this;

        loadPrefs();

        pageCount = openLevel / pageSize;
        random = new Random();
        if (launcher != null) {
            launcher.setFlags(false, true);
        }
        // Font scales are fractions of the design width; for example 0.00185 times 720 gives
        // mainFont a scale of about 1.33.
        mainFont = WidgetFactory.loadFont(assetPath + "main.fnt", 0.00185f * designWidth);
        mediumFont = WidgetFactory.loadFont(assetPath + "main.fnt", 0.001f * designWidth);
        largeFont = WidgetFactory.loadFont(assetPath + "main.fnt", 0.0015f * designWidth);
        tinyFont = WidgetFactory.loadFont(assetPath + "main.fnt", 0.0012f * designWidth);
        secondaryFont = WidgetFactory.loadFont(assetPath + "font2.fnt", designWidth * 0.0011f);
        newFont = WidgetFactory.loadFont(assetPath + "fontnew.fnt", designWidth * 0.0009f);
        smallFont = WidgetFactory.loadFont(assetPath + "fontnew.fnt", designWidth * 0.0006f);

        touchSound = Gdx.audio.newSound(Gdx.files.internal("sound/touch.ogg"));
        popSound = Gdx.audio.newSound(Gdx.files.internal("sound/pop.ogg"));
        starSound = Gdx.audio.newSound(Gdx.files.internal("sound/star.mp3"));
        passSound = Gdx.audio.newSound(Gdx.files.internal("sound/pass.mp3"));
        failSound = Gdx.audio.newSound(Gdx.files.internal("sound/fail.ogg"));
        missSound = Gdx.audio.newSound(Gdx.files.internal("sound/miss.mp3"));
        chocoSound = Gdx.audio.newSound(Gdx.files.internal("sound/choco.ogg"));
        music = Gdx.audio.newMusic(Gdx.files.internal("sound/music.ogg"));

        music.setLooping(true);

        // The main stage stretches the 720 by 1280 design area to fill any screen, so the aspect
        // ratio is not preserved.
        stage = new Stage(new ScalingViewport(Scaling.stretch, designWidth, designHeight));
        stage.getViewport().update((int) designWidth, (int) designHeight);
        stage.getCamera().update();

        uiStage = new Stage();
        hudCamera = new OrthographicCamera(designWidth, designHeight);
        // The HUD camera is centred at 360, 640, which puts the design area's origin at the lower
        // left.
        hudCamera.position.set(hudCamera.viewportWidth / 2.0f, hudCamera.viewportHeight / 2.0f, 0.0f);
        hudCamera.update();
        uiStage.getViewport().setCamera(hudCamera);
        // The loading screen gets the shared manager, and WidgetFactory.loadTexture can only fetch
        // textures that have been loaded through this same manager.
        setScreen(new LoadingScreen(assets, stage));
    }

    /**
     * The defaults are open level 0, music muted and sound on. Each best score slot falls back to 0
     * when its key is missing.
     */
    public void loadPrefs() {
        Preferences prefs = Gdx.app.getPreferences("popstar");
        if (prefs != null) {

            openLevel = prefs.getInteger("open", 0);
            musicMuted = prefs.getBoolean("music", true);
            soundMuted = prefs.getBoolean("sound", false);
            // With bestSlots at 160, this reads the keys best0 through best159.
            for (int index = 0; index < bestScores.length; index++) {
                bestScores[index] = prefs.getInteger("best" + index, 0);
            }
        }
    }

    public void savePrefs() {
        Preferences prefs = Gdx.app.getPreferences("popstar");

        prefs.putInteger("open", openLevel);
        for (int index = 0; index < bestScores.length; index++) {
            prefs.putInteger("best" + index, bestScores[index]);
        }
        prefs.putBoolean("music", musicMuted);
        prefs.putBoolean("sound", soundMuted);
        // Without flush, the put calls only change the in-memory copy and nothing is written to
        // storage.
        prefs.flush();
    }
}
