/*
 * Mutable record of a title, content, time and image, all Strings that start null and change only
 * through the setters, with no validation. time and image stay raw text, so formatting them or
 * loading the image is left to callers.
 */
package io.dcloud.hybrid.entity;

public class InfoBean
{
    private String title;
    private String content;
    private String time;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
