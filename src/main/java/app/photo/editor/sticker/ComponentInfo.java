/*
 * Placement and image of one picture sticker, applied by StickerView.setComponentInfo.
 */
package app.photo.editor.sticker;

public class ComponentInfo {
    public float xPos;
    public float yPos;
    public int width;
    public int height;
    public float rotation;
    // With type "res", resId is a drawable.
    public int resId;
    public String type;
}
