package game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.io.File;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.board.MainMenuScreen;

/**
 * Runs PopStarGame on libGDX's headless backend, as the desktop launcher runs it, with a mock GL,
 * mock sounds and music, a mock ad hook and a mock Net. Steps run on the game's thread.
 */
public class GameHarness {
    public final PopStarGame game;
    public final AudioController launcher = mock(AudioController.class);
    public final Net net = mock(Net.class);
    public final Music music = mock(Music.class);
    public final String prefsDir;
    public Stage stage;
    private final App app;
    private volatile Throwable failure;
    private volatile Thread gameThread;

    static class App extends HeadlessApplication {
        App(ApplicationListener listener, HeadlessApplicationConfiguration config) {
            super(listener, config);
        }

        boolean join() throws InterruptedException {
            // Waits at most 10 seconds. false means the loop thread is still running.
            mainLoopThread.join(10000);
            return !mainLoopThread.isAlive();
        }
    }

    /** A fresh game whose preferences start empty. */
    public static GameHarness start() {
        // nanoTime gives each harness its own folder, so no saved progress carries over between
        // tests.
        String dir = "prefs-" + System.nanoTime();
        return start(dir);
    }

    /** A game whose preferences live in dir, under the test home; it waits for the main menu. */
    public static GameHarness start(String dir) {
        GameHarness h = new GameHarness(dir);
        h.waitFor("main menu", () -> h.game.getScreen() instanceof MainMenuScreen);
        h.stage = h.call(() -> ((MainMenuScreen) h.game.getScreen()).stage);
        return h;
    }

    /** Starts the game without waiting for it. */
    public GameHarness(String dir) {
        prefsDir = dir;
        game = new PopStarGame(launcher);
        // Every stub is set before App is built, because the headless app starts its loop thread
        // in its constructor.
        when(launcher.getRateUrl()).thenReturn("https://rate.test/popstar");
        AtomicBoolean playing = new AtomicBoolean();
        // The mock tracks play and pause, so isPlaying answers as real music would.
        doAnswer(i -> { playing.set(true); return null; }).when(music).play();
        doAnswer(i -> { playing.set(false); return null; }).when(music).pause();
        when(music.isPlaying()).thenAnswer(i -> playing.get());
        Audio audio = mock(Audio.class);
        // Each sound gets its own mock, so a test can verify one sound without counting the
        // others.
        when(audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
        when(audio.newMusic(any())).thenReturn(music);
        // stubOnly keeps Mockito from recording the many GL calls made every frame.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Non-zero shader and program handles, with 1 written as the compile and link status, let
        // shader programs report success.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Relative to user.home, the same folder prefsFile reads.
        config.preferencesDirectory = dir;
        app = new App(new ApplicationListener() {
            @Override
            public void create() {
                // create runs on the loop thread, so this is the thread that call posts to and
                // runs inline on.
                gameThread = Thread.currentThread();
                // Set here, before the game's own create, so the game builds its shaders, sounds
                // and music on these mocks.
                Gdx.gl = Gdx.gl20 = gl;
                Gdx.audio = audio;
                Gdx.net = net;
                guard(game::create);
            }

            @Override
            public void resize(int width, int height) {
                guard(() -> game.resize(width, height));
            }

            @Override
            public void render() {
                guard(game::render);
            }

            @Override
            public void pause() {
                guard(game::pause);
            }

            @Override
            public void resume() {
                guard(game::resume);
            }

            @Override
            public void dispose() {
                guard(game::dispose);
            }
        }, config);
    }

    private void guard(Runnable step) {
        // After the first failure no further step runs, so the first error is the one reported.
        if (failure != null) return;
        try {
            step.run();
        } catch (Throwable t) {
            // Kept rather than thrown, so the loop thread lives on and checkFailure raises the
            // error on the test thread.
            failure = t;
        }
    }

    private void checkFailure() {
        if (failure != null) throw new AssertionError("the game thread failed", failure);
    }

    /** Runs the step on the game's thread and returns its result. */
    public <T> T call(Callable<T> step) {
        checkFailure();
        // Posting from the game thread and then waiting would deadlock, so the step runs inline.
        if (Thread.currentThread() == gameThread) {
            try {
                return step.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        // The latch's countDown and await order the writes, so the test thread sees result and
        // error.
        Gdx.app.postRunnable(() -> {
            try {
                result[0] = step.call();
            } catch (Throwable t) {
                error[0] = t;
            }
            done.countDown();
        });
        try {
            // If the step did not run in time, a recorded game failure is reported ahead of the
            // timeout.
            if (!done.await(10, TimeUnit.SECONDS)) {
                checkFailure();
                throw new AssertionError("the game thread did not run the step");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // An assertion from the step keeps its own message, and any other error is wrapped.
        if (error[0] instanceof AssertionError) throw (AssertionError) error[0];
        if (error[0] != null) throw new AssertionError(error[0]);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    public void run(Runnable step) {
        call(() -> {
            step.run();
            return null;
        });
    }

    /** Polls the condition on the game's thread until it holds, for up to 15 seconds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        // Each check is a single call on the game thread, so a condition never sees a frame half
        // done.
        while (!call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            sleep(20);
        }
    }

    public <S extends Screen> S waitForScreen(Class<S> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(game.getScreen()));
        return type.cast(call(game::getScreen));
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The actor with this name on the screens' stage. */
    public Actor find(String name) {
        return call(() -> stage.getRoot().findActor(name));
    }

    /**
     * Touches the stage at the actor's centre as a player would: the touch goes to whatever is
     * hit there and touchable. Returns the actor that was hit.
     */
    public Actor tap(Actor actor) {
        return tap(actor, 0);
    }

    /** The same touch from the given finger: 0 is the first. */
    public Actor tap(Actor actor, int pointer) {
        return call(() -> {
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            Stage on = actor.getStage();
            // With touchable set to true this finds what a real touch would hit, which may be an
            // actor covering the one passed in. It is null when nothing touchable is there.
            Actor target = on.hit(p.x, p.y, true);
            if (target == null) return null;
            InputEvent event = new InputEvent();
            event.setStage(on);
            // Only touchDown is sent, so listeners that wait for touchUp or a click see nothing.
            event.setType(InputEvent.Type.touchDown);
            event.setStageX(p.x);
            event.setStageY(p.y);
            event.setPointer(pointer);
            event.setButton(0);
            target.fire(event);
            return target;
        });
    }

    public Actor tap(String name) {
        Actor actor = find(name);
        if (actor == null) throw new AssertionError("no actor named " + name);
        return tap(actor);
    }

    /** How many groups on the stage hold an actor of this name: a dialog counts once. */
    public int groupsHolding(String name) {
        return call(() -> {
            int n = 0;
            for (Actor a : stage.getRoot().getChildren()) {
                // Only direct children of the root are counted, each once however many matching
                // actors it holds.
                if (a instanceof Group && ((Group) a).findActor(name) != null) n++;
            }
            return n;
        });
    }

    /** Sends a key to the current screen, as the input multiplexer does. */
    public void key(int keycode) {
        // The current screen must be an InputProcessor, or the cast fails.
        run(() -> ((com.badlogic.gdx.InputProcessor) game.getScreen()).keyDown(keycode));
    }

    /** Asks the app to exit and waits until it has paused and disposed the game. */
    public void exit() {
        Gdx.app.exit();
        awaitEnd();
    }

    public void awaitEnd() {
        try {
            // A loop still running after 10 seconds fails the test.
            if (!app.join()) throw new AssertionError("the game did not end");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        checkFailure();
    }

    /** The preferences file as the game wrote it. */
    public File prefsFile() {
        // Headless preferences live under user.home, in a file named popstar inside the harness
        // folder.
        return new File(System.getProperty("user.home"), prefsDir + "/popstar");
    }
}
