/*
 * Full description of one text sticker, given to TextStickerView.setTextInfo and read back by
 * getTextInfo; fontName must be non-null, since isEmpty is called on it.
 */
package app.photo.editor.sticker;

public class TextInfo {
    public float xPos;
    public float yPos;
    public int width;
    public int height;
    public String text;
    // An asset path, or empty for the default font.
    public String fontName;
    public int textColor;
    // 0-100.
    public int textAlpha;
    public int shadowColor;
    // The shadow radius.
    public int shadowProgress;
    public int bgColor;
    // 0-255.
    public int bgAlpha;
    public String bgDrawable;
    public float rotation;
}
