/*
 * Per-tile touch listener created by buildLevelUi. A first-pointer touch disables the whole board
 * at once, so no second tap starts while this one resolves; it then plays a short press bounce and
 * runs TileSelectAction. It returns false, so it never claims the touch.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.math.Interpolation;

class TileListener extends InputListener {

    final Image tile;
    final BoardScreen screen;

    TileListener(BoardScreen boardScreen, Image image) {
        this.screen = boardScreen;
        this.tile = image;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer == 0) {
            screen.boardGroup.setTouchable(Touchable.disabled);
            tile.addAction(Actions.sequence(Actions.scaleBy(-0.05f, -0.05f, 0.05f, Interpolation.elastic),
                    Actions.scaleBy(0.05f, 0.05f, 0.05f, Interpolation.elastic),
                    Actions.run(new TileSelectAction(this))));
        }
        return false;

    }
}
