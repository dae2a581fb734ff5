/*
 * Draws a texture as a bar that fills from the left. slideBy moves the actor's x away from its
 * home, each act call turns that distance into a fraction of the width and crops the texture to
 * match, and draw paints the crop anchored at the home position, using the rotation and scale
 * captured during act.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.graphics.Texture;

public class AnimatedActor extends Actor {
    public float currentScaleX;
    public float currentScaleY;
    public float currentRotation;
    int regionX;
    int regionY;
    float progress;
    Texture texture;
    public float startX;
    public float startY;
    public float width;
    public float height;
    public float homeX;
    public float homeY;
    int regionWidth;
    int regionHeight;
    public float drawWidth;
    public float drawHeight;

    public AnimatedActor(Group group, Texture bar, float x, float y, float width, float height) {
        texture = bar;
        startX = x;
        startY = y;
        this.width = width;
        this.height = height;
        homeX = x;
        homeY = y;
        bar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        group.addActor(this);
        setScale(1.0f);
        setRotation(0.0f);
        setSize(width, height);
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        regionWidth = 0;
        regionHeight = bar.getHeight();
        drawWidth = 0.0f;
        drawHeight = height;
        // startX equals homeX at this point, so progress starts at 0 and nothing is drawn until
        // slideBy moves the actor.
        updateFrame();
        setPosition(x, y);
        setSize(width, height);
    }

    // Shows as much of the texture, from the left, as the actor has moved away from its home position.
    private void updateFrame() {
        // Example: with width 200 and startX 50 past homeX, progress is 0.25, so a 400-pixel-wide
        // texture gives regionWidth 100 and drawWidth 50.
        progress = (startX - homeX) / width;
        if (progress >= 1.0f) {
            regionWidth = texture.getWidth();
            progress = 1.0f;
        } else {
            regionWidth = (int) (texture.getWidth() * progress);
        }
        drawWidth = width * progress;
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Rotation and scale are copied after super.act so that draw uses the values that actions
        // applied during this frame.
        currentRotation = getRotation();
        currentScaleX = getScaleX();
        currentScaleY = getScaleY();
        updateFrame();
    }

    public void slideBy(float offsetX, float y) {
        // The offset is measured from home rather than added to startX, so repeated calls with the
        // same offset give the same fill; the new fill appears at the next act.
        startX = homeX + offsetX;
        setPosition(startX, y);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Drawing uses homeX and homeY, not the actor's current position, so sliding grows the bar
        // in place instead of moving it.
        batch.draw(texture, homeX, homeY, width / 2.0f, height / 2.0f, drawWidth, drawHeight, currentScaleX, currentScaleY, currentRotation, regionX, regionY, regionWidth, regionHeight, false, false);
    }
}
