/*
 * Builds scene2d images, labels and a label container, configures them and adds each to the given
 * group in one call, and also loads textures and fonts with linear filtering so that scaled
 * drawing stays smooth. Textures come either already loaded from an AssetManager or straight from
 * an internal file. The image builders share one sequence: position, size, origin at the centre,
 * scale, visibility, touchability, then optional tint and name, and finally the add to the group.
 * They differ mainly in which of these steps they take and in parameter order. The label builders
 * follow the same sequence, using a LabelStyle built from the font and color.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.assets.AssetManager;

public class WidgetFactory {
    /**
     * The asset must already be loaded in the manager, because get does not load it and throws
     * otherwise. The filter is set on the shared texture, so it affects every other user of the
     * same asset.
     */
    public static Texture loadTexture(String path, AssetManager assets) {
        Texture texture = assets.get(path, Texture.class);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    public static BitmapFont loadFont(String path, float scale) {
        // Each call creates a new BitmapFont with its own page texture, which the caller owns and
        // must dispose. The scale applies equally to both axes.
        BitmapFont font = new BitmapFont(Gdx.files.internal(path));
        font.getData().setScale(scale, scale);
        // getRegion returns the font's first page region, so only that page gets the linear
        // filter.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return font;
    }

    /**
     * Takes separate x and y scales. The texture comes from the manager, so it must be loaded
     * before this is called.
     */
    public static Image addImage(Group group, String texturePath, float x, float y, float width, float height, float scaleX, float scaleY, boolean visible, Touchable touchable, AssetManager assets) {
        Image image = new Image(loadTexture(texturePath, assets));
        image.setPosition(x, y);
        image.setSize(width, height);
        // The origin is set after the size so that it is the centre of the final size, and scale
        // and rotation pivot around it. Scale changes only how the image is drawn, not its layout
        // size.
        image.setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
        image.setScale(scaleX, scaleY);
        image.setVisible(visible);
        image.setTouchable(touchable);
        group.addActor(image);
        return image;
    }

    /**
     * Same steps as addImage, but with one uniform scale and a name that Group.findActor can look
     * up.
     */
    public static Image addNamedImage(Group group, String texturePath, float x, float y, float width, float height, float scale, boolean visible, Touchable touchable, String name, AssetManager assets) {
        Image image = new Image(loadTexture(texturePath, assets));
        image.setPosition(x, y);
        image.setSize(width, height);
        image.setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
        image.setScale(scale, scale);
        image.setVisible(visible);
        image.setTouchable(touchable);
        image.setName(name);
        group.addActor(image);
        return image;
    }

    /**
     * Takes exactly the same steps as addNamedImage, except that no name is set.
     */
    public static Image addScaledImage(Group group, String texturePath, float x, float y, float width, float height, float scale, boolean visible, Touchable touchable, AssetManager assets) {
        Image image = new Image(loadTexture(texturePath, assets));
        image.setPosition(x, y);
        image.setSize(width, height);
        image.setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
        image.setScale(scale, scale);
        image.setVisible(visible);
        image.setTouchable(touchable);
        group.addActor(image);
        return image;
    }

    /**
     * The color multiplies the texture's colors when drawn, so white leaves the image unchanged.
     */
    public static Image addTintedImage(Group group, String texturePath, Color color, float x, float y, float width, float height, float scaleX, float scaleY, boolean visible, Touchable touchable, AssetManager assets) {
        Image image = new Image(loadTexture(texturePath, assets));
        image.setPosition(x, y);
        image.setSize(width, height);
        image.setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
        image.setScale(scaleX, scaleY);
        image.setVisible(visible);
        image.setTouchable(touchable);
        image.setColor(color);
        group.addActor(image);
        return image;
    }

    public static Image addTintedNamedImage(Group group, String texturePath, Color color, float x, float y, float width, float height, float scale, boolean visible, Touchable touchable, String name, AssetManager assets) {
        Image image = new Image(loadTexture(texturePath, assets));
        image.setPosition(x, y);
        image.setSize(width, height);
        image.setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
        image.setScale(scale, scale);
        image.setVisible(visible);
        image.setTouchable(touchable);
        image.setColor(color);
        image.setName(name);
        group.addActor(image);
        return image;
    }

    /**
     * Same steps as addTintedNamedImage; only the order of the assets and name parameters differs.
     */
    public static Image addTintedNamedImageLast(Group group, String texturePath, Color color, float x, float y, float width, float height, float scale, boolean visible, Touchable touchable, AssetManager assets, String name) {
        Image image = new Image(loadTexture(texturePath, assets));
        image.setPosition(x, y);
        image.setSize(width, height);
        image.setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
        image.setScale(scale, scale);
        image.setVisible(visible);
        image.setTouchable(touchable);
        image.setColor(color);
        image.setName(name);
        group.addActor(image);
        return image;
    }

    /**
     * Takes the group after touchability instead of first; otherwise it matches addNamedImage.
     */
    public static Image addNamedImageAt(String texturePath, float x, float y, float width, float height, float scale, boolean visible, Touchable touchable, Group group, String name, AssetManager assets) {
        Image image = new Image(loadTexture(texturePath, assets));
        image.setPosition(x, y);
        image.setSize(width, height);
        image.setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
        image.setScale(scale, scale);
        image.setVisible(visible);
        image.setTouchable(touchable);
        image.setName(name);
        group.addActor(image);
        return image;
    }

    public static Label addLabel(Group group, String text, BitmapFont font, Color color, float x, float y, float width, float height, boolean visible, Touchable touchable, boolean wrap, int align) {
        // Each call builds a new LabelStyle, so labels created here never share a style object.
        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setPosition(x, y);
        label.setSize(width, height);
        label.setOrigin(label.getWidth() / 2.0f, label.getHeight() / 2.0f);
        label.setVisible(visible);
        label.setTouchable(touchable);
        label.setWrap(wrap);
        label.setAlignment(align);
        group.addActor(label);
        return label;
    }

    /**
     * Lays the text out in a square of side size; wrap is left at the Label default.
     */
    public static Label addSquareLabel(Group group, String text, BitmapFont font, Color color, float x, float y, float size, int align, boolean visible, Touchable touchable) {
        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setPosition(x, y);
        label.setSize(size, size);
        label.setOrigin(label.getWidth() / 2.0f, label.getHeight() / 2.0f);
        label.setVisible(visible);
        label.setTouchable(touchable);
        label.setAlignment(align);
        group.addActor(label);
        return label;
    }

    /**
     * Alignment is fixed at Align.center.
     */
    public static Label addNamedLabel(String text, BitmapFont font, Color color, float x, float y, float width, float height, Touchable touchable, Group group, boolean visible, String name) {
        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setPosition(x, y);
        label.setSize(width, height);
        // Alignment is set before the origin here, unlike in the other builders; the order has no
        // effect because the origin depends only on size.
        label.setAlignment(Align.center);
        label.setOrigin(label.getWidth() / 2.0f, label.getHeight() / 2.0f);
        label.setTouchable(touchable);
        label.setVisible(visible);
        label.setName(name);
        group.addActor(label);
        return label;
    }

    public static Container<Label> addWrappedContainerLabel(Group group, String text, BitmapFont font, Color color, float x, float y, float size, boolean visible, Touchable touchable, boolean wrap, int align, String name) {
        Label label = new Label(text, new Label.LabelStyle(font, color));
        Container<Label> container = new Container<>(label);
        // Transform is enabled so the container can be scaled or rotated about its centre, which a
        // Label on its own does not draw.
        container.setTransform(true);
        container.setPosition(x, y);
        container.setSize(size, size);
        container.setOrigin(container.getWidth() / 2.0f, container.getHeight() / 2.0f);
        container.setVisible(visible);
        container.setTouchable(touchable);
        // Wrap, alignment and name go on the inner label, so findActor with this name returns the
        // label, not the container, which stays unnamed.
        label.setWrap(wrap);
        label.setAlignment(align);
        label.setName(name);
        group.addActor(container);
        return container;
    }

    public static Texture loadTextureFile(String path) {
        // Unlike loadTexture, this creates a new Texture outside the AssetManager, so the caller
        // must dispose it.
        Texture texture = new Texture(Gdx.files.internal(path));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }
}
