/*
 * Builds and runs the main menu: a background on the shared uiStage, a title and four buttons on
 * the screen's own stage, and an exit dialog that slides in. Each group has one touch listener
 * that finds the touched child, plays a short press animation, then acts on the child's name. For
 * the sound and music buttons the name also holds the on/off state. The inputLocked flag and the
 * Touchable settings on the groups stop a second tap or back press from starting a new action
 * while one is running. Play fades the stage out and switches to WorldSelectScreen with the same
 * stage and assets, and hide then removes this screen's groups.
 */
package app.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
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

import game.PopStarGame;
import app.ui.WidgetFactory;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

public class MainMenuScreen extends InputAdapter implements Screen {

    /**
     * exitDialog is null whenever no dialog exists, and showExitDialog uses that as its guard
     * against opening a second one.
     */
    Group menuGroup,exitDialog;
    /**
     * paused stops actions in render but drawing goes on; inputLocked blocks the back key while a
     * tap or dialog is in progress.
     */
    boolean paused, inputLocked;
    public Stage stage;
    public AssetManager assets;
    private Group backgroundGroup; // фон меню, лежит на общей сцене uiStage


    /**
     * The stage and asset manager are handed on to the next screen. menuGroup goes onto that stage
     * at once, while the background goes onto the static uiStage, which render draws first so it
     * stays behind the menu.
     */
    public MainMenuScreen(Stage s, AssetManager g) {
        stage = s;
        assets = g;
        menuGroup = new Group();
        stage.addActor(menuGroup);
        backgroundGroup = new Group();
        PopStarGame.uiStage.addActor(backgroundGroup);
    }
    @Override
    public void hide () {
        // The hook runs before dispose removes the groups, and the lock is cleared so no later
        // input is left blocked.
        onHide();

        inputLocked=false;
        dispose();

    }  // при уходе с экрана всё освобождаем
    public void onHide(){}

    public void showExitDialog() {
        // exitDialog stays non-null until its slide-out finishes or dispose runs, so calls made
        // while it is open or still animating return here.
        if (exitDialog!=null) return;
        inputLocked=true;// решаем проблему двойного вызова
        exitDialog = new Group();
        stage.addActor(exitDialog);
        // Both groups refuse touches during the slide-in. The slide-in's final action opens the
        // dialog's children, and closing the dialog opens the menu again.
        menuGroup.setTouchable(Touchable.disabled);
        exitDialog.setTouchable(Touchable.disabled);
        // диалог въезжает слева, из-за края экрана
        exitDialog.setPosition(-PopStarGame.designWidth*PopStarGame.gameScale,0);
        // The dimmer spans twice the scaled screen in each direction around the group origin. At
        // the start position it lies fully off screen to the left, and once the group reaches x=0
        // it covers the whole screen from -W to +W.
        Image dimmer = WidgetFactory.addNamedImage(exitDialog, PopStarGame.assetPath+"transparent.png",-PopStarGame.designWidth*PopStarGame.gameScale,-PopStarGame.designHeight*PopStarGame.gameScale,PopStarGame.designWidth*2*PopStarGame.gameScale,PopStarGame.designHeight*2*PopStarGame.gameScale,1,false, Touchable.disabled, null, assets);
        // The panel runs from .05W to .95W horizontally, so the three .2W-wide buttons at .1W, .4W
        // and .7W end at .9W, inside it.
        WidgetFactory.addTintedNamedImage(exitDialog, PopStarGame.assetPath+"dialog.png", Color.WHITE, PopStarGame.designWidth*.05F, PopStarGame.designHeight*.4F, PopStarGame.designWidth*.9F, PopStarGame.designWidth*.35F,1,true,Touchable.disabled,null,assets);
        String text=" Do You Want To Exit ? ";
            WidgetFactory.addSquareLabel(exitDialog, text, PopStarGame.mainFont, Color.WHITE, PopStarGame.designWidth * .47F, PopStarGame.designHeight* .56F, PopStarGame.designWidth * .05F, 1, true, Touchable.disabled);


        final Actor actorA=WidgetFactory.addTintedNamedImageLast(exitDialog, PopStarGame.assetPath+"playbtn.png", Color.WHITE,PopStarGame.designWidth*.1F,PopStarGame.designHeight*.42F, PopStarGame.designWidth*.2F, PopStarGame.designWidth*.12F,1,true, Touchable.enabled,assets,"yes");
        Container c=WidgetFactory.addWrappedContainerLabel(exitDialog, "Yes", PopStarGame.largeFont, Color.WHITE, actorA.getX()+actorA.getWidth()*.35F, actorA.getY()+actorA.getHeight()*.55F, PopStarGame.designWidth*.05F,actorA.isVisible(), Touchable.disabled,false, 1, "");
        // The label container is stored on the button so the listener can animate it together with
        // the button image.
        actorA.setUserObject(c);

        final Actor actorB=WidgetFactory.addTintedNamedImageLast(exitDialog, PopStarGame.assetPath+"playbtn.png", Color.WHITE,.3F*PopStarGame.designWidth+.1F*PopStarGame.designWidth,PopStarGame.designHeight*.42F, PopStarGame.designWidth*.2F, PopStarGame.designWidth*.12F,1,true, Touchable.enabled,assets,"rate");
        c=WidgetFactory.addWrappedContainerLabel(exitDialog, "Rate", PopStarGame.largeFont, Color.WHITE, actorB.getX()+actorB.getWidth()*.35F, actorB.getY()+actorB.getHeight()*.55F, PopStarGame.designWidth*.05F,actorB.isVisible(), Touchable.disabled,false, 1, "");
        actorB.setUserObject(c);

        final Actor actorC=WidgetFactory.addTintedNamedImageLast(exitDialog, PopStarGame.assetPath+"playbtn.png", Color.WHITE,2*(.3F*PopStarGame.designWidth)+.1F*PopStarGame.designWidth,PopStarGame.designHeight*.42F, PopStarGame.designWidth*.2F, PopStarGame.designWidth*.12F,1,true, Touchable.enabled,assets,"not");
        c=WidgetFactory.addWrappedContainerLabel(exitDialog, "Not", PopStarGame.largeFont, Color.WHITE, actorC.getX()+actorC.getWidth()*.35F, actorC.getY()+actorC.getHeight()*.55F, PopStarGame.designWidth*.05F,actorC.isVisible(), Touchable.disabled,false, 1, "");
        actorC.setUserObject(c);

        // One listener on the whole dialog serves all three buttons by name, in the same way as
        // the menu listener.
        exitDialog.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger counts, so a multi-touch cannot trigger two buttons.
                if (pointer==0) {
                    // x and y are in the dialog group's coordinates. hit with touchable=true skips
                    // the disabled label containers and images, so a tap on a label falls through
                    // to the named button under it.
                    final Actor target=exitDialog.hit(x,y,true);
                    if (target==null||target.getName()==null) return false;
                    // Blocks further taps at once, so the choice cannot be made twice during the
                    // .2s press animation.
                    exitDialog.setTouchable(Touchable.disabled);
                    if (!PopStarGame.soundMuted) PopStarGame.touchSound.play();
                    Container<Label> label = (Container<Label>) target.getUserObject();
                    if (label!=null) {
                        label.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F, .1F), Actions.scaleTo(1F, 1F, .1F)));
                    }
                    // Shrinking to .95 and back takes .1s + .1s, and the choice runs only after
                    // that.
                    target.addAction(Actions.sequence(
                        Actions.scaleTo(0.95F,0.95F,.1F),
                        Actions.scaleTo(1F,1F,.1F), Actions.run(new Runnable(){

                    @Override
                    public void run() {
                        // The dimmer is hidden on every choice, before the fade-out or slide-out
                        // starts.
                        dimmer.setVisible(false);
                        if ("yes".equalsIgnoreCase(target.getName())) {
                            // Stage.addAction goes to the root actor, so every actor fades; both
                            // stages fade over .25s, but only the main stage's sequence ends in
                            // exit.
                            PopStarGame.uiStage.addAction(Actions.sequence(Actions.alpha(0,.25F)));
                            stage.addAction(Actions.sequence(Actions.alpha(0,.25F),Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    inputLocked=false;
                                    Gdx.app.exit();
                                }
                            })));
                        } else {
                            // Rate opens the URL only when a launcher exists, and then closes the
                            // dialog exactly like Not.
                            if (PopStarGame.instance.launcher!=null) if ("rate".equals(target.getName())) Gdx.net.openURI(PopStarGame.instance.launcher.getRateUrl());
                            // It slides back to the same off-screen start position over .51s
                            // before it is removed.
                            exitDialog.addAction(Actions.sequence(Actions.moveTo(-PopStarGame.designWidth*PopStarGame.gameScale,0.0f,.51F, Interpolation.swing), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // dispose may already have cleared the dialog while this
                                    // action was pending.
                                    if (exitDialog!=null) {
                                        exitDialog.clear();
                                        exitDialog.remove();
                                        exitDialog=null;
                                    }
                                    // The menu goes back to childrenOnly, undoing the disable set
                                    // when the dialog opened.
                                    menuGroup.setTouchable(Touchable.childrenOnly);
                                    inputLocked=false;

                                }
                            })));
                        }
                    }
                })));

            }
                // Returning false means this listener gets no touchUp or drag for the touch; all
                // the work is done on touchDown.
                return false;
            }
        });

        // The slide-in lasts .51s, and the dimmer and touches only come on once the dialog has
        // landed.
        exitDialog.addAction(Actions.sequence(Actions.moveTo(0,0.0F,.51F, Interpolation.swing), Actions.run(new Runnable() {
            @Override
            public void run() {
                dimmer.setVisible(true);
                exitDialog.setTouchable(Touchable.childrenOnly);
            }
        })));
    }



    @Override
    public void pause () {
        paused=true;
    }

    @Override
    public void resume () {
        paused=false;
    }

    @Override
    public void show () {
       // Skipped when no launcher is set.
       if (PopStarGame.instance.launcher!=null)PopStarGame.instance.launcher.setFlags(false,true);

        WidgetFactory.addImage(backgroundGroup,PopStarGame.assetPath+"bg2.jpg",0,0,PopStarGame.designWidth,PopStarGame.designHeight,1,1,true,Touchable.disabled,assets);

        // The title spans .15W to .85W, so it is centred.
        WidgetFactory.addImage(menuGroup,PopStarGame.assetPath+"title.png",PopStarGame.designWidth*.15F,PopStarGame.designHeight*.74F, PopStarGame.designWidth*.7F,PopStarGame.designWidth*.4F,1,1,true,Touchable.disabled,assets);

        String[] text={"Play", "sound", "Music", "Exit"};
        // Buttons are .35W wide at x=.325W, so they are centred at .5W. Each one sits .24W lower
        // than the previous one, from .56H for i=0 to .56H-.72W for i=3.
        for (byte i=0; i<4; i++) {
            // имя кнопки звука/музыки хранит её текущее состояние
            final Actor actor=WidgetFactory.addTintedNamedImageLast(menuGroup, PopStarGame.assetPath+"playbtn.png", Color.WHITE, PopStarGame.designWidth*.325F,PopStarGame.designHeight*.56F-(PopStarGame.designWidth*.24F*i), PopStarGame.designWidth*.35F, PopStarGame.designWidth*.175F,1,true, Touchable.enabled,assets, i==1?(PopStarGame.soundMuted?"soff":"son"):(i==2?(!PopStarGame.musicMuted?"mon":"moff"):text[i].toLowerCase()));
            // The label is placed at 41% of the button's width and 57.5% of its height, measured
            // from the button's origin.
            Container<Label> c =WidgetFactory.addWrappedContainerLabel(menuGroup, text[i].toUpperCase(),PopStarGame.mainFont, Color.WHITE, actor.getX()+actor.getWidth()*.41F, actor.getY()+actor.getHeight()*.575F, PopStarGame.designWidth*.05F,actor.isVisible(), Touchable.disabled,false, 1, "");
            actor.setUserObject(c);
            // A muted sound or music shows its button greyed, matching the "off" names above.
            if (PopStarGame.soundMuted && i==1) {
                actor.setColor(Color.DARK_GRAY);
                c.getActor().setColor(Color.DARK_GRAY);
            } else if(PopStarGame.musicMuted && i==2) {
                actor.setColor(Color.DARK_GRAY);
                c.getActor().setColor(Color.DARK_GRAY);
            }
        }

        // Music may be absent, so it is checked before use; a track that is already playing is not
        // restarted.
        if (PopStarGame.music!=null){
            if (!PopStarGame.musicMuted) {
                // Music starts on entry unless it is muted.
                if (!PopStarGame.music.isPlaying()) PopStarGame.music.play();
            }
        }

        menuGroup.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                if (pointer==0) {
                    // Same hit logic as the dialog: disabled labels and the title are skipped, and
                    // unnamed actors are ignored.
                    final Actor target=menuGroup.hit(x,y,true);
                    if (target==null||target.getName()==null) return false;
                    // Locking here also makes keyDown ignore the back key until the chosen branch
                    // clears the lock.
                    inputLocked=true;
                    menuGroup.setTouchable(Touchable.disabled);
                    if (!PopStarGame.soundMuted) PopStarGame.touchSound.play();
                    final Container<Label> label = (Container<Label>) target.getUserObject();
                    if (label!=null) {
                        label.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F, .1F), Actions.scaleTo(1F, 1F, .1F)));
                    }
                    target.addAction(Actions.sequence(
                            Actions.scaleTo(0.95F,0.95F,.1F),
                            Actions.scaleTo(1F,1F,.1F), Actions.run(new Runnable(){

                                @Override
                                    public void run() {
                                    // Play, exit and any name not listed below leave the menu
                                    // disabled. The toggles and rate turn it back on themselves.
                                    if ("play".equals(target.getName())) {
                                        // Both stages fade out over .5s and back in over .5s. The
                                        // screen switch runs between these on the main stage, when
                                        // it is fully transparent.
                                        PopStarGame.uiStage.addAction(Actions.sequence(Actions.fadeOut(.5F), Actions.fadeIn(.5F)));
                                        stage.addAction(Actions.sequence(Actions.fadeOut(.5F), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The new screen gets the same stage and assets.
                                                // Switching screens calls hide here, which removes
                                                // menuGroup and backgroundGroup before the stage
                                                // fades back in.
                                                PopStarGame.instance.setScreen(new WorldSelectScreen(stage, assets));
                                            }
                                        }), Actions.fadeIn(.5F)));
                                    } else if("soff".equalsIgnoreCase(target.getName())) {
                                        // Each toggle swaps the name to the opposite state, so the
                                        // next tap takes the other branch. Flag, button colour and
                                        // label colour change together.
                                        target.setName("son");
                                        PopStarGame.soundMuted=false;
                                        target.setColor(Color.WHITE);
                                        label.getActor().setColor(Color.WHITE);
                                        menuGroup.setTouchable(Touchable.enabled);
                                        inputLocked=false;
                                    } else if("son".equalsIgnoreCase(target.getName())) {
                                        target.setName("soff");
                                        PopStarGame.soundMuted=true;
                                        target.setColor(Color.DARK_GRAY);
                                        label.getActor().setColor(Color.DARK_GRAY);
                                        menuGroup.setTouchable(Touchable.enabled);
                                        inputLocked=false;
                                    } else if("moff".equals(target.getName())) {
                                        target.setName("mon");
                                        // Music is paused rather than stopped when muted, so
                                        // turning it back on carries on from the same point.
                                        if (PopStarGame.music!=null&&!PopStarGame.music.isPlaying()) PopStarGame.music.play();
                                        PopStarGame.musicMuted=false;
                                        target.setColor(Color.WHITE);
                                        label.getActor().setColor(Color.WHITE);
                                        menuGroup.setTouchable(Touchable.enabled);
                                        inputLocked=false;
                                    }else if("mon".equals(target.getName())) {
                                        target.setName("moff");
                                        if (PopStarGame.music!=null&&PopStarGame.music.isPlaying()) PopStarGame.music.pause();
                                        PopStarGame.musicMuted=true;
                                        target.setColor(Color.DARK_GRAY);
                                        label.getActor().setColor(Color.DARK_GRAY);
                                        menuGroup.setTouchable(Touchable.enabled);
                                        inputLocked=false;
                                    } else if ("rate".equalsIgnoreCase(target.getName())) {
                                        if (PopStarGame.instance.launcher!=null&&PopStarGame.instance.launcher.getRateUrl()!=null) Gdx.net.openURI(PopStarGame.instance.launcher.getRateUrl());
                                        menuGroup.setTouchable(Touchable.enabled);
                                        inputLocked=false;
                                    } else if ("exit".equalsIgnoreCase(target.getName())) {
                                        // The menu stays disabled, and closing the dialog sets it
                                        // back to childrenOnly.
                                        showExitDialog();
                                    }

                                     }
                    })));

                }
                // Returns false for the same reason as the dialog listener.
                return false;
            }
        });

        // Input goes through an InputMultiplexer with this screen and the stage, so keyDown here
        // sees the back key before or alongside the stage.
        Gdx.input.setInputProcessor(new InputMultiplexer(this,stage));
        // Catching the back key keeps the system from handling it, so it reaches keyDown.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void resize (int width, int height) {
        // The camera is pinned to a fixed world point after the viewport update, and update()
        // rebuilds its matrices for the next draw.
        stage.getViewport().update(width,height);
        stage.getCamera().position.x=360.0F;
        stage.getCamera().position.y=640.0F;
        stage.getCamera().update();
    }

    public void dispose () {
        // Each group is nulled after removal, so a second dispose call does nothing.
        if (menuGroup!=null) {
            menuGroup.clear();
            menuGroup.remove();
            menuGroup=null;
        }
        if (exitDialog!=null) {
            exitDialog.clear();
            exitDialog.remove();
            exitDialog=null;
        }
        if (backgroundGroup!=null) {
            backgroundGroup.clear();
            backgroundGroup.remove();
            backgroundGroup=null;
        }
    }




    @Override
    public boolean keyDown (int keycode) {
        // BACK and ESCAPE are handled the same way. The lock is set before showExitDialog, which
        // also returns early if a dialog already exists.
        if (keycode==Input.Keys.BACK||keycode==Input.Keys.ESCAPE) {
            if (!inputLocked ) { // checking for double back event
                inputLocked = true;
                System.out.println(" back has been pressed ");
                showExitDialog();
            }
        }
        // Returning false lets the multiplexer pass the key on to the stage as well.
        return false;
    }

    @Override
    public void render (float delta) {
        // The clear runs every frame. When paused, actions stop but both stages are still drawn,
        // so the scene freezes instead of going blank.
        Gdx.gl.glClearColor( 0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if(!paused) {
            PopStarGame.uiStage.act();
            stage.act();
        }
        PopStarGame.uiStage.draw();
        stage.draw();
    }
}
